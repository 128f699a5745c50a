/*
 * Connects the views of an inflated filter bar to the fields of a FilterFamousCorpView and routes
 * clicks on five of them to its onViewClicked. bind looks up each view by id in the source, casts
 * it to the field's type and stores it on the target, adding a click listener where a method is
 * bound; unbind clears the same fields. bind has to run after the layout holding these ids has
 * been inflated.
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
 * Works for FilterFamousCorpView or a subclass, so every field and onViewClicked written here must
 * exist and be reachable on that type.
 */
public class FilterFamousCorpView$$ViewBinder<T extends FilterFamousCorpView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup; each lookup overwrites it before the cast or
        // listener that follows uses it.
        View view;
        // findRequiredView fails with an exception when the id is missing from the source; the
        // quoted text names the field, and the method where one is bound, so the error points at
        // the right member.
        view = (View) finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
        // castView checks the view against the field type, so a layout that turns this id into
        // another widget class fails here instead of at first use.
        target.mTvCategory = (TextView) finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
        view = (View) finder.findRequiredView(source, R.id.iv_category_arrow, "field 'mIvCategoryArrow'");
        target.mIvCategoryArrow = (ImageView) finder.castView(view, R.id.iv_category_arrow, "field 'mIvCategoryArrow'");
        view = (View) finder.findRequiredView(source, R.id.ll_category, "field 'mLlCategory' and method 'onViewClicked'");
        target.mLlCategory = (LinearLayout) finder.castView(view, R.id.ll_category, "field 'mLlCategory'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap does not toggle the panel twice; all five listeners call
        // the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
        view = (View) finder.findRequiredView(source, R.id.iv_type_arrow, "field 'mIvTypeArrow'");
        target.mIvTypeArrow = (ImageView) finder.castView(view, R.id.iv_type_arrow, "field 'mIvTypeArrow'");
        view = (View) finder.findRequiredView(source, R.id.rl_type, "field 'mRlType' and method 'onViewClicked'");
        target.mRlType = (RelativeLayout) finder.castView(view, R.id.rl_type, "field 'mRlType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.iv_scale_arrow, "field 'mIvScaleArrow'");
        target.mIvScaleArrow = (ImageView) finder.castView(view, R.id.iv_scale_arrow, "field 'mIvScaleArrow'");
        view = (View) finder.findRequiredView(source, R.id.tv_scale, "field 'mTvScale'");
        target.mTvScale = (TextView) finder.castView(view, R.id.tv_scale, "field 'mTvScale'");
        view = (View) finder.findRequiredView(source, R.id.rl_scale, "field 'mRlScale' and method 'onViewClicked'");
        target.mRlScale = (RelativeLayout) finder.castView(view, R.id.rl_scale, "field 'mRlScale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.ll_head_layout, "field 'mLlHeadLayout'");
        target.mLlHeadLayout = (LinearLayout) finder.castView(view, R.id.ll_head_layout, "field 'mLlHeadLayout'");
        view = (View) finder.findRequiredView(source, R.id.view_mask_bg, "field 'mViewMaskBg' and method 'onViewClicked'");
        // The mask field is a plain View, so the looked-up view is stored without a cast.
        target.mViewMaskBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lv_left, "field 'mLvLeft'");
        target.mLvLeft = (ListView) finder.castView(view, R.id.lv_left, "field 'mLvLeft'");
        view = (View) finder.findRequiredView(source, R.id.lv_right, "field 'mLvRight'");
        target.mLvRight = (ListView) finder.castView(view, R.id.lv_right, "field 'mLvRight'");
        // The panel container also gets the handler, so a tap inside it but outside both lists
        // reaches onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.ll_content_list_view, "field 'mLlContentListView' and method 'onViewClicked'");
        target.mLlContentListView = (LinearLayout) finder.castView(view, R.id.ll_content_list_view, "field 'mLlContentListView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The parent frame is bound to a field but gets no listener.
        view = (View) finder.findRequiredView(source, R.id.fl_parent, "field 'mFlParent'");
        target.mFlParent = (FrameLayout) finder.castView(view, R.id.fl_parent, "field 'mFlParent'");
    }

    @Override
    public void unbind(final T target) {
        // Every field set in bind is cleared here, while the listeners stay on the views; any use
        // of these fields afterwards throws NullPointerException.
        target.mTvCategory = null;
        target.mIvCategoryArrow = null;
        target.mLlCategory = null;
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
