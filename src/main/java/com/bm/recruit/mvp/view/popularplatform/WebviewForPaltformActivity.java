/*
 * Hosts a web page in a WebView and connects it to native login, phone binding, order, credits,
 * health-report and salary screens. The page calls the Contact bridge exposed as "control"; most
 * bridge methods first post message 1 to mHandler so the current page URL is remembered, then
 * either start a backend request or open a login or binding screen with a numeric code.
 * refreshUrls receives RefreshUrl events over EventBus and matches their values against those same
 * codes, then posts message 2 or 3 so mHandler reloads the remembered URL with fresh credentials,
 * or resumes the request that was waiting on login. Separately, onResume calls reLoadWebView,
 * which reloads the page when isNeedReloadWebView was set in the meantime.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.TongLianPayTokenData;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.WelfareUrl;
import com.bm.recruit.mvp.model.task.DuiBaRequestTask;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.CreditActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.PostcommentActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.AfterPermissionGranted;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.CustomShareBoard;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebviewForPaltformActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final int PHONE_STATE_PREM = 126;
    //判断webview页面是否需要被USERVisible 刷新
    private boolean isNeedReloadWebView = false;

    /**
     * Cleared by toAdLinkPage when no token is stored. On the next onResume with a token present,
     * this false value is what turns on isNeedReloadWebView; every path through onResume then sets
     * it back to true.
     */
    private boolean isLogined = true;

    //接收H5页面的信息 进行刷新
    public static int mNeedBind = 6242240;
    public static int mToBindValue = 6242241;
    public static int mToLogin = 6242242;
    private static final int mBindHealthReport = 544626;
    private static final int mLoginHealthReport = 544625;
    private static final int mBindTongLianPay = 544624;
    private static final int mLoginTongLianPay = 544623;

    private static final int mToLoginMineOrder = 544620;
    private static final int mToBindMineOrder = 544621;
    /**
     * refreshUrls and toAdLinkPage compare against the literals 544631 and 544632, which equal
     * these two values, so changing either value here would split those checks.
     */
    private static final int mToLoginSalaryCheck = 544631;
    private static final int mToBindSalaryCheck = 544632;
    /**
     * mBestJobValue is only passed as the login code to isLoginOrBind; refreshUrls matches
     * mToBindBestJOBValue alone for this feature.
     */
    public static final int mBestJobValue = 544628;
    public static final int mToBindBestJOBValue = 544627;
    public static final int mLoginDuiBa = 544629;
    public static final int mBindDuiBa = 544630;
    /**
     * Matching this value only sets isNeedReloadWebView; the reload itself waits for the next
     * onResume.
     */
    private static final int mRefreshWebView = 544622;
    //通莲支付用到的
    private TongLianPayTokenData tongLianPayTokenData;
    /**
     * Views filled by ButterKnife.bind in onCreate and released by ButterKnife.unbind in
     * onDestroy, so they are not usable before the one or after the other.
     */
    @Bind(R.id.tv_close)
    TextView mTvClose;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @Bind(R.id.rl_kf)
    RelativeLayout mRlKf;
    @Bind(R.id.rl_gold_detail)
    RelativeLayout mRlGoldDetail;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.img_more)
    ImageView mImgMore;
    @Bind(R.id.rl_more_detail)
    RelativeLayout mRlMoreDetail;
    @Bind(R.id.rl_job_search)
    RelativeLayout mRlJobSearch;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.ll_platform_webview)
    LinearLayout mLlPlatformWebview;
    /**
     * Screen variant read from the extras or saved state, -1 when missing; 13 and 14 show the
     * order button, and the same value gates its click.
     */
    private int type;
    /**
     * Initial page, loaded once at the end of initWebview; it is also the host reference for
     * shouldOverrideUrlLoading and the base that mHandler rebuilds from for branch pages.
     */
    private String weburl;
    private String mTitle;//WebView特殊标题
    /**
     * Snapshot of the page URL taken by message 1 and rewritten and reloaded by messages 2 and 3;
     * it stays null until message 1 has run at least once.
     */
    private String mLocalUrl;
    /**
     * Loading popup, replaced with a fresh instance on every page start and dismissed on page
     * finish.
     */
    private PopupWindowHelper popupWindowHelper;
    /**
     * Loading layout inflated once in initView and reused by every popup; mIvLoad is the image
     * inside it that receives the loading gif.
     */
    private View mPopViews;
    private ImageView mIvLoad;
    /**
     * Only the value "failure" has an effect: it makes initWelfareActive show the activation
     * dialog.
     */
    private String mStatus;

    /**
     * EventBus subscriber, registered in onCreate and unregistered in onDestroy. The value is
     * tested in one if/else chain and values that match no branch are ignored. With the default
     * thread mode it runs on the thread that posted the event, which is why WebView work is sent
     * through mHandler and the logs go through runOnUiThread.
     */
    @Subscribe
    public void refreshUrls(RefreshUrl refreshUrl) {
        // Plain login or phone binding finished: message 2 reloads the remembered page with new
        // credentials.
        if (refreshUrl.getmValue() == mToLogin || refreshUrl.getmValue() == mToBindValue) {
            mHandler.sendEmptyMessage(2);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("user====", "我是绑定手机号" + mToBindValue);
                }
            });
        } else if (refreshUrl.getmValue() == mNeedBind) {
            // mNeedBind comes from toLogin type 1 when no token was stored. After login, a stored
            // security mobile means only a reload is needed; otherwise message 3 reloads and then
            // opens binding with mToBindValue, whose event comes back through the first branch.
            if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
                mHandler.sendEmptyMessage(2);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("user====", "我是绑定手机号");
                    }
                });

            } else {
                mHandler.sendEmptyMessage(3);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("user====", "我是未绑定手机号");
                    }
                });
            }
        } else if (refreshUrl.getmValue() == mToLoginMineOrder || refreshUrl.getmValue() == mToBindMineOrder) {
            Log.v("kkk", "kevin refreshUrl.getmValue()=" + refreshUrl.getmValue());
            // Login or binding is checked again; only when it passes is the reload flag set and
            // the order URL requested.
            if (IsLoginAndBindPhone.isLoginOrBind(true, this, mToLoginMineOrder, mToBindMineOrder)) {
                isNeedReloadWebView = true;
                getMineOrderUrl();
            }
        } else if (refreshUrl.getmValue() == mRefreshWebView) {
            isNeedReloadWebView = true;
            Log.v("kkkk", "kevin mRefreshWebView");
        } else if (refreshUrl.getmValue() == mLoginTongLianPay || refreshUrl.getmValue() == mBindTongLianPay) {
            // The page is reloaded first, then login and binding are checked again; the boolean
            // result is not used here.
            mHandler.sendEmptyMessage(2);
            IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginTongLianPay, mBindTongLianPay);
        } else if (refreshUrl.getmValue() == mLoginHealthReport || refreshUrl.getmValue() == mBindHealthReport) {
            // Health report: on a passing check the page is reloaded and the report URL is
            // requested, the same request checkHealthReport starts.
            if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginHealthReport, mBindHealthReport)) {
                mHandler.sendEmptyMessage(2);
                getHealthReportUrl();
            }
        } else if (refreshUrl.getmValue() == mToBindBestJOBValue) {
            // Binding for the best-job screen finished; a passing recheck opens BestJobActivity
            // directly.
            if (IsLoginAndBindPhone.isLoginOrBind(true, this, mBestJobValue, mToBindBestJOBValue)) {
                startActivity(new Intent(this, BestJobActivity.class));
            }
        } else if (refreshUrl.getmValue() == mLoginDuiBa || refreshUrl.getmValue() == mBindDuiBa) {
            // The page is reloaded whether or not the recheck passes; only a passing recheck
            // fetches the credits URL.
            mHandler.sendEmptyMessage(2);
            if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginDuiBa, mBindDuiBa)) {
                Log.v("TAG", "kevin ====mLoginDuiBa====");
                getDuiBaUrl();
            }
        } else if (refreshUrl.getmValue() == 544631 || refreshUrl.getmValue() == 544632) {
            mHandler.sendEmptyMessage(2);
            if (IsLoginAndBindPhone.isLoginOrBind(true, this, 544631, 544632)) {
                isCheckSalaryPasswordSet();
            }
        }
    }

    /**
     * Runs from onResume. When the flag is set and the current page is one of the two staff health
     * pages, it reloads that page, replacing any credential parameters with current values.
     * Example: "…/health1.html?token=old&appSource=ios&x=1" becomes "…/health1.html?token=<stored
     * token>&appSource=android&x=1". Pages without "token=" are reloaded unchanged.
     */
    private void reLoadWebView() {
        if (!isNeedReloadWebView) {
            return;
        }
        // getUrl can return null before anything has loaded; checkContains then returns false, so
        // nothing reloads and the flag stays set.
        String webviewUrl = webview.getUrl();
        if (checkContains(webviewUrl, "https://staff.recruit.example/staff/health1.html") ||
                checkContains(webviewUrl, "https://staff.recruit.example/staff/test.html")) {
            if (checkContains(webviewUrl, "token=")) {
                //如果包含了token参数 要重新输入token和clientId
                String urls = webviewUrl.split("[?]")[0] + "?";
                String[] parmars = webviewUrl.split("[?]")[1].split("&");
                String mParmars = "";
                // Each parameter is matched with contains, so a name that only includes one of
                // these keys, such as "mytoken=", is replaced as a whole. The first matching test
                // wins, which is why "client_id=" comes after "cilent_id=" and "clientId=".
                // Parameters matching nothing are kept as they are.
                for (int i = 0; i < parmars.length; i++) {
                    if (parmars[i].contains("token=")) {
                        parmars[i] = "token=" + AbSharedUtil.getString(this, "token");
                    } else if (parmars[i].contains("cilent_id=")) {
                        parmars[i] = "cilent_id=" + UserUtils.getDeviceIds(this);
                    } else if (parmars[i].contains("clientId=")) {
                        parmars[i] = "clientId=" + UserUtils.getDeviceIds(this);
                    } else if (parmars[i].contains("client_id=")) {
                        parmars[i] = "client_id=" + ParamUtils.getClientId();
                    } else if (parmars[i].contains("appkey=")) {
                        parmars[i] = "appkey=" + ParamUtils.getAppKey();
                    } else if (parmars[i].contains("user_id=")) {
                        parmars[i] = "user_id=" + ParamUtils.getUserId();
                    } else if (parmars[i].contains("phone=")) {
                        parmars[i] = "phone=" + ParamUtils.getMobilePhone();
                    } else if (parmars[i].contains("appSource=")) {
                        parmars[i] = "appSource=android";
                    }
                    // Joins the parameters with '&' and adds none after the last one, so their
                    // count and order stay the same.
                    if (i != parmars.length - 1) {
                        mParmars += parmars[i] + "&";
                    } else {
                        mParmars += parmars[i];
                    }
                }
                webviewUrl = urls + mParmars;
            }
            // The only place the flag is cleared, and only after a matching page has been chosen
            // for reload.
            isNeedReloadWebView = false;
            webview.loadUrl(webviewUrl);
        }
    }

    /**
     * Null or empty input gives false, so callers can pass getUrl() or a URL that may never have
     * been set without checking it themselves.
     */
    private boolean checkContains(String totar, String contains) {
        if (TextUtils.isEmpty(totar)) {
            return false;
        }
        return totar.contains(contains);
    }

    /**
     * Created as a field while the activity is being constructed on the main thread, so its
     * messages run there; this matters because bridge calls and event handlers may come from other
     * threads while WebView methods must be called on the UI thread. Message 1 takes a snapshot of
     * the page URL, message 2 rebuilds and reloads it, and message 3 does the same and then opens
     * phone binding.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("userlogin===", msg.what + "");
            switch (msg.what) {
                case 1:
                    mLocalUrl = webview.getUrl();
                    break;
                case 2:
                    // The branch test uses the application-wide URL from MyApplication, not
                    // mLocalUrl. It rebuilds from the part of weburl before '?' with fresh
                    // parameters from UserUtils.getWaparameters, so the old query is dropped.
                    if (checkContains(MyApplication.getmWebUrl(), "schedule/branch_")) {
                        mLocalUrl = "";
                        mLocalUrl = UserUtils.getWaparameters(WebviewForPaltformActivity.this, weburl.split("[?]")[0] + "?", true);
                        Log.d("urk1====爱上的" + "message ====2" + MyApplication.getmWebUrl(), mLocalUrl);
                    } else if (checkContains(mLocalUrl, "token=")) {
                        //如果包含了token参数 要重新输入token和clientId
                        String urls = mLocalUrl.split("[?]")[0] + "?";
                        // Same rewrite as in reLoadWebView, with two more keys, "appUserId=" and
                        // "mobile=". Because "phone=" is tested before "mobile=", a parameter
                        // containing both is filled with the phone value.
                        String[] parmars = mLocalUrl.split("[?]")[1].split("&");
                        String mParmars = "";
                        for (int i = 0; i < parmars.length; i++) {
                            if (parmars[i].contains("token=")) {
                                parmars[i] = "token=" + AbSharedUtil.getString(WebviewForPaltformActivity.this, "token");
                            } else if (parmars[i].contains("cilent_id=")) {
                                parmars[i] = "cilent_id=" + UserUtils.getDeviceIds(WebviewForPaltformActivity.this);
                            } else if (parmars[i].contains("clientId=")) {
                                parmars[i] = "clientId=" + UserUtils.getDeviceIds(WebviewForPaltformActivity.this);
                            } else if (parmars[i].contains("client_id=")) {
                                parmars[i] = "client_id=" + ParamUtils.getClientId();
                            } else if (parmars[i].contains("appkey=")) {
                                parmars[i] = "appkey=" + ParamUtils.getAppKey();
                            } else if (parmars[i].contains("user_id=")) {
                                parmars[i] = "user_id=" + ParamUtils.getUserId();
                            } else if (parmars[i].contains("phone=")) {
                                parmars[i] = "phone=" + ParamUtils.getMobilePhone();
                            } else if (parmars[i].contains("appSource=")) {
                                parmars[i] = "appSource=android";
                            } else if (parmars[i].contains("appUserId=")) {
                                parmars[i] = "appUserId=" + ParamUtils.getUid();
                            } else if (parmars[i].contains("mobile=")) {
                                parmars[i] = "mobile=" + ParamUtils.getMobilePhone();
                            }
                            if (i != parmars.length - 1) {
                                mParmars += parmars[i] + "&";
                            } else {
                                mParmars += parmars[i];
                            }
                        }

                        mLocalUrl = urls + mParmars;
                    } else if (checkContains(mLocalUrl, "zhaopin_")) {
                        // replaceFirst changes the first "html" anywhere in the URL, then a fresh
                        // query is added. Example: "…/zhaopin_12.html" becomes
                        // "…/zhaopin_12.app?client_id=<device
                        // id>&token=<token>&appSource=android&cc=<channel>".
                        mLocalUrl = mLocalUrl.replaceFirst("html", "app") + "?client_id=" + UserUtils.getDeviceIds(WebviewForPaltformActivity.this) + "&token=" + AbSharedUtil.getString(WebviewForPaltformActivity.this, "token") + "&appSource=android&cc=" + MyApplication.getmAppQD();
                    }
                    // mLocalUrl is still null when no message 1 came first and no branch rebuilt
                    // it; in that case no load is made.
                    if (mLocalUrl == null) {
                        break;
                    }
                    Log.v("mLocalUrl  222 =", mLocalUrl);
                    webview.loadUrl(mLocalUrl);
                    break;
                case 3:
                    // Same rewrite as message 2, but binding is opened whether or not a URL was
                    // loaded, with mToBindValue so its result returns through refreshUrls.
                    if (checkContains(MyApplication.getmWebUrl(), "schedule/branch_")) {
                        mLocalUrl = "";
                        mLocalUrl = UserUtils.getWaparameters(WebviewForPaltformActivity.this, weburl.split("[?]")[0] + "?", true);
                        Log.d("urk1====爱上的" + "message ====3" + "webviewUrl" + MyApplication.getmWebUrl(), mLocalUrl);
                    } else if (checkContains(mLocalUrl, "token=")) {
                        //如果包含了token参数 要重新输入token和clientId
                        String urls = mLocalUrl.split("[?]")[0] + "?";
                        String[] parmars = mLocalUrl.split("[?]")[1].split("&");
                        String mParmars = "";
                        for (int i = 0; i < parmars.length; i++) {
                            if (parmars[i].contains("token=")) {
                                parmars[i] = "token=" + AbSharedUtil.getString(WebviewForPaltformActivity.this, "token");
                            } else if (parmars[i].contains("cilent_id=")) {
                                parmars[i] = "cilent_id=" + UserUtils.getDeviceIds(WebviewForPaltformActivity.this);
                            } else if (parmars[i].contains("clientId=")) {
                                parmars[i] = "clientId=" + UserUtils.getDeviceIds(WebviewForPaltformActivity.this);
                            } else if (parmars[i].contains("client_id=")) {
                                parmars[i] = "client_id=" + ParamUtils.getClientId();
                            } else if (parmars[i].contains("appkey=")) {
                                parmars[i] = "appkey=" + ParamUtils.getAppKey();
                            } else if (parmars[i].contains("user_id=")) {
                                parmars[i] = "user_id=" + ParamUtils.getUserId();
                            } else if (parmars[i].contains("phone=")) {
                                parmars[i] = "phone=" + ParamUtils.getMobilePhone();
                            } else if (parmars[i].contains("appSource=")) {
                                parmars[i] = "appSource=android";
                            } else if (parmars[i].contains("appUserId=")) {
                                parmars[i] = "appUserId=" + ParamUtils.getUid();
                            } else if (parmars[i].contains("mobile=")) {
                                parmars[i] = "mobile=" + ParamUtils.getMobilePhone();
                            }
                            if (i != parmars.length - 1) {
                                mParmars += parmars[i] + "&";
                            } else {
                                mParmars += parmars[i];
                            }
                        }

                        mLocalUrl = urls + mParmars;
                    } else if (checkContains(mLocalUrl, "zhaopin_")) {
                        mLocalUrl = mLocalUrl.replaceFirst("html", "app") + "?client_id=" + UserUtils.getDeviceIds(WebviewForPaltformActivity.this) + "&token=" + AbSharedUtil.getString(WebviewForPaltformActivity.this, "token") + "&appSource=android&cc=" + MyApplication.getmAppQD();
                    }
                    if (mLocalUrl != null) {
                        Log.v("mLocalUrl  333 =", mLocalUrl);
                        webview.loadUrl(mLocalUrl);
                    }
                    BindMobileActivity.newInstance(WebviewForPaltformActivity.this, mToBindValue);
                    break;
            }
        }
    };


    /**
     * The caller supplies the whole bundle; onCreate reads "weburl", "title", "type" and "status"
     * from it, and "status" is the only way to trigger the welfare activation dialog.
     */
    public static void newIntance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebviewForPaltformActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Puts no "status" in the bundle, so mStatus is null and TextUtils.equals(null, "failure") is
     * false; screens opened this way never show the activation dialog.
     */
    public static void newIntance(Context context, String weburl, String title, int type) {
        Intent intent = new Intent(context, WebviewForPaltformActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("weburl", weburl);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order is needed: the layout must exist before ButterKnife.bind, registration must
        // come before any event can arrive, and initView runs last because it reads the fields
        // restored just above.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_for_platform);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//初始化EventBus
        if (savedInstanceState != null) {
            //如果非空说明系统因内存重启杀掉了Activity 因此我们应该手动读出数据
            weburl = savedInstanceState.getString("weburl");
            mTitle = savedInstanceState.getString("title");
            type = savedInstanceState.getInt("type", -1);
            mStatus = savedInstanceState.getString("status");
        } else {
            // Every newIntance overload adds extras, so the bundle is present when the activity is
            // opened through them; a missing "type" becomes -1.
            Bundle bundle = getIntent().getExtras();
            weburl = bundle.getString("weburl");
            mTitle = bundle.getString("title");
            type = bundle.getInt("type", -1);
            mStatus = bundle.getString("status");
        }
        LogJoneUtil.d("tag", "uri==webview==" + weburl);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the same four keys that onCreate reads back after the process has been recreated.
        super.onSaveInstanceState(outState);
        outState.putString("weburl", weburl);
        outState.putString("title", mTitle);
        outState.putInt("type", type);
        outState.putString("status",mStatus);
    }

    /**
     * Sets up the toolbar and its buttons, then the WebView, and only then the activation dialog,
     * so the first page is already loading when the dialog appears.
     */
    private void initView() {
        //动画布局
        mPopViews = LayoutInflater.from(this).inflate(R.layout.fragment_loading, null);

        mIvLoad = (ImageView) mPopViews.findViewById(R.id.img_load);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back inside the WebView history when possible and shows the close button so
                // the user can still leave in one tap; with no history it hides close and
                // finishes.
                if (webview.canGoBack()) {
                    webview.goBack();
                    mTvClose.setVisibility(View.VISIBLE);
                } else {
                    mTvClose.setVisibility(View.GONE);
                    finish();
                }

            }
        });
        if (!TextUtils.isEmpty(mTitle)) {
            mTvToolbarTitle.setText(mTitle);
        }
        // For types 13 and 14 the order button is shown; the text view gets its label but is then
        // hidden.
        if (type == 14 || type == 13) {
            mRlGoldDetail.setVisibility(View.VISIBLE);
            mTvSave.setText("我的订单");
            mTvSave.setTextSize(14);
            mTvSave.setVisibility(View.GONE);
        }
        // The maximum matches the 0–100 range that onProgressChanged reports.
        pb.setMax(100);
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initWebview();
        initWelfareActive();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webview.canGoBack()) {
                mTvClose.setVisibility(View.VISIBLE);
                webview.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 福利商城激活
     * */
    private void initWelfareActive() {
        // Nothing here changes mStatus, so every retry shows the same activation dialog again;
        // cancel does nothing and leaves the page open.
        if (TextUtils.equals(mStatus, "failure")) {
            OpenWelfareMallFragment openWelfareMallFragment = OpenWelfareMallFragment.newInstance();
            openWelfareMallFragment.setOnClickActiveListener(new OpenWelfareMallFragment.OnClickActiveListener() {
                @Override
                public void success(String cardCode) {
                    activeSuccess(cardCode);
                }

                @Override
                public void fail(String code, String msg) {
                    retryActive(code, msg);
                }

                @Override
                public void cancel() {

                }
            });
            openWelfareMallFragment.show(getSupportFragmentManager(), "openwelfaremall");
        }
    }

    private void activeSuccess(String cardCode) {
        // Shows the success dialog with the card code returned by the activation dialog.
        WelFareActiveSuccessFragment welFareActiveSuccessFragment = WelFareActiveSuccessFragment.newInstance(cardCode);
        welFareActiveSuccessFragment.show(getSupportFragmentManager(), "activesuccess");
    }

    private void retryActive(String code, String msg) {
        // Shows the failure dialog; choosing to activate again calls initWelfareActive, which
        // shows the activation dialog again because mStatus is still "failure".
        WelFareActiveFailFragment welFareActiveFailFragment = WelFareActiveFailFragment.newInstance(code, msg);
        welFareActiveFailFragment.setOnClickActiveRetryListener(new WelFareActiveFailFragment.OnClickActiveRetryListener() {
            @Override
            public void active() {
                //重新激活
                initWelfareActive();
            }

            @Override
            public void cancel() {

            }
        });
        welFareActiveFailFragment.show(getSupportFragmentManager(), "welfareretry");
    }

    private void initWebview() {
        // JavaScript must be enabled for the "control" bridge to work. LOAD_NO_CACHE means every
        // load goes to the network, so rewritten credential URLs are always fetched fresh.
        WebSettings settings = webview.getSettings();
        //如果访问的页面中要于Javascript交互，则webview必须设置支持Javascript
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);         //支持非缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //让网页自适应屏幕宽度
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);

        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultFontSize(20);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        // setMixedContentMode only exists from API 21, so older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(title) || title.startsWith("http") || title.startsWith("www") || title.startsWith("https")) {
                    mTvToolbarTitle.setText(mTitle);
                } else {
                    mTvToolbarTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The guard covers progress callbacks that arrive after unbind has cleared the
                // view. The bar is hidden once progress reaches 100.
                if (pb != null) {
                    pb.setProgress(newProgress);
                    if (newProgress == 100) {
                        pb.setVisibility(View.GONE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Page scripts reach the Contact methods under the name "control", for example
        // control.toLogin(1).
        webview.addJavascriptInterface(new Contact(), "control");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The .apk test comes first, so even a package link on the same host is handed to
                // another app instead of being loaded here.
                if (url.contains(".apk")) {
                    view.stopLoading();
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.startsWith("http") && !StringUtils.isSameHost(weburl, url)) {
                    // Another site opens in the browser, so only this site's pages reach the bridge.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.startsWith("http")) {
                    // Checked before loading, so the close button appears once there is history to
                    // go back through.
                    if (webview.canGoBack()) {
                        mTvClose.setVisibility(View.VISIBLE);
                    }
                    view.loadUrl(url);
                } else if (url.startsWith("tel:")) {
                    // ACTION_VIEW on a tel link opens the dialer with the number filled in; the
                    // CALL_PHONE permission flow is not used here.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Any earlier popup is dismissed before a new one is shown centred over the
                // layout, so only one loading popup is up at a time. It cannot be cancelled by the
                // user and only onPageFinished removes it. Exceptions are ignored so the page load
                // goes on either way.
                super.onPageStarted(view, url, favicon);
                try {
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                    popupWindowHelper = null;
                    popupWindowHelper = new PopupWindowHelper(mPopViews);
                    popupWindowHelper.showAtLocation(mLlPlatformWebview, Gravity.CENTER, 0, 0);
                    popupWindowHelper.setCancelable(false);
                    Glide.with(WebviewForPaltformActivity.this).load(R.mipmap.icon_load_gif).into(mIvLoad);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismisses the popup shown in onPageStarted; exceptions are ignored so a popup
                // that cannot be dismissed does not stop the page.
                super.onPageFinished(view, url);
                try {
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                } catch (Exception e) {

                }

            }
        });
        // Loaded only after both clients and the bridge are set, so the first page already gets
        // the title, progress, popup and link handling.
        webview.loadUrl(weburl);
    }


    @OnClick({R.id.rl_gold_detail})
    public void onClick(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_gold_detail:
                if (type == 14 || type == 13) {
                    // When the check fails nothing more happens here; the code pair is matched in
                    // refreshUrls, which calls getMineOrderUrl once login or binding is done.
                    if (IsLoginAndBindPhone.isLoginOrBind(true, this, mToLoginMineOrder, mToBindMineOrder)) {
                        getMineOrderUrl();
                    }
                }
                break;
        }
    }

    private void getMineOrderUrl() {
        // Sends a POST with the app key, device id, stored token, security mobile, user name and a
        // redirect target as query parameters, and parses the reply into WelfareUrl. The tag
        // "getMineOrderUrl" is also cancelled in onDestroy.
        TaskHelper<WelfareUrl, String> taskHelper = new TaskHelper<>();
        Uri uri = Uri.parse("https://api.recruit.example/api/platform/v1/store/trade/zfl/login");
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("phone", AbSharedUtil.getString(this, "securityMobile"));
        builder.appendQueryParameter("name", AbSharedUtil.getString(this, "USERNAME"));
        builder.appendQueryParameter("redirect", "https://hr.welfare.example/mobile/orders/myorder/myorderlist");
        // Logs only the base path, not the query with its credentials.
        LogJoneUtil.d("TAG=getMineOrderUrl=", uri.getPath());
        taskHelper.setTask(new JoneBaseRequestTask(this, builder, "getMineOrderUrl", Request.Method.POST, WelfareUrl.class));
        taskHelper.setCallback(new Callback<WelfareUrl, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(WebviewForPaltformActivity.this);
            }

            @Override
            public void onProgressUpdate(int percent, long completeCount, long totalCount, Object custom) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, WelfareUrl result, String custom) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // A success with a non-empty URL opens a new instance of this activity
                        // with type 11; a success with no URL does nothing.
                        if (result != null && !TextUtils.isEmpty(result.getUrl())) {
                            WebviewForPaltformActivity.newIntance(WebviewForPaltformActivity.this, result.getUrl(), "我的订单", 11);
                        }
                        break;
                    // Failure and exception show the same network error toast.
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }

        });
        taskHelper.execute();
    }


    private void getDuiBaUrl() {
        // Sends a GET with the app key, device id and token; on success it opens the returned URL
        // in CreditActivity.
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri uri = Uri.parse("https://api.recruit.example/api/v2/duiba/integral/duibaMallAutoLoginUrl");
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));

        taskHelper.setTask(new DuiBaRequestTask(builder, Request.Method.GET, "getDuiBaUrl"));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                // The dialog can be cancelled; cancelling closes it and cancels Volley requests
                // tagged "getDuiBaUrl", the same tag the task was created with.
                CommonProgressDialog.showLoading(WebviewForPaltformActivity.this, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();

                        MyVolley.cancleQueue("getDuiBaUrl");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent, long completeCount, long totalCount, Object custom) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String custom) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // Both a status equal to the string resource R.string.sucess and a
                        // non-empty URL are required; otherwise it returns without any message.
                        if (!result.status.equals(Res.getString(R.string.sucess))) {
                            return;
                        }
                        if (TextUtils.isEmpty(result.getUrl())) {
                            return;
                        }
                        // CreditActivity gets its bar and title colours together with the URL to
                        // open.
                        Intent intent = new Intent();
                        intent.setClass(WebviewForPaltformActivity.this, CreditActivity.class);
                        intent.putExtra("navColor", "#26c4b6");
                        intent.putExtra("titleColor", "#ffffff");
                        intent.putExtra("url", result.getUrl());
                        startActivity(intent);
                        // A static listener is installed on CreditActivity; all four callbacks are
                        // empty, so share, copy, login and refresh requests from that page have no
                        // effect here.
                        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {
                            @Override
                            public void onShareClick(WebView webView, String type, String title, String description, String url) {

                            }

                            @Override
                            public void onCopyCode(WebView webView, String code) {

                            }

                            @Override
                            public void onLoginClick(WebView webView, String url) {

                            }

                            @Override
                            public void onLocalRefresh(WebView webView, String url) {

                            }
                        };
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(WebviewForPaltformActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

        });
        taskHelper.execute();
    }

    private void getHealthReportUrl() {
        // Sends a POST with the app key, token and device id, tagged "getHealthReportUrl" for
        // cancelling from the dialog and in onDestroy.
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri uri = Uri.parse("https://api.recruit.example/api/platform/v1/furthermedReport/findFurthermedReport");
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        taskHelper.setTask(new RequestBasicTask(this, "getHealthReportUrl", builder, Request.Method.POST));
        Log.v("kevin", "builder=" + uri.getPath());
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(WebviewForPaltformActivity.this, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("getHealthReportUrl");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent, long completeCount, long totalCount, Object custom) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String custom) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // A status of "error" opens a fixed unread page in
                        // WebViewForIntroInfoActivity with type 18. Any other status opens the
                        // returned URL in a new instance of this activity with type 12, even when
                        // that URL is empty.
                        if (result.status.equals("error")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("weburl", "https://staff.recruit.example/staff/unread.html?appSource=android");
                            bundle.putString("title", "健康报告");
                            bundle.putInt("type", 18);
                            WebViewForIntroInfoActivity.newIntance(WebviewForPaltformActivity.this, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("weburl", result.getUrl());
                            bundle.putString("title", "健康报告");
                            bundle.putInt("type", 12);
                            WebviewForPaltformActivity.newIntance(WebviewForPaltformActivity.this, bundle);
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(WebviewForPaltformActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

        });
        taskHelper.execute();
    }

    @Override
    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData() {
        //物理权限
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.phone_telpe),
                    PHONE_STATE_PREM, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result on to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Set by telPhone before any permission request, so the grant callback still has the number to
     * dial.
     */
    private String mPhoneNumber;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PHONE_STATE_PREM:
                // Dialling needs a SIM; without one a toast is shown and the stored number is
                // kept.
                if (UserUtils.hasSimCard()) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNumber)));
                } else {
                    Toast.makeText(this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                }

                break;
        }


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }


    private class Contact {

        @JavascriptInterface
        public void toNewPage(String title, String url) {
            Log.v("TAG", "url=" + url);
            if (CommonUtil.isFastDoubleClick()) return;
            // Login parameters are added before the target screen is chosen; a non-empty title
            // opens WebViewWithTitleActivity, while an empty one opens CircledoingActivity, and
            // the title is passed for both title arguments.
            url = StringUtils.addLoginParams(url);
            if (!TextUtils.isEmpty(title)) {
                WebViewWithTitleActivity.newIntance(WebviewForPaltformActivity.this, url, title, title);
            } else {
                CircledoingActivity.newIntance(WebviewForPaltformActivity.this, url, title, title);
            }
        }

        @JavascriptInterface
        public void setCommentCompany(String companyName) {
            if (CommonUtil.isFastDoubleClick()) return;
            // Opens the comment screen with only the company name filled in.
            PostcommentActivity.newIntance(WebviewForPaltformActivity.this, companyName, "", "", "", "");
        }

        @JavascriptInterface
        public void checkSalary() {
            if (CommonUtil.isFastDoubleClick()) return;
            // When the check fails, the salary code pair comes back through refreshUrls, whose
            // 544631/544632 branch runs the same salary check.
            if (IsLoginAndBindPhone.isLoginOrBind(true, WebviewForPaltformActivity.this, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                isCheckSalaryPasswordSet();
            }
        }

        @JavascriptInterface
        public void toLogin(int type) {
            Log.v("kevin", "tologin.index==" + type);
            // The snapshot is taken first so mLocalUrl holds this page before the user leaves it.
            // Type 1 with a stored token opens binding with mToBindValue; without one it opens
            // login with mNeedBind, which refreshUrls resolves into a reload or binding. Type 2
            // opens login with mToLogin. Any other type only takes the snapshot.
            mHandler.sendEmptyMessage(1);
            switch (type) {
                case 1:
                    //验身
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(WebviewForPaltformActivity.this, "token"))) {
                        //绑定
                        BindMobileActivity.newInstance(WebviewForPaltformActivity.this, mToBindValue);
                        Log.d("user===", "我是验证手机号，需要绑定手机号");
                    } else {
                        //登录
                        LoginWithThirdActivity.newIntent(WebviewForPaltformActivity.this, mNeedBind);
                        Log.d("user===", "我是验证手机号，需要登录");
                    }
                    break;
                case 2:
                    //不验身
                    //登录
                    Log.d("user===", "我是不需要验证手机号，需要登录");
                    LoginWithThirdActivity.newIntent(WebviewForPaltformActivity.this, mToLogin);
                    break;
            }
            Log.d("userlogin===", "toLogin");
        }

        @JavascriptInterface
        public void telPhone(String telPhone) {
            Log.d("userPhone==", telPhone);
            if (CommonUtil.isFastDoubleClick()) return;
            // The number is stored before the permission check so onPermissionsGranted can dial it
            // once permission is granted.
            mPhoneNumber = telPhone;
            if (EasyPermissions.hasPermissions(WebviewForPaltformActivity.this, Manifest.permission.CALL_PHONE)) {
                if (UserUtils.hasSimCard()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone));
                    startActivity(intent);
                } else {
                    Toast.makeText(WebviewForPaltformActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                }
            } else {
                EasyPermissions.requestPermissions(WebviewForPaltformActivity.this, getString(R.string.phone_telpe),
                        PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);

            }
        }

        //验证是否有健康报告
        @JavascriptInterface
        public void checkHealthReport() {
            // Unlike the other entry points it has no double-click guard, so repeated calls can
            // start more than one request.
            mHandler.sendEmptyMessage(1);
            if (IsLoginAndBindPhone.isLoginOrBind(true, WebviewForPaltformActivity.this, mLoginHealthReport, mBindHealthReport)) {
                getHealthReportUrl();
            }
        }

        //对吧兑换
        @JavascriptInterface
        public void toDuiBa() {
            if (CommonUtil.isFastDoubleClick()) return;
            // Takes the snapshot so the reload in refreshUrls has a URL, then fetches the credits
            // URL if the user is already logged in and bound.
            mHandler.sendEmptyMessage(1);
            if (IsLoginAndBindPhone.isLoginOrBind(true, WebviewForPaltformActivity.this, mLoginDuiBa, mBindDuiBa)) {
                getDuiBaUrl();
            }
        }

        /**
         * 根据resourceType跳转到对应页面，resourceValue为该页面所需参数
         */
        @JavascriptInterface
        public void toAdLinkPage(String resourceType, String resourceValue) {
            // Without a stored token isLogined is cleared, so the next onResume after a login sets
            // the reload flag. The type string chooses the target and unknown types are ignored.
            // Example: type "1" with value "12" opens the page for zhaopin_12 with the parameters
            // from getWaparameter added after ".html".
            Log.v("TAG", "kevin resourceType=" + resourceType + " resourceValue==" + resourceValue);
            if (TextUtils.isEmpty(AbSharedUtil.getString(WebviewForPaltformActivity.this, "token"))) {
                isLogined = false;
            }
            switch (resourceType) {
                case "1":
                    if (!CommonUtils.isFastDoubleClick()) {
                        String parmas = UserUtils.getWaparameter(WebviewForPaltformActivity.this, false);
                        CircledoingActivity.newIntance(WebviewForPaltformActivity.this, "https://m.recruit.example/app/zhaopin_" + resourceValue + ".html" + parmas, "", "");
                    }
                    break;
                case "2":
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Types 2 and 3 pass the value as a circle id or an article id to
                        // PlatformForFragmentActivity with screen types 30 and 21.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 30);
                        bundle.putString("circle_id", resourceValue);
                        PlatformForFragmentActivity.newInstance(WebviewForPaltformActivity.this, bundle);
                    }
                    break;
                case "3":
                    if (!CommonUtils.isFastDoubleClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 21);
                        bundle.putString("article_id", resourceValue);
                        PlatformForFragmentActivity.newInstance(WebviewForPaltformActivity.this, bundle);
                    }
                    break;
                case "4":
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Type 4 treats the value itself as the URL and adds login parameters to
                        // it.
                        String url = UserUtils.getWaparameters(WebviewForPaltformActivity.this, resourceValue, true);
                        Log.d("user_url ==", url);
                        CircledoingActivity.newIntance(WebviewForPaltformActivity.this, url, "", "");
                    }
                    break;
                case "5":
                    //薪资查询
                    if (!CommonUtil.isFastDoubleClick()) {
                        if (IsLoginAndBindPhone.isLoginOrBind(true, WebviewForPaltformActivity.this, 544631, 544632)) {
                            isCheckSalaryPasswordSet();
                        }
                    }
                    break;
                case "6":
                    // Type 6 only runs the double-click guard and opens nothing.
                    CommonUtil.isFastDoubleClick();
                    break;
                case "7":
                    if (!CommonUtil.isFastDoubleClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 14);
                        PlatformForFragmentActivity.newInstance(WebviewForPaltformActivity.this, bundle);
                    }
                    break;
                case "8":
                    if (!CommonUtil.isFastDoubleClick()) {
                        // The branch is saved before the login check. Without a token the guidance
                        // screen opens; with a token but no security mobile, binding opens with
                        // mToBindBestJOBValue, which refreshUrls turns into BestJobActivity after
                        // binding.
                        UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                        if (TextUtils.isEmpty(AbSharedUtil.getString(WebviewForPaltformActivity.this, "token"))) {
                            //未登录
                            startActivity(new Intent(WebviewForPaltformActivity.this, ResumeGuidanceActivity.class));
                        } else {
                            //已登录
                            if (TextUtils.isEmpty(AbSharedUtil.getString(WebviewForPaltformActivity.this, "securityMobile"))) {
                                //没有安全手机号
                                BindMobileActivity.newInstance(WebviewForPaltformActivity.this, mToBindBestJOBValue);
                            } else {
                                //有安全手机号
                                startActivity(new Intent(WebviewForPaltformActivity.this, BestJobActivity.class));
                            }
                        }
                    }
                    break;
                case "9":
                    //在线课堂
                    if (!CommonUtil.isFastDoubleClick()) {
                        // Type 9 builds the course URL from the value and opens it with a fixed
                        // title.
                        String parmas = UserUtils.getWaparameterOnLineCource(WebviewForPaltformActivity.this, resourceValue, false);
                        Log.d("user_url ==", parmas);
                        WebViewWithTitleActivity.newIntance(WebviewForPaltformActivity.this, parmas, "在线课堂", "");
                    }
                    break;
                case "10":
                    if (!CommonUtil.isFastDoubleClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 45);
                        PlatformForFragmentActivity.newInstance(WebviewForPaltformActivity.this, bundle);
                    }
                    break;
            }
        }

        @JavascriptInterface
        public void toTongLianPay() {
            if (CommonUtil.isFastDoubleClick()) return;
            // Takes the snapshot and checks login and binding; the result is not used, and the
            // refreshUrls branch for these codes reloads the page and checks again.
            mHandler.sendEmptyMessage(1);
            IsLoginAndBindPhone.isLoginOrBind(true, WebviewForPaltformActivity.this, mLoginTongLianPay, mBindTongLianPay);
        }


    }


    /**
     * Packs the share fields with the type "2" into a bundle and passes it to
     * CustomShareBoard.share.
     */
    private void toPageShare(String mTitle, String ccontent, String targetUrl, String imageUrl) {

        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("title", mTitle);
        bundle.putString("content", ccontent);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("type", "2");
        CustomShareBoard.share(this, bundle);

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and the views are unbound, then EventBus registration is
        // removed so no more events reach this activity. Finally Volley requests are cancelled by
        // tag, including each tag that the request methods here create their tasks with.
        super.onDestroy();
        webview.destroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("webviewrequestTongLianPayToken");
        MyVolley.cancleQueue("getMineOrderUrl");
        MyVolley.cancleQueue("getHealthReportUrl");
        MyVolley.cancleQueue("getDuiBaUrl");
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a token present and isLogined false, which only toAdLinkPage can cause, the page is
        // marked for reload. Every path leaves isLogined true, so one login causes at most one
        // such reload.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {//登录了
            if (!isLogined) {
                isLogined = true;
                isNeedReloadWebView = true;
            } else {
                isLogined = true;
            }
        } else {
            isLogined = true;
        }
        // Runs after the flag update above, so a reload marked here takes effect in the same
        // resume.
        reLoadWebView();
        // Page tracking started here is ended in onPause under the same event name.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_zhiweixiangqing);
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_zhiweixiangqing);
        MobclickAgent.onPause(this);
    }

    private void isCheckSalaryPasswordSet() {
        // Unlike the other requests it takes the client id and token from ParamUtils and shows no
        // loading dialog; the tag "isCheckSalaryPasswordSet" is also cancelled in onDestroy.
        Uri uri = Uri.parse("https://api.recruit.example/api/v1/account/salaryquery/lanbei/getSalaryUrl");
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper<LanBeiUrlData, String> petitionTaskHelper = new TaskHelper<>();
        petitionTaskHelper.setTask(new JoneBaseRequestTask(this, builder, "isCheckSalaryPasswordSet", Request.Method.POST, LanBeiUrlData.class));
        petitionTaskHelper.setCallback(new Callback<LanBeiUrlData, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long completeCount, long totalCount, Object custom) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, LanBeiUrlData result, String custom) {
                switch (code) {
                    case SUCESS:
                        // A missing result or any code other than "10000" only shows an error
                        // toast.
                        if (result == null || !TextUtils.equals(result.getCode(), "10000")) {
                            ToastUtilMsg.showToast(WebviewForPaltformActivity.this, "出错了");
                            return;
                        }
                        LanBeiSalaryUrl data = result.getData();
                        if (data == null) {
                            Toast.makeText(WebviewForPaltformActivity.this, "出错了", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The status picks the target: "200" opens the salary URL in
                        // WebViewForIntroInfoActivity with type 17, "100", "101", "103" and "104"
                        // open PlatformForFragmentActivity with type 77 and formType 1, "102"
                        // shows a no-access toast, and any other value shows a generic error.
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            /********************接口==200**********************/
                            //工资详情
                            Bundle bundle = new Bundle();
                            bundle.putString("weburl", data.getLanBeiSalaryUrl());
                            bundle.putString("title", "工资详情");
                            bundle.putInt("type", 17);
                            WebViewForIntroInfoActivity.newIntance(WebviewForPaltformActivity.this, bundle);
                        } else if (TextUtils.equals(data.getStatus(), "100") || TextUtils.equals(data.getStatus(), "103") || TextUtils.equals(data.getStatus(), "104") || TextUtils.equals(data.getStatus(), "101")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 77);
                            bundle.putInt("formType", 1);
                            PlatformForFragmentActivity.newInstance(WebviewForPaltformActivity.this, bundle);
                        } else if (TextUtils.equals(data.getStatus(), "102")) {
                            //没有访问权限
                            Toast.makeText(WebviewForPaltformActivity.this, "没有访问权限！", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WebviewForPaltformActivity.this, "出错了", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(WebviewForPaltformActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        petitionTaskHelper.execute();

    }

}
