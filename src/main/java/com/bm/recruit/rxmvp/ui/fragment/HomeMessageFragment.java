package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The messages tab of the home screen: service notices (application progress), account reminders
 * and system messages, one list each.
 */
public class HomeMessageFragment extends BaseFragment {
    private final SupportFragment[] mFragments = new SupportFragment[3];
    private int mShown;

    public static HomeMessageFragment newInstance() {
        return new HomeMessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_message_tabs, container, false);
        ((RadioGroup) view.findViewById(R.id.rg_message_tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index = checkedId == R.id.rb_message_account ? 1 : checkedId == R.id.rb_message_system ? 2 : 0;
                if (index != mShown && mFragments[index] != null) {
                    showHideFragment(mFragments[index], mFragments[mShown]);
                    mShown = index;
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            mFragments[0] = HomeMessageChildFragment.newInstance();
            mFragments[1] = HomeSystemMessageFragment.newInstance(new Bundle());
            mFragments[2] = HomeInteractionFragment.newInstance(new Bundle());
            loadMultipleRootFragment(R.id.fl_message_container, 0, mFragments);
        } else {
            mFragments[0] = findChildFragment(HomeMessageChildFragment.class);
            mFragments[1] = findChildFragment(HomeSystemMessageFragment.class);
            mFragments[2] = findChildFragment(HomeInteractionFragment.class);
        }
    }
}
