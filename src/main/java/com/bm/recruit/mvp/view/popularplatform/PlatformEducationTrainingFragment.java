/*
 * Shows the education-training web page in a WebView, with a progress bar that fills while the
 * page loads and hides at 100. onViewCreated builds the page address once, and later code uses its
 * scheme and host to decide whether the page now shown may receive the user's token. Login signals
 * reach loadJs by two paths: page scripts call into the exposed WebviewContact, which calls
 * eventListener, and EventBus delivers RefreshUrl events to refreshUrl. onDestroyView undoes the
 * EventBus registration and the ButterKnife binding, after destroying the WebView.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.popularplatform.contact.WebviewContact;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.StringUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 教育培训
 */

public class PlatformEducationTrainingFragment  extends BaseFragment implements WebviewContact.WebviewContactListener {
    @Bind(R.id.pb_free_education)
    ProgressBar pb_free_education;
    @Bind(R.id.webview_free_education)
    WebView   webview_free_education;

    /**
     * Shared key used in three places: the WebviewContact index, the RefreshUrl value filter and
     * both code arguments of isLoginOrBind. All three read this one field, so they always agree.
     */
    private int      mToLoginForWebview = 50089;

    /**
     * initView sets this before initWebview loads it. isOwnPage treats null as no match, so loadJs
     * does nothing until it is set.
     */
    private String weburl;

    /**
     * The WebviewContact registered in initWebview calls this back. Every value other than 1 is
     * ignored.
     */
    @Override
    public void eventListener(int what) {
        if (what == 1) {//监听的是否登录了
           loadJs();
        }
    }



    public static PlatformEducationTrainingFragment newInstance() {
        PlatformEducationTrainingFragment fragment = new PlatformEducationTrainingFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_education_training, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so each view lifetime registers once. EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initWebview loads weburl, which is null until then.
        initView();
        initWebview();
    }

    private void initView() {
        weburl=getWebUrl();
    }
    @SuppressLint("JavascriptInterface")
    private void initWebview() {

        WebSettings settings = webview_free_education.getSettings();
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);//设置是否支持变焦
        //设置排版的算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);//打开页面时， 自适应屏幕
        settings.setJavaScriptEnabled(true);//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        //设置是否显示放大缩小按钮
        settings.setBuiltInZoomControls(true);
        //设置字体大小
        settings.setDefaultFontSize(20);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);  //提高渲染的优先级

        // Every request skips the HTTP cache and goes to the network, so each load fetches a fresh
        // copy of the page.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //设置缓存模式 ,LOAD_NO_CACHE
        settings.setDatabaseEnabled(true);  //开启数据库缓存

        // setMixedContentMode exists only from API 21, hence the version check. Older releases
        // keep the WebView's own default.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview_free_education.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                // onDestroyView can clear the binding while a load is still reporting progress, so
                // the bar is touched only while it is still bound. It is hidden at 100, and
                // nothing in this class shows it again.
                if (pb_free_education != null) {
                    pb_free_education.setProgress(newProgress);
                    if (newProgress == 100) {
                        pb_free_education.setVisibility(View.GONE);
                    }
                }
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

        };
        webview_free_education.setWebChromeClient(webChromeClient);
        // Each WebView call in this class is paired with a VdsAgent call that takes the same
        // arguments. Here, both progress calls wrap the progress handling.
        VdsAgent.setWebChromeClient(webview_free_education, webChromeClient);
        WebviewContact webviewContact = new WebviewContact(_mActivity);
        webviewContact.setLoginAndBindPhoneIndex(mToLoginForWebview);
        webviewContact.setWebviewContactListener(this);
        // Page scripts reach webviewContact under the name control. It carries mToLoginForWebview
        // as its index and reports back through eventListener.
        webview_free_education.addJavascriptInterface(webviewContact, "control");


        webview_free_education.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                //这是重写父类的方法
                LogJoneUtil.d("onReceivedSslError"+error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogJoneUtil.d("shouldOverrideUrlLoading"+url);
                // This check comes before the http branch, and contains matches ".apk" anywhere in
                // the address. So an https address ending in .apk goes to an outside app through
                // ACTION_VIEW instead of loading in the page.
                if (url.contains(".apk")) {
                    //下载apk后直接调用第三方安装
                    view.stopLoading();
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                } else if (url.startsWith("http")) {
                    view.loadUrl(url);
                    VdsAgent.loadUrl((View) view, url);
                } else if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webview_free_education.loadUrl(weburl);
        VdsAgent.loadUrl((View) webview_free_education, weburl);

    }

    /**
     * The fixed address goes through StringUtils.addLoginParams02 and is logged. isOwnPage reads
     * only the scheme and host of the result, so whatever that step adds to the path or query does
     * not change the check.
     */
    private String getWebUrl() {
        String viedoweburl = "https://life-api.jobsite.example/education/views/order_service.html";
        viedoweburl = StringUtils.addLoginParams02(viedoweburl);
        LogJoneUtil.d("url==" + viedoweburl);
        return viedoweburl;
    }
    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mToLoginForWebview) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginForWebview, mToLoginForWebview)) {

                loadJs();
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Order matters here: the WebView is destroyed while the field still holds it, because
        // ButterKnife.unbind below sets both bound fields to null.
        if (webview_free_education != null) {
            webview_free_education.destroy();
        }
        // Stops RefreshUrl events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
    private void loadJs() {
        // Runs only when the page shown has the same scheme and host as weburl, so the token is
        // not sent to a page on another host that the user navigated to.
        if (webview_free_education != null && isOwnPage(webview_free_education.getUrl())) {
            // Loading a javascript: URL runs login_m in the current page with the
            // ParamUtils.getToken() value as its one string argument, without leaving the page.
            String js = "javascript:login_m('" + ParamUtils.getToken() + "')";
            webview_free_education.loadUrl(js);
            VdsAgent.loadUrl((View) webview_free_education, js);
        }
    }

    private boolean isOwnPage(String url) {
        if (url == null || weburl == null) {
            return false;
        }
        Uri current = Uri.parse(url);
        Uri base = Uri.parse(weburl);
        // If weburl has no scheme or host, the check fails instead of matching a missing scheme or
        // host on the current page.
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(current.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(current.getHost());
    }

}
