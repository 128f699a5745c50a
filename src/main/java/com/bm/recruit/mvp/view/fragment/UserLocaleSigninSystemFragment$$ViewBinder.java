/*
 * Connects UserLocaleSigninSystemFragment's fields to the views in its inflated layout and
 * forwards clicks to it. bind looks up seven ids with findRequiredView and casts each one to its
 * field's type. The close icon and the confirm button also get a DebouncingOnClickListener that
 * calls the fragment's shared onViewClicked. unbind nulls the same seven fields and runs after
 * bind, when the views are discarded.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class UserLocaleSigninSystemFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.UserLocaleSigninSystemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws with this description in the message, so every listed id must exist in
    // the layout.
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    // The debouncing ignores a second click delivered before the first has been handled, so a
    // quick double tap on confirm reaches onViewClicked once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The ID-card input gets no listener; the fragment reads its text only when confirm is
    // clicked.
    view = finder.findRequiredView(source, R.id.et_locale_signin_id, "field 'mEtLocaleSigninId'");
    target.mEtLocaleSigninId = finder.castView(view, R.id.et_locale_signin_id, "field 'mEtLocaleSigninId'");
    view = finder.findRequiredView(source, R.id.btn_locale_signin_sure, "field 'mBtnLocaleSigninSure' and method 'onViewClicked'");
    target.mBtnLocaleSigninSure = finder.castView(view, R.id.btn_locale_signin_sure, "field 'mBtnLocaleSigninSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_locale_signin_logo, "field 'mLlLocaleSigninLogo'");
    target.mLlLocaleSigninLogo = finder.castView(view, R.id.ll_locale_signin_logo, "field 'mLlLocaleSigninLogo'");
    view = finder.findRequiredView(source, R.id.tv_locale_signin_into, "field 'mTvLocaleSigninInto'");
    target.mTvLocaleSigninInto = finder.castView(view, R.id.tv_locale_signin_into, "field 'mTvLocaleSigninInto'");
    view = finder.findRequiredView(source, R.id.tv_locale_signin_phone, "field 'mTvLocaleSigninPhone'");
    target.mTvLocaleSigninPhone = finder.castView(view, R.id.tv_locale_signin_phone, "field 'mTvLocaleSigninPhone'");
  }

  @Override
  public void unbind(T target) {
    // Each bound field is nulled; the listeners remain on the views that onDestroyView discards.
    target.mImgClose = null;
    target.mTvTitle = null;
    target.mEtLocaleSigninId = null;
    target.mBtnLocaleSigninSure = null;
    target.mLlLocaleSigninLogo = null;
    target.mTvLocaleSigninInto = null;
    target.mTvLocaleSigninPhone = null;
  }
}
