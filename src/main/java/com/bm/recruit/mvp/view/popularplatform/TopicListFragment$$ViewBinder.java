/*
 * Binds four views of the topic list fragment's layout into its fields and routes clicks on the
 * back-to-top image to the fragment's onViewClicked. unbind clears the same four fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TopicListFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.TopicListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a layout without one of these ids stops binding, and the
    // error names the quoted field.
    view = finder.findRequiredView(source, R.id.rv_topic_list, "field 'mRvTopicList'");
    target.mRvTopicList = finder.castView(view, R.id.rv_topic_list, "field 'mRvTopicList'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    // The debouncing listener filters rapid repeat clicks before it passes the clicked view on;
    // onViewClicked then switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    target.mLlBottomFloatContent = finder.castView(view, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the old view hierarchy once its view
    // is destroyed.
    target.mRvTopicList = null;
    target.mRefreshLayout = null;
    target.mIvHomeTop = null;
    target.mLlBottomFloatContent = null;
  }
}
