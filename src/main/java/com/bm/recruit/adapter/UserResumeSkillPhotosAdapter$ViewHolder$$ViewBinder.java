/*
 * Looks up the view with id img_user_skill in the row and stores it in the holder's imgUserSkill
 * field; unbind sets that field back to null so the holder drops the view.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class UserResumeSkillPhotosAdapter$ViewHolder$$ViewBinder<T extends com.bm.recruit.adapter.UserResumeSkillPhotosAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_user_skill, "field 'imgUserSkill'");
    target.imgUserSkill = finder.castView(view, R.id.img_user_skill, "field 'imgUserSkill'");
  }

  @Override
  public void unbind(T target) {
    target.imgUserSkill = null;
  }
}
