/*
 * Binds BestJobActivity's views. Each required view is looked up in the source by resource id,
 * cast, and stored in the matching field on the target. Five of those views also get a click
 * listener that forwards to target.onClick. unbind clears the seven view fields, so the activity
 * stops holding them, but it leaves the click listeners on the views untouched.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class BestJobActivity$$ViewBinder<T extends BestJobActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each id that needs both a field and a handler, so the same found View
        // is cast into the field and then gets the listener.
        View view;
        // findRequiredView fails with this description when the id is absent from the inflated
        // layout, so every id bound here must exist in it.
        view = finder.findRequiredView(source, R.id.tv_complaint, "field 'mTvComplaint' and method 'onClick'");
        target.mTvComplaint = finder.castView(view, R.id.tv_complaint, "field 'mTvComplaint'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so fast repeated
        // taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvMessage = finder.castView(finder.findRequiredView(source, R.id.rv_message, "field 'mRvMessage'"), R.id.rv_message, "field 'mRvMessage'");
        target.mContentBsatJob = finder.castView(finder.findRequiredView(source, R.id.content_bsat_job, "field 'mContentBsatJob'"), R.id.content_bsat_job, "field 'mContentBsatJob'");
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_updata_jd, "field 'mTvUpdataJd' and method 'onClick'");
        target.mTvUpdataJd = finder.castView(view, R.id.tv_updata_jd, "field 'mTvUpdataJd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_job_list, "field 'mTvJobList' and method 'onClick'");
        target.mTvJobList = finder.castView(view, R.id.tv_job_list, "field 'mTvJobList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rgkf, "field 'mTvRgkf' and method 'onClick'");
        target.mTvRgkf = finder.castView(view, R.id.tv_rgkf, "field 'mTvRgkf'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_back has no field; only its click is routed to onClick.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled here; calling bind again sets them from the view tree once more.
        target.mTvComplaint = null;
        target.mRvMessage = null;
        target.mContentBsatJob = null;
        target.mTvTitle = null;
        target.mTvUpdataJd = null;
        target.mTvJobList = null;
        target.mTvRgkf = null;
    }
}
