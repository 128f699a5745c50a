/*
 * Binds an activity's layout views to its fields and wires their clicks, in the manner of a
 * ButterKnife view binder. bind looks up each required view by id in the source, casts it to the
 * field's type and stores it on the target. Clickable views get a debouncing listener that
 * forwards to the target's single onClick, which therefore has to tell views apart by the view
 * passed in. unbind is meant to follow bind and clears the stored fields so the views can be
 * released.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class WebViewForIntroInfoActivity$$ViewBinder<T extends WebViewForIntroInfoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, putting the description
    // string in its message, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onClick'");
    target.mTvClose = finder.castView(view, R.id.tv_close, "field 'mTvClose'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are only cached on the target.
    target.mTvToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'"), R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    target.pb = finder.castView(finder.findRequiredView(source, R.id.pb, "field 'pb'"), R.id.pb, "field 'pb'");
    target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tv_goto' and method 'onClick'");
    target.tv_goto = finder.castView(view, R.id.tv_goto, "field 'tv_goto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_findjob, "field 'tv_findjob' and method 'onClick'");
    target.tv_findjob = finder.castView(view, R.id.tv_findjob, "field 'tv_findjob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGoToLayout = finder.castView(finder.findRequiredView(source, R.id.goto_layout, "field 'mGoToLayout'"), R.id.goto_layout, "field 'mGoToLayout'");
    view = finder.findRequiredView(source, R.id.img_service, "field 'img_service' and method 'onClick'");
    target.img_service = finder.castView(view, R.id.img_service, "field 'img_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back row is only given a click listener and never stored, so unbind has no field to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the click listeners set in bind stay attached to
    // their views.
    target.mTvClose = null;
    target.mTvToolbarTitle = null;
    target.pb = null;
    target.webview = null;
    target.tv_goto = null;
    target.tv_findjob = null;
    target.mGoToLayout = null;
    target.img_service = null;
    target.tv_right = null;
  }
}
