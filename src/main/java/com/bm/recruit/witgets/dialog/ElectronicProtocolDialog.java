/*
 * Shows a web page, such as an electronic agreement, in a bottom-anchored dialog scaled 1f in both
 * directions, and routes every close action to the dialog's click listener. onCreateData finds the
 * WebView, registers the close image and configures the view through initWebView, so loadUrl can
 * only be used after it. Link taps stay inside the WebView for http pages and are handed to other
 * apps for APK downloads and tel: numbers. The close image, the back key and a page script calling
 * control.closeWindow() all reach onDialogClickListener with the same img_colose id, so one
 * listener branch handles each way of closing.
 */
package com.bm.recruit.witgets.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 电子协议
 */
public class ElectronicProtocolDialog<D extends ElectronicProtocolDialog> extends BaseDialog<D> {
    private WebView webView;

    public ElectronicProtocolDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(1f);
        setScaleHeight(1f);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Forwards each tap with its view id; with no listener set, the tap does nothing here.
     */
    @Override
    public void onClick(View view, int id) {
        if (onDialogClickListener != null)
            onDialogClickListener.onDialogClick(this, id);
    }

    @Override
    public void onCreateData() {
        webView = (WebView) findView(R.id.web_view);
        setOnCilckListener(R.id.img_colose);
        initWebView();
    }

    /**
     * webView is assigned in onCreateData, so calling this earlier fails. The VdsAgent call
     * reports the same load to the GrowingIO SDK.
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView,url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);       //设置允许访问文件数据
        settings.setDomStorageEnabled(true);     //开启localStorage
        settings.setSupportZoom(false);                      //不支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  //支持内容重新布局
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);                     //开启JavaScript支持
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setBuiltInZoomControls(true);                 // 设置显示缩放按钮
        settings.setDefaultFontSize(20);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);         //启用数据库
        // setMixedContentMode only exists from API 21 (LOLLIPOP), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); //5.0以上禁止加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        //进度
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webView.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(webView, webChromeClient);
        //链接
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //判断是否是apk下载
                if (url.contains(".apk")) {
                    view.stopLoading();
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.startsWith("tel:")) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.startsWith("http")) {
                    view.loadUrl(url);
                    VdsAgent.loadUrl(view, url);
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
        // Exposes a Contact instance to page scripts under the name control.
        webView.addJavascriptInterface(new Contact(), "control");
    }


    /**
     * Bridge for page scripts; closeWindow reports the same img_colose id as the close image.
     * JavascriptInterface methods are called on a WebView background thread, not the main thread,
     * so the listener runs off the UI thread here.
     */
    private class Contact {
        @JavascriptInterface
        public void closeWindow() {
            if (onDialogClickListener != null)
                onDialogClickListener.onDialogClick(ElectronicProtocolDialog.this, R.id.img_colose);
        }
    }

    /**
     * Does not call super, so the back key never dismisses the dialog by itself. Back is reported
     * as an img_colose click and the listener decides what happens; with no listener set, back
     * does nothing.
     */
    @Override
    public void onBackPressed() {
        if (onDialogClickListener != null)
            onDialogClickListener.onDialogClick(this, R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_electronic_dialog;
    }
}
