/*
 * Connects the fragment's layout views to its fields and sends their clicks to its single click
 * handler. bind finds each view in the source by resource id, and a missing view makes the lookup
 * fail. It casts each view into the matching field, and for five ids it attaches a listener that
 * calls onViewClicked. unbind sets the ten view fields back to null, so the fragment holds no view
 * references after its view is gone.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class FullSkySalaryFragment$$ViewBinder<T extends FullSkySalaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarLayout, "field 'mCalendarLayout'");
    target.mCalendarLayout = finder.castView(view, R.id.calendarLayout, "field 'mCalendarLayout'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    // rl_back is both a field and a click target, so the one view that is found gets cast into the
    // field and also gets the listener. The description string names both uses, so a lookup error
    // says what required the view.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlback' and method 'onViewClicked'");
    target.mRlback = finder.castView(view, R.id.rl_back, "field 'mRlback'");
    // The debouncing listener ignores further clicks until its posted reset runs, so a burst of
    // taps calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jobname, "field 'mTvJobName'");
    target.mTvJobName = finder.castView(view, R.id.tv_jobname, "field 'mTvJobName'");
    view = finder.findRequiredView(source, R.id.tv_this_week_monery, "field 'mTvThisWeekMonery'");
    target.mTvThisWeekMonery = finder.castView(view, R.id.tv_this_week_monery, "field 'mTvThisWeekMonery'");
    view = finder.findRequiredView(source, R.id.tv_nex_week_monery, "field 'mTvNexWeekMonery'");
    target.mTvNexWeekMonery = finder.castView(view, R.id.tv_nex_week_monery, "field 'mTvNexWeekMonery'");
    view = finder.findRequiredView(source, R.id.tv_deta_year, "field 'mTvDetaYaer'");
    target.mTvDetaYaer = finder.castView(view, R.id.tv_deta_year, "field 'mTvDetaYaer'");
    view = finder.findRequiredView(source, R.id.tv_deta, "field 'mTvDeta'");
    target.mTvDeta = finder.castView(view, R.id.tv_deta, "field 'mTvDeta'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'onViewClicked'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRVItem'");
    target.mRVItem = finder.castView(view, R.id.recyclerView, "field 'mRVItem'");
    // img_go, img_next and rl_wag_paid have no field and are looked up only to attach listeners,
    // which is why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.img_go, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wag_paid, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned; the three listener-only views have no field to
    // clear.
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mRlback = null;
    target.mTvJobName = null;
    target.mTvThisWeekMonery = null;
    target.mTvNexWeekMonery = null;
    target.mTvDetaYaer = null;
    target.mTvDeta = null;
    target.mTvStatus = null;
    target.mRVItem = null;
  }
}
