/*
 * Binds the four view fields of NewsConsultantsFragment from the inflated layout and sends clicks
 * on the close frame to the fragment's onViewClicked. unbind nulls the same four fields so that
 * the fragment drops its view references.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class NewsConsultantsFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.NewsConsultantsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, so the layout must contain every
    // bound id; the quoted text only goes into that error message.
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap on close calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_footview, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler_footview, "field 'mRecycler'");
  }

  @Override
  public void unbind(T target) {
    // After this the fragment's network callbacks see a null mRefreshLayout and return early.
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mRecycler = null;
  }
}
