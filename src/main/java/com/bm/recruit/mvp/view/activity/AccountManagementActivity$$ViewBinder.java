/*
 * Connects the account screen's layout to AccountManagementActivity. bind finds each view by id,
 * stores it in the matching field and attaches click handlers to the three authentication rows.
 * unbind clears those fields again. The activity's ButterKnife.bind call runs bind, and
 * ButterKnife.unbind in onDestroy runs unbind, so the fields can be used only between those two
 * calls.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class AccountManagementActivity$$ViewBinder<T extends AccountManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the inflated layout before binding.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.lin_telphoe_authentication, "field 'mLinTelphoeAuthentication' and method 'onTelphoneAccountMangeMent'");
    target.mLinTelphoeAuthentication = finder.castView(view, R.id.lin_telphoe_authentication, "field 'mLinTelphoeAuthentication'");
    // DebouncingOnClickListener lets a burst of taps reach the activity handler once; the phone
    // and WeChat handlers also run their own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTelphoneAccountMangeMent();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weichat_name, "field 'mTvWeichatName'");
    target.mTvWeichatName = finder.castView(view, R.id.tv_weichat_name, "field 'mTvWeichatName'");
    view = finder.findRequiredView(source, R.id.lin_weichat_authentication, "field 'mLinWeichatAuthentication' and method 'onaccountweichat'");
    target.mLinWeichatAuthentication = finder.castView(view, R.id.lin_weichat_authentication, "field 'mLinWeichatAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onaccountweichat();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq_name, "field 'mTvQqName'");
    target.mTvQqName = finder.castView(view, R.id.tv_qq_name, "field 'mTvQqName'");
    view = finder.findRequiredView(source, R.id.lin_qq_authentication, "field 'mLinQqAuthentication' and method 'onQQAccountManageMent'");
    target.mLinQqAuthentication = finder.castView(view, R.id.lin_qq_authentication, "field 'mLinQqAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQAccountManageMent();
      }
    });
    view = finder.findRequiredView(source, R.id.content_account_management, "field 'mContentAccountManagement'");
    target.mContentAccountManagement = finder.castView(view, R.id.content_account_management, "field 'mContentAccountManagement'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above but leaves the click listeners on the views; the null checks
    // on mTvQqName and mTvWeichatName in the activity's link callbacks depend on this.
    target.mToolbar = null;
    target.mTvPhone = null;
    target.mLinTelphoeAuthentication = null;
    target.mTvWeichatName = null;
    target.mLinWeichatAuthentication = null;
    target.mTvQqName = null;
    target.mLinQqAuthentication = null;
    target.mContentAccountManagement = null;
  }
}
