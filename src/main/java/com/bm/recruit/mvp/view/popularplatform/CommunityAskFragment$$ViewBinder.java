/*
 * Wires CommunityAskFragment to its inflated layout. bind fills the web view field and sends
 * clicks on the floating ask bar, through a debouncing listener, to the fragment's onClick. unbind
 * clears the field again.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class CommunityAskFragment$$ViewBinder<T extends CommunityAskFragment> implements
        ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.web_community_ask = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_community_ask, "field 'web_community_ask'"), R.id.web_community_ask, "field 'web_community_ask'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_bottom_float_ask, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the web view is nulled, because the ask bar's view is never stored on the target.
        target.web_community_ask = null;
    }
}
