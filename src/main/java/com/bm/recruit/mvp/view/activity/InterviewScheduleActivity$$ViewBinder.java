/*
 * Binds the four InterviewScheduleActivity views from their layout ids into the target's fields
 * and clears them again on unbind. Each lookup goes through findRequiredView, so a missing id
 * fails the bind with the field name in the message.
 */
package com.bm.recruit.mvp.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class InterviewScheduleActivity$$ViewBinder<T extends com.bm.recruit.mvp.view.activity.InterviewScheduleActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Reached through ButterKnife.bind in onCreate, which runs before initData reads any of these
     * fields.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar,
                "field 'mToolbar'");
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"),
                R.id.tab_layout, "field 'mTabLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"),
                R.id.viewPager, "field 'mViewPager'");
        target.mTvsinge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_singe, "field 'mTvsinge'"),
                R.id.tv_singe, "field 'mTvsinge'");
    }

    @Override
    public void unbind(T target) {
        // Every bound field is nulled so the activity holds no views after ButterKnife.unbind in
        // onDestroy.
        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvsinge = null;
    }
}
