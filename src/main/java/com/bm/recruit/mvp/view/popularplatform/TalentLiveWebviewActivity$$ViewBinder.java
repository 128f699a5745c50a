/*
 * Binds TalentLiveWebviewActivity's progress bar and web view from the layout and forwards
 * back-button taps to the activity's onClick through a debouncing listener. unbind clears the two
 * view fields, after which the activity must not use them.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class TalentLiveWebviewActivity$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.TalentLiveWebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = (ProgressBar) finder.castView(view, R.id.pb, "field 'pb'");
    view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    // The back button is looked up only to attach the listener, so it gets no field and has
    // nothing to clear in unbind.
    view = (View) finder.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pb = null;
    target.webview = null;
  }
}
