/*
 * Connects the views of a MineCommunityNoticeFragment to its annotated fields and disconnects them
 * again. bind looks up each of the six views by resource id in the source and casts it to the
 * field's type. findRequiredView fails with the quoted field description if a view is missing.
 * unbind resets the same six fields to null so the fragment stops referring to views it no longer
 * shows.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MineCommunityNoticeFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.MineCommunityNoticeFragment> implements butterknife.ButterKnife.ViewBinder<T> {

    /**
     * Each lookup reuses the one local view variable. A layout without one of these ids stops
     * binding at that lookup.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_loading_empty, "field 'tv_loading_empty'");
        target.tv_loading_empty = finder.castView(view, R.id.tv_loading_empty, "field 'tv_loading_empty'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
        target.ll_loading = finder.castView(view, R.id.ll_loading, "field 'll_loading'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlColse'");
        target.mFlColse = finder.castView(view, R.id.fl_close, "field 'mFlColse'");

    }

    /**
     * Clears exactly the fields that bind set, which is why the fragment's network callback checks
     * refreshLayout for null.
     */
    @Override
    public void unbind(T target) {
        target.tv_loading_empty = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.ll_loading = null;
        target.mTvTitle = null;
        target.mFlColse = null;
    }
}
