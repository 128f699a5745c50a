/*
 * Shows a web page given by the launching intent in a WebView, with a toolbar, progress bar, share
 * button, chat button and close button. JavaScript on the page calls back through a bridge object
 * registered as "control" to open native screens, dial numbers and start login or phone binding.
 * After login or binding, an EventBus RefreshUrl event reaches reFreshUrls, which posts to
 * mHandler; the handler rewrites the token and client id parameters of the captured URL from
 * stored preferences and reloads it. After each page finishes, a background thread fetches the
 * same URL with Jsoup, reads share meta tags into the mShare fields and posts message 122 to show
 * the share button. The four intent extras survive recreation through onSaveInstanceState.
 */
package com.bm.recruit.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.ReportContentAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.JobListData;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.AfterPermissionGranted;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.CustomShareBoard;
import com.bm.recruit.witgets.PopupWindowHelper;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Also serves as the click listener for the popup rows and as the receiver of EasyPermissions
 * callbacks, so permission results come back to onPermissionsGranted and onPermissionsDenied here.
 */
public class CompnayHomeActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.icon_message)
    ImageView iconMessage;
    @Bind(R.id.rl_company_home)
    RelativeLayout rlCompanyHome;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Close button that appears once toolbar back has stepped back inside the web history, so the
     * user can leave in one tap.
     */
    @Bind(R.id.rl_colose)
    RelativeLayout rlColose;
    /**
     * Hosts the page; init_WebView configures it before initView attaches clients and loads
     * weburl.
     */
    @Bind(R.id.web_compnay_home)
    WebView webCompnayHome;
    /**
     * Progress bar fed 0 to 100 by WebViewClients and hidden when progress reaches 100.
     */
    @Bind(R.id.pb)
    ProgressBar pb;
    /**
     * Share button; the listener set in initView is replaced by a new one each time a page
     * finishes.
     */
    @Bind(R.id.rl_more_detail)
    RelativeLayout mRlDetail;
    /**
     * Opens the chat screen after a login check.
     */
    @Bind(R.id.rl_kf)
    RelativeLayout mKefu;

    /**
     * Keys shared by newIntance, onCreate and onSaveInstanceState, so the intent extras and saved
     * state use one naming.
     */
    private static final String WEBURL = "WEBURL";
    private static final String TITLE = "TITLE";
    private static final String CIRCLEID = "CIRCLEID";
    private static final String ENTERPRISEID = "ENTERPRISEID";
    /**
     * Starting URL; also the host reference for link routing and the base for rebuilt schedule
     * URLs in mHandler.
     */
    private String weburl;
    private String title = "";

    private PopupWindowHelper popupWindowHelper;

    private View popView;
    private AlertDialog alertDialog;
    private String[] repotConten;
    private String circleId;
    private String mEnterpriseid;
    /**
     * Request code matched by onPermissionsGranted and by the AfterPermissionGranted annotation on
     * getPhoneData.
     */
    private static final int PHONE_STATE_PREM = 126;
    /**
     * Last number sent by the page's telPhone call, kept so it can still be dialed after a
     * permission prompt.
     */
    private String mPhomeNumber;
    /**
     * URL captured from the WebView on message 1 and rewritten with fresh credentials on messages
     * 2 and 3.
     */
    private String mLocalUrl;
    /**
     * The four share fields start as empty strings and are filled by the Jsoup thread in
     * onPageFinished, so a share before parsing sends empty values.
     */
    private String mShareTitle = "";
    private String mShareContent = "";
    private String mShareLinkUrl = "";//点击跳转h5页面的链接
    private String mShareImgUrl = "";
    /**
     * Holds "url title" from onPageStarted; chat screens receive only the part before the first
     * '&'.
     */
    private String content;
    /**
     * 标识登录
     */
    public static int mLoginValue = 112212133;
    /**
     * 标识认证
     */
    public static int mToBindValue = 112123;
    /**
     * 验证手机号
     */
    public static int mNeedBind = 324212132;
    /**
     * Public like the request codes above, so other screens can read them.
     */
    public static int mRefreshBindValue = 121213;
    public static int mRefreshLoginValue = 1122112;
    /**
     * 刷新环信
     */
    private static int mLoginHX = 90218766;

    /**
     * Created on the main thread, so handleMessage runs there; bridge calls and the Jsoup thread
     * post here to touch views. Message 1 captures the current URL, 2 reloads it with fresh
     * credentials, 3 does the same and opens phone binding, 122 shows the share button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d("userlog0===", msg.what + "企业主页");
            switch (msg.what) {
                case 1://将webview控件的url传递给 mLocalUrl
                    // Schedule pages are not captured, because cases 2 and 3 rebuild those from
                    // weburl instead.
                    if (!MyApplication.getmWebUrl().contains("/schedule/branch_")) {
                        mLocalUrl = webCompnayHome.getUrl();
                    }
                    Log.d("mLocaUrl1===", "" + mLocalUrl);
                    break;
                case 2://说明是登录状态，再判断是否绑定手机号 带token
                    if (MyApplication.getmWebUrl().contains("schedule/branch_")) {
                        mLocalUrl = "";
                        mLocalUrl = UserUtils.getWaparameters(CompnayHomeActivity.this, weburl.split("[?]")[0] + "?", true);
                        Log.d("urk1====爱上的message ====2", mLocalUrl);
                    } else {
                        if (mLocalUrl.contains("token=")) {
                            String noParamsUrl = mLocalUrl.split("[?]")[0] + "?";
                            String[] tokenParams = mLocalUrl.split("[?]")[1].split("&");
                            String mTenLocalUrl = "";
                            for (int i = 0; i < tokenParams.length; i++) {
                                // A parameter matching both tests takes the token branch, because
                                // token is checked first.
                                if (tokenParams[i].contains("token=")) {
                                    tokenParams[i] = "token=" + AbSharedUtil.getString(CompnayHomeActivity.this, "token");
                                } else if (tokenParams[i].contains("cilent_id=")) {
                                    tokenParams[i] = "cilent_id=" + UserUtils.getDeviceIds(CompnayHomeActivity.this);

                                }
                                // Adds '&' after every parameter but the last, so the rebuilt
                                // query has no trailing separator.
                                if (i != tokenParams.length - 1) {
                                    mTenLocalUrl += tokenParams[i] + "&";
                                } else {
                                    mTenLocalUrl += tokenParams[i];
                                }
                            }
                            mLocalUrl = noParamsUrl + mTenLocalUrl;
                        } else if (!TextUtils.isEmpty(mLocalUrl) && mLocalUrl.contains("zhaopin_")) {
                            mLocalUrl = mLocalUrl + "&client_id=" + UserUtils.getDeviceIds(CompnayHomeActivity.this) + "&token=" + AbSharedUtil.getString(CompnayHomeActivity.this, "token") + "&cc=" + MyApplication.getmAppQD();
                        }
                    }
                    // Reloads in place, so the page sees the user's new login state.
                    webCompnayHome.loadUrl(mLocalUrl);
                    break;
                // Rewrites the URL exactly as case 2, then also opens BindMobileActivity with
                // mToBindValue, a code that reFreshUrls answers with message 2.
                case 3://未绑定 非带token
                    Log.d("3===", mLocalUrl);
                    if (MyApplication.getmWebUrl().contains("schedule/branch_")) {
                        mLocalUrl = "";
                        mLocalUrl = UserUtils.getWaparameters(CompnayHomeActivity.this, weburl.split("[?]")[0] + "?", true);
                    } else {
                        if (mLocalUrl.contains("token=")) {
                            String noParamsUrl = mLocalUrl.split("[?]")[0] + "?";
                            String[] tokenParams = mLocalUrl.split("[?]")[1].split("&");
                            String mTenLocalUrl = "";
                            for (int i = 0; i < tokenParams.length; i++) {
                                if (tokenParams[i].contains("token=")) {
                                    tokenParams[i] = "token=" + AbSharedUtil.getString(CompnayHomeActivity.this, "token");
                                } else if (tokenParams[i].contains("cilent_id=")) {
                                    tokenParams[i] = "cilent_id=" + UserUtils.getDeviceIds(CompnayHomeActivity.this);

                                }
                                if (i != tokenParams.length - 1) {
                                    mTenLocalUrl += tokenParams[i] + "&";
                                } else {
                                    mTenLocalUrl += tokenParams[i];
                                }

                            }
                            mLocalUrl = noParamsUrl + mTenLocalUrl;
                        } else if (mLocalUrl.contains("zhaopin_")) {
                            mLocalUrl = mLocalUrl + "&client_id=" + UserUtils.getDeviceIds(CompnayHomeActivity.this) + "&token=" + AbSharedUtil.getString(CompnayHomeActivity.this, "token") + "&cc=" + MyApplication.getmAppQD();
                        }
                        Log.d("urk1====message==3", mLocalUrl);
                    }
                    webCompnayHome.loadUrl(mLocalUrl);
                    // Opens after the reload is queued, so the page behind the binding screen
                    // already carries the current token.
                    BindMobileActivity.newInstance(CompnayHomeActivity.this, mToBindValue);
                    break;
                // Posted only by the Jsoup thread after all four share tags were read.
                case 122:
                    mRlDetail.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * On first start the intent extras are read and null extras other than weburl become ""; on
     * recreation all four come from the saved Bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compnay_home);
        ButterKnife.bind(this);
        // Registration here pairs with unregister in onDestroy; it lets reFreshUrls receive
        // RefreshUrl events while the screen exists.
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            weburl = getIntent().getStringExtra(WEBURL);
            title = getIntent().getStringExtra(TITLE) == null ? "" : getIntent().getStringExtra(TITLE);
            circleId = getIntent().getStringExtra(CIRCLEID) == null ? "" : getIntent().getStringExtra(CIRCLEID);
            mEnterpriseid = getIntent().getStringExtra(ENTERPRISEID) == null ? "" : getIntent().getStringExtra(ENTERPRISEID);
        } else {
            title = savedInstanceState.getString(TITLE);
            weburl = savedInstanceState.getString(WEBURL);
            circleId = savedInstanceState.getString(CIRCLEID);
            mEnterpriseid = savedInstanceState.getString(ENTERPRISEID);
        }
        mRlDetail.setVisibility(View.VISIBLE);
        // mHandler reads this global back to tell schedule pages from other pages.
        MyApplication.setmWebUrl(weburl);
        // The circle entry is hidden when no circle id was passed, since its click handler needs
        // one.
        if (TextUtils.isEmpty(circleId)) {
            rlCompanyHome.setVisibility(View.GONE);
        }
        // Settings are applied before initView, because initView starts the first load.
        init_WebView();
        initView();

    }

    /**
     * Wires the toolbar, buttons and WebView clients, then loads weburl last so every client is
     * attached before the first page.
     */
    private void initView() {
        pb.setMax(100);
        popView = LayoutInflater.from(this).inflate(R.layout.pop_company_view, null);
        // Report reasons shown in the list dialog opened from the popup's report row.
        repotConten = getResources().getStringArray(R.array.company_erroy);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back first walks the web history and reveals the close button; only at the first
                // page does it finish the screen.
                if (webCompnayHome.canGoBack()) {
                    webCompnayHome.goBack();
                    rlColose.setVisibility(View.VISIBLE);
                } else {
                    rlColose.setVisibility(View.GONE);
                    finish();
                }
            }
        });
        mKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens chat only when the login check passes. When it fails, reFreshUrls opens
                // the same chat later, on a RefreshUrl carrying mLoginHX.
                if (IsLoginAndBindPhone.isLoginOrBind(false, CompnayHomeActivity.this, mLoginHX, 0)) {
                    Intent intent = new Intent(CompnayHomeActivity.this, ChatActivity.class);
                    intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                    intent.putExtra("userId", "kefuchannelimid_917132");
                    intent.putExtra("userid", "kefuchannelimid_917132");
                    intent.putExtra("fromUserid", "kefuchannelimid_917132");
                    intent.putExtra("content", content.split("\\&")[0]);
                    Log.d("userl", content);
                    intent.putExtra("nickName", AbSharedUtil.getString(CompnayHomeActivity.this, "USERNAME"));
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(CompnayHomeActivity.this, "USERIMGPATH"))) {
                        intent.putExtra("userLogo", AbSharedUtil.getString(CompnayHomeActivity.this, "USERIMGPATH"));
                    }
                    intent.putExtra("toUserLogo", "");
                    startActivity(intent);
                }
            }
        });
        // Initial share handler with a double-tap guard; onPageFinished swaps in an unguarded one
        // after each load.
        mRlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetUrl", mShareLinkUrl);
                    bundle.putString("title", mShareTitle);
                    bundle.putString("content", mShareContent);
                    bundle.putString("imageUrl", mShareImgUrl);
                    bundle.putString("type", "2");
                    CustomShareBoard.share(CompnayHomeActivity.this, bundle);
                }
            }
        });
        // Opens the circle list for circleId; this view is hidden when circleId is empty.
        rlCompanyHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isFastDoubleClick()) {
                    CircleHomeCircleListActivity.newIntance(CompnayHomeActivity.this, circleId);
                }
            }
        });
        rlColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webCompnayHome.setWebChromeClient(new WebViewClients());
        // The page calls Contact's methods as window.control from JavaScript.
        webCompnayHome.addJavascriptInterface(new Contact(), "control");
        webCompnayHome.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to .apk files go to the system via ACTION_VIEW instead of loading in this
                // view.
                if (url.contains(".apk")) {
                    view.stopLoading();
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                } else if (url.startsWith("http") && !StringUtils.isSameHost(weburl, url)) {
                    // Another site opens in the browser, so only this site's pages reach the bridge.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    // Same-host and non-http URLs load here; returning true tells the WebView not
                    // to load the URL a second time itself.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    // Recorded at page start so chat handoffs carry the page the user is on;
                    // getTitle failures are only logged.
                    content = url + " " + view.getTitle();
                    Log.d("CircledoingActivity", url);
                } catch (Exception e) {
                    Log.d("errpers", e.toString());
                }
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                // Fetches the page again on a new thread, since Android forbids network calls on
                // the main thread; the result is a second, separate request.
                if (!TextUtils.isEmpty(url)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Document doc = Jsoup.connect(url).get();
                                // get(0) throws IndexOutOfBoundsException when a tag is missing,
                                // so fields read before the missing tag keep their new values and
                                // message 122 is not sent.
                                mShareTitle = doc.select("meta[name=shareTitle]").get(0).attr("content");
                                mShareContent = doc.select("meta[name=descContent]").get(0).attr("content");
                                mShareLinkUrl = doc.select("meta[name=lineLink]").get(0).attr("content");
                                mShareImgUrl = doc.select("meta[name=imgUrl]").get(0).attr("content");
                                Log.d("urlsss===", content);
                                // Hands the view change to mHandler, because this runs off the
                                // main thread.
                                mHandler.sendEmptyMessage(122);
                            } catch (NullPointerException e) {
                                Log.d("NullPointerException==", e.toString());
                            } catch (IndexOutOfBoundsException e) {
                                // the page has no share meta tags
                                Log.d("IndexOutOfBounds==", e.toString());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                // Each finished page installs this handler again, so sharing uses whatever the
                // latest fetch stored.
                mRlDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        Log.d("zhiwei", url);
                        if (mShareContent.isEmpty()) {
                            mShareContent = "";
                        }
                        if (mShareImgUrl.isEmpty()) {
                            mShareImgUrl = "";
                        }
                        if (mShareLinkUrl.isEmpty()) {
                            mShareLinkUrl = "";
                        }
                        if (mShareTitle.isEmpty()) {
                            mShareTitle = "";
                        }
                        bundle.putString("targetUrl", mShareLinkUrl);
                        bundle.putString("title", mShareTitle);
                        bundle.putString("content", mShareContent);
                        bundle.putString("imageUrl", mShareImgUrl);
                        bundle.putString("type", "2");
                        CustomShareBoard.share(CompnayHomeActivity.this, bundle);
                    }
                });
            }
        });
        // A failed first load is only logged, leaving a blank page.
        try {
            webCompnayHome.loadUrl(weburl);
        } catch (Exception e) {
            Log.d("urlerror", e.toString());
        }

    }

    /**
     * Creates the popup once and reuses it; both rows route to this activity's onClick.
     */
    private void showPopView() {
        if (popupWindowHelper == null) {
            popupWindowHelper = new PopupWindowHelper(popView);
        }
        popupWindowHelper.showAsDropDown(mRlDetail);
        popupWindowHelper.setCancelable(true);
        LinearLayout linDetail = (LinearLayout) popView.findViewById(R.id.lin_person_detail);
        LinearLayout linAddBlack = (LinearLayout) popView.findViewById(R.id.lin_add_black);
        linAddBlack.setOnClickListener(this);
        linDetail.setOnClickListener(this);

    }


    /**
     * webview支持Android和js之间的交互
     */
    private final class Contact {
        /**
         * Bridge methods are called on a WebView background thread, not the main thread.
         */
        @JavascriptInterface
        public void toLoanPage() {
            startActivity(new Intent(CompnayHomeActivity.this, LoanApplicationActivity.class));
        }

        /**
         * The type string "职位详情" opens CircledoingActivity; any other type opens
         * WebViewWithTitleActivity titled with the type. Both receive "h5" plus the type as their
         * source tag.
         */
        @JavascriptInterface
        public void toNewPage(String type, String url) {
            if (type.equals("职位详情")) {
                CircledoingActivity.newIntance(CompnayHomeActivity.this, url, "", "h5" + type);
            } else {
                WebViewWithTitleActivity.newIntance(CompnayHomeActivity.this, url, type, "h5" + type, true);
            }
            Log.d("url------", url);
        }

        //Android端实现电话拨打
        @JavascriptInterface
        public void telPhone(String phone) {
            // The number is stored first, so onPermissionsGranted can dial it if a permission
            // prompt runs. DIAL opens the dialer with the number filled in and does not place the
            // call.
            Log.d("userPhone==", phone);
            mPhomeNumber = phone;
            if (EasyPermissions.hasPermissions(CompnayHomeActivity.this, Manifest.permission.CALL_PHONE)) {
                if (UserUtils.hasSimCard()) {
                    Intent mIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
                    startActivity(mIntent);
                } else {
                    Toast.makeText(CompnayHomeActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                }
            } else {
                EasyPermissions.requestPermissions(CompnayHomeActivity.this, getString(R.string.phone_telpe), PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
            }
        }

        /**
         * Type 1 opens phone binding when a token is stored, otherwise login with mNeedBind; type
         * 2 opens login with mLoginValue; other values open nothing. Message 1 is sent in every
         * case.
         */
        @JavascriptInterface
        public void toLogin(int type) {
            switch (type) {
                case 1:
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(CompnayHomeActivity.this, "token"))) {
                        BindMobileActivity.newInstance(CompnayHomeActivity.this, mToBindValue);
                        Log.d("user===", "我是验证手机号，需要绑定手机号");
                    } else {
                        LoginWithThirdActivity.newIntent(CompnayHomeActivity.this, mNeedBind);
                        Log.d("user===", "我是验证手机号，需要登录");
                    }
                    break;
                case 2:
                    Log.d("user===", "我是不需要验证手机号，需要登录");
                    LoginWithThirdActivity.newIntent(CompnayHomeActivity.this, mLoginValue);
                    break;
                default:
                    break;
            }
            // Captures the current page URL through mHandler, since getUrl must run on the main
            // thread, so a later refresh reloads the page the user was on.
            mHandler.sendEmptyMessage(1);
        }

        /**
         * Returns without opening chat when no avatar path is stored. Otherwise it sends the same
         * extras as the chat button, plus a JobListData built from the share fields: the share
         * content becomes the salary and the image URL becomes the like URL.
         */
        @JavascriptInterface
        public void goChat() {
            if (IsLoginAndBindPhone.isLoginOrBind(false, CompnayHomeActivity.this, mLoginHX, 0)) {
                if(TextUtils.isEmpty(AbSharedUtil.getString(CompnayHomeActivity.this, "USERIMGPATH"))){
                    return;
                }
                Intent intent = new Intent(CompnayHomeActivity.this, ChatActivity.class);
                intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                intent.putExtra("userId", "kefuchannelimid_917132");
                intent.putExtra("userid", "kefuchannelimid_917132");
                intent.putExtra("fromUserid", "kefuchannelimid_917132");
                intent.putExtra("content", content.split("\\&")[0]);
                Log.d("userl", content);
                intent.putExtra("nickName", AbSharedUtil.getString(CompnayHomeActivity.this, "USERNAME"));
                if (!TextUtils.isEmpty(AbSharedUtil.getString(CompnayHomeActivity.this, "USERIMGPATH"))) {
                    intent.putExtra("userLogo", AbSharedUtil.getString(CompnayHomeActivity.this, "USERIMGPATH"));
                }
                intent.putExtra("toUserLogo", "");
                JobListData jobDetail = new JobListData();
                jobDetail.setTitle(mShareTitle);
                jobDetail.setTotalsalary(mShareContent);
                jobDetail.setJobLikeUrl(mShareImgUrl);
                intent.putExtra("JOBDETAIL", jobDetail);
                startActivity(intent);
            }
        }
    }

    /**
     * Chrome client that only reports load progress to the bar.
     */
    private class WebViewClients extends WebChromeClient {
        //监听网页加载的进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);
            // The bar is hidden when the load completes.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Handles the two popup rows built in showPopView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Dismisses the popup, then opens the share board with the current share fields.
            case R.id.lin_person_detail:
                if (popupWindowHelper != null) {
                    popupWindowHelper.dismiss();
                }
                if (mShareContent.isEmpty()) {
                    mShareContent = "";
                }
                if (mShareImgUrl.isEmpty()) {
                    mShareImgUrl = "";
                }
                if (mShareLinkUrl.isEmpty()) {
                    mShareLinkUrl = "";
                }
                if (mShareTitle.isEmpty()) {
                    mShareTitle = "";
                }
                Bundle bundle = new Bundle();
                bundle.putString("targetUrl", mShareLinkUrl);
                bundle.putString("title", mShareTitle);
                bundle.putString("content", mShareContent);
                bundle.putString("imageUrl", mShareImgUrl);
                bundle.putString("type", "2");
                CustomShareBoard.share(this, bundle);
                break;
            // Opens a list dialog of report reasons; tapping any item only dismisses the dialog.
            case R.id.lin_add_black:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                    AlertDialog.Builder ad = new AlertDialog.Builder(this);
                    View allBT = LayoutInflater.from(this).inflate(R.layout.circle_tyoe_listview,
                            null);
                    ListView rlCivileOne = (ListView) allBT.findViewById(R.id.list_circle_type);
                    rlCivileOne.setAdapter(new ReportContentAdapter(this, repotConten));

                    rlCivileOne
                            .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                                        long id) {
                                    alertDialog.dismiss();
                                }
                            });

                    ad.setView(allBT);
                    ad.create();
                    // Stored in the field so the item listener can dismiss it.
                    alertDialog = ad.show();
                    alertDialog.show();
                }
                break;

            default:
                break;

        }
    }

    /**
     * 重写回退事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key walks the web history first; at the first page the default
        // handling takes over.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webCompnayHome.canGoBack()) {
                webCompnayHome.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init_WebView() {
        WebSettings webSetting = webCompnayHome.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setSupportZoom(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDefaultFontSize(20);
        webCompnayHome.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webCompnayHome.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓冲的模式
        webCompnayHome.getSettings().setDomStorageEnabled(true);// DOM Storage
        webCompnayHome.getSettings().setDatabaseEnabled(true);

        webCompnayHome.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }

    /**
     * Saves the four values that onCreate reads back when savedInstanceState is not null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(WEBURL, weburl);
        outState.putString(TITLE, title);
        outState.putString(CIRCLEID, circleId);
        outState.putString(ENTERPRISEID, mEnterpriseid);
    }

    /**
     * Pairs with the register call in onCreate, so events stop reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Entry point used by callers; any extra may be null, and onCreate turns null title, circle
     * and enterprise ids into "".
     */
    public static void newIntance(Context context, String weburl, String title, String circleId, String enterId) {
        Intent i = new Intent(context, CompnayHomeActivity.class);
        i.putExtra(WEBURL, weburl);
        i.putExtra(TITLE, title);
        i.putExtra(CIRCLEID, circleId);
        i.putExtra(ENTERPRISEID, enterId);
        context.startActivity(i);
    }

    /**
     * Called by EventBus on the posting thread, so view work goes through mHandler. mToBindValue
     * and mLoginValue reload with message 2; mNeedBind sends 2 when a security mobile is stored,
     * else 3; mLoginHX opens the support chat if the login check now passes.
     */
    @Subscribe
    public void reFreshUrls(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mToBindValue || refreshUrl.getmValue() == mLoginValue) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("user====", "我是绑定手机号" + mToBindValue);
                }
            });
            // The runOnUiThread blocks above only log; the reload itself runs through mHandler.
            mHandler.sendEmptyMessage(2);
        } else if (refreshUrl.getmValue() == mNeedBind) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("user====", "我是绑定手机号");
                    }
                });
                mHandler.sendEmptyMessage(2);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("user====", "我是未绑定手机号");
                    }
                });
                mHandler.sendEmptyMessage(3);
            }
        } else if (refreshUrl.getmValue() == mLoginHX) {
            if (IsLoginAndBindPhone.isLoginOrBind(false, this, mLoginHX, 0)) {
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                intent.putExtra("userId", "kefuchannelimid_917132");
                intent.putExtra("userid", "kefuchannelimid_917132");
                intent.putExtra("fromUserid", "kefuchannelimid_917132");
                intent.putExtra("content", content.split("\\&")[0]);
                Log.d("userl", content);
                intent.putExtra("nickName", AbSharedUtil.getString(this, "USERNAME"));
                if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERIMGPATH"))) {
                    intent.putExtra("userLogo", AbSharedUtil.getString(this, "USERIMGPATH"));
                }
                intent.putExtra("toUserLogo", "");
                startActivity(intent);
            }
        }

    }

    /**
     * Runs again after a grant under PHONE_STATE_PREM, and asks again under that code when
     * CALL_PHONE is still not held.
     */
    @Override
    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(this, perms[0])) {
            EasyPermissions.requestPermissions(this, getString(R.string.phone_telpe), PHONE_STATE_PREM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Forwards results to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("SplashActivity", "haahahahahahah");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * After a grant, dials the number the page sent, or a fixed default when none was stored;
     * without a SIM it shows a toast.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PHONE_STATE_PREM) {
            if (UserUtils.hasSimCard()) {
                if (TextUtils.isEmpty(mPhomeNumber)) {
                    mPhomeNumber = "4000000000";
                }
                Intent mIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mPhomeNumber));
                startActivity(mIntent);
            } else {
                Toast.makeText(CompnayHomeActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uses CALL rather than DIAL, so the fixed number is called directly instead of just shown in
     * the dialer.
     */
    private void goTelphone() {
        if (UserUtils.hasSimCard()) {
            Intent mIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + "4000000000"));
            startActivity(mIntent);
        } else {
            Toast.makeText(CompnayHomeActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A denial takes no action, so nothing is dialed.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
