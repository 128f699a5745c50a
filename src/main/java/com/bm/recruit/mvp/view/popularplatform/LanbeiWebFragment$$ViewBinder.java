/*
 * Binds LanbeiWebFragment's WebView field to the view with id webview, failing if that view is
 * missing, and sets the field back to null on unbind.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class LanbeiWebFragment$$ViewBinder<T extends LanbeiWebFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
        target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
    }

    @Override
    public void unbind(T target) {
        target.mWebview = null;
    }
}
