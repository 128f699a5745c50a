/*
 * Looks up each required view in the fragment's layout by resource id, checks and casts it to the
 * declared field type, and stores it on the fragment. The back row, the fast-find button and the
 * top arrow also get a click listener that forwards to the fragment's onViewClicked. unbind nulls
 * every field that bind set, so the fragment stops holding views once its view is torn down. bind
 * must run before the fragment touches any of these fields.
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
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterFamousCorpView;
import com.bm.recruit.witgets.EditTextWithDelete;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FamousEnterpriseRecruitFragment$$ViewBinder<T extends FamousEnterpriseRecruitFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent from the layout,
        // and castView fails with the same text when the view is not of the field's type, so a
        // layout mismatch surfaces on first bind.
        target.mEdtSearchJob = finder.castView(finder.<View>findRequiredView(
                source, R.id.edt_search_job, "field 'mEdtSearchJob'"), R.id.edt_search_job, "field 'mEdtSearchJob'");
        // One local is reused for each clickable widget, so the same view instance receives both
        // the field assignment and the click listener.
        View view;
        view = finder.<View>findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
        // The debouncing listener drops a click that arrives too soon after the previous one; all
        // three listeners call the same method, which tells the widgets apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLinSerch = finder.castView(finder.<View>findRequiredView(
                source, R.id.lin_serch, "field 'mLinSerch'"), R.id.lin_serch, "field 'mLinSerch'");
        target.mToolbar = finder.castView(finder.<View>findRequiredView(
                source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        view = finder.<View>findRequiredView(source, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob' and method 'onViewClicked'");
        target.mBtnHomeFastFindJob = finder.castView(view, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlJobNoData = finder.castView(finder.<View>findRequiredView(
                source, R.id.ll_job_no_data, "field 'mLlJobNoData'"), R.id.ll_job_no_data, "field 'mLlJobNoData'");
        target.mRecycler = finder.castView(finder.<View>findRequiredView(
                source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
        target.mFilterView = finder.castView(finder.<View>findRequiredView(
                source, R.id.filter_view, "field 'mFilterView'"), R.id.filter_view, "field 'mFilterView'");
        target.mRlJobData = finder.castView(finder.<View>findRequiredView(
                source, R.id.rl_job_data, "field 'mRlJobData'"), R.id.rl_job_data, "field 'mRlJobData'");
        view = finder.<View>findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
        target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBottomFloatContent = finder.castView(finder.<View>findRequiredView(
                source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'"), R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
        target.mRefreshLayout = finder.castView(finder.<View>findRequiredView(
                source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same twelve fields that bind assigned; the click listeners stay attached to
        // the views themselves.
        target.mEdtSearchJob = null;
        target.mLlBack = null;
        target.mLinSerch = null;
        target.mToolbar = null;
        target.mBtnHomeFastFindJob = null;
        target.mLlJobNoData = null;
        target.mRecycler = null;
        target.mFilterView = null;
        target.mRlJobData = null;
        target.mIvHomeTop = null;
        target.mLlBottomFloatContent = null;
        target.mRefreshLayout = null;
    }
}
