/*
 * Hosts a web page inside a fragment and interprets the page's navigation requests. The page URL
 * comes from the arguments or from a CreditRefreshData event. initWebview configures the WebView
 * once, guarded by isFirstInit, and installs clients that forward title changes to onReceivedTitle
 * and link clicks to shouldOverrideUrlByDuiba. That method turns markers embedded in URLs into
 * dialing, share handling, login callbacks, new activities or reloads, and onResume reloads or
 * notifies the page depending on the ifRefresh and delayRefresh flags.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.activity.CreditActivity;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.CreditContract;
import com.bm.recruit.rxmvp.data.Intermediatekey.CreditRefreshData;
import com.bm.recruit.rxmvp.presenter.CreditPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.ToastUtilMsg;

import org.greenrobot.eventbus.Subscribe;

public class CreditFragment extends BaseMvpFragment<CreditPresenter> implements CreditContract.View {
    public static final String VERSION = "1.0.7";
    /**
     * Static, so it is shared by every instance; when it is null, the share and login branches of
     * URL handling do nothing beyond consuming the URL.
     */
    public static CreditActivity.CreditsListener creditsListener;
    /**
     * onResume reads both flags and clears whichever one it acts on; ifRefresh is checked first,
     * so it wins when both are true.
     */
    protected Boolean ifRefresh = false, delayRefresh = false;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.tv_earn_integral)
    TextView tv_earn_integral;
    @Bind(R.id.tv_share)
    TextView tv_share;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Static cache of the user agent: the first call builds it from the WebView default plus a
     * suffix with VERSION, and later instances reuse it.
     */
    private static String userAgent;
    private int RequestCode = 100;
    /**
     * Page URL last taken from the arguments or from an event; shouldOverrideUrlByDuiba compares
     * clicked links against it to decide whether to reload in place.
     */
    String url = "";
    private boolean isFirstInit = true; //页面是否第一次初始化


    @SuppressLint("JavascriptInterface")
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (getArguments() != null){
            url= getArguments().getString("url");
        }
        // The WebView is configured only once; refreshData checks the same flag, so whichever of
        // the two runs first does the setup.
        if (isFirstInit) {
            isFirstInit = false;
            initWebview();
        }
    }

    private void initWebview() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setSupportZoom(true);//支持缩放
        CookieManager.getInstance().setAcceptCookie(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        settings.setSupportMultipleWindows(true);
        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);

        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        if (TextUtils.isEmpty(userAgent)) {
            userAgent = mWebView.getSettings().getUserAgentString() + " Duiba/" + VERSION;
        }
        mWebView.getSettings().setUserAgentString(userAgent);
        mWebView.setWebChromeClient(new WebChromeClient() { // 设置setWebChromeClient对象
            @Override
            public void onReceivedTitle(WebView view, String title) {
                CreditFragment.this.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return CreditFragment.this.shouldOverrideUrlByDuiba(view, url);
            }
        });
    }


    /**
     * Returns true when it handles the URL itself, and false only for schemes other than tel, http
     * and https, which lets the WebView load those. The order of checks matters: dbbackrootrefresh
     * is tested before dbbackroot and dbback, because a URL containing dbbackrootrefresh also
     * contains those shorter markers and would otherwise match them.
     */
    protected boolean shouldOverrideUrlByDuiba(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // A click on the current page URL is reloaded in place; here url is the parameter and
        // this.url is the field.
        if (this.url.equals(url)) {
            view.loadUrl(url);
            return true;
        } else if (url.startsWith("tel:")) {//点击电话号码
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // Share requests carry a content query that is split on '|'. With exactly four parts
            // the share text is hidden and made non-clickable, and any other count leaves it
            // unchanged.
            if ("/client/dbshare".equals(uri.getPath())) {

                String content = uri.getQueryParameter("content");
                if (creditsListener != null && content != null) {
                    String[] contents = content.split("\\|");
                    if (contents.length == 4) {
                        tv_share.setVisibility(View.INVISIBLE);
                        tv_share.setClickable(false);
                    }
                }
                return true;
            } else if ("/client/dblogin".equals(uri.getPath())) {
                if (creditsListener != null) {
                    // Posting to the WebView's queue runs the listener after this URL callback
                    // returns, and it receives the page's current URL.
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            creditsListener.onLoginClick(mWebView, mWebView.getUrl());
                        }
                    });
                }
                return true;
            } else if (url.contains("dbnewopen")) {
                // 如果URL中带有dbnewopen，新开给出了intent信息的activity
                Intent intent = new Intent();
                intent.setClass(_mActivity, CreditActivity.class);
                intent.putExtra("navColor", "#ffffff");
                intent.putExtra("titleColor", "#12221F");
                // The new activity receives the URL with its marker replaced by none, e.g.
                // a?dbnewopen becomes a?none.
                intent.putExtra("url", url.replace("dbnewopen",
                        "none"));
                startActivityForResult(intent, RequestCode);
            } else if (url.contains("dbbackrefresh")) {
                // Each back marker is replaced with none and the rewritten URL is loaded in this
                // same WebView; the assignment changes only the parameter, not the field.
                url = url.replace("dbbackrefresh", "none");
                mWebView.loadUrl(url);
            } else if (url.contains("dbbackrootrefresh")) {
                url = url.replace("dbbackrootrefresh", "none");
                mWebView.loadUrl(url);
            } else if (url.contains("dbbackroot")) {
                url = url.replace("dbbackroot", "none");
                mWebView.loadUrl(url);
            } else if (url.contains("dbback")) {
                url = url.replace("dbback", "none");
                mWebView.loadUrl(url);
            } else if (url.endsWith(".apk") || url.contains(".apk?")) {
                // 进行下载处理
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // APK links are handed to the system with ACTION_VIEW instead of being loaded in
                // the page.
                startActivity(intent);
                return true;
            } else {
                view.loadUrl(url);
            }
            return true;
        }
        return false;
    }

    @OnClick({R.id.rl_back, R.id.tv_earn_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                break;
            case R.id.tv_earn_integral:
                // Reads the stored gold balance and user id, and passes 0 and an empty id when
                // they are absent.
                String creditsSum = AbSharedUtil.getString(_mActivity, "USERGOLD");
                String userId = AbSharedUtil.getString(_mActivity, "uid");
                UserGoldDetailActivity.newInstance(_mActivity, TextUtils.isEmpty(creditsSum) ? "0" :
                        creditsSum, TextUtils.isEmpty(userId) ? "" : userId);
                break;
        }
    }

    public static final int mFreshUrl = 4449491;

    /**
     * EventBus subscriber: only an event whose value equals mFreshUrl is handled. It sets up the
     * WebView if no lazy init has done so, loads the event URL, and writes that URL back into the
     * arguments so a later onResume with ifRefresh reloads the same page.
     */
    @Subscribe
    public void refreshData(CreditRefreshData creditRefreshData) {
        if (creditRefreshData.getValue() == mFreshUrl) {
            if (isFirstInit) {
                isFirstInit = false;
                initWebview();
            }
            Log.v("TAG","data.getUrl()=="+creditRefreshData.getUrl());
            url = creditRefreshData.getUrl();
            mWebView.loadUrl(creditRefreshData.getUrl());
            if (getArguments() != null){
                getArguments().putString("url", creditRefreshData.getUrl());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ifRefresh) {// 通用刷新规则 :将activity的生命周期同步到webview
            if (getArguments() != null){
                url = getArguments().getString("url");
                mWebView.loadUrl(url);
            }
            ifRefresh = false;
        } else if (delayRefresh) {
            mWebView.reload();
            delayRefresh = false;
        } else {// 通用onResume 规则
            // evaluateJavascript exists only from API 19, so older devices run the same script
            // through a javascript: URL. The script calls onDBNewOpenBack only if the page defines
            // it.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript("if(window.onDBNewOpenBack){onDBNewOpenBack()}",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
            } else {
                mWebView.loadUrl("javascript:if(window.onDBNewOpenBack){onDBNewOpenBack()}");
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity, msg);
    }


    protected void onReceivedTitle(WebView view, String title) {
        // The title is fixed, whatever page title is received.
        tv_title.setText("示例商店");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit;
    }
}
