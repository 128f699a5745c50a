/*
 * Wires the bank card list fragment to its layout. It finds the title, save icon and list views by
 * id and stores them in the fragment's bound fields, then routes taps on the close frame to
 * onViewClicked through ButterKnife's debouncing listener. unbind clears the three fields but
 * leaves the close listener in place.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class BankCardListFragment$$ViewBinder<T extends BankCardListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout; the quoted text only
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.img_save, "field 'img_save'");
    target.img_save = finder.castView(view, R.id.img_save, "field 'img_save'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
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
    target.img_save = null;
    target.tvTitle = null;
    target.recyclerview = null;
  }
}
