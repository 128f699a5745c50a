/*
 * Binds the three views that LendMessageActivity marks with @Bind, and clears them again on
 * unbind. bind() looks up each id with findRequiredView, which fails if the view is absent, then
 * casts it to the field type and assigns it. unbind() nulls the same fields so the views are no
 * longer referenced.
 */
package com.bm.recruit.mvp.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class LendMessageActivity$$ViewBinder<T extends LendMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // The id is swipeRefreshLayout, but the field it fills is named rotateHeaderListViewFrame.
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'rotateHeaderListViewFrame'");
        target.rotateHeaderListViewFrame = finder.castView(view, R.id.swipeRefreshLayout, "field 'rotateHeaderListViewFrame'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.recyclerView = null;
        target.rotateHeaderListViewFrame = null;
    }
}
