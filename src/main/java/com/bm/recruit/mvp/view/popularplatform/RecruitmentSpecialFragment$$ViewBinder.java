/*
 * Connects the views of the fragment's layout to the fragment's fields and click handling. bind
 * looks up each view by id in the source and casts it into the matching field. Four of those views
 * (close, fast find job, back to top, and save) also get a debounced click listener, and each one
 * forwards to the fragment's single onViewClicked. unbind sets every bound field back to null.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class RecruitmentSpecialFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.RecruitmentSpecialFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // One View reference is reused here. It is cast into the field and then given the
        // listener, so the field and the listener both point at the same view. The description
        // string names the field and method and is what the error reports if the id is absent from
        // the layout.
        view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
        target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
        // DebouncingOnClickListener ignores a second tap that arrives before it re-enables.
        // Because all four views route to one onViewClicked, which switches on the view id, a new
        // clickable view needs its own id case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob' and method 'onViewClicked'");
        target.mBtnHomeFastFindJob = finder.castView(view, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlJobNoData = finder.castView(finder.findRequiredView(source, R.id.ll_job_no_data, "field 'mLlJobNoData'"), R.id.ll_job_no_data, "field 'mLlJobNoData'");
        target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
        target.mFilterView = finder.castView(finder.findRequiredView(source, R.id.filter_view, "field 'mFilterView'"), R.id.filter_view, "field 'mFilterView'");
        target.mRlJobData = finder.castView(finder.findRequiredView(source, R.id.rl_job_data, "field 'mRlJobData'"), R.id.rl_job_data, "field 'mRlJobData'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
        target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbarTop = finder.castView(finder.findRequiredView(source, R.id.toolbar_top, "field 'mToolbarTop'"), R.id.toolbar_top, "field 'mToolbarTop'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling each field after the views go away is what lets the fragment's network callbacks
        // test mRefreshLayout against null and return early. The listeners stay attached to the
        // views themselves, not to these fields.
        target.mFlClose = null;
        target.mTvTitle = null;
        target.mBtnHomeFastFindJob = null;
        target.mLlJobNoData = null;
        target.mRecycler = null;
        target.mFilterView = null;
        target.mRlJobData = null;
        target.mRefreshLayout = null;
        target.mIvHomeTop = null;
        target.mToolbarTop = null;
        target.mTvSave = null;
    }


}
