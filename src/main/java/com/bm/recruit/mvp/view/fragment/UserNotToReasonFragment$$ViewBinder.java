/*
 * Connects UserNotToReasonFragment's title TextView and reason RecyclerView to the views with ids
 * tv_title and rv_reason inside source, and clears both fields again in unbind.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class UserNotToReasonFragment$$ViewBinder<T extends UserNotToReasonFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing from source, findRequiredView fails and its message names the field from
    // the quoted text.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rv_reason, "field 'mRvReason'");
    target.mRvReason = finder.castView(view, R.id.rv_reason, "field 'mRvReason'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mRvReason = null;
  }
}
