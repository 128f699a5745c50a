/*
 * Wires the sign-up result dialog's layout views into the fragment's package-private fields, hooks
 * the close icon to the fragment's click handler, and clears those fields again on unbind. For
 * each id, bind looks the view up in the source through the finder, casts it to the field's
 * declared type and stores it on the target. The close icon is never stored in a field and only
 * receives a listener, so unbind has nothing to clear for it.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * Every field written here is declared on the fragment itself, so the bound type parameter lets a
 * subclass of the fragment reuse this binder unchanged.
 */
public class TrainingSignUpResultFragment$$ViewBinder<T extends TrainingSignUpResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for each lookup; only the cast result is kept on the
    // target.
    View view;
    // findRequiredView throws rather than returning null, so a layout missing any of these ids
    // fails at bind time instead of with a later null dereference; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.iv_result_failed, "field 'iv_result_failed'");
    // castView casts to the field's declared type, so a layout element of a different widget class
    // fails here with the field named in the error.
    target.iv_result_failed = finder.castView(view, R.id.iv_result_failed, "field 'iv_result_failed'");
    view = finder.findRequiredView(source, R.id.iv_result_success, "field 'iv_result_success'");
    target.iv_result_success = finder.castView(view, R.id.iv_result_success, "field 'iv_result_success'");
    view = finder.findRequiredView(source, R.id.tv_result_title, "field 'tv_result_title'");
    target.tv_result_title = finder.castView(view, R.id.tv_result_title, "field 'tv_result_title'");
    view = finder.findRequiredView(source, R.id.iv_result_avauter_01, "field 'iv_result_avauter_01'");
    target.iv_result_avauter_01 = finder.castView(view, R.id.iv_result_avauter_01, "field 'iv_result_avauter_01'");
    view = finder.findRequiredView(source, R.id.iv_result_avauter_02, "field 'iv_result_avauter_02'");
    target.iv_result_avauter_02 = finder.castView(view, R.id.iv_result_avauter_02, "field 'iv_result_avauter_02'");
    view = finder.findRequiredView(source, R.id.iv_result_avauter_03, "field 'iv_result_avauter_03'");
    target.iv_result_avauter_03 = finder.castView(view, R.id.iv_result_avauter_03, "field 'iv_result_avauter_03'");
    view = finder.findRequiredView(source, R.id.tv_result_desc, "field 'tv_result_desc'");
    target.tv_result_desc = finder.castView(view, R.id.tv_result_desc, "field 'tv_result_desc'");
    view = finder.findRequiredView(source, R.id.tv_result_failed, "field 'tv_result_failed'");
    target.tv_result_failed = finder.castView(view, R.id.tv_result_failed, "field 'tv_result_failed'");
    view = finder.findRequiredView(source, R.id.ll_result_success, "field 'll_result_success'");
    target.ll_result_success = finder.castView(view, R.id.ll_result_success, "field 'll_result_success'");
    view = finder.findRequiredView(source, R.id.tv_result_success_order, "field 'tv_result_success_order'");
    target.tv_result_success_order = finder.castView(view, R.id.tv_result_success_order, "field 'tv_result_success_order'");
    view = finder.findRequiredView(source, R.id.tv_result_success_company_position, "field 'tv_result_success_company_position'");
    target.tv_result_success_company_position = finder.castView(view, R.id.tv_result_success_company_position, "field 'tv_result_success_company_position'");
    view = finder.findRequiredView(source, R.id.tv_result_success_currentprices, "field 'tv_result_success_currentprices'");
    target.tv_result_success_currentprices = finder.castView(view, R.id.tv_result_success_currentprices, "field 'tv_result_success_currentprices'");
    view = finder.findRequiredView(source, R.id.tv_result_success_oldprices, "field 'tv_result_success_oldprices'");
    target.tv_result_success_oldprices = finder.castView(view, R.id.tv_result_success_oldprices, "field 'tv_result_success_oldprices'");
    view = finder.findRequiredView(source, R.id.tv_result_success_address, "field 'tv_result_success_address'");
    target.tv_result_success_address = finder.castView(view, R.id.tv_result_success_address, "field 'tv_result_success_address'");
    view = finder.findRequiredView(source, R.id.tv_result_success_phone, "field 'tv_result_success_phone'");
    target.tv_result_success_phone = finder.castView(view, R.id.tv_result_success_phone, "field 'tv_result_success_phone'");
    // The description names a method, not a field, because this view is looked up only to attach
    // the click handler.
    view = finder.findRequiredView(source, R.id.iv_result_close, "method 'onClick'");
    // The debouncing listener filters rapid repeated clicks before calling doClick, on top of the
    // fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is forwarded so onClick can switch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are the same fields bind set, nulled so the fragment holds no views once its view
    // hierarchy is gone; the close icon's listener is not removed and goes away with its view.
    target.iv_result_failed = null;
    target.iv_result_success = null;
    target.tv_result_title = null;
    target.iv_result_avauter_01 = null;
    target.iv_result_avauter_02 = null;
    target.iv_result_avauter_03 = null;
    target.tv_result_desc = null;
    target.tv_result_failed = null;
    target.ll_result_success = null;
    target.tv_result_success_order = null;
    target.tv_result_success_company_position = null;
    target.tv_result_success_currentprices = null;
    target.tv_result_success_oldprices = null;
    target.tv_result_success_address = null;
    target.tv_result_success_phone = null;
  }
}
