/*
 * Copies each bound view of BindMobileActivity into its fields and wires the get-code text view's
 * click to getCodes, then clears the same eight fields on unbind. bind has to run after the layout
 * holding these ids is set, because each findRequiredView lookup fails for an absent view.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class BindMobileActivity$$ViewBinder<T extends BindMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.edt_input_phone_number, "field 'mEdtInputPhoneNumber'");
    target.mEdtInputPhoneNumber = finder.castView(view, R.id.edt_input_phone_number, "field 'mEdtInputPhoneNumber'");
    // One view here is both a field and a click target, so its lookup message names both; the
    // debouncing listener drops rapid repeat taps before getCodes runs.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'getCodes'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getCodes();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_input_code, "field 'mEdtInputCode'");
    target.mEdtInputCode = finder.castView(view, R.id.edt_input_code, "field 'mEdtInputCode'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete'");
    target.mBtnComplete = finder.castView(view, R.id.btn_complete, "field 'mBtnComplete'");
    view = finder.findRequiredView(source, R.id.rl_real_name, "field 'rl_real_name'");
    target.rl_real_name = finder.castView(view, R.id.rl_real_name, "field 'rl_real_name'");
    view = finder.findRequiredView(source, R.id.edt_input_name, "field 'edt_input_name'");
    target.edt_input_name = finder.castView(view, R.id.edt_input_name, "field 'edt_input_name'");
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode'");
    target.mEtInviteCode = finder.castView(view, R.id.et_invite_code, "field 'mEtInviteCode'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the view.
    target.mToolbar = null;
    target.mEdtInputPhoneNumber = null;
    target.mTvGetCode = null;
    target.mEdtInputCode = null;
    target.mBtnComplete = null;
    target.rl_real_name = null;
    target.edt_input_name = null;
    target.mEtInviteCode = null;
  }
}
