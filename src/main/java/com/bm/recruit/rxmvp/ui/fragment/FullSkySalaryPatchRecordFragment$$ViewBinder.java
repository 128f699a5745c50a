/*
 * Connects the patch-record fragment's fields to views in its inflated layout and releases them
 * again. bind looks up each id as a required view, casts it into the matching field and makes the
 * close frame call onViewClicked through a debouncing listener. unbind sets every field back to
 * null, which is why the fragment null-checks its refresh layout before using it late.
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

public class FullSkySalaryPatchRecordFragment$$ViewBinder<T extends com.bm.recruit.rxmvp.ui.fragment.FullSkySalaryPatchRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    // The debouncing listener drops a click that follows another too closely, and the fragment
    // adds its own fast-double-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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

  /**
   * After this runs, any code that still reaches for these view fields sees null.
   */
  @Override public void unbind(T target) {
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;
  }
}
