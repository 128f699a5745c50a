/*
 * Shows the community question page in a web view and lets a signed-in user jump to a search page
 * to ask. onCreateView binds the views and registers for events, but the page itself is built
 * later, in onLazyInitView. That step puts the device id and the stored token into the URL,
 * configures the web view, installs a link router and the "control" JavaScript bridge, and then
 * loads the page. Tapping the ask bar checks login and phone binding; a later RefreshUrl event
 * carrying one of the two request codes retries the ask. Back walks the web history first, and
 * onDestroyView tears the setup down.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 热门平台   提问
 */
public class CommunityAskFragment extends BaseFragment {

    @Bind(R.id.web_community_ask)
    WebView web_community_ask;
    private String webviewUrl;

    /**
     * Request codes handed to the login/bind check; refreshUrl compares incoming event values
     * against these two to resume the ask.
     */
    private int mToLoginAsk = 50063;
    private int mToBindAsk = 50064;

    public static CommunityAskFragment newInstance() {
        CommunityAskFragment fragment = new CommunityAskFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_ask, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    private void initView() {
        // The token is read at this moment only, and nothing else reassigns webviewUrl, so this
        // page keeps the token it was built with.
        webviewUrl = "https://api.jobs.example/IntegrationPlatform/views/answer.html?appSource=android&appkey=YOUR_APP_KEY&client_id=" + UserUtils.getDeviceIds(_mActivity)
                + "&token=" + AbSharedUtil.getString(_mActivity, "token");
        initWebview();

    }


    private void initWebview() {
        WebSettings settings = web_community_ask.getSettings();
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);

        settings.setJavaScriptEnabled(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultFontSize(20);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);

        // setMixedContentMode exists only from Lollipop on, so older devices keep their default
        // handling of http content inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        web_community_ask.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The override only wraps the default progress handling with VdsAgent start/end calls, and
        // VdsAgent is also told which client is installed.
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        web_community_ask.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(web_community_ask, webChromeClient);
        web_community_ask.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                LogJoneUtil.d("<SslError>" + error.toString());
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                // This is checked before the host test, so an .apk link on the page's own host is
                // still handed to an external viewer rather than loaded.
                if (str.contains(".apk")) {
                    view.stopLoading();
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                    view.getContext().startActivity(mIntent);
                } else if (str.startsWith("http")) {
                    if (TextUtils.equals(Uri.parse(str).getHost(), Uri.parse(webviewUrl).getHost())) {
                        view.loadUrl(str);
                        VdsAgent.loadUrl((View) view, str);
                    } else {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                    }
                }
                return true;
            }
        });

        // Page scripts reach Contact under the name control; it is registered before loadUri so
        // that the first page already sees it.
        web_community_ask.addJavascriptInterface(new CommunityAskFragment.Contact(), "control");

        loadUri(webviewUrl);
    }

    private class Contact {
        @JavascriptInterface
        public void toNewPage(String toTitle,String url) {      //新网页
            LogJoneUtil.d("url==webview==" + url);
            if (CommonUtil.isFastDoubleClick()) {
                return;
            }
            if(!TextUtils.isEmpty(toTitle)){
                WebViewWithTitleActivity.newIntance(_mActivity, url, toTitle, toTitle);
            }else {
                CircledoingActivity.newIntance(_mActivity, url, toTitle, toTitle);
            }

        }

    }

    private void loadUri(String webviewUrl) {
        web_community_ask.loadUrl(webviewUrl);
        VdsAgent.loadUrl((View) web_community_ask, webviewUrl);
    }


    @OnClick(R.id.ll_bottom_float_ask)
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Repeat taps in quick succession are dropped here, on top of the binder's own debouncing.
        if (CommonUtils.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.ll_bottom_float_ask:
               ask();
                break;
        }
    }

    private void ask() {
        // The search page opens only when isLoginOrBind returns true; the request codes passed
        // here are the ones refreshUrl listens for to call ask again.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAsk, mToBindAsk)) {
            // Built on each call so it picks up the current token, for example one stored just
            // before the retry from refreshUrl.
            String weburl = "https://api.jobs.example/IntegrationPlatform/views/search.html?pcommunity_key=pQuestion&appSource=android&appkey=YOUR_APP_KEY"
                    + "&client_id=" + UserUtils.getDeviceIds(_mActivity) + "&token=" + AbSharedUtil.getString(_mActivity, "token");
            Bundle bundle = new Bundle();
            bundle.putInt("type", 10);
            bundle.putString("weburl", weburl);
            bundle.putString("title", "企业搜索");
            WebviewForPaltformActivity.newIntance(_mActivity, bundle);
        }
    }

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Events whose value is neither of this fragment's two codes are ignored, so values meant
        // for other screens do nothing here.
        if (refreshUrl == null)
            return;
        int value = refreshUrl.getmValue();
        if (value == mToLoginAsk || value == mToBindAsk) {
            ask();
        }

    }


    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press while the web view has history; the fragment's
        // default handling runs only once the first page is reached.
        if (web_community_ask.canGoBack()) {
            web_community_ask.goBack();
            return true;
        } else {
            return super.onBackPressedSupport();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed before ButterKnife.unbind nulls the field; in the reverse
        // order there would be nothing left to destroy. The unregister pairs with the register in
        // onCreateView.
        web_community_ask.destroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);

    }
}
