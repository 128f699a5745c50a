/*
 * Binds six views of the fragment's layout to its fields: bind looks up each view in the source by
 * resource id, casts it to the field's type and stores it. unbind nulls the same six fields so the
 * fragment no longer holds those views. The quoted text passed with each id names the field in the
 * failure message.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeMessageChildFragment$$ViewBinder<T extends HomeMessageChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout that lacks one of these ids makes binding
    // fail at once rather than leaving a null field for later code.
    view = finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'");
    target.rvMessage = finder.<RecyclerView>castView(view, R.id.rv_message, "field 'rvMessage'");
    view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<TwinklingRefreshLayout>castView(view, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_close, "field 'flClose'");
    target.flClose = finder.<FrameLayout>castView(view, R.id.fl_close, "field 'flClose'");
    view = finder.findRequiredView(source, R.id.lin_empty_view, "field 'linEmptyView'");
    target.linEmptyView = finder.<LinearLayout>castView(view, R.id.lin_empty_view, "field 'linEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_tips_content, "field 'tvTips'");
    target.tvTips = finder.<TextView>castView(view, R.id.tv_tips_content, "field 'tvTips'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind; any field added there needs a matching line here.
    target.rvMessage = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.flClose = null;
    target.linEmptyView = null;
    target.tvTips = null;
  }
}
