/*
 * Binds the education fragment's seven view fields from its layout and routes taps on five of them
 * to the fragment's single onClick handler. bind looks up each required view by id, casts it into
 * the matching field, and for clickable views attaches a ButterKnife debouncing listener that
 * forwards the tapped view. The two edit fields get no listener. unbind clears every field that
 * bind set, so the fragment must not touch them afterwards.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * ButterKnife uses this binder when the fragment calls ButterKnife.bind(this, view), and again
 * when it calls ButterKnife.unbind(this).
 */
public class UserResumeHighEducationFragment$$ViewBinder<T extends UserResumeHighEducationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for each lookup, so each listener is attached to the view found
    // just before it.
    View view;
    // The description string is used in ButterKnife's error message when the id is missing from
    // the inflated layout, so bind fails at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_user_education_lever, "field 'tvUserEducationLever' and method 'onClick'");
    target.tvUserEducationLever = finder.castView(view, R.id.tv_user_education_lever, "field 'tvUserEducationLever'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The university and major inputs are only read at save time, so they get a field and no click
    // listener.
    view = finder.findRequiredView(source, R.id.edit_user_university, "field 'editUserUniversity'");
    target.editUserUniversity = finder.castView(view, R.id.edit_user_university, "field 'editUserUniversity'");
    view = finder.findRequiredView(source, R.id.edit_user_skill, "field 'editUserSkill'");
    target.editUserSkill = finder.castView(view, R.id.edit_user_skill, "field 'editUserSkill'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_user_colose, "field 'mImgUserColose' and method 'onClick'");
    target.mImgUserColose = finder.castView(view, R.id.img_user_colose, "field 'mImgUserColose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_save_info, "field 'mImgSaveInfo' and method 'onClick'");
    target.mImgSaveInfo = finder.castView(view, R.id.img_save_info, "field 'mImgSaveInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the fragment's delayed save runnable detect a torn-down view through
   * its null checks.
   */
  @Override
  public void unbind(T target) {
    target.tvUserEducationLever = null;
    target.editUserUniversity = null;
    target.editUserSkill = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.mImgUserColose = null;
    target.mImgSaveInfo = null;
  }
}
