/*
 * Binds the enterprise-circle fragment's annotated view fields to the inflated layout and sends
 * clicks on four of those views to the fragment's onViewClicked. bind looks up each view by id in
 * the source, casts it into the matching field and attaches a debounced click listener where a
 * method is bound. unbind nulls the same eight fields, so the fragment keeps no view references
 * after its view is gone.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class EnterpriseCircleFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.EnterpriseCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_choice, "field 'mTvChoice' and method 'onViewClicked'");
    target.mTvChoice = finder.castView(view, R.id.tv_choice, "field 'mTvChoice'");
    // Only the four ids bound to onViewClicked (tv_choice, tv_newest, iv_home_top,
    // ll_publish_talk) get a listener. Each listener passes the clicked view through, so the
    // fragment can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_newest, "field 'mTvNewest' and method 'onViewClicked'");
    target.mTvNewest = finder.castView(view, R.id.tv_newest, "field 'mTvNewest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_topics, "field 'mRvTopics'");
    target.mRvTopics = finder.castView(view, R.id.rv_topics, "field 'mRvTopics'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_select_sort, "field 'mRlSelectSort'");
    target.mRlSelectSort = finder.castView(view, R.id.rl_select_sort, "field 'mRlSelectSort'");
    view = finder.findRequiredView(source, R.id.ll_publish_talk, "field 'mLlPublishTalk' and method 'onViewClicked'");
    target.mLlPublishTalk = finder.castView(view, R.id.ll_publish_talk, "field 'mLlPublishTalk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    target.mLlBottomFloatContent = finder.castView(view, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
  }

  /**
   * Clears the eight fields that bind set, in the same order. The click listeners stay attached to
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvChoice = null;
    target.mTvNewest = null;
    target.mRvTopics = null;
    target.mRefreshLayout = null;
    target.mIvHomeTop = null;
    target.mRlSelectSort = null;
    target.mLlPublishTalk = null;
    target.mLlBottomFloatContent = null;
  }
}
