/*
 * Binds the bind-result fragment's title view and gives the close frame and the finish button the
 * same debounced handler, onViewClicked, which tells them apart by view id. findRequiredView
 * throws if either id is missing from the layout. unbind clears only the title, the single bound
 * field.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class BindBankcardResultFragment$$ViewBinder<T extends BindBankcardResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view variable is reused; the close frame's listener is already set before this lookup
    // reassigns it to the finish button.
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
