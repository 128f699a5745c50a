/*
 * Binds the four views the income-history fragment uses and sends clicks on the close button to
 * its onViewClicked. Every lookup is required, so a missing id fails at bind time rather than
 * later.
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

public class VaultHistoryFragment$$ViewBinder<T extends VaultHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty_layout, "field 'll_empty_layout'");
    target.ll_empty_layout = finder.castView(view, R.id.ll_empty_layout, "field 'll_empty_layout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The view is not kept in a field; only its listener is set. The description names the method
    // in the error raised when fl_close is missing.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    // The debouncing listener delivers only one click from a quick burst, so back is not pressed
    // several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are cleared; the close listener stays attached to its view.
    target.refresh_layout = null;
    target.recyclerView = null;
    target.ll_empty_layout = null;
    target.mTvTitle = null;
  }
}
