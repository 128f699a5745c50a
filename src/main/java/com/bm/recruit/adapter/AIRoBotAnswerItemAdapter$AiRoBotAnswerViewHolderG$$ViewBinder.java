/*
 * Binds the alternate answer view holder's mTvItem field to the row's tv_item view, exactly as the
 * plain holder's binder does; unbind sets the field back to null after use.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class AIRoBotAnswerItemAdapter$AiRoBotAnswerViewHolderG$$ViewBinder<T extends AIRoBotAnswerItemAdapter.AiRoBotAnswerViewHolderG> implements ButterKnife.ViewBinder<T> {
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
