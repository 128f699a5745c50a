/*
 * Connects the fragment's fields to views in its inflated layout and releases them again; bind
 * must run before the fragment uses the fields, and unbind clears them when the view goes away.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class CheckSalarySettingFragment$$ViewBinder<T extends CheckSalarySettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is looked up as required, so a missing id fails with the field name in the
    // message, and then it is cast to that field's type. Note that content_layout is bound to
    // R.id.content.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tv_first'");
    target.tv_first = finder.castView(view, R.id.tv_first, "field 'tv_first'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tv_second'");
    target.tv_second = finder.castView(view, R.id.tv_second, "field 'tv_second'");
    view = finder.findRequiredView(source, R.id.tv_third, "field 'tv_third'");
    target.tv_third = finder.castView(view, R.id.tv_third, "field 'tv_third'");
    view = finder.findRequiredView(source, R.id.content, "field 'content_layout'");
    target.content_layout = finder.castView(view, R.id.content, "field 'content_layout'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the fragment holds no views after unbind.
    target.tv_title = null;
    target.tv_first = null;
    target.tv_second = null;
    target.tv_third = null;
    target.content_layout = null;
    target.mRlBack = null;
  }
}
