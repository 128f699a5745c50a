/*
 * Connects six UserPostEvaluateFragment fields to views found by id in source, and routes clicks
 * on btn_sumbit and rl_back to the fragment's onClick(View), which switches on the clicked view's
 * id. unbind nulls only those six fields.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class UserPostEvaluateFragment$$ViewBinder<T extends UserPostEvaluateFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_bar, "field 'mEvaluateBar'");
    target.mEvaluateBar = finder.castView(view, R.id.evaluate_bar, "field 'mEvaluateBar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flow_layout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.btn_sumbit, "field 'mBtnSumbit' and method 'onClick'");
    target.mBtnSumbit = finder.castView(view, R.id.btn_sumbit, "field 'mBtnSumbit'");
    // The click goes through DebouncingOnClickListener, so a second tap that arrives before the
    // first has been handled is dropped before target.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    view = finder.findRequiredView(source, R.id.esv_star_evaluate, "field 'mEsvStarEvaluate'");
    target.mEsvStarEvaluate = finder.castView(view, R.id.esv_star_evaluate, "field 'mEsvStarEvaluate'");
    // rl_back has no field, only the click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped, after which
   * those fields in the fragment read as null.
   */
  @Override
  public void unbind(T target) {
    target.mEvaluateBar = null;
    target.tvContent = null;
    target.mFlowLayout = null;
    target.mBtnSumbit = null;
    target.mEditContent = null;
    target.mEsvStarEvaluate = null;
  }
}
