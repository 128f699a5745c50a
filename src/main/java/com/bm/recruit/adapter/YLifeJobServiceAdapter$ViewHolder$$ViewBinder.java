/*
 * Binds the row's img_content image, tv_title text and lin_job layout into the holder fields
 * mImgContent, mTvContent and mLinJob, and fails if any of these ids is absent from the layout.
 * Unbind clears all three fields.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class YLifeJobServiceAdapter$ViewHolder$$ViewBinder<T extends com.bm.recruit.adapter.YLifeJobServiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_content, "field 'mImgContent'");
    target.mImgContent = finder.castView(view, R.id.img_content, "field 'mImgContent'");
    // The tv_title view lands in the field named mTvContent.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_title, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.lin_job, "field 'mLinJob'");
    target.mLinJob = finder.castView(view, R.id.lin_job, "field 'mLinJob'");
  }

  @Override
  public void unbind(T target) {
    target.mImgContent = null;
    target.mTvContent = null;
    target.mLinJob = null;
  }
}
