/*
 * Binds five annotated view fields of a YLLifeActivity target to views found by id in the source,
 * and clears them again. bind looks up each id as a required view, passing a field description for
 * the lookup's error message, then casts the view to the field's type. unbind sets the same five
 * fields to null, so the target no longer holds the views.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class YLLifeActivity$$ViewBinder<T extends YLLifeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    target.mTvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.web_circle_activity, "field 'mWebCircleActivity'");
    target.mWebCircleActivity = finder.castView(view, R.id.web_circle_activity, "field 'mWebCircleActivity'");
    view = finder.findRequiredView(source, R.id.tv_colose, "field 'mTvColose'");
    target.mTvColose = finder.castView(view, R.id.tv_colose, "field 'mTvColose'");
    view = finder.findRequiredView(source, R.id.pb, "field 'mPb'");
    target.mPb = finder.castView(view, R.id.pb, "field 'mPb'");
  }

  @Override public void unbind(T target) {
    target.mTvToolbarTitle = null;
    target.mToolbar = null;
    target.mWebCircleActivity = null;
    target.mTvColose = null;
    target.mPb = null;
  }
}
