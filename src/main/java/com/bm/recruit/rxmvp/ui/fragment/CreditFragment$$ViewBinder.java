/*
 * Connects a CreditFragment to its layout. bind finds the web view, the earn-integral text, the
 * share text, the title text and the back area, and stores each in the matching fragment field. It
 * also wires clicks on the earn-integral text and the back area into onViewClicked. unbind nulls
 * those five fields so the fragment no longer holds the views.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class CreditFragment$$ViewBinder<T extends CreditFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field in
    // the error, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_earn_integral, "field 'tv_earn_integral' and method 'onViewClicked'");
    target.tv_earn_integral = finder.castView(view, R.id.tv_earn_integral, "field 'tv_earn_integral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_share only gets a field here, with no click listener.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.tv_earn_integral = null;
    target.tv_share = null;
    target.tv_title = null;
    target.rl_back = null;
  }
}
