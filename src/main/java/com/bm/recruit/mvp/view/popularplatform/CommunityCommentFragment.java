/*
 * Hosts the Q&A comment page in a web view, with an optional app bar, a floating comment bar and a
 * no-network panel. Setup happens lazily: initView shows the app bar when the fragment is opened
 * from the community home, builds the URL with the device id, token and mobile number, configures
 * the web view and loads it. A shared loadError flag ties the web client's error and finish
 * callbacks together to swap the page for the retry panel. The "control" bridge lets page script
 * open new pages, company homes, the login check and the user centre. RefreshUrl events, matched
 * by request code, either resume the comment action or reload the page after login.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.NetworkUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 解惑 专区
 */
public class CommunityCommentFragment extends BaseFragment {

    @Bind(R.id.web_community_comment)
    WebView web_community_comment;
    private String webviewUrl;
    @Bind(R.id.iv_publish_comment)
    ImageView mIvPublishComment;
    @Bind(R.id.ll_bottom_float_comment)
    LinearLayout mLlBottomFloatComment;
    @Bind(R.id.not_net_lin)
    LinearLayout not_net_lin;

    /**
     * Request codes for the login/bind check. The first two resume toPageComment, and mToLogin
     * makes refreshUrl rebuild and reload the page.
     */
    private int mToLoginComment = 50050;
    private int mToBindComment = 50051;
    private int mToLogin = 50067;
    /**
     * Set to 404 after a main-frame load error and to 200 when a retry starts; it starts at 0.
     * onPageFinished tests only for 404.
     */
    private int loadError;

    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    private String mBeFrom;     //区别是哪一个界面过来的


    public static CommunityCommentFragment newInstance() {
        CommunityCommentFragment fragment = new CommunityCommentFragment();
        return fragment;
    }

    /**
     * befrom is stored in the arguments and read back in onCreate; the no-arg factory leaves
     * mBeFrom null.
     */
    public static CommunityCommentFragment newInstance(String befrom) {
        Bundle args = new Bundle();
        args.putString("befrom", befrom);
        CommunityCommentFragment fragment = new CommunityCommentFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBeFrom = getArguments().getString("befrom");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_comment, container, false);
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
        initToolbar();
        getWebviewUrl();
        initWebview();
    }

    private void initToolbar() {

        // Only the value community_home makes the app bar visible; any other value, or none,
        // leaves the visibility it was inflated with.
        if (!TextUtils.isEmpty(mBeFrom) && TextUtils.equals(mBeFrom, "community_home")) {

            mAppbar.setVisibility(View.VISIBLE);
        }


    }


    private void getWebviewUrl() {
        // Rebuilt on each call, so refreshUrl can call this again after login to carry the new
        // token.
        webviewUrl = "https://m.jobs.example/app/comments/views/comment.html?appSource=android&appkey=YOUR_APP_KEY&client_id=" + UserUtils.getDeviceIds(_mActivity)
                + "&token=" + AbSharedUtil.getString(_mActivity, "token");
        // The same number is appended under both the mobile and the phone parameter.
        webviewUrl = webviewUrl + "&mobile=" + ParamUtils.getMobilePhone() + "&phone=" + ParamUtils.getMobilePhone();    //加上个手机号码

    }


    @OnClick({R.id.ll_bottom_float_comment, R.id.rl_back, R.id.not_net_lin})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick())      //避免快速点击
            return;

        switch (v.getId()) {

            case R.id.ll_bottom_float_comment:
                toPageComment();
                break;
            case R.id.rl_back:

                // The back area just forwards to the host activity's own back handling.
                _mActivity.onBackPressed();

                break;
            case R.id.not_net_lin:      //重新加载URl
                // Without a network the tap is ignored and the panel stays. With one, loadError is
                // reset before reload, so onPageFinished brings the page back unless a new error
                // sets 404 again.
                if (NetworkUtils.hasNetwork(_mActivity)) {
                    loadError = 200;
                    web_community_comment.reload();
                }

                break;

        }

    }

    private void toPageComment() {
        // The search page opens only when isLoginOrBind returns true; refreshUrl calls this method
        // again for either of the two codes passed here.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginComment, mToBindComment)) {
            String weburl = "https://api.jobs.example/IntegrationPlatform/views/search.html?pcommunity_key=pComment&appSource=android&appkey=YOUR_APP_KEY"
                    + "&client_id=" + UserUtils.getDeviceIds(_mActivity) + "&token=" + AbSharedUtil.getString(_mActivity, "token");
            Bundle bundle = new Bundle();
            bundle.putInt("type", 10);
            bundle.putString("weburl", weburl);
            bundle.putString("title", "企业搜索");
            WebviewForPaltformActivity.newIntance(_mActivity, bundle);
        }

    }

    private void initWebview() {
        WebSettings settings = web_community_comment.getSettings();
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
        web_community_comment.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // setMixedContentMode exists only from Lollipop on, so it is guarded by the SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        web_community_comment.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(web_community_comment, webChromeClient);
        web_community_comment.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                LogJoneUtil.d("<SslError>" + error.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                if (str.contains(".apk")) {
                    view.stopLoading();
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                    view.getContext().startActivity(mIntent);
                } else if (str.startsWith("http") && TextUtils.equals(Uri.parse(str).getHost(), Uri.parse(webviewUrl).getHost())) {
                    view.loadUrl(str);
                    VdsAgent.loadUrl((View) view, str);
                } else if (str.startsWith("http")) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (loadError == 404) {

                    not_net_lin.setVisibility(View.VISIBLE);
                    web_community_comment.setVisibility(View.GONE);
                } else {

                    not_net_lin.setVisibility(View.GONE);
                    web_community_comment.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts or other subresources are ignored; only a failure of
                // the page itself swaps in the panel.
                if (!request.isForMainFrame()) {
                    return;
                }
                not_net_lin.setVisibility(View.VISIBLE);
                web_community_comment.setVisibility(View.GONE);
                loadError = 404;

            }

        });

        // Registered before loadUri so the first page already has the control bridge.
        web_community_comment.addJavascriptInterface(new Contact(), "control");

        loadUri(webviewUrl);
    }

    private void loadUri(String webviewUrl) {
        web_community_comment.loadUrl(webviewUrl);
        VdsAgent.loadUrl((View) web_community_comment, webviewUrl);
    }


    // js调用android的功能 不在主线程执行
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


        @JavascriptInterface
        public void toCompanyHome(String companyCode) {      //企业首页


            // The company home URL is built for any code, but a page opens only when companyCode
            // is non-empty.
            String companyHomeUrl = StringUtils.getCompanyHomeUrl(_mActivity, "", ParamUtils.getBranchId(), companyCode);
            Log.v("TAG", "url==" + companyHomeUrl);
            if (!StringUtils.isEmpty(companyCode)) {
                CircledoingActivity.newIntance(_mActivity, companyHomeUrl, "企业主页", "企业主页", companyCode, "CompanyCode");
            }
        }

        //去登陆
        @JavascriptInterface
        public void toLogin(int loginCode) {
            // The loginCode from the page is not used. mToLogin is passed for both request codes,
            // and refreshUrl answers that value by rebuilding and reloading the page.
            if (CommonUtil.isFastDoubleClick()) {
                return;
            }
            IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLogin, mToLogin);
        }

        @JavascriptInterface    //跳转到个人中心
        public void toUserCenter(String name) {
            // Only name comes from the page; the UserInfo carries the entity of another newly
            // constructed UserInfo.
            UserInfo userInfo = new UserInfo();

            userInfo.setEntity(new UserInfo().entity);
            UserHomeActivity.newIntance(_mActivity, userInfo, name); //跳转到个人中心
        }

    }

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        if (refreshUrl == null)
            return;
        int value = refreshUrl.getmValue();
        // The comment codes resume the comment search. mToLogin rebuilds the URL so that the
        // reloaded page carries the post-login token.
        if (value == mToLoginComment || value == mToBindComment) {
            toPageComment();
        } else if (value == mToLogin) {
            getWebviewUrl();
            web_community_comment.loadUrl(webviewUrl);
            VdsAgent.loadUrl((View) web_community_comment, webviewUrl);
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        // Unlike the ask page, back is not routed through the web history here; the default
        // handling runs straight away.
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed before ButterKnife.unbind nulls the field. The unregister
        // pairs with the register in onCreateView.
        web_community_comment.destroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);

    }
}
