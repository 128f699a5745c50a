/*
 * Binds CompanyActivityFragment's view fields to views found by id in the inflated layout, and
 * sends clicks on the title and the close button to onViewClicked. bind looks up each required
 * view, casts it to the field's type and stores it. unbind sets the same five fields back to null
 * so the fragment no longer holds the views.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CompanyActivityFragment$$ViewBinder<T extends CompanyActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_title is both a field and a click source, so it is looked up once and that same view gets
    // the listener. The description string names both uses for the error raised if the view is
    // missing.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredView/castView pair fails with the given description if the id is absent
    // from the layout or the view is not of the field's type.
    target.mNoDataLinearLayout = finder.castView(finder.findRequiredView(source, R.id.nodata_layout, "field 'mNoDataLinearLayout'"), R.id.nodata_layout, "field 'mNoDataLinearLayout'");
    target.mDataLinearLayout = finder.castView(finder.findRequiredView(source, R.id.data_layout, "field 'mDataLinearLayout'"), R.id.data_layout, "field 'mDataLinearLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.data_recycler, "field 'mRecyclerView'"), R.id.data_recycler, "field 'mRecyclerView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    // fl_close has no field: only its click is routed, through the same kind of debouncing
    // listener as the title.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared, and the click listeners stay on the views. The fragment's request
   * callback treats a null mRefreshLayout as a sign that this has run.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mNoDataLinearLayout = null;
    target.mDataLinearLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
