/*
 * Attaches debounced click listeners to the dialog's two buttons, each forwarding to
 * onViewClicked, which tells them apart by id.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class NoteDialogFragement$$ViewBinder<T extends NoteDialogFragement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_now_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_tip_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Empty because no fields are bound, only click listeners.
   */
  @Override
  public void unbind(T target) {
  }
}
