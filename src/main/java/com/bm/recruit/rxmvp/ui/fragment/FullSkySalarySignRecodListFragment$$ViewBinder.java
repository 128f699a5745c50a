/*
 * Connects the sign record list fragment's fields to its inflated layout. bind looks up each
 * required view by id in the source, casts it to its field's type and stores it on the target, and
 * also hooks the close button's click to onViewClicked. unbind clears the same five fields, so
 * views are only reachable between the two calls.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class FullSkySalarySignRecodListFragment$$ViewBinder<T extends com.bm.recruit.rxmvp.ui.fragment.FullSkySalarySignRecodListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close button is the only view given a listener, and the debouncing listener drops clicks
    // that come too quickly after the last one.
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rv_activity, "field 'mRvActivity'");
    target.mRvActivity = finder.castView(view, R.id.rv_activity, "field 'mRvActivity'");
    view = finder.findRequiredView(source, R.id.lin_empty_view, "field 'mLinEmptyView'");
    target.mLinEmptyView = finder.castView(view, R.id.lin_empty_view, "field 'mLinEmptyView'");
    view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'");
    target.mTwinklingRefreshlayout = finder.castView(view, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these lets the views be collected once the layout is gone, and leaves the fragment's
    // null checks to catch late callbacks.
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;
  }
}
