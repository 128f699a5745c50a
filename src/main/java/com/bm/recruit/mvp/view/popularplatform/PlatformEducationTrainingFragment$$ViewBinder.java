/*
 * Attaches the progress bar and WebView in the inflated layout to
 * PlatformEducationTrainingFragment's two fields in bind, and sets them back to null in unbind.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class PlatformEducationTrainingFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.PlatformEducationTrainingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_free_education, "field 'pb_free_education'");
    target.pb_free_education = finder.castView(view, R.id.pb_free_education, "field 'pb_free_education'");
    view = finder.findRequiredView(source, R.id.webview_free_education, "field 'webview_free_education'");
    target.webview_free_education = finder.castView(view, R.id.webview_free_education, "field 'webview_free_education'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView ends up here. After it, both fields are
   * null, so any later callback that touches them has to check for null first.
   */
  @Override
  public void unbind(T target) {
    target.pb_free_education = null;
    target.webview_free_education = null;
  }
}
