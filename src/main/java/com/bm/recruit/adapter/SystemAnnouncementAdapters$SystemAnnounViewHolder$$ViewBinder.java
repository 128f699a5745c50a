/*
 * Connects a SystemAnnounViewHolder to its row views with ButterKnife: bind finds the content
 * text, the clickable frame and the avatar image by id, casts each to its field's type and stores
 * it in the holder, and unbind clears the same three fields. findRequiredView fails when an id is
 * absent from the row, and the "field '...'" text names the field in that error.
 */
package com.bm.recruit.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class SystemAnnouncementAdapters$SystemAnnounViewHolder$$ViewBinder<T extends com.bm.recruit.adapter.SystemAnnouncementAdapters.SystemAnnounViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.lin_system_annount, "field 'lin_system_annount'");
    target.lin_system_annount = (FrameLayout) finder.castView(view, R.id.lin_system_annount, "field 'lin_system_annount'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'");
    target.img_avatar = (ImageView) finder.castView(view, R.id.img_avatar, "field 'img_avatar'");
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
    target.lin_system_annount = null;
    target.img_avatar = null;
  }
}
