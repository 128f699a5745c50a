/*
 * ButterKnife uses this class to bind the two views of HomeTolkListAdapter.notRedMessageViewHolder
 * from its item view. bind looks up and casts each required id into the holder, and unbind clears
 * both fields.
 */
package com.bm.recruit.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class HomeTolkListAdapter$notRedMessageViewHolder$$ViewBinder<T extends HomeTolkListAdapter.notRedMessageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_not_red_message, "field 'mTvMessage'");
    target.mTvMessage = (TextView) finder.castView(view, R.id.tv_not_red_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.lin_parent, "field 'mLinParent'");
    // lin_parent is cast to RelativeLayout here, so this holder must be bound against a layout
    // where that id is a RelativeLayout.
    target.mLinParent = (RelativeLayout) finder.castView(view, R.id.lin_parent, "field 'mLinParent'");
  }

  @Override
  public void unbind(T target) {
    // Both fields set in bind are reset, keeping the two methods in step.
    target.mTvMessage = null;
    target.mLinParent = null;
  }
}
