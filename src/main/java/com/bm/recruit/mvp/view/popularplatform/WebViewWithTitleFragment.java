/*
 * Builds a title bar and a WebView from two arguments, the title text and the page URL. JavaScript
 * and DOM storage are switched on before the page loads. A plain WebViewClient keeps navigation
 * inside the view, and the back control defers to the host activity.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;

/**
 * A web page under a title bar, as a tab or a pushed page.
 */
public class WebViewWithTitleFragment extends BaseFragment {
    /**
     * These argument keys are written by newInstance and read back in onCreateView.
     */
    private static final String URL = "url";
    private static final String TITLE = "title";

    public static WebViewWithTitleFragment newInstance(String url, String title) {
        WebViewWithTitleFragment fragment = new WebViewWithTitleFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Silences the lint warning raised by enabling JavaScript in this method.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_web_view_with_title, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.tv_web_title)).setText(args.getString(TITLE));
        // The progress bar is hidden from the start, and nothing in this fragment shows it again.
        view.findViewById(R.id.pb_web).setVisibility(View.GONE);
        view.findViewById(R.id.tv_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        WebView webView = (WebView) view.findViewById(R.id.wv_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With no WebViewClient set, a clicked link would be handed to another app. The default
        // client loads it in this WebView instead.
        webView.setWebViewClient(new WebViewClient());
        // A missing URL leaves the WebView empty rather than passing null to loadUrl.
        if (args.getString(URL) != null) {
            webView.loadUrl(args.getString(URL));
        }
        return view;
    }
}
