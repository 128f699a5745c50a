/*
 * Binds eight views from SortableTopicsFragment's layout into the fragment's fields and routes
 * clicks on four of them (choice tab, newest tab, back-to-top icon, publish button) to the
 * fragment's onViewClicked. unbind clears the same eight fields, so bind must run before the
 * fragment touches any view, and unbind after the view is gone.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SortableTopicsFragment$$ViewBinder<T extends SortableTopicsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through the same steps: findRequiredView looks up the id and fails if it is
   * absent, and castView converts the view to the field's declared type. The quoted description
   * names the field and method, for use in ButterKnife's error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_choice, "field 'mTvChoice' and method 'onViewClicked'");
    target.mTvChoice = finder.castView(view, R.id.tv_choice, "field 'mTvChoice'");
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked,
    // which tells the four views apart by id.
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
    // The list, the refresh layout, the sort bar and the bottom float area get no listener here;
    // the fragment wires the list and the refresh layout itself.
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
    view = finder.findRequiredView(source, R.id.rl_select_sort, "field 'mRlSelectSort'");
    target.mRlSelectSort = finder.castView(view, R.id.rl_select_sort, "field 'mRlSelectSort'");
    view = finder.findRequiredView(source, R.id.ll_publish_talk, "field 'mLlPublishTalk' and method 'onViewClicked'");
    target.mLlPublishTalk = finder.castView(view, R.id.ll_publish_talk, "field 'mLlPublishTalk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    target.mLlBottomFloatContent = finder.castView(view, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
  }

  /**
   * Nulls every bound field so the fragment keeps no views after its view is destroyed; fragment
   * callbacks that may arrive later check mRefreshLayout for null for this reason.
   */
  @Override public void unbind(T target) {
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
