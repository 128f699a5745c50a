/*
 * Copies four views from the inflated layout into the activity's fields, and later clears them.
 * bind looks up each id through the finder, casts the view to the field's type, and stores it.
 * unbind sets the same four fields to null, so the activity no longer holds those views.
 */
package com.bm.recruit.mvp.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class HasColoseInterViewActivity$$ViewBinder<T extends HasColoseInterViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source. The quoted field name is used
    // only to describe that failure.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = finder.castView(view, R.id.rv_list, "field 'mRvList'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.content_has_colose_inter_view, "field 'mContentHasColoseInterView'");
    target.mContentHasColoseInterView = finder.castView(view, R.id.content_has_colose_inter_view, "field 'mContentHasColoseInterView'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mRvList = null;
    target.mSwipeRefreshLayout = null;
    target.mContentHasColoseInterView = null;
  }
}
