/*
 * Connects the views of an HourlyWorkerFragment layout to the fragment's fields, and later clears
 * them. bind looks up each id in the source, casts the view to the field's type and stores it on
 * the target. For the four views the fragment lists in its @OnClick annotation, bind also attaches
 * a listener that passes the click to onViewClicked. unbind sets every field back to null, so the
 * fragment must not use them after its view is destroyed.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterHomeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * The type bound T extends HourlyWorkerFragment, so one binder serves that fragment and any
 * subclass; it only writes fields the fragment declares with package access.
 */
public class HourlyWorkerFragment$$ViewBinder<T extends HourlyWorkerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every view listed here must exist in fragment_hourly_worker; castView then
        // checks that the view matches the field's type.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'mLlBack'");
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, and every click
        // handler here sends the view to the single onViewClicked, which tells the views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
        target.mLinSerch = (LinearLayout) finder.castView(view, R.id.lin_serch, "field 'mLinSerch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The toolbar and the views after it, except the top button, are only stored and get no
        // listener, matching the ids the fragment does not list in @OnClick.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob' and method 'onViewClicked'");
        target.mBtnHomeFastFindJob = (Button) finder.castView(view, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_job_no_data, "field 'mLlJobNoData'");
        target.mLlJobNoData = (LinearLayout) finder.castView(view, R.id.ll_job_no_data, "field 'mLlJobNoData'");
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'mRecycler'");
        view = (View) finder.findRequiredView(source, R.id.flite_view, "field 'mFliteView'");
        target.mFliteView = (FilterHomeView) finder.castView(view, R.id.flite_view, "field 'mFliteView'");
        view = (View) finder.findRequiredView(source, R.id.rl_job_data, "field 'mRlJobData'");
        target.mRlJobData = (RelativeLayout) finder.castView(view, R.id.rl_job_data, "field 'mRlJobData'");
        view = (View) finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
        target.mIvHomeTop = (ImageView) finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
        target.mLlBottomFloatContent = (LinearLayout) finder.castView(view, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    /**
     * unbind clears exactly the eleven fields that bind set, which is why the fragment's callbacks
     * check mRefreshLayout for null after onDestroyView.
     */
    @Override
    public void unbind(final T target) {
        target.mLlBack = null;
        target.mLinSerch = null;
        target.mToolbar = null;
        target.mBtnHomeFastFindJob = null;
        target.mLlJobNoData = null;
        target.mRecycler = null;
        target.mFliteView = null;
        target.mRlJobData = null;
        target.mIvHomeTop = null;
        target.mLlBottomFloatContent = null;
        target.mRefreshLayout = null;
    }
}
