/*
 * Connects the authentication fragment to its layout. bind finds and casts the title, next button,
 * code button, code input and SMS tip views into the target's fields. It attaches debouncing click
 * listeners to the next button, the code button and the close frame, and each one forwards to
 * onViewClicked, which tells them apart by view id. unbind nulls every stored field. After unbind,
 * the fragment's timer callbacks see tv_code as null, which is why they check it before use.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;

import com.bm.recruit.R;

public class AuthenticationFragment$$ViewBinder<T extends com.bm.recruit.rxmvp.ui.fragment.AuthenticationFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // bt_next is both stored and given a listener, so its field and click handler are tied to the
    // same view.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onViewClicked'");
    target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The countdown in the fragment toggles this view's clickable flag to hold back repeat
    // requests while the listener stays attached.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
    view = finder.findRequiredView(source, R.id.tv_smstip, "field 'tv_smstip'");
    target.tv_smstip = finder.castView(view, R.id.tv_smstip, "field 'tv_smstip'");
    // fl_close gets a listener only and no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling these fields is what the fragment's null checks on tv_code rely on after the view is
   * gone.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.bt_next = null;
    target.tv_code = null;
    target.et_input = null;
    target.tv_smstip = null;
  }
}
