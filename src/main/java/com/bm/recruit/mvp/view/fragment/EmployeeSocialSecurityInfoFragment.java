/*
 * Shows a titled screen whose two tabs switch between two child fragments stacked in one
 * container. On a fresh start onLazyInitView creates both children and loads them with the first
 * one shown; after a restore it takes them back from the child fragment manager. The tab listener
 * shows the chosen child and hides the one recorded in prePosition. Clicks on the close area pass
 * a back press to the host activity.
 */
package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.yokeyword.fragmentation.SupportFragment;

/*
* 雇员社保信息界面
* */
public class EmployeeSocialSecurityInfoFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    @Bind(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Index i holds the child for tab i, in the same order as the tabs added in initView.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];
    /**
     * Position of the tab that was selected before the current one; it starts at 0 to match the
     * child that is shown first.
     */
    private int prePosition = 0;

    public static EmployeeSocialSecurityInfoFragment newInstance() {
        EmployeeSocialSecurityInfoFragment fragment = new EmployeeSocialSecurityInfoFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employee_socialsecurity, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Children are created and loaded only on a fresh start; after a restore the framework
        // brings the child fragments back itself, so the array is filled from those instead.
        if (savedInstanceState == null) {
            mFragments[0] = SocialSecurityChildFragment.newInstance(0);
            mFragments[1] = SocialSecurityChildFragment.newInstance(1);

            loadMultipleRootFragment(R.id.fl_content, 0,
                    mFragments[0],
                    mFragments[1]);

        } else {
            // Relies on the restored child list keeping the order in which the two children were
            // loaded.
            mFragments[0] = (SupportFragment) getChildFragmentManager().getFragments().get(0);
            mFragments[1] = (SupportFragment) getChildFragmentManager().getFragments().get(1);
        }
        initView();
    }

    private void initView() {
        tv_title.setText("社保信息");
        // The first tab added becomes selected before the listener is attached, so no callback
        // fires for it and child 0 stays shown as loaded.
        tab_layout.addTab(tab_layout.newTab().setText("社保"));
        tab_layout.addTab(tab_layout.newTab().setText("公积金"));

        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TabLayout reports the unselected tab before the newly selected one, so
                // prePosition already holds the old index here: moving from tab 0 to tab 1 sets
                // prePosition to 0, then shows child 1 and hides child 0.
                showHideFragment(mFragments[tab.getPosition()], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                prePosition = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.fl_close})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
