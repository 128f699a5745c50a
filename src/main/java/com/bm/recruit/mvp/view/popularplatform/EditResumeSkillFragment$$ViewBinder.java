/*
 * Connects the skill-editing fragment to its inflated layout: bind looks up each required view in
 * the source by id, casts it and stores it in the matching field of the target, and unbind clears
 * those eight fields. The five clickable views (close, save, obtain time, edit icon and delete
 * button) each get a debouncing listener that forwards to target.onViewClicked, which tells them
 * apart by view id. bind must run before the fragment touches any of these fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class EditResumeSkillFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.EditResumeSkillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the current view between lookup, cast and listener setup, so each listener is attached
    // to the same view that was just stored in the field.
    View view;
    // A missing id makes findRequiredView throw, and the quoted description names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.img_colose, "field 'mImgColose' and method 'onViewClicked'");
    target.mImgColose = finder.castView(view, R.id.img_colose, "field 'mImgColose'");
    // DebouncingOnClickListener lets a burst of rapid taps through as a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_save, "field 'mImgSave' and method 'onViewClicked'");
    target.mImgSave = finder.castView(view, R.id.img_save, "field 'mImgSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single expression.
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mEtSkillCertificateName = finder.castView(finder.findRequiredView(source, R.id.et_skill_certificate_name, "field 'mEtSkillCertificateName'"), R.id.et_skill_certificate_name, "field 'mEtSkillCertificateName'");
    view = finder.findRequiredView(source, R.id.tv_skill_obtain_time, "field 'mTvSkillObtainTime' and method 'onViewClicked'");
    target.mTvSkillObtainTime = finder.castView(view, R.id.tv_skill_obtain_time, "field 'mTvSkillObtainTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_edit_resume, "field 'mImgEditResume' and method 'onViewClicked'");
    target.mImgEditResume = finder.castView(view, R.id.img_edit_resume, "field 'mImgEditResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvAddPhotos = finder.castView(finder.findRequiredView(source, R.id.rv_add_photos, "field 'mRvAddPhotos'"), R.id.rv_add_photos, "field 'mRvAddPhotos'");
    view = finder.findRequiredView(source, R.id.button_delete_skill_exprence, "field 'mButtonDeleteSkillExprence' and method 'onViewClicked'");
    target.mButtonDeleteSkillExprence = finder.castView(view, R.id.button_delete_skill_exprence, "field 'mButtonDeleteSkillExprence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mImgColose = null;
    target.mImgSave = null;
    target.mToolbar = null;
    target.mEtSkillCertificateName = null;
    target.mTvSkillObtainTime = null;
    target.mImgEditResume = null;
    target.mRvAddPhotos = null;
    target.mButtonDeleteSkillExprence = null;
  }
}
