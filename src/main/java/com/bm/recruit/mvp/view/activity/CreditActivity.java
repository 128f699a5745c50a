package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bm.recruit.R;

/**
 * The points mall (兑吧) page. Besides plain links it answers the mall's own urls: share, login,
 * copy a code, open a new page, and refresh on return.
 */
public class CreditActivity extends WebViewWithTitleActivity {
    private static final int REQUEST_NEW_PAGE = 100;
    public static CreditsListener creditsListener;

    public interface CreditsListener {
        void onShareClick(WebView view, String title, String description, String iconUrl, String url);

        void onLoginClick(WebView view, String redirectUrl);

        void onCopyCode(WebView view, String code);

        void onLocalRefresh(WebView view, String currentUrl);
    }

    private String mNavColor;
    private String mTitleColor;
    private boolean mRefreshOnResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putExtra(WEBURL, intent.getStringExtra("url"));
        super.onCreate(savedInstanceState);
        mNavColor = intent.getStringExtra("navColor");
        mTitleColor = intent.getStringExtra("titleColor");
        if (!TextUtils.isEmpty(mNavColor)) {
            findViewById(R.id.rl_web_title_bar).setBackgroundColor(Color.parseColor(mNavColor));
        }
        if (!TextUtils.isEmpty(mTitleColor)) {
            mTvTitle.setTextColor(Color.parseColor(mTitleColor));
        }
    }

    @Override
    protected boolean overrideUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (url.startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        } else if ("/client/dbshare".equals(uri.getPath())) {
            String content = uri.getQueryParameter("content");
            if (creditsListener != null && content != null) {
                String[] contents = content.split("\\|");
                if (contents.length == 4) {
                    creditsListener.onShareClick(view, contents[2], contents[3], contents[1], contents[0]);
                }
            }
        } else if ("/client/dblogin".equals(uri.getPath())) {
            if (creditsListener != null) creditsListener.onLoginClick(view, view.getUrl());
        } else if ("/client/dbcopy".equals(uri.getPath())) {
            if (creditsListener != null) creditsListener.onCopyCode(view, uri.getQueryParameter("code"));
        } else if (url.contains("dbnewopen")) {
            Intent intent = new Intent(this, CreditActivity.class);
            intent.putExtra("navColor", mNavColor);
            intent.putExtra("titleColor", mTitleColor);
            intent.putExtra("url", url.replace("dbnewopen", "none"));
            startActivityForResult(intent, REQUEST_NEW_PAGE);
        } else if (url.contains("dbbackrefresh")) {
            Intent data = new Intent();
            data.putExtra("url", url.replace("dbbackrefresh", "none"));
            setResult(REQUEST_NEW_PAGE, data);
            finish();
        } else {
            return super.overrideUrl(view, url);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A page closed with "dbbackrefresh" hands back the url this page reloads.
        if (resultCode == REQUEST_NEW_PAGE && data != null && data.getStringExtra("url") != null) {
            mUrl = data.getStringExtra("url");
            mWebView.loadUrl(mUrl);
            mRefreshOnResume = false;
        } else {
            mRefreshOnResume = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRefreshOnResume && creditsListener != null) {
            mRefreshOnResume = false;
            creditsListener.onLocalRefresh(mWebView, mWebView.getUrl());
        }
    }
}
