/*
 * Connects the ImageView with id img_user_avatar in a row view to the holder's mImgUserAvatar
 * field on bind, and clears that field again on unbind so the holder keeps no reference to the
 * view.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class UserResumeSkillPhotoAdapter$ViewHolder$$ViewBinder<T extends com.bm.recruit.adapter.UserResumeSkillPhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'mImgUserAvatar'");
    target.mImgUserAvatar = finder.castView(view, R.id.img_user_avatar, "field 'mImgUserAvatar'");
  }

  @Override
  public void unbind(T target) {
    target.mImgUserAvatar = null;
  }
}
