/*
 * Connects the fragment's view fields to views found by id in the bound source, and sends clicks
 * on the close frame and the month label to onViewClicked. bind looks up each required view, casts
 * it to the field's type and assigns it. unbind clears the same six fields, so after unbinding the
 * fragment holds no view references; this is why the fragment's stopRefresh checks the refresh
 * layout for null.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class FullSkySalarySignRecodDetailedFragment$$ViewBinder<T extends FullSkySalarySignRecodDetailedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found View is kept in a local so that a click listener can be attached to it after the
    // cast; the debouncing listener drops rapid repeat clicks before onViewClicked runs.
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mRvActivity = finder.castView(finder.findRequiredView(source, R.id.rv_activity, "field 'mRvActivity'"), R.id.rv_activity, "field 'mRvActivity'");
    target.mLinEmptyView = finder.castView(finder.findRequiredView(source, R.id.lin_empty_view, "field 'mLinEmptyView'"), R.id.lin_empty_view, "field 'mLinEmptyView'");
    target.mTwinklingRefreshlayout = finder.castView(finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'"), R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'");
    // month_tv follows the same find, cast and listen steps as fl_close; both share one
    // onViewClicked, which branches on the view id.
    view = finder.findRequiredView(source, R.id.month_tv, "field 'month_tv' and method 'onViewClicked'");
    target.month_tv = finder.castView(view, R.id.month_tv, "field 'month_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, including month_tv, so the views can be released
    // once the fragment's view is gone; listeners set on those views are not removed.
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;
    target.month_tv = null;
  }
}
