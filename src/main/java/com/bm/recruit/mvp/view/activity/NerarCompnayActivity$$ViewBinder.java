/*
 * Connects NerarCompnayActivity's @Bind fields to views by id, and routes clicks on rb0 and rb1 to
 * the activity's onClick through DebouncingOnClickListener. bind finds each id with
 * findRequiredView, which fails with the given description if the view is missing, then casts the
 * view to the field's type. unbind sets all five fields back to null.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class NerarCompnayActivity$$ViewBinder<T extends NerarCompnayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRb0' and method 'onClick'");
    target.mRb0 = finder.castView(view, R.id.rb0, "field 'mRb0'");
    // rb0 and rb1 get the same kind of listener, so both radio buttons share one onClick and are
    // told apart there by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRb1' and method 'onClick'");
    target.mRb1 = finder.castView(view, R.id.rb1, "field 'mRb1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRb0 = null;
    target.mRb1 = null;
    target.mRg = null;
    target.mViewPager = null;
  }
}
