/*
 * Binds the answer view holder's mTvItem field to the tv_item view found in the row; bind requires
 * the view to exist, and unbind clears the reference so the holder stops keeping the view.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class AIRoBotAnswerItemAdapter$AiRoBotAnswerViewHolder$$ViewBinder<T extends AIRoBotAnswerItemAdapter.AiRoBotAnswerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
    target.mTvItem = finder.castView(view, R.id.tv_item, "field 'mTvItem'");
  }

  @Override
  public void unbind(T target) {
    target.mTvItem = null;
  }
}
