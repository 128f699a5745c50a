/*
 * Connects the fragment's layout to its fields. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on target. Four of those views (publish, featured,
 * newest and back-to-top) also get a debouncing click listener that forwards to
 * target.onViewClicked. unbind clears the same eleven fields, so it pairs with an earlier bind and
 * leaves the fragment holding no view references.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class CommunityTalkTopicFragment$$ViewBinder<T extends CommunityTalkTopicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before view is
    // reassigned by the next findRequiredView.
    View view;
    view = finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'");
    target.mLlNoBanner = finder.castView(view, R.id.ll_no_banner, "field 'mLlNoBanner'");
    view = finder.findRequiredView(source, R.id.banner_home_top, "field 'mBannerHomeTop'");
    target.mBannerHomeTop = finder.castView(view, R.id.banner_home_top, "field 'mBannerHomeTop'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    // The description names both the field and the click method, so a missing view reports every
    // use of the id. findRequiredView fails instead of returning null when the id is absent.
    view = finder.findRequiredView(source, R.id.ll_publish_talk, "field 'mLlPublishTalk' and method 'onViewClicked'");
    target.mLlPublishTalk = finder.castView(view, R.id.ll_publish_talk, "field 'mLlPublishTalk'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_circle_type, "field 'mRvCircleType'");
    target.mRvCircleType = finder.castView(view, R.id.rv_circle_type, "field 'mRvCircleType'");
    view = finder.findRequiredView(source, R.id.tv_choice, "field 'mTvChoice' and method 'onViewClicked'");
    target.mTvChoice = finder.castView(view, R.id.tv_choice, "field 'mTvChoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_newest, "field 'mTvNewest' and method 'onViewClicked'");
    target.mTvNewest = finder.castView(view, R.id.tv_newest, "field 'mTvNewest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_sort, "field 'mRlSelectSort'");
    target.mRlSelectSort = finder.castView(view, R.id.rl_select_sort, "field 'mRlSelectSort'");
    view = finder.findRequiredView(source, R.id.rv_topics, "field 'mRvTopics'");
    target.mRvTopics = finder.castView(view, R.id.rv_topics, "field 'mRvTopics'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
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
    // Every field set in bind is cleared here, which the fragment's handlers rely on when they
    // test a view for null to detect that the view is gone.
    target.mLlNoBanner = null;
    target.mBannerHomeTop = null;
    target.mAppbar = null;
    target.mLlPublishTalk = null;
    target.mRvCircleType = null;
    target.mTvChoice = null;
    target.mTvNewest = null;
    target.mRlSelectSort = null;
    target.mRvTopics = null;
    target.mRefreshLayout = null;
    target.mIvHomeTop = null;
  }
}
