/*
 * Inflates the loan-guide layout and, after each superclass call, reports hide, pause, resume and
 * visibility-hint changes to the GrowingIO VdsAgent. It also holds two helpers and a chrome
 * client. initView finds a progress bar and a web view in the inflated view. init_WebView sets up
 * that web view. WebViewClients moves the bar to match page-load progress. Both helpers and the
 * client read the fields, so initView has to run before either of the others.
 */
package com.bm.recruit.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bm.recruit.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 借款攻略
 */
@Instrumented
public class LendMoneyGuideFragment extends Fragment  {
    /**
     * Null until initView assigns it; init_WebView reads it without a null check.
     */
    private WebView mWebView;
    /**
     * Null until initView assigns it; WebViewClients.onProgressChanged writes to it without a null
     * check.
     */
    private ProgressBar mPb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lend_money_guide, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * getView() returns the view from onCreateView, so this only works after onCreateView has
     * returned and before the view is destroyed.
     */
    private void initView() {
        mPb = (ProgressBar) getView().findViewById(R.id.pb);
        mWebView = (WebView) getView().findViewById(R.id.web_circle_activity);
    }

    /**
     * JavaScript and file access are switched on. Zoom support is off even though the built-in
     * zoom controls are on. LOAD_NO_CACHE makes every load go to the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init_WebView() {
        WebSettings ws = mWebView.getSettings();
        // 启用JavaScript
        ws.setJavaScriptEnabled(true);
        // 允许访问文件
        ws.setAllowFileAccess(true);
        // 是否应该支持使用其屏幕缩放控件和手势缩放
        ws.setSupportZoom(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 支持内容重新布局
        // 页面加载好时，webView无法获取页面宽度，所以设置宽度
        ws.setUseWideViewPort(true);
        ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 设置默认为中等
        ws.setBuiltInZoomControls(true);//显示缩放按钮
        ws.setDefaultFontSize(20);
        //设置渲染优先级
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //不使用缓存，只从网络加载
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启本地DOM存储
        mWebView.getSettings().setDomStorageEnabled(true);
        // 开启数据库存储
        mWebView.getSettings().setDatabaseEnabled(true);
        //设置取消滚动阴影图片显示
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    // 监听网页加载进度
    private class WebViewClients extends WebChromeClient {
        /**
         * Android reports newProgress from 0 to 100. At 40 the bar shows 40 and stays visible. At
         * 100 it is set to 100 and then hidden. Nothing here makes it visible again for later
         * loads.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) { // 载入进度改变而触发
            // The VdsAgent start and end calls wrap the superclass call, so the tracking agent
            // sees the whole callback.
            VdsAgent.onProgressChangedStart(view, newProgress);
            mPb.setProgress(newProgress);
            if (newProgress == 100) {
                mPb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
            VdsAgent.onProgressChangedEnd(view, newProgress);
        }
    }
}
