/*
 * Shows a fixed web page in a WebView and lets that page ask the app to open a download link. The
 * layout is inflated and bound in onCreateView. On lazy initialisation the URL is set first, and
 * then the WebView is configured and told to load it. Script on the page can call
 * downloadBlueWallet on the object registered as control, which opens the given link with an
 * ACTION_VIEW intent. Views are unbound when the fragment's view is destroyed.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class LanbeiWebFragment extends BaseFragment {

    private String mWebUrl;
    @Bind(R.id.webview)
    WebView mWebview;


    public static LanbeiWebFragment newInstance() {
        LanbeiWebFragment fragment = new LanbeiWebFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lanbei_web, container, false);
        // Binding here fills mWebview before onLazyInitView configures it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initUrl must run first because init_WebView loads whatever mWebUrl holds at that point.
        initUrl();
        init_WebView();

    }

    private void initUrl() {
        mWebUrl = "https://h5.jobapp.example/app/blue1/lbdownld.html?appSource=android";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    private void init_WebView() {
        // Enables JavaScript, DOM storage and databases for the page, fixes zoom and font
        // defaults, and disables the cache so each load fetches the page again.
        WebSettings settings = mWebview.getSettings();
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultFontSize(20);
        mWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Mixed-content mode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebview.getSettings().setDatabaseEnabled(true);
        mWebview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Both overrides only defer to the default behaviour, with progress changes bracketed by
        // VdsAgent calls.
        WebChromeClient webChromeClient = new WebChromeClient()
        {
            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

        };
        mWebview.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(mWebview, webChromeClient);
        // 供页面 JS 调用的 "control" 接口
        Contact contact = new Contact();
        // Page script reaches the Contact methods as window.control, for example
        // control.downloadBlueWallet(url).
        mWebview.addJavascriptInterface(contact,"control");
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });

        // VdsAgent is told of the same load after the real call.
        mWebview.loadUrl(mWebUrl);
        VdsAgent.loadUrl((View) mWebview, mWebUrl);
    }
    /**
     * Only methods annotated with JavascriptInterface are exposed to page script.
     */
    final private class Contact {
        @JavascriptInterface
        public void downloadBlueWallet(String downUrl){
            try {
                // Parses the link passed from the page and hands it to whatever app handles
                // ACTION_VIEW for it.
                Uri uri = Uri.parse(downUrl);

                Intent intent = new Intent(

                        Intent.ACTION_VIEW, uri);

                startActivity(intent);
            }
            catch (Exception e) {
                Toast toast = Toast.makeText(_mActivity, "打开浏览器失败", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears mWebview through the generated binder once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }


}
