/*
 * Connects the bank-card verification fragment to its layout and click handling. bind looks up
 * each required view in source by resource id, casts it, and stores it in the target's fields. It
 * attaches debouncing listeners to the next button and the close frame, and both forward to
 * onViewClicked. unbind nulls the stored fields so the fragment no longer holds its views. The
 * fragment's view fields are only usable between bind and unbind.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;

import com.bm.recruit.R;

public class AuthenticationBankcardFragment$$ViewBinder<T extends com.bm.recruit.rxmvp.ui.fragment.AuthenticationBankcardFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so every id
    // bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cardtype, "field 'tv_cardtype'");
    target.tv_cardtype = finder.castView(view, R.id.tv_cardtype, "field 'tv_cardtype'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The close frame gets only a listener and no field, so unbind has nothing to clear for it.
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
   * Only fields are cleared here; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tv_cardtype = null;
    target.et_phone = null;
    target.tv_next = null;
  }
}
