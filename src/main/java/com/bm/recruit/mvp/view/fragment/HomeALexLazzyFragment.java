package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.view.popularplatform.PopularPlatformHomeFragment;

/**
 * The home screen as a fragment: it holds the tabbed home (jobs, clock-in, messages, me). The city
 * list answers to it with the picked "cityName".
 */
public class HomeALexLazzyFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_fragment_container, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_fragment_container, PopularPlatformHomeFragment.newInstance());
        }
    }
}
