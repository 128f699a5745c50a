/*
 * Wires the views of FullSkySalarySettingFragment for ButterKnife: bind looks up each id in
 * source, stores nine views in the fragment's fields and routes clicks on five ids (close, up
 * time, down time, week, save) to onViewClicked, which tells them apart by view id. unbind nulls
 * the same nine fields, so the fragment must not touch them after that.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class FullSkySalarySettingFragment$$ViewBinder<T extends FullSkySalarySettingFragment> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // a layout missing any of these ids breaks binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
        target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled; onViewClicked adds its own fast double-click check for most of these ids on top
        // of this.
        view.setOnClickListener(new  DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImgSave = finder.castView(finder.findRequiredView(source, R.id.img_save, "field 'mImgSave'"), R.id.img_save, "field 'mImgSave'");
        target.mTvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'"), R.id.tv_save, "field 'mTvSave'");
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvWeek = finder.castView(finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek'"), R.id.tv_week, "field 'mTvWeek'");
        target.mTvUpTime = finder.castView(finder.findRequiredView(source, R.id.tv_up_time, "field 'mTvUpTime'"), R.id.tv_up_time, "field 'mTvUpTime'");
        view = finder.findRequiredView(source, R.id.rl_up_time, "field 'mRlUpTime' and method 'onViewClicked'");
        target.mRlUpTime = finder.castView(view, R.id.rl_up_time, "field 'mRlUpTime'");
        view.setOnClickListener(new  DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDownTime = finder.castView(finder.findRequiredView(source, R.id.tv_down_time, "field 'mTvDownTime'"), R.id.tv_down_time, "field 'mTvDownTime'");
        view = finder.findRequiredView(source, R.id.rl_down_time, "field 'mRlDownTime' and method 'onViewClicked'");
        target.mRlDownTime = finder.castView(view, R.id.rl_down_time, "field 'mRlDownTime'");
        view.setOnClickListener(new  DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_week and fl_save are looked up only to attach the listener; the fragment keeps no
        // field for them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_week, "method 'onViewClicked'");
        view.setOnClickListener(new  DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_save, "method 'onViewClicked'");
        view.setOnClickListener(new  DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the nine fields set in bind; the click listeners set there stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mFlClose = null;
        target.mImgSave = null;
        target.mTvSave = null;
        target.mTvTitle = null;
        target.mTvWeek = null;
        target.mTvUpTime = null;
        target.mRlUpTime = null;
        target.mTvDownTime = null;
        target.mRlDownTime = null;
    }
}
