/*
 * Binds the sign-in fragment's views and clicks. bind looks up each required view in the source by
 * id and casts it into the matching target field. For six of those ids it attaches a debouncing
 * listener that forwards every click to target.onViewClicked. unbind nulls the nine view fields so
 * the fragment keeps no views after teardown, but it leaves the listeners on the views. bind has
 * to run after the layout exists and before any bound field is read.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class FullSkySalarySignFrament$$ViewBinder<T extends com.bm.recruit.rxmvp.ui.fragment.FullSkySalarySignFrament> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every id that needs both a field and a click listener, so the
    // listener goes onto the same view that was just cast.
    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and method for that failure message.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener ignores a click arriving immediately after one it has just handled,
    // and then calls the single shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views only get fields, with no click wiring.
    target.mTvYear = finder.castView(finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'"), R.id.tv_year, "field 'mTvYear'");
    target.mTvWeek = finder.castView(finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek'"), R.id.tv_week, "field 'mTvWeek'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvSx = finder.castView(finder.findRequiredView(source, R.id.tv_sx, "field 'mTvSx'"), R.id.tv_sx, "field 'mTvSx'");
    target.mTvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_reset_location, "field 'mTvResetLocation' and method 'onViewClicked'");
    target.mTvResetLocation = finder.castView(view, R.id.tv_reset_location, "field 'mTvResetLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_up, "field 'mBtnGetUp' and method 'onViewClicked'");
    target.mBtnGetUp = finder.castView(view, R.id.btn_get_up, "field 'mBtnGetUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_down, "field 'mBtnGetDown' and method 'onViewClicked'");
    target.mBtnGetDown = finder.castView(view, R.id.btn_get_down, "field 'mBtnGetDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_setting and rl_record_list get no field; only their clicks are routed to onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_record_list, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the two field-less views need nothing here.
    target.mRlBack = null;
    target.mTvYear = null;
    target.mTvWeek = null;
    target.mTvTime = null;
    target.mTvSx = null;
    target.mTvAddress = null;
    target.mTvResetLocation = null;
    target.mBtnGetUp = null;
    target.mBtnGetDown = null;
  }
}
