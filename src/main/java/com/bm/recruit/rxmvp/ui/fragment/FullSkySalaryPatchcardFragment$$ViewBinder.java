/*
 * Connects the views of the patch-card layout to the fragment's fields and sends their clicks to
 * the fragment. bind finds each required view by id in the inflated source, casts it to the
 * field's declared type and stores it on the target. The nine clickable views each get a
 * debouncing listener that forwards to the single onViewClicked, which branches on the view id.
 * unbind nulls every field that bind set, so the fragment keeps no references to the released
 * views. The listeners stay on the views themselves.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class FullSkySalaryPatchcardFragment$$ViewBinder<T extends FullSkySalaryPatchcardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes the whole bind fail if an id is missing from the inflated layout, so
    // every id here must exist there. The description string only feeds that error message.
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose'");
    // castView casts to the field's declared type, so a layout view of another class fails here
    // during binding rather than later at first use.
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    // Views that are both a field and a click target are cast for the field first, and then the
    // same found view gets the listener.
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    // DebouncingOnClickListener ignores a repeat click until it re-enables itself, on top of the
    // fragment's own fast-double-click check. Every clickable view forwards to the same
    // onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.img_save, "field 'mImgSave'");
    target.mImgSave = finder.castView(view, R.id.img_save, "field 'mImgSave'");
    view = finder.findRequiredView(source, R.id.fl_save, "field 'mFlSave' and method 'onViewClicked'");
    target.mFlSave = finder.castView(view, R.id.fl_save, "field 'mFlSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_go, "field 'mImgGo' and method 'onViewClicked'");
    target.mImgGo = finder.castView(view, R.id.img_go, "field 'mImgGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deta_year, "field 'mTvDetaYear'");
    target.mTvDetaYear = finder.castView(view, R.id.tv_deta_year, "field 'mTvDetaYear'");
    view = finder.findRequiredView(source, R.id.tv_deta, "field 'mTvDeta'");
    target.mTvDeta = finder.castView(view, R.id.tv_deta, "field 'mTvDeta'");
    view = finder.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClicked'");
    target.mImgNext = finder.castView(view, R.id.img_next, "field 'mImgNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_surplus_number, "field 'mTvSurplusNumber'");
    target.mTvSurplusNumber = finder.castView(view, R.id.tv_surplus_number, "field 'mTvSurplusNumber'");
    // Only the calendar views are bound here. The fragment attaches its own select, year, month
    // and hidden listeners to mCalendarView later, in onLazyInitView.
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.calendarLayout, "field 'mCalendarLayout'");
    target.mCalendarLayout = finder.castView(view, R.id.calendarLayout, "field 'mCalendarLayout'");
    view = finder.findRequiredView(source, R.id.tv_title_scrollow, "field 'tvTitleScrow'");
    target.tvTitleScrow = finder.castView(view, R.id.tv_title_scrollow, "field 'tvTitleScrow'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'mImgArrow'");
    target.mImgArrow = finder.castView(view, R.id.img_arrow, "field 'mImgArrow'");
    view = finder.findRequiredView(source, R.id.tv_ye, "field 'mTvYe'");
    target.mTvYe = finder.castView(view, R.id.tv_ye, "field 'mTvYe'");
    view = finder.findRequiredView(source, R.id.tv_up_time_h, "field 'mTvUpTimeH'");
    target.mTvUpTimeH = finder.castView(view, R.id.tv_up_time_h, "field 'mTvUpTimeH'");
    view = finder.findRequiredView(source, R.id.tv_down_time_h, "field 'mTvDownTimeH'");
    target.mTvDownTimeH = finder.castView(view, R.id.tv_down_time_h, "field 'mTvDownTimeH'");
    view = finder.findRequiredView(source, R.id.img_one, "field 'mImgOne'");
    target.mImgOne = finder.castView(view, R.id.img_one, "field 'mImgOne'");
    view = finder.findRequiredView(source, R.id.img_two, "field 'mImgTwo'");
    target.mImgTwo = finder.castView(view, R.id.img_two, "field 'mImgTwo'");
    view = finder.findRequiredView(source, R.id.img_three, "field 'mImgThree'");
    target.mImgThree = finder.castView(view, R.id.img_three, "field 'mImgThree'");
    // The night-shift row opens the fragment's option picker through the shared handler.
    view = finder.findRequiredView(source, R.id.rl_choose_ye, "field 'mRlChooseYe' and method 'onViewClicked'");
    target.mRlChooseYe = finder.castView(view, R.id.rl_choose_ye, "field 'mRlChooseYe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_up_time, "field 'mTvUpTime'");
    target.mTvUpTime = finder.castView(view, R.id.tv_up_time, "field 'mTvUpTime'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_down_time, "field 'mTvDownTime'");
    target.mTvDownTime = finder.castView(view, R.id.tv_down_time, "field 'mTvDownTime'");
    // The submit button's listener leads to the fragment's validation and request path.
    view = finder.findRequiredView(source, R.id.btn_sumbit, "field 'mBtnSumbit' and method 'onViewClicked'");
    target.mBtnSumbit = finder.castView(view, R.id.btn_sumbit, "field 'mBtnSumbit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    // setOnClickListener makes the view clickable. The fragment's later setClickable(false) calls
    // are what lock these rows for a given day, so they only take effect because they run after
    // bind.
    view = finder.findRequiredView(source, R.id.rl_up_time, "field 'rl_up_time' and method 'onViewClicked'");
    target.rl_up_time = finder.castView(view, R.id.rl_up_time, "field 'rl_up_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_down_time, "field 'rl_down_time' and method 'onViewClicked'");
    target.rl_down_time = finder.castView(view, R.id.rl_down_time, "field 'rl_down_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_warring has no field. It is found only to receive a listener, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.img_warring, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the 31 fields that bind assigned, in the same order. The click listeners are left on the
   * released views.
   */
  @Override
  public void unbind(T target) {
    target.mImgClose = null;
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mTvTips = null;
    target.mTvSave = null;
    target.mImgSave = null;
    target.mFlSave = null;
    target.mImgGo = null;
    target.mTvDetaYear = null;
    target.mTvDeta = null;
    target.mImgNext = null;
    target.mTvSurplusNumber = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.tvTitleScrow = null;
    target.mImgArrow = null;
    target.mTvYe = null;
    target.mTvUpTimeH = null;
    target.mTvDownTimeH = null;
    target.mImgOne = null;
    target.mImgTwo = null;
    target.mImgThree = null;
    target.mRlChooseYe = null;
    target.tvOne = null;
    target.mTvUpTime = null;
    target.tvTwo = null;
    target.mTvDownTime = null;
    target.mBtnSumbit = null;
    target.rlContent = null;
    target.rl_up_time = null;
    target.rl_down_time = null;
  }
}
