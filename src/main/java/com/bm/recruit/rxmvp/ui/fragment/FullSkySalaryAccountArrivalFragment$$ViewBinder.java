/*
 * Binds the arrival list fragment's five view fields to views in its layout, routes clicks on the
 * close frame to the fragment's onViewClicked, and nulls the fields again on unbind.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class FullSkySalaryAccountArrivalFragment$$ViewBinder<T extends FullSkySalaryAccountArrivalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so the error thrown for a missing
    // fl_close view points at both bindings.
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    // The debouncing listener ignores rapid repeat clicks before it calls onViewClicked. The
    // fragment adds its own fast-double-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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
    // Only the field references are cleared; the click listener stays attached to the view itself.
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;
  }
}
