/*
 * Wires a fragment's views. bind looks up each required view in the source, casts two into the
 * target's fields, and routes clicks on the button and the back area to the one onViewClicked
 * handler, which tells them apart by the clicked view. unbind clears the fields.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.PayPwdEditText;

public class CheckSalaryDigitalInputFragment$$ViewBinder<T extends CheckSalaryDigitalInputFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_digitalpwd, "field 'payPwdEditText'");
    target.payPwdEditText = finder.castView(view, R.id.ed_digitalpwd, "field 'payPwdEditText'");
    // One view fills a field and gets a listener, so the lookup message names both uses if the
    // view is absent.
    view = finder.findRequiredView(source, R.id.bt_password, "field 'bt_password' and method 'onViewClicked'");
    target.bt_password = finder.castView(view, R.id.bt_password, "field 'bt_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The back area gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the target from holding views after unbind.
    target.payPwdEditText = null;
    target.bt_password = null;
  }
}
