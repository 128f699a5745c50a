/*
 * Connects the work-hours fragment's layout to its fields and its click handler. bind looks up
 * each required view by id in source, casts it, and stores it in the matching field of target. For
 * the close frame and the record-hours button, bind also attaches a debouncing listener that
 * forwards the click to onViewClicked. unbind sets the same nine fields back to null, so the
 * fields are usable only between the two calls.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FullSkySalaryUserWorkTimeFragment$$ViewBinder<T extends FullSkySalaryUserWorkTimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, so the error raised for a missing
    // view says what needed it.
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    // A debouncing listener drops a second tap that arrives before the first one has been handled,
    // so onViewClicked is not entered twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // The local view is reused here because only views that get a click listener need to be kept
    // past the cast.
    view = finder.findRequiredView(source, R.id.btn_recording_hours, "field 'mBtnRecordingHours' and method 'onViewClicked'");
    target.mBtnRecordingHours = finder.castView(view, R.id.btn_recording_hours, "field 'mBtnRecordingHours'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
    target.mRvActivity = finder.castView(finder.findRequiredView(source, R.id.rv_activity, "field 'mRvActivity'"), R.id.rv_activity, "field 'mRvActivity'");
    target.mLinEmptyView = finder.castView(finder.findRequiredView(source, R.id.lin_empty_view, "field 'mLinEmptyView'"), R.id.lin_empty_view, "field 'mLinEmptyView'");
    target.mTwinklingRefreshlayout = finder.castView(finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'"), R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'");
    target.mTvAllTime = finder.castView(finder.findRequiredView(source, R.id.tv_all_time, "field 'mTvAllTime'"), R.id.tv_all_time, "field 'mTvAllTime'");
    target.mTvEstimatedTotalWorkingHours = finder.castView(finder.findRequiredView(source, R.id.tv_estimated_total_working_hours, "field 'mTvEstimatedTotalWorkingHours'"), R.id.tv_estimated_total_working_hours, "field 'mTvEstimatedTotalWorkingHours'");
  }

  /**
   * Only the fields are cleared, and the click listeners stay on the views, so a late click can
   * still reach onViewClicked after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mBtnRecordingHours = null;
    target.mTvDate = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;
    target.mTvAllTime = null;
    target.mTvEstimatedTotalWorkingHours = null;
  }
}
