/*
 * Binds the bill details fragment's seven views by id: save icon, title, apply, process and
 * payment times, bank line and amount. It routes close-frame taps to onViewClicked through
 * ButterKnife's debouncing listener. Each lookup throws if its id is missing from the inflated
 * layout, naming the field in the message. unbind sets all seven fields back to null but does not
 * detach the close listener.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class BillDetailsFragment$$ViewBinder<T extends BillDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_save, "field 'img_save'");
    target.img_save = finder.castView(view, R.id.img_save, "field 'img_save'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'tv_apply_time'");
    target.tv_apply_time = finder.castView(view, R.id.tv_apply_time, "field 'tv_apply_time'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tv_bank'");
    target.tv_bank = finder.castView(view, R.id.tv_bank, "field 'tv_bank'");
    view = finder.findRequiredView(source, R.id.tv_process_time, "field 'tv_process_time'");
    target.tv_process_time = finder.castView(view, R.id.tv_process_time, "field 'tv_process_time'");
    view = finder.findRequiredView(source, R.id.tv_payment_time, "field 'tv_payment_time'");
    target.tv_payment_time = finder.castView(view, R.id.tv_payment_time, "field 'tv_payment_time'");
    view = finder.findRequiredView(source, R.id.money_num, "field 'money_num'");
    target.money_num = finder.castView(view, R.id.money_num, "field 'money_num'");
    // Only the close frame gets a listener; every other view bound here is display-only.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, any of these fields reads as null, so the fragment must not touch them once
    // its views are torn down.
    target.img_save = null;
    target.tvTitle = null;
    target.tv_apply_time = null;
    target.tv_bank = null;
    target.tv_process_time = null;
    target.tv_payment_time = null;
    target.money_num = null;
  }
}
