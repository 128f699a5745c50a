/*
 * Attaches the views of a LoginWithThirdActivity to its fields and wires its clicks. bind looks up
 * each required view in source by resource id, casts it to the field's type and stores it on
 * target. For clickable ids it also installs a DebouncingOnClickListener that forwards the click
 * to target.onClick. unbind sets to null every field that bind assigned. bind has to run before
 * the activity reads any of these fields, and unbind only once the views are no longer used.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class LoginWithThirdActivity$$ViewBinder<T extends LoginWithThirdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. The text passed with each id names the field or
    // method that needs it, so when a required view is absent from the layout, the exception
    // raised by findRequiredView says which binding failed.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
    target.img_close = finder.castView(view, R.id.img_close, "field 'img_close'");
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a quick double tap on the close image calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable id in this binder ends up in the same target.onClick, so that method has
        // to tell the views apart by their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.logo_login, "field 'logo_login'");
    target.logo_login = finder.castView(view, R.id.logo_login, "field 'logo_login'");
    view = finder.findRequiredView(source, R.id.login_editText_phone, "field 'mLoginEditTextPhone'");
    target.mLoginEditTextPhone = finder.castView(view, R.id.login_editText_phone, "field 'mLoginEditTextPhone'");
    view = finder.findRequiredView(source, R.id.login_obtain_msg, "field 'mLoginObtainMsg' and method 'onClick'");
    target.mLoginObtainMsg = finder.castView(view, R.id.login_obtain_msg, "field 'mLoginObtainMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_msg, "field 'mLoginMsg'");
    target.mLoginMsg = finder.castView(view, R.id.login_msg, "field 'mLoginMsg'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_free_login, "field 'btn_free_login' and method 'onClick'");
    target.btn_free_login = finder.castView(view, R.id.btn_free_login, "field 'btn_free_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_invite_code, "field 'login_invite_code'");
    target.login_invite_code = finder.castView(view, R.id.login_invite_code, "field 'login_invite_code'");
    view = finder.findRequiredView(source, R.id.login_invite_code_lin, "field 'login_invite_code_lin'");
    target.login_invite_code_lin = finder.castView(view, R.id.login_invite_code_lin, "field 'login_invite_code_lin'");
    view = finder.findRequiredView(source, R.id.lin_valite_code, "field 'lin_valite_code'");
    target.lin_valite_code = finder.castView(view, R.id.lin_valite_code, "field 'lin_valite_code'");
    view = finder.findRequiredView(source, R.id.img_intro, "field 'img_intro'");
    target.img_intro = finder.castView(view, R.id.img_intro, "field 'img_intro'");
    view = finder.findRequiredView(source, R.id.login_view, "field 'login_view'");
    target.login_view = finder.castView(view, R.id.login_view, "field 'login_view'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    // login_qq, login_wx, tv_login_contract, private_policy_tv and full_sky_clause_tv are bound
    // only for clicks and get no field, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.login_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_contract, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.private_policy_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.full_sky_clause_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fifteen fields set in bind so the activity stops referencing its views; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolbar_top = null;
    target.img_close = null;
    target.tv_title = null;
    target.logo_login = null;
    target.mLoginEditTextPhone = null;
    target.mLoginObtainMsg = null;
    target.mLoginMsg = null;
    target.mBtnLogin = null;
    target.btn_free_login = null;
    target.login_invite_code = null;
    target.login_invite_code_lin = null;
    target.lin_valite_code = null;
    target.img_intro = null;
    target.login_view = null;
    target.checkbox = null;
  }
}
