/*
 * Binds the detail fragment's five view fields to views in its inflated layout and clears them
 * again on unbind. No click handler is attached here, so the close frame in this screen does
 * nothing through this binder.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class FullSkySalaryAccountArrivalDetailFragment$$ViewBinder<T extends FullSkySalaryAccountArrivalDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails at bind time. The quoted
    // text only names the field in that error, and castView converts the found view to the field's
    // type.
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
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
    // Unbinding drops every view reference so the fragment does not hold views after its view
    // hierarchy is gone.
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;
  }
}
