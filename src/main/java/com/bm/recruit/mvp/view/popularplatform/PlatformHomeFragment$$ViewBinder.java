/*
 * Attaches PlatformHomeFragment's thirteen view fields to the views in its layout, and clears them
 * again in unbind. bind looks up each id with findRequiredView, which fails with the given
 * description if the id is missing, then casts the view to the field's type. Five of the views
 * also get a click listener that forwards to the single target.onViewClicked. That one method
 * receives clicks from all five and is given the clicked view.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class PlatformHomeFragment$$ViewBinder<T extends PlatformHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws if the layout lacks the id, so every id here must exist in the
    // fragment's layout.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
    target.mTvHomeCity = finder.castView(view, R.id.tv_home_city, "field 'mTvHomeCity'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top_layout, "field 'mLlTopLayout'");
    target.mLlTopLayout = finder.castView(view, R.id.ll_top_layout, "field 'mLlTopLayout'");
    view = finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
    target.mLinSerch = finder.castView(view, R.id.lin_serch, "field 'mLinSerch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_select_city, "field 'mLinSelectCity' and method 'onViewClicked'");
    target.mLinSelectCity = finder.castView(view, R.id.lin_select_city, "field 'mLinSelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_top_title_container, "field 'mFlTopTitleContainer'");
    target.mFlTopTitleContainer = finder.castView(view, R.id.fl_top_title_container, "field 'mFlTopTitleContainer'");
    view = finder.findRequiredView(source, R.id.recycler_advs, "field 'mRecyclerAdvs'");
    target.mRecyclerAdvs = finder.castView(view, R.id.recycler_advs, "field 'mRecyclerAdvs'");
    view = finder.findRequiredView(source, R.id.edt_search_job, "field 'mEdtSearchJob'");
    target.mEdtSearchJob = finder.castView(view, R.id.edt_search_job, "field 'mEdtSearchJob'");
    view = finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'");
    target.mIvDownArrow = finder.castView(view, R.id.iv_down_arrow, "field 'mIvDownArrow'");
    view = finder.findRequiredView(source, R.id.iv_home_message, "field 'mIvHomeMessage'");
    target.mIvHomeMessage = finder.castView(view, R.id.iv_home_message, "field 'mIvHomeMessage'");
    view = finder.findRequiredView(source, R.id.view_unread, "field 'mViewUnread'");
    // Assigned without castView, so the field holds the view exactly as it was found.
    target.mViewUnread = view;
    view = finder.findRequiredView(source, R.id.tv_signd, "field 'mTvSignd' and method 'onViewClicked'");
    target.mTvSignd = finder.castView(view, R.id.tv_signd, "field 'mTvSignd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mTvHomeCity = null;
    target.mLlTopLayout = null;
    target.mLinSerch = null;
    target.mLinSelectCity = null;
    target.mFlTopTitleContainer = null;
    target.mRecyclerAdvs = null;
    target.mEdtSearchJob = null;
    target.mIvDownArrow = null;
    target.mIvHomeMessage = null;
    target.mViewUnread = null;
    target.mTvSignd = null;
    target.mIvHomeTop = null;
  }
}
