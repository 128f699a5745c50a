/*
 * Binds the fragment's view fields and its close-button click to views found in a given source by
 * resource id, and clears those fields again on unbind. Each id is looked up with
 * findRequiredView, so a layout missing any of them fails at bind time instead of leaving a null
 * field. unbind nulls the five fields, and the fragment's request callback checks for that before
 * touching the refresh layout.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PlatformRecommendJobByResumeFragment$$ViewBinder<T extends PlatformRecommendJobByResumeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.ll_loading = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'"), R.id.ll_loading, "field 'll_loading'");
        target.mRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
        target.tv_loading_empty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loading_empty, "field 'tv_loading_empty'"), R.id.tv_loading_empty, "field 'tv_loading_empty'");
        View view;
        // The close button is not kept in a field, only given a listener, so unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
        // Clicks go through a debouncing listener and reach onViewClicked with the clicked view,
        // which compares its id against fl_close.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.mRefreshLayout = null;
        target.ll_loading = null;
        target.mRecycler = null;
        target.tv_loading_empty = null;
    }
}
