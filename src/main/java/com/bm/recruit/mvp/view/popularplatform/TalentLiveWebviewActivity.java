/*
 * Shows one live broadcast page in a WebView with a loading bar, a back button that walks the page
 * history before closing, and a JavaScript bridge named control. Callers start it through
 * newIntance, which stores the URL and title in the intent. onCreate reads them from saved state
 * when the activity is recreated and from the intent otherwise, and onSaveInstanceState writes
 * them back. initWebview configures the settings, the progress display and link handling, then
 * loads the URL.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.witgets.CustomShareBoard;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 达人直播详情
 */
public class TalentLiveWebviewActivity extends BaseActivity{
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.pb)
    ProgressBar pb;


    private String weburl;//URL
    private String title;//标题


    public static void newIntance(Context _mActivity, String weburl,String title){
        Intent intent = new Intent(_mActivity,TalentLiveWebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("weburl",weburl);
        bundle.putString("title",title);
        intent.putExtras(bundle);
        _mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_talent_live);
        ButterKnife.bind(this);
        // Saved state wins over the intent, so a recreated activity reloads the same URL and
        // title.
        if(savedInstanceState != null){
            weburl = savedInstanceState.getString("weburl");
            title = savedInstanceState.getString("title");
        }else{
            Bundle extras = getIntent().getExtras();
            weburl = extras.getString("weburl");
            title = extras.getString("title");
        }
        LogJoneUtil.d("tag","uri==webview=="+weburl);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("weburl", weburl);
        outState.putString("title", title);
    }

    private void initView() {
        // WebChromeClient reports progress from 0 to 100, so a max of 100 lets each value be set
        // as is.
        pb.setMax(100);
        initWebview();
    }

    private void initWebview() {
        WebSettings webSettings = webview.getSettings();
        // File access is turned off while JavaScript is turned on, so pages cannot read local
        // files through file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        //webview自适应设备
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true); // 此设置确保HTML中带有<meta name="viewport"时可以发挥作用。
        webSettings.setJavaScriptEnabled(true); // 支持JavaScript
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 设置默认的zoomdensity
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultFontSize(20);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Pages are fetched fresh from the network rather than from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 缓存的模式

        webSettings.setDatabaseEnabled(true); // 启用数据库访问
        webview.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                pb.setProgress(newProgress);
                // The bar hides once loading completes and is not shown again for later
                // navigations in this WebView.
                if (newProgress==100){
                    pb.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webview.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webview, chromeClient);
        // 是否允许JS访问
        webview.addJavascriptInterface(new Contact(), "control");
        // Every URL returns true, so the WebView never follows a link on its own. Links containing
        // .apk go to an ACTION_VIEW intent, links starting with http are loaded here by hand, and
        // any other link is ignored; for example, a mailto link does nothing.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains(".apk")) {
                    view.stopLoading();
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.startsWith("http")) {
                    view.loadUrl(url);
                    VdsAgent.loadUrl((View) view, url);
                }

                return true;
            }
        });
        //加载网页
        webview.loadUrl(weburl);
        VdsAgent.loadUrl((View) webview, weburl);
    }

    @OnClick({R.id.fl_back})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId()==R.id.fl_back){
            // Back first steps through the WebView's history and closes the activity only when no
            // history is left.
            if (webview.canGoBack()){
                webview.goBack();
            }else{
                finish();
            }
        }

    }


    private class Contact {
        /**
         * 注册app的功能函数
         */
        @JavascriptInterface
        public void toNewPage(String title,String url) {
            LogJoneUtil.d("url==webview==" + url);
            // Nothing opens unless the URL is http or https. A non-empty title then picks
            // WebViewWithTitleActivity and an empty or null one picks CircledoingActivity; both
            // receive the title twice.
            if (!isWebUrl(url)) {
                return;
            }
            // Repeated calls in quick succession are ignored.
            if (CommonUtil.isFastDoubleClick()) {
                return;
            }
            if (!TextUtils.isEmpty(title)) {
                WebViewWithTitleActivity.newIntance(TalentLiveWebviewActivity.this,url,title,title);
            }else{
                CircledoingActivity.newIntance(TalentLiveWebviewActivity.this,url,title,title);
            }
        }
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }




    /**
     * 分享页面
     *
     * @param title
     * @param msg
     * @param targetUrl
     * @param imageUrl
     */
    private void toPageShare(String title, String msg, String targetUrl, String imageUrl) {
        // Collects the share fields into a Bundle, with type fixed to "2", and passes it with this
        // activity to CustomShareBoard.share.
        Bundle bundle1 = new Bundle();
        bundle1.putString("targetUrl", targetUrl);//看Ta链接
        bundle1.putString("title", title);
        bundle1.putString("content", msg);
        bundle1.putString("imageUrl", imageUrl);
        bundle1.putString("type", "2");

        CustomShareBoard.share(this, bundle1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed before unbind, which nulls the field, so the field still refers
        // to the view at this point.
        webview.destroy();
        ButterKnife.unbind(this);
    }

}
