/*
 * Attaches PlatformHomeSecondEditionFragment's nine view fields to its layout, and clears them in
 * unbind. Each id is looked up with findRequiredView, which fails with the description text if the
 * view is absent, and then cast to the field's type. Five views get debounced click listeners that
 * all forward to target.onViewClicked with the clicked view. One of those five has no field at
 * all.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class PlatformHomeSecondEditionFragment$$ViewBinder<T extends PlatformHomeSecondEditionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks any of these ids, binding stops at that lookup with an error, so the
    // layout must keep every id.
    view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
    target.twinkling_refreshlayout = finder.castView(view, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
    view = finder.findRequiredView(source, R.id.recycler_seletedtopics, "field 'recycler_seletedtopics'");
    target.recycler_seletedtopics = finder.castView(view, R.id.recycler_seletedtopics, "field 'recycler_seletedtopics'");
    view = finder.findRequiredView(source, R.id.fl_top_title_container, "field 'mFlTopTitleContainer'");
    target.mFlTopTitleContainer = finder.castView(view, R.id.fl_top_title_container, "field 'mFlTopTitleContainer'");
    view = finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
    target.mTvHomeCity = finder.castView(view, R.id.tv_home_city, "field 'mTvHomeCity'");
    // Repeat taps that arrive before the previous click has been handled are dropped, so
    // onViewClicked runs once per burst.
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
    view = finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'");
    target.mIvDownArrow = finder.castView(view, R.id.iv_down_arrow, "field 'mIvDownArrow'");
    view = finder.findRequiredView(source, R.id.tv_signd, "field 'mTvSignd' and method 'onViewClicked'");
    target.mTvSignd = finder.castView(view, R.id.tv_signd, "field 'mTvSignd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, with no field, so the description names just the method and unbind
    // has nothing to clear for this view.
    view = finder.findRequiredView(source, R.id.img_career_counselor, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.twinkling_refreshlayout = null;
    target.recycler_seletedtopics = null;
    target.mFlTopTitleContainer = null;
    target.mTvHomeCity = null;
    target.mLlTopLayout = null;
    target.mLinSerch = null;
    target.mLinSelectCity = null;
    target.mIvDownArrow = null;
    target.mTvSignd = null;
  }
}
