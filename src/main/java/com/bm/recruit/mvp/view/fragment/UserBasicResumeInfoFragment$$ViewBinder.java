/*
 * Binds the resume fragment's layout views to its fields and wires its click handling. bind looks
 * up each view by id in source, casts it to the field's type and stores it on target. The views
 * that also appear in the fragment's @OnClick list get a debouncing listener that forwards every
 * click to target.onClick, where one switch on the view id dispatches it. unbind sets back to null
 * every field that bind wrote, so that the fragment stops holding views after its view is torn
 * down.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.NoSmileEdittext;
import com.bm.recruit.witgets.SelectableRoundedImageView;

/**
 * T is bounded by the fragment type, so a subclass of the fragment can reuse this binder. Every
 * field it writes must be non-private in the fragment, which is why the binder sits in the same
 * package.
 */
public class UserBasicResumeInfoFragment$$ViewBinder<T extends UserBasicResumeInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each field must be assigned, and its listener
    // attached, before the next lookup overwrites view.
    View view;
    // findRequiredView fails when the id is missing from the inflated layout. The quoted text
    // names the field in that error, so a renamed or removed layout id shows up here at bind time
    // and not later as a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_user_phone, "field 'editUserPhone'");
    target.editUserPhone = finder.castView(view, R.id.edit_user_phone, "field 'editUserPhone'");
    view = finder.findRequiredView(source, R.id.edit_user_name, "field 'editUserName'");
    target.editUserName = finder.castView(view, R.id.edit_user_name, "field 'editUserName'");
    // The description names both the field and onClick because the same view is stored and also
    // given a listener.
    view = finder.findRequiredView(source, R.id.tv_user_jobstatus, "field 'tvUserJobstatus' and method 'onClick'");
    target.tvUserJobstatus = finder.castView(view, R.id.tv_user_jobstatus, "field 'tvUserJobstatus'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been dispatched. The fragment also calls CommonUtil.isFastDoubleClick inside onClick, so
    // fast taps are filtered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_worktimes, "field 'tvUserWorktimes' and method 'onClick'");
    target.tvUserWorktimes = finder.castView(view, R.id.tv_user_worktimes, "field 'tvUserWorktimes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_user_sfnumber, "field 'editUserSfnumber'");
    target.editUserSfnumber = finder.castView(view, R.id.edit_user_sfnumber, "field 'editUserSfnumber'");
    view = finder.findRequiredView(source, R.id.tv_user_nation, "field 'tvUserNation' and method 'onClick'");
    target.tvUserNation = finder.castView(view, R.id.tv_user_nation, "field 'tvUserNation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_now_home_address, "field 'tvUserNowHomeAddress' and method 'onClick'");
    target.tvUserNowHomeAddress = finder.castView(view, R.id.tv_user_now_home_address, "field 'tvUserNowHomeAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_hj_address, "field 'tvUserHjAddress' and method 'onClick'");
    target.tvUserHjAddress = finder.castView(view, R.id.tv_user_hj_address, "field 'tvUserHjAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_special_instructions, "field 'tvSpecialInstructions' and method 'onClick'");
    target.tvSpecialInstructions = finder.castView(view, R.id.tv_special_instructions, "field 'tvSpecialInstructions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_marry_status, "field 'tvSelectMarryStatus' and method 'onClick'");
    target.tvSelectMarryStatus = finder.castView(view, R.id.tv_select_marry_status, "field 'tvSelectMarryStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sri_cicle_avator, "field 'sri_cicle_avator' and method 'onClick'");
    target.sri_cicle_avator = finder.castView(view, R.id.sri_cicle_avator, "field 'sri_cicle_avator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_gender, "field 'mTvUserGender' and method 'onClick'");
    target.mTvUserGender = finder.castView(view, R.id.tv_user_gender, "field 'mTvUserGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_birth, "field 'mTvUserBirth' and method 'onClick'");
    target.mTvUserBirth = finder.castView(view, R.id.tv_user_birth, "field 'mTvUserBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'mRlAvatar'");
    target.mRlAvatar = finder.castView(view, R.id.rl_avatar, "field 'mRlAvatar'");
    view = finder.findRequiredView(source, R.id.view_interval_avater, "field 'mViewIntervalAvater'");
    // Plain View fields need no cast, so the looked-up view is assigned directly.
    target.mViewIntervalAvater = view;
    view = finder.findRequiredView(source, R.id.tv_id_desc_title, "field 'mTvIdDescTitle'");
    target.mTvIdDescTitle = finder.castView(view, R.id.tv_id_desc_title, "field 'mTvIdDescTitle'");
    view = finder.findRequiredView(source, R.id.ll_id, "field 'mLlId'");
    target.mLlId = finder.castView(view, R.id.ll_id, "field 'mLlId'");
    view = finder.findRequiredView(source, R.id.ll_special_desc, "field 'mLlSpecialDesc'");
    target.mLlSpecialDesc = finder.castView(view, R.id.ll_special_desc, "field 'mLlSpecialDesc'");
    view = finder.findRequiredView(source, R.id.view_interval_name, "field 'mViewIntervalName'");
    target.mViewIntervalName = view;
    view = finder.findRequiredView(source, R.id.view_interval_name_10, "field 'mViewIntervalName10'");
    target.mViewIntervalName10 = view;
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners stay attached to the views
    // themselves.
    target.toolbar = null;
    target.editUserPhone = null;
    target.editUserName = null;
    target.tvUserJobstatus = null;
    target.tvUserWorktimes = null;
    target.editUserSfnumber = null;
    target.tvUserNation = null;
    target.tvUserNowHomeAddress = null;
    target.tvUserHjAddress = null;
    target.tvSpecialInstructions = null;
    target.tvSelectMarryStatus = null;
    target.tvSave = null;
    target.sri_cicle_avator = null;
    target.mTvUserGender = null;
    target.mTvUserBirth = null;
    target.mRlAvatar = null;
    target.mViewIntervalAvater = null;
    target.mTvIdDescTitle = null;
    target.mLlId = null;
    target.mLlSpecialDesc = null;
    target.mViewIntervalName = null;
    target.mViewIntervalName10 = null;
  }
}
