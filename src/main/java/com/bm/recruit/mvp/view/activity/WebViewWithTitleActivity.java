package com.bm.recruit.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Shows one web page under a title bar. The caller gives the url, the title and the analytics
 * event of the page; the back key steps back through the page history first.
 */
public class WebViewWithTitleActivity extends BaseActivity {
    public static final String WEBURL = "WEBURL";
    public static final String TITLE = "TITLE";
    public static final String TITLEEVENT = "TITLEEVENT";
    public static final String CANGOBACK = "CANGOBACK";

    protected WebView mWebView;
    protected TextView mTvTitle;
    protected ProgressBar mProgressBar;
    protected String mUrl;
    protected String mTitle;
    private boolean mCanGoBack;

    public static void newIntance(Context context, String url, String title, String event) {
        newIntance(context, url, title, event, true);
    }

    public static void newIntance(Context context, String url, String title, String event, boolean canGoBack) {
        context.startActivity(buildIntent(context, WebViewWithTitleActivity.class, url, title, event).putExtra(CANGOBACK, canGoBack));
    }

    static Intent buildIntent(Context context, Class<?> cls, String url, String title, String event) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(WEBURL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(TITLEEVENT, event);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_with_title);
        mWebView = (WebView) findViewById(R.id.wv_web);
        mTvTitle = (TextView) findViewById(R.id.tv_web_title);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_web);
        findViewById(R.id.tv_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(WEBURL);
        mTitle = intent.getStringExtra(TITLE);
        mCanGoBack = intent.getBooleanExtra(CANGOBACK, true);
        mTvTitle.setText(mTitle);
        String event = intent.getStringExtra(TITLEEVENT);
        if (!TextUtils.isEmpty(event)) {
            MobclickAgent.onEvent(this, event);
        }
        initWebView();
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The caller's title wins; the page's own title fills an empty one.
                if (TextUtils.isEmpty(mTitle) && title != null) mTvTitle.setText(title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return overrideUrl(view, url);
            }
        });
    }

    protected boolean overrideUrl(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public void onBackPressedSupport() {
        if (mCanGoBack && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
