/*
 * Connects each view field of a FilterHomeView to the child view with the matching resource id,
 * and clears those fields again on unbind. bind looks up each id through the ButterKnife Finder,
 * then casts the result to the field's declared type; unbind nulls the same sixteen fields.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class FilterHomeView$$ViewBinder<T extends com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterHomeView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches; FilterHomeView.init passes the layout it has just
   * inflated into itself. Every lookup is required, so a layout without one of these ids fails
   * here, and the quoted string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvCategory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
    target.ivCategoryArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_category_arrow, "field 'ivCategoryArrow'"), R.id.iv_category_arrow, "field 'ivCategoryArrow'");
    target.tvSort = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'"), R.id.tv_sort, "field 'tvSort'");
    target.ivSortArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_arrow, "field 'ivSortArrow'"), R.id.iv_sort_arrow, "field 'ivSortArrow'");
    target.tvFilter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'"), R.id.tv_filter, "field 'tvFilter'");
    target.ivFilterArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter_arrow, "field 'ivFilterArrow'"), R.id.iv_filter_arrow, "field 'ivFilterArrow'");
    target.llCategory = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_category, "field 'llCategory'"), R.id.ll_category, "field 'llCategory'");
    // llSort is cast to RelativeLayout, while the other two tab containers are LinearLayouts.
    // Changing its type in the layout means changing both this cast and the field's declared type.
    target.llSort = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sort, "field 'llSort'"), R.id.ll_sort, "field 'llSort'");
    target.llFilter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'"), R.id.ll_filter, "field 'llFilter'");
    target.lvLeft = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'"), R.id.lv_left, "field 'lvLeft'");
    target.lvRight = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'"), R.id.lv_right, "field 'lvRight'");
    target.llHeadLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'"), R.id.ll_head_layout, "field 'llHeadLayout'");
    target.llContentListView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content_list_view, "field 'llContentListView'"), R.id.ll_content_list_view, "field 'llContentListView'");
    // viewMaskBg is declared as a plain View, so it is assigned directly with no castView step.
    target.viewMaskBg = (View) finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    target.mLInLeft = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_left, "field 'mLInLeft'"), R.id.lin_left, "field 'mLInLeft'");
    target.flParent = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'"), R.id.fl_parent, "field 'flParent'");
  }

  /**
   * Nulls every field that bind set. After this runs, any FilterHomeView method that touches these
   * views throws a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvCategory = null;
    target.ivCategoryArrow = null;
    target.tvSort = null;
    target.ivSortArrow = null;
    target.tvFilter = null;
    target.ivFilterArrow = null;
    target.llCategory = null;
    target.llSort = null;
    target.llFilter = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.llHeadLayout = null;
    target.llContentListView = null;
    target.viewMaskBg = null;
    target.mLInLeft = null;
    target.flParent = null;
  }
}
