/*
 * Fills the fragment's six view fields from its layout and sends clicks on the back-to-top image
 * to the fragment's onViewClicked; unbind clears the same fields again.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class TrainingCourseFragment$$ViewBinder<T extends TrainingCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, so a field is never left null. castView then assigns the view as the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.rv_type_list, "field 'mRvTypeList'");
    target.mRvTypeList = finder.castView(view, R.id.rv_type_list, "field 'mRvTypeList'");
    view = finder.findRequiredView(source, R.id.rv_course_list, "field 'mRvCourseList'");
    target.mRvCourseList = finder.castView(view, R.id.rv_course_list, "field 'mRvCourseList'");
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    // The debouncing listener ignores clicks that follow each other too quickly, so rapid taps on
    // the top button reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    target.mLlBottomFloatContent = finder.castView(view, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tagcontainerLayout, "field 'mTagcontainerLayout'");
    target.mTagcontainerLayout = finder.castView(view, R.id.tagcontainerLayout, "field 'mTagcontainerLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so any callback that runs later must check them before
    // use.
    target.mRvTypeList = null;
    target.mRvCourseList = null;
    target.mIvHomeTop = null;
    target.mLlBottomFloatContent = null;
    target.mRefreshLayout = null;
    target.mTagcontainerLayout = null;
  }
}
