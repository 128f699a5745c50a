/*
 * Connects the salary-record fragment's four fields to views in its layout and releases them. bind
 * finds each required id, casts it into its field and gives the back row a debouncing listener
 * that passes the clicked view to onViewClicked. unbind nulls every field.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FullSkySalaryRecordFragment$$ViewBinder<T extends com.bm.recruit.rxmvp.ui.fragment.FullSkySalaryRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
    target.twinkling_refreshlayout = finder.castView(view, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
    view = finder.findRequiredView(source, R.id.rc_record_recevice, "field 'mRcRecord'");
    target.mRcRecord = finder.castView(view, R.id.rc_record_recevice, "field 'mRcRecord'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The clicked view is forwarded so that the fragment can switch on its id. Clicks that arrive
    // too close together are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
  }

  @Override public void unbind(T target) {
    target.twinkling_refreshlayout = null;
    target.mRcRecord = null;
    target.mRlBack = null;
    target.mTvYear = null;
  }
}
