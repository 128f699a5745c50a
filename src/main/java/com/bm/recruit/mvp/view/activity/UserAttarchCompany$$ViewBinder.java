/*
 * Binds UserAttarchCompany's three annotated view fields. bind looks up each id in the source as a
 * required view, casts it and assigns it, and unbind sets all three back to null.
 * ButterKnife.bind(this) in onCreate reaches bind, and ButterKnife.unbind in onDestroy reaches
 * unbind.
 */
package com.bm.recruit.mvp.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class UserAttarchCompany$$ViewBinder<T extends com.bm.recruit.mvp.view.activity.UserAttarchCompany> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field in the error ButterKnife raises when a required view
    // is missing.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.mToolbar = null;
  }
}
