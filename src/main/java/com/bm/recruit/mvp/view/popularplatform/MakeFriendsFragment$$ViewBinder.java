/*
 * Wires the fragment's views and click handling for ButterKnife. bind looks up each view id in the
 * source, casts it into the matching field of the target, and attaches a debouncing click listener
 * to four of those views. unbind clears the same ten fields. findRequiredView fails with the given
 * description string when an id is missing, so the inflated layout must contain every id listed
 * here. bind has to run before the target reads any of these fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class MakeFriendsFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.MakeFriendsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast using the same id. The description string names the field
   * (and method, where one is wired), and it is what appears in the error if the lookup or the
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.swipeview, "field 'mSwipeview'");
    target.mSwipeview = finder.castView(view, R.id.swipeview, "field 'mSwipeview'");
    view = finder.findRequiredView(source, R.id.ll_dislike, "field 'mLlDislike' and method 'onViewClicked'");
    target.mLlDislike = finder.castView(view, R.id.ll_dislike, "field 'mLlDislike'");
    // DebouncingOnClickListener ignores a click that follows too closely on another, so rapid taps
    // call onViewClicked once. All four listeners route into that single method, which branches on
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_like, "field 'mLlLike' and method 'onViewClicked'");
    target.mLlLike = finder.castView(view, R.id.ll_like, "field 'mLlLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ranking_list, "field 'mIvRankingList' and method 'onViewClicked'");
    target.mIvRankingList = finder.castView(view, R.id.iv_ranking_list, "field 'mIvRankingList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'");
    target.mLlStatus = finder.castView(view, R.id.ll_status, "field 'mLlStatus'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.rl_wechat_layout, "field 'rl_wechat_layout'");
    target.rl_wechat_layout = finder.castView(view, R.id.rl_wechat_layout, "field 'rl_wechat_layout'");
    view = finder.findRequiredView(source, R.id.tv_copy_wechat, "field 'tv_copy_wechat' and method 'onViewClicked'");
    target.tv_copy_wechat = finder.castView(view, R.id.tv_copy_wechat, "field 'tv_copy_wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls exactly the ten fields that bind assigned, so the target holds no view references after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mAppbar = null;
    target.mSwipeview = null;
    target.mLlDislike = null;
    target.mLlLike = null;
    target.mIvRankingList = null;
    target.mLlStatus = null;
    target.tv_tips = null;
    target.rl_wechat_layout = null;
    target.tv_copy_wechat = null;
  }
}
