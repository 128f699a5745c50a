/*
 * Binds the three views of a sent-message chat row (timestamp, user avatar and message text) into
 * a BestJobAdapter.MessageSendViewHolder; unbind nulls the same three fields.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class BestJobAdapter$MessageSendViewHolder$$ViewBinder<T extends BestJobAdapter.MessageSendViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * If the layout lacks any of these ids, findRequiredView fails with an exception that names the
   * missing field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timestamp, "field 'mTimestamp'");
    target.mTimestamp = finder.castView(view, R.id.timestamp, "field 'mTimestamp'");
    view = finder.findRequiredView(source, R.id.iv_userhead, "field 'mIvUserhead'");
    target.mIvUserhead = finder.castView(view, R.id.iv_userhead, "field 'mIvUserhead'");
    view = finder.findRequiredView(source, R.id.tv_chatcontent, "field 'mTvChatcontent'");
    target.mTvChatcontent = finder.castView(view, R.id.tv_chatcontent, "field 'mTvChatcontent'");
  }

  /**
   * Undoes bind; the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTimestamp = null;
    target.mIvUserhead = null;
    target.mTvChatcontent = null;
  }
}
