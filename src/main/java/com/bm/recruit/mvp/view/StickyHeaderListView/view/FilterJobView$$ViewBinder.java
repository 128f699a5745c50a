/*
 * Binds the filter bar's views into a FilterJobView and wires its clicks. bind looks up each
 * required view in the source by id, casts it to the target field's type and stores it in that
 * field. The city button, category button, content panel and mask all forward their clicks to the
 * target's onViewClicked. unbind clears every field that bind set, so the target stops holding the
 * views.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class FilterJobView$$ViewBinder<T extends FilterJobView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing from the source,
    // and the quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onViewClicked'");
    target.mLlCity = finder.castView(view, R.id.ll_city, "field 'mLlCity'");
    // Each listener is a debouncing listener, so rapid repeated taps are dropped instead of each
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.iv_city_arrow, "field 'mIvCityArrow'");
    target.mIvCityArrow = finder.castView(view, R.id.iv_city_arrow, "field 'mIvCityArrow'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
    target.mTvCategory = finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
    view = finder.findRequiredView(source, R.id.iv_category_arrow, "field 'mIvCategoryArrow'");
    target.mIvCategoryArrow = finder.castView(view, R.id.iv_category_arrow, "field 'mIvCategoryArrow'");
    view = finder.findRequiredView(source, R.id.ll_category, "field 'mLlCategory' and method 'onViewClicked'");
    target.mLlCategory = finder.castView(view, R.id.ll_category, "field 'mLlCategory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'mLlHeadLayout'");
    target.mLlHeadLayout = finder.castView(view, R.id.ll_head_layout, "field 'mLlHeadLayout'");
    view = finder.findRequiredView(source, R.id.lv_left, "field 'mLvLeft'");
    target.mLvLeft = finder.castView(view, R.id.lv_left, "field 'mLvLeft'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'mLvRight'");
    target.mLvRight = finder.castView(view, R.id.lv_right, "field 'mLvRight'");
    view = finder.findRequiredView(source, R.id.ll_content_list_view, "field 'mLlContentListView' and method 'onViewClicked'");
    target.mLlContentListView = finder.castView(view, R.id.ll_content_list_view, "field 'mLlContentListView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask_bg, "field 'mViewMaskBg' and method 'onViewClicked'");
    // The mask field is a plain View, so it needs no cast.
    target.mViewMaskBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this runs, getCity returns an empty string because mTvCity is null.
    target.mLlCity = null;
    target.mTvCity = null;
    target.mIvCityArrow = null;
    target.mTvCategory = null;
    target.mIvCategoryArrow = null;
    target.mLlCategory = null;
    target.mLlHeadLayout = null;
    target.mLvLeft = null;
    target.mLvRight = null;
    target.mLlContentListView = null;
    target.mViewMaskBg = null;
  }
}
