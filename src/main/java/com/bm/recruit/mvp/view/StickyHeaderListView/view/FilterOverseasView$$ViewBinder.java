/*
 * Finds each child view of the filter layout by id, casts it to its field type and stores it on
 * the target, so the target's fields are usable once bind returns. Four of those views (the two
 * tab rows, the mask and the list panel) also get click listeners that all forward to the target's
 * single onViewClicked. unbind reverses only the field assignments.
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
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * Used by ButterKnife.bind(this, view) in the filter view's init; the Finder looks views up in the
 * inflated source view.
 */
public class FilterOverseasView$$ViewBinder<T extends FilterOverseasView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted description
    // names the field in that error; castView reports a type mismatch the same way.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.iv_type_arrow, "field 'mIvTypeArrow'");
    target.mIvTypeArrow = finder.castView(view, R.id.iv_type_arrow, "field 'mIvTypeArrow'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'mRlType' and method 'onViewClicked'");
    target.mRlType = finder.castView(view, R.id.rl_type, "field 'mRlType'");
    // The debouncing listener drops a repeat click that arrives before the first has been
    // dispatched; every listener set here calls the same onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scale_arrow, "field 'mIvScaleArrow'");
    target.mIvScaleArrow = finder.castView(view, R.id.iv_scale_arrow, "field 'mIvScaleArrow'");
    view = finder.findRequiredView(source, R.id.tv_scale, "field 'mTvScale'");
    target.mTvScale = finder.castView(view, R.id.tv_scale, "field 'mTvScale'");
    view = finder.findRequiredView(source, R.id.rl_scale, "field 'mRlScale' and method 'onViewClicked'");
    target.mRlScale = finder.castView(view, R.id.rl_scale, "field 'mRlScale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'mLlHeadLayout'");
    target.mLlHeadLayout = finder.castView(view, R.id.ll_head_layout, "field 'mLlHeadLayout'");
    view = finder.findRequiredView(source, R.id.view_mask_bg, "field 'mViewMaskBg' and method 'onViewClicked'");
    // The mask field is a plain View, so the found view is stored without a cast.
    target.mViewMaskBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = finder.findRequiredView(source, R.id.fl_parent, "field 'mFlParent'");
    target.mFlParent = finder.castView(view, R.id.fl_parent, "field 'mFlParent'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field. The click listeners set in bind stay attached to the views
    // themselves.
    target.mTvType = null;
    target.mIvTypeArrow = null;
    target.mRlType = null;
    target.mIvScaleArrow = null;
    target.mTvScale = null;
    target.mRlScale = null;
    target.mLlHeadLayout = null;
    target.mViewMaskBg = null;
    target.mLvLeft = null;
    target.mLvRight = null;
    target.mLlContentListView = null;
    target.mFlParent = null;
  }
}
