/*
 * Hosts one web page under a title bar with a progress bar, a back button and a share button. The
 * intent supplies the url, the title, the analytics event and whether back steps through page
 * history. initWebView turns on JavaScript and exposes a Contact object as "control", whose
 * methods open pages, dial, start login or bind, and open support chat. Login and bind are started
 * with fixed codes, and a RefreshUrl event carrying one of them reloads the page with login
 * parameters. Share and dial results go to the server through WebViewTithTilePresenter, which
 * answers through the view interface methods.
 */
package com.bm.recruit.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.platform.ShareGetGoldBean;
import com.bm.recruit.mvp.model.enties.platform.TeacherEvalutionShareResultListener;
import com.bm.recruit.rxmvp.contract.WebViewTithTileContract;
import com.bm.recruit.rxmvp.presenter.WebViewTithTilePresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.CustomShareBoard;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one web page under a title bar. The caller gives the url, the title and the analytics
 * event of the page; the back key steps back through the page history first. The page reaches the
 * app through the "control" bridge (new pages, calls, login, support chat); a share of the page is
 * reported for its reward.
 */
public class WebViewWithTitleActivity extends BaseActivity implements WebViewTithTileContract.View {
    /**
     * Intent extra keys: buildIntent and the two newIntance methods write them, and onCreate reads
     * them.
     */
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
    private WebViewTithTilePresenter mPresenter;
    /**
     * Number last asked for by the page; call reads it, including when it runs again after the
     * permission is granted.
     */
    private String mPhoneNumber;
    /**
     * Request code that ties a granted phone permission back to call in onPermissionsGranted.
     */
    private static final int PHONE_CALL_PREM = 1263;
    /** Login / bind codes handed back through RefreshUrl: the page is then loaded as the user's. */
    private static final int mToLogin = 2101301, mNeedBind = 2101302, mToBindValue = 2101303, mLoginHX = 2101304;

    public static void newIntance(Context context, String url, String title, String event) {
        // Back through page history is on unless the caller asks otherwise.
        newIntance(context, url, title, event, true);
    }

    public static void newIntance(Context context, String url, String title, String event, boolean canGoBack) {
        context.startActivity(buildIntent(context, WebViewWithTitleActivity.class, url, title, event).putExtra(CANGOBACK, canGoBack));
    }

    /**
     * Takes the target class so the same three extras can start another activity.
     */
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
        findViewById(R.id.tv_web_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    share();
                }
            }
        });
        mPresenter = new WebViewTithTilePresenter(this, this);
        // Registered before any load, so a RefreshUrl posted from then on reaches refreshData;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(WEBURL);
        mTitle = intent.getStringExtra(TITLE);
        // Defaults to true when the caller gave no flag.
        mCanGoBack = intent.getBooleanExtra(CANGOBACK, true);
        mTvTitle.setText(mTitle);
        String event = intent.getStringExtra(TITLEEVENT);
        // An empty or missing event name skips the analytics call.
        if (!TextUtils.isEmpty(event)) {
            MobclickAgent.onEvent(this, event);
        }
        initWebView();
        // With no url the page stays blank.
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
        // Page scripts call the Contact methods as control.<name>(...).
        mWebView.addJavascriptInterface(new Contact(), "control");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100 and shows again for the next load.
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
                // Every link goes through overrideUrl, which always returns true, so the WebView
                // never follows a link on its own.
                return overrideUrl(view, url);
            }
        });
    }

    protected boolean overrideUrl(WebView view, String url) {
        // Web links stay in this view. Any other scheme, such as tel: or mailto:, goes to the
        // system as an ACTION_VIEW intent, and if nothing can open it the exception is printed and
        // the page stays.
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
        // Back steps through page history only when allowed and when there is history; otherwise
        // the screen closes through the base class.
        if (mCanGoBack && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    /** Shares the page shown; once the share went out the server is told of it (a job page earns a reward). */
    private void share() {
        // Shares the page now showing, which can differ from the starting url; before anything has
        // loaded, the starting url is used.
        String url = mWebView.getUrl() != null ? mWebView.getUrl() : mUrl;
        Bundle bundle = new Bundle();
        bundle.putString(CustomShareBoard.TARGETURL, url);
        // The title bar text serves as both the share title and the content.
        bundle.putString(CustomShareBoard.TITLE, mTvTitle.getText().toString());
        bundle.putString(CustomShareBoard.CONTENT, mTvTitle.getText().toString());
        bundle.putSerializable(CustomShareBoard.OnShareResultListener, new TeacherEvalutionShareResultListener() {
            @Override
            public void success(int code) {
                Map<String, String> map = new HashMap<>();
                map.put("clientId", ParamUtils.getClientId());
                map.put("token", ParamUtils.getToken());
                String jobId = TextUtils.isEmpty(url) ? null : Uri.parse(url.replace("#", "")).getQueryParameter("jobId");
                map.put("jobId", jobId == null ? "" : jobId);
                mPresenter.requestShareSuccess(map);
            }
        });
        CustomShareBoard.share(this, bundle);
    }

    @Override
    public void refreshShre(ShareGetGoldBean data) {
        // The reply's message is shown as a toast; showToast skips an empty one.
        if (data != null) {
            showToast(data.getMsg());
        }
    }

    @Override
    public void refreshLog(BasicRequestResult data) {
    }

    @Override
    public void requestJobNotificatinFinally() {
    }

    @Override
    public void requestJobNotificatinException() {
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil(msg);
        }
    }

    private void call() {
        // Without the permission it asks and returns; onPermissionsGranted calls back in with the
        // same stored number.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.phone_telpe), PHONE_CALL_PREM, Manifest.permission.CALL_PHONE);
            return;
        }
        if (!UserUtils.hasSimCard()) {
            showToast(Res.getString(R.string.nosim));
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNumber)));
        // The dial is then logged to the server with the user's number and the dialed number.
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        map.put("appkey", ParamUtils.getAppKey());
        map.put("user_mobile", ParamUtils.getMobilePhone());
        map.put("channel_code", ParamUtils.getChannelCode());
        map.put("dial_mobile", mPhoneNumber);
        mPresenter.toLog(map);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == PHONE_CALL_PREM) {
            call();
        }
    }

    /** After login the page is loaded again as the signed-in user's. */
    @Subscribe
    public void refreshData(RefreshUrl url) {
        // Only the three login and bind codes reload the page. mLoginHX and any other value are
        // ignored, as is an empty starting url.
        int value = url.getmValue();
        if ((value == mToLogin || value == mNeedBind || value == mToBindValue) && !TextUtils.isEmpty(mUrl)) {
            // Reloads the starting url, not the page currently shown, with the login parameters
            // added.
            mWebView.loadUrl(StringUtils.addLoginParams(mUrl));
        }
    }

    /** What the pages' buttons call, as on the app's other web screens. */
    private class Contact {
        @JavascriptInterface
        public void toNewPage(String title, String url) {
            // A call that CommonUtils.isFastDoubleClick flags as a quick repeat is dropped.
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            // A page with no title opens in CircledoingActivity; one with a title opens another
            // copy of this screen. The title also serves as the analytics event name.
            if (TextUtils.isEmpty(title)) {
                CircledoingActivity.newIntance(WebViewWithTitleActivity.this, url, title, title);
            } else {
                newIntance(WebViewWithTitleActivity.this, url, title, title);
            }
        }

        @JavascriptInterface
        public void telPhone(String phone) {
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            // Stored first because call may return to ask for permission and then run again later.
            mPhoneNumber = phone;
            call();
        }

        @JavascriptInterface
        public void toLogin(int type) {
            // For type 1, a user without a stored token logs in with mNeedBind, and a signed-in
            // user binds a mobile with mToBindValue. Type 2 logs in with mToLogin; other types do
            // nothing.
            if (type == 1) {
                if (TextUtils.isEmpty(AbSharedUtil.getString(WebViewWithTitleActivity.this, "token"))) {
                    LoginWithThirdActivity.newIntent(WebViewWithTitleActivity.this, mNeedBind);
                } else {
                    BindMobileActivity.newInstance(WebViewWithTitleActivity.this, mToBindValue);
                }
            } else if (type == 2) {
                LoginWithThirdActivity.newIntent(WebViewWithTitleActivity.this, mToLogin);
            }
        }

        @JavascriptInterface
        public void goChat() {
            // Chat opens only when isLoginOrBind returns true; mLoginHX is the code it is given,
            // and refreshData does not reload for that code.
            if (IsLoginAndBindPhone.isLoginOrBind(false, WebViewWithTitleActivity.this, mLoginHX, 0)) {
                Intent intent = new Intent(WebViewWithTitleActivity.this, ChatActivity.class);
                intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                intent.putExtra("userId", "kefuchannelimid_917132");
                intent.putExtra("userid", "kefuchannelimid_917132");
                intent.putExtra("fromUserid", "kefuchannelimid_917132");
                // The content extra joins the starting url and the title with a space.
                intent.putExtra("content", mUrl + " " + mTitle);
                intent.putExtra("nickName", AbSharedUtil.getString(WebViewWithTitleActivity.this, "USERNAME"));
                // The user's picture is passed only when one is stored.
                if (!TextUtils.isEmpty(AbSharedUtil.getString(WebViewWithTitleActivity.this, "USERIMGPATH"))) {
                    intent.putExtra("userLogo", AbSharedUtil.getString(WebViewWithTitleActivity.this, "USERIMGPATH"));
                }
                intent.putExtra("toUserLogo", "");
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no RefreshUrl reaches a destroyed WebView; the presenter is
        // detached so replies no longer reach this view.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
