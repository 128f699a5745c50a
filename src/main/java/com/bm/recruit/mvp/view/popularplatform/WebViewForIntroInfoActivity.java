/*
 * Shows a web page in a WebView and links it to native screens, with the integer "type" extra
 * choosing the toolbar and bottom-bar layout and which taps do anything. Launch values come from
 * newIntance's Bundle, or from saved state after recreation. initView sets the layout, then
 * initWebview installs the JS dialogs, the file chooser hooks and the "control" bridge before
 * loading weburl. Login and phone-binding flows report back as EventBus RefreshUrl events, and
 * refreshUrl turns them into mHandler messages that rebuild and reload the current URL with fresh
 * session parameters. Upload callbacks wait in fields until onActivityResult answers them, and
 * each is set to null right after it receives a value.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.PostcommentActivity;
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
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.AfterPermissionGranted;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.CustomShareBoard;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 流行平台 共用的Activity
 */

public class WebViewForIntroInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.tv_close)
    TextView mTvClose;
    @Bind(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.webview)
    WebView webview;
    /**
     * Page loaded at start. It is the host reference for StringUtils.isSameHost in link handling
     * and in the bridge, and mHandler rebuilds from it when the app-wide web URL contains
     * schedule/branch_.
     */
    private String weburl;
    /**
     * Chooses the layout in initView and gates the click handlers. It is -1 when neither the
     * extras nor the saved state contain it, which falls into initView's default branch and hides
     * tv_goto.
     */
    private int type;
    private String mTitle;
    /**
     * Only the value "failure" has an effect: initWelfareActive then opens the activation dialog,
     * and a retry from the fail dialog opens it again.
     */
    private String mStatus;
    private boolean isclose = true;

    /**
     * If it is not -1, refreshUrl posts it as a new RefreshUrl on the default EventBus after the
     * salary login check passes. This activity is registered too, so it receives that event as
     * well.
     */
    private int eventMsg = -1;
    @Bind(R.id.tv_goto)
    TextView tv_goto;
    @Bind(R.id.tv_findjob)
    TextView tv_findjob;
    @Bind(R.id.goto_layout)
    LinearLayout mGoToLayout;
    @Bind(R.id.img_service)
    ImageView img_service;

    @Bind(R.id.tv_right)
    TextView tv_right;

    /**
     * Saved by the bridge's telPhone so that onPermissionsGranted can dial the same number once
     * CALL_PHONE has been granted.
     */
    private String mPhoneNumber;
    /**
     * One request code shared by getPhoneData, telPhone and onPermissionsGranted for the
     * CALL_PHONE permission, so a grant from either request path dials mPhoneNumber.
     */
    private static final int PHONE_STATE_PREM = 126;

    // 这个是登陆的时候用的。
    private static final int mToLoginSalaryCheck = 644616;  //工资查看登陆
    private static final int mToBindSalaryCheck = 644617;  //工资查看绑定手机号
    private static final int mLoginHealthReport = 644618;   //在线健康管理--查看报告登陆
    private static final int mBindHealthReport = 644619;   //在线健康管理--查看报告绑定手机号
    /**
     * These two are not final, unlike the four above, but this class never reassigns them. They
     * are the login and bind codes for the customer-service chat flow.
     */
    private int mToLoginhxFriend = 644620;  //在线客服登陆
    private int mToBindhxFriend = 644621;   //在线客服绑定手机号

    /**
     * Public so other screens can use the same values. toLogin passes them to
     * LoginWithThirdActivity and BindMobileActivity, and refreshUrl reacts to events that carry
     * them.
     */
    public static int mToLogin = 644624;  //与其他登陆区分开
    public static int mToBindValue = 644623;  //与其他绑定手机号区分开
    public static int mNeedBind = 644622;  //登录后需要绑定手机号

    /**
     * Starts this activity with the Bundle as its extras. onCreate reads the keys weburl, title,
     * type, status, eventmsg and isclose from it, and each one falls back to null or its default
     * when absent.
     */
    public static void newIntance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebViewForIntroInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Resumes the action that was waiting for login or binding, chosen by the event's value. With
     * EventBus's default delivery this runs on the poster's thread, so WebView work goes through
     * mHandler, which was created with the activity on the main thread.
     */
    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Salary pair. isLoginOrBind is asked again with the same two codes, and the salary query
        // runs only when it now returns true.
        if (refreshUrl.getmValue() == mToLoginSalaryCheck || refreshUrl.getmValue() == mToBindSalaryCheck) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, this,
                    mToLoginSalaryCheck, mToBindSalaryCheck)) {
                // eventMsg is re-posted before the salary query starts, so any listener for it
                // hears of the completed login first.
                if (eventMsg != -1) {
                    RefreshUrl refrUr = new RefreshUrl(eventMsg);
                    EventBus.getDefault().post(refrUr);
                }
                isCheckSalaryPasswordSet();
            }
        } else if (refreshUrl.getmValue() == mLoginHealthReport ||
                refreshUrl.getmValue() == mBindHealthReport) {
            // Health-report pair. Message 2 queues a reload of the current page with new session
            // values, and getHealthReportUrl starts right away without waiting for that reload.
            if (IsLoginAndBindPhone.isLoginOrBind(true, this,
                    mLoginHealthReport, mBindHealthReport)) {
                mHandler.sendEmptyMessage(2);
                getHealthReportUrl();
            }
        } else if (refreshUrl.getmValue() == mToLoginhxFriend ||
                refreshUrl.getmValue() == mToBindhxFriend) {
            // Chat pair. connectServerOnLine checks login and binding again itself, so passing
            // this check here leads straight to the chat screen.
            if (IsLoginAndBindPhone.isLoginOrBind(true, this,
                    mToLoginhxFriend, mToBindhxFriend)) {
                connectServerOnLine();
            }
        } else if (refreshUrl.getmValue() == mToLogin ||
                refreshUrl.getmValue() == mToBindValue) {
            // Plain login, or a bind started by toLogin. Only the page reload is queued; the
            // Runnable that follows only logs.
            mHandler.sendEmptyMessage(2);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("user====", "我是绑定手机号" + mToBindValue);
                }
            });
        } else if (refreshUrl.getmValue() == mNeedBind) {
            // mNeedBind arrives after a login that still needs a phone. An empty or missing
            // securityMobile sends message 3, which reloads and opens the bind screen; a stored
            // one sends message 2, which only reloads.
            String securityMobile = AbSharedUtil.getString(WebViewForIntroInfoActivity.this, "securityMobile");

            if (TextUtils.isEmpty(securityMobile)) {
                mHandler.sendEmptyMessage(3);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("user====", "我是未绑定手机号");
                    }
                });
            } else {
                mHandler.sendEmptyMessage(2);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("user====", "我是绑定手机号");
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initView, which writes to the bound views. Registering
        // with EventBus here pairs with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_for_introinfo);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Saved state takes priority over the Intent, so a recreated activity shows the same URL
        // and type. Both branches use the same defaults: -1 for type and eventmsg, true for
        // isclose.
        if (savedInstanceState != null) {
            weburl = savedInstanceState.getString("weburl");
            mTitle = savedInstanceState.getString("title");
            type = savedInstanceState.getInt("type", -1);
            mStatus = savedInstanceState.getString("status");
            eventMsg = savedInstanceState.getInt("eventmsg", -1);
            isclose = savedInstanceState.getBoolean("isclose", true);
        } else {
            Bundle extras = getIntent().getExtras();
            weburl = extras.getString("weburl");
            mTitle = extras.getString("title");
            type = extras.getInt("type", -1);
            mStatus = extras.getString("status");
            eventMsg = extras.getInt("eventmsg", -1);
            isclose = extras.getBoolean("isclose", true);
        }
        LogJoneUtil.d("tag", "uri==webview==" + weburl);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("weburl", weburl);
        outState.putString("title", mTitle);
        outState.putInt("type", type);
        outState.putString("status", mStatus);
        outState.putInt("eventmsg", eventMsg);
        outState.putBoolean("isclose", isclose);
    }

    /**
     * Sets the title from the extras, arranges the buttons by type, and only then sets up the
     * WebView and the welfare dialog, which needs the views in place.
     */
    private void initView() {
        if (!TextUtils.isEmpty(mTitle)) {
            mTvToolbarTitle.setText(mTitle);
        }
        // Type 15 shows both buttons, with the salary label. Type 16 relabels tv_goto and then
        // hides the whole goto_layout. Types 17, 19 and 20 hide the layout, and 18 hides it and
        // shows img_service. Any other value only hides tv_goto.
        if (type == 15) {
            tv_goto.setVisibility(View.VISIBLE);
            tv_goto.setText("我要查工资");
            tv_findjob.setVisibility(View.VISIBLE);
        } else if (type == 16) {
            tv_goto.setVisibility(View.VISIBLE);
            tv_goto.setText("查看我的健康报告");
            tv_findjob.setVisibility(View.GONE);
            mGoToLayout.setVisibility(View.GONE);
        } else if (type == 17) {
            // 蓝贝员工工资
            mGoToLayout.setVisibility(View.GONE);
        } else if (type == 18) {
            // 在线健康检查
            mGoToLayout.setVisibility(View.GONE);
            // tv_right gets its text but stays hidden, so for type 18 the chat opens through
            // img_service.
            tv_right.setText("客服反馈");
            tv_right.setVisibility(View.GONE);
            img_service.setVisibility(View.VISIBLE);
        } else if (type == 19 || type == 20) {
            mGoToLayout.setVisibility(View.GONE);
        } else {
            tv_goto.setVisibility(View.GONE);
        }
        // A maximum of 100 matches the 0 to 100 values that onProgressChanged passes to
        // setProgress.
        pb.setMax(100);
        initWebview();
        initWelfareActive();
    }

    // 默认第一次进这个界面，页面加载完成，第一次返回键返回上一级，然后点击返回键关闭程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the web history when there is any, and tv_close becomes visible so
        // one tap can still leave. getlistUrl runs before goBack, so it inspects the page that
        // goBack is about to show.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            mTvClose.setVisibility(View.VISIBLE);
            getlistUrl();
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 返回上一级的时候判断当前页面是否是首页
    public void getlistUrl() {
        // Callers only call this when canGoBack() is true, so currentIndex is at least 1 and the
        // item read is the previous history entry. The null checks cover an empty copy and a
        // missing item or URL.
        WebBackForwardList mWebBackForwardList = webview.copyBackForwardList();
        if (mWebBackForwardList != null && mWebBackForwardList.getSize() != 0) {
            int currentIndex = mWebBackForwardList.getCurrentIndex();
            WebHistoryItem item = mWebBackForwardList.getItemAtIndex(currentIndex - 1);
            if (null != item) {
                String url = item.getUrl();
                // If the page about to be shown is one of the two loading.html entry pages, the
                // activity finishes rather than going back onto it. The caller's goBack still runs
                // after this returns.
                if (url != null && (url.contains("www.portal.example:8765/wx_web2.0/loading.html?") || url.contains("https://www.portal-test.example:8082/wx_web2.0/loading.html?"))) {
                    finish();
                }
            }
        }
    }

    /**
     * Only acts when mStatus is "failure". Success opens the success dialog, and failure opens the
     * retry dialog, whose retry button calls this method again. Because mStatus never changes in
     * this class, the activation dialog reappears on each retry.
     */
    private void initWelfareActive() {
        if (TextUtils.equals(mStatus, "failure")) {
            OpenWelfareMallFragment openWelfareMallFragment = OpenWelfareMallFragment.newInstance();
            openWelfareMallFragment.setOnClickActiveListener(new OpenWelfareMallFragment.OnClickActiveListener() {
                @Override
                public void success(String msg) {
                    activeSuccess(msg);
                }

                @Override
                public void fail(String msg, String detailUrl) {
                    retryActive(msg, detailUrl);
                }

                @Override
                public void cancel() {

                }
            });
            android.support.v4.app.FragmentManager mFragmentManager = getSupportFragmentManager();
            openWelfareMallFragment.show(mFragmentManager, "openwelfaremall");
            // Each show() is paired with VdsAgent.showDialogFragment using the same manager and
            // tag, so the analytics agent records the dialog. The same pairing follows other
            // shows, toasts, clicks and loads in this class.
            VdsAgent.showDialogFragment(openWelfareMallFragment, mFragmentManager, "openwelfaremall");
        }
    }

    /**
     * Shows the server message in the success dialog. Nothing waits on it afterward.
     */
    private void activeSuccess(String msg) {
        WelFareActiveSuccessFragment welFareActiveSuccessFragment = WelFareActiveSuccessFragment.newInstance(msg);
        android.support.v4.app.FragmentManager mFragmentManager = getSupportFragmentManager();
        welFareActiveSuccessFragment.show(mFragmentManager, "activesuccess");
        VdsAgent.showDialogFragment(welFareActiveSuccessFragment, mFragmentManager, "activesuccess");
    }

    /**
     * The fail dialog gets the message and a detail URL. Its retry goes back to initWelfareActive,
     * and cancel does nothing further.
     */
    private void retryActive(String msg, String detailUrl) {
        WelFareActiveFailFragment welFareActiveFailFragment = WelFareActiveFailFragment.newInstance(msg, detailUrl);
        welFareActiveFailFragment.setOnClickActiveRetryListener(new WelFareActiveFailFragment.OnClickActiveRetryListener() {
            @Override
            public void active() {
                initWelfareActive();
            }

            @Override
            public void cancel() {

            }
        });
        android.support.v4.app.FragmentManager mFragmentManager = getSupportFragmentManager();
        welFareActiveFailFragment.show(mFragmentManager, "welfareretry");
        VdsAgent.showDialogFragment(welFareActiveFailFragment, mFragmentManager, "welfareretry");
    }

    /**
     * Applies the settings, then the chrome client, the "control" bridge and the navigation
     * client, and loads weburl last, so every hook is in place before the first page starts.
     */
    private void initWebview() {
        WebSettings settings = webview.getSettings();
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setAllowContentAccess(true); // 允许内容访问
        settings.setDomStorageEnabled(true); // 开启本地DOM存储
        settings.setSupportZoom(false);//不支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setJavaScriptEnabled(true);//设置为true才能实现JS调用和Android交互
        settings.setTextZoom(100);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);//缩放值
        settings.setBuiltInZoomControls(true);
        settings.setDefaultFontSize(20);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//渲染优先级
        // LOAD_NO_CACHE sends every load to the network rather than the HTTP cache, so a reload
        // from mHandler fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 兼容模式：https页面只加载http图片等资源，不加载http脚本
        }
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title) && !(title.startsWith("http") || title.startsWith("www") || title.startsWith("https") || title.startsWith("portal.staff.example"))) {
                    mTvToolbarTitle.setText(title);
                } else {
                    mTvToolbarTitle.setText(mTitle);
                }
            }

            // There is no @Override annotation, but the signature matches WebChromeClient's
            // method, so WebView calls it. pb is only ever hidden in this class, so after the
            // first load reaches 100 later pages show no progress.
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                if (pb != null) {
                    pb.setProgress(newProgress);
                    if (newProgress == 100) {
                        pb.setVisibility(View.GONE);
                    }
                }
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            // Replaces the JS prompt with a dialog holding a single-line EditText. defaultValue is
            // shown only as a hint and not prefilled, so confirming without typing returns an
            // empty string. Returning true tells the WebView that this dialog settles the
            // JsPromptResult.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("").setMessage(message);
                final EditText et = new EditText(view.getContext());
                et.setSingleLine();
                if (!TextUtils.isEmpty(defaultValue)) {
                    et.setHint(defaultValue);
                } else {
                    et.setHint("请输入");
                }
                builder.setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                result.confirm(et.getText().toString());
                            }
                        }).setNeutralButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                result.cancel();
                            }
                        });
                // The key listener consumes each key, back included, so the dialog's buttons are
                // the way to answer the prompt.
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                VdsAgent.showDialog(dialog);
                return true;
            }

            // Cancelling is turned off and keys are consumed, so the single button is the only way
            // out, and the page's alert() returns after confirm().
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("").setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                result.confirm();
                            }
                        });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                VdsAgent.showDialog(dialog);
                return true;
            }

            // Any cancellation other than the buttons reaches the cancel listener, which calls
            // result.cancel(), so the page's confirm() sees false. Keys are consumed as in the
            // other dialogs.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("").setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                result.confirm();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                result.cancel();
                            }
                        });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                VdsAgent.showDialog(dialog);
                return true;
            }

            @TargetApi(21)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // 5.0及以上
                WebViewForIntroInfoActivity.this.mUploadCallbackAboveL = filePathCallback;
                // A null or empty accept list becomes "", which falls through to the chooser
                // Intent that the WebView itself built.
                String[] types = fileChooserParams.getAcceptTypes();
                String type = (types != null && types.length > 0) ? types[0] : "";
                if (TextUtils.equals(type, "image/*")) {
                    takePicture();
                } else if (TextUtils.equals(type, "video/*")) {
                    recordVideo();
                } else {
                    // Results come back under OTHERTYPECHOOSER_RESULTCODE. If the Intent cannot be
                    // started, a toast is shown.
                    Intent intent = fileChooserParams.createIntent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivityForResult(intent, OTHERTYPECHOOSER_RESULTCODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtilMsg.showToast(WebViewForIntroInfoActivity.this, "打开应用失败！");
                    }
                }
                return true;
            }

            // Pre-Lollipop WebView versions call these openFileChooser overloads by name instead
            // of onShowFileChooser. They fill mUploadMessage, the single-Uri callback, and this
            // one-argument form takes a picture.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                WebViewForIntroInfoActivity.this.mUploadMessage = valueCallback;
                takePicture();
            }

            // Routes the same way as onShowFileChooser, except that unknown types open openFolder
            // instead of a chooser built by the WebView.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                Log.v("TAG", "kevin acceptType==" + acceptType);
                WebViewForIntroInfoActivity.this.mUploadMessage = valueCallback;
                if (TextUtils.equals(acceptType, "image/*")) {
                    takePicture();
                } else if (TextUtils.equals(acceptType, "video/*")) {
                    recordVideo();
                } else {
                    openFolder();
                }
            }

            // The capture argument is only logged; routing is the same as in the two-argument
            // form.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                Log.v("TAG", "kevin acceptType==" + acceptType + "  capture==" + capture);
                WebViewForIntroInfoActivity.this.mUploadMessage = valueCallback;
                if (TextUtils.equals(acceptType, "image/*")) {
                    takePicture();
                } else if (TextUtils.equals(acceptType, "video/*")) {
                    recordVideo();
                } else {
                    openFolder();
                }
            }
        };
        // The client is passed to both WebView and VdsAgent so that page progress is reported to
        // the agent as well.
        webview.setWebChromeClient(mWebChromeClient);
        VdsAgent.setWebChromeClient(webview, mWebChromeClient);

        // JS 通过 "control" 对象调用 Contact 中的方法
        webview.addJavascriptInterface(new Contact(), "control");
        // Returns true for every URL, so the WebView loads nothing by itself. Links containing
        // ".apk" open in an external viewer. http(s) links stay in this WebView when
        // StringUtils.isSameHost(weburl, url) holds, and open externally otherwise. tel: opens
        // through ACTION_VIEW, and any other scheme is dropped.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The ".apk" test comes before the http test, so a download link on the page's own
                // host still leaves the WebView.
                if (url.contains(".apk")) {
                    //apk下载路径
                    view.stopLoading();
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.startsWith("http")) {
                    if (StringUtils.isSameHost(weburl, url)) {
                        view.loadUrl(url);
                        VdsAgent.loadUrl((View) view, url);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                } else if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }
        });
        // Loads only after setup, so the first page already sees the bridge, the dialogs and the
        // link rules.
        webview.loadUrl(weburl);
        VdsAgent.loadUrl((View) webview, weburl);
    }

    /**
     * Opens a generic content picker. Its result returns under OPENFILE_REQUEST and goes to
     * whichever upload callback is pending; if no picker exists, only a toast is shown.
     */
    private void openFolder() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setType("file/*");
        try {
            startActivityForResult(i, OPENFILE_REQUEST);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtilMsg.showToast(this, "打开文件夹失败！");
        }
    }

    /**
     * Pending callback from the openFileChooser hooks. onActivityResult sets it to null after
     * answering.
     */
    private ValueCallback<Uri> mUploadMessage; //5.0以下
    /**
     * Request codes that onActivityResult uses to tell the photo chooser (1011) apart from video
     * capture, the WebView-built chooser and the folder picker, which share one branch.
     */
    private final static int FILECHOOSER_RESULTCODE = 1011;
    private final static int OTHERTYPECHOOSER_RESULTCODE = 1013;
    private final static int VIDEO_REQUEST = 1014;
    private final static int OPENFILE_REQUEST = 1015;

    /**
     * Pending callback from onShowFileChooser. It takes priority over mUploadMessage when both are
     * set.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL; //5.0及以上
    /**
     * Separate codes let onPermissionsGranted restart whichever capture was waiting, photo or
     * video.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 12603;
    private static final int REQUEST_VIDEO_PERMISSION = 12604;
    /**
     * Output path set by takePicture. It is delivered when the chooser comes back without a data
     * Uri, which is the usual result from a camera that wrote to EXTRA_OUTPUT.
     */
    private Uri imageUri;

    /**
     * Without CAMERA permission this only requests it, and onPermissionsGranted calls back in
     * under REQUEST_CAMERA_PERMISSION. With permission it builds a chooser that joins the
     * installed camera apps and an image picker under one request code.
     */
    private void takePicture() {
        if (EasyPermissions.hasPermissions(WebViewForIntroInfoActivity.this, Manifest.permission.CAMERA)) {
            File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "com.bm.recruit");
            if (!imageStorageDir.exists()) {
                imageStorageDir.mkdirs();
            }
            // The name is "IMG_" plus the current milliseconds plus ".jpg", placed in a folder
            // under the public Pictures directory that is created if missing.
            File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
            imageUri = Uri.fromFile(file);

            final List<Intent> cameraIntents = new ArrayList<Intent>();
            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final PackageManager packageManager = getPackageManager();
            // One explicit capture Intent is made per camera activity found, each carrying
            // imageUri as EXTRA_OUTPUT, so whichever camera is picked writes to the same file.
            final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
            Log.v("TAG", "kevin listCam==" + listCam + "  listCam.size==" + listCam.size());
            for (ResolveInfo res : listCam) {
                final String packageName = res.activityInfo.packageName;
                final Intent i = new Intent(captureIntent);
                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                i.setPackage(packageName);
                i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                cameraIntents.add(i);
            }
            final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
            galleryIntent.setType("image/*");
            final Intent chooserIntent = Intent.createChooser(galleryIntent, "请选择图片来源");
            // EXTRA_INITIAL_INTENTS places the camera entries beside the picker targets, so a
            // single FILECHOOSER_RESULTCODE result covers a photo or a picked image.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
            startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
        } else {
            EasyPermissions.requestPermissions(this,
                    "申请相机权限", REQUEST_CAMERA_PERMISSION, Manifest.permission.CAMERA);
        }
    }

    /**
     * Needs CAMERA permission like takePicture, and asks under REQUEST_VIDEO_PERMISSION when it is
     * missing.
     */
    private void recordVideo() {
        if (EasyPermissions.hasPermissions(WebViewForIntroInfoActivity.this, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // For EXTRA_VIDEO_QUALITY, MediaStore defines 1 as high quality. No output path is
            // given, so the recording's Uri comes back in the result Intent.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            try {
                startActivityForResult(intent, VIDEO_REQUEST);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtilMsg.showToast(this, "打开视频录制失败！");
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    "申请相机权限", REQUEST_VIDEO_PERMISSION, Manifest.permission.CAMERA);
        }
    }

    /**
     * Routes by request code to the pending upload callback. If neither callback is waiting, the
     * result is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo chooser. The Lollipop callback takes priority and gets multi-Uri handling in
        // onActivityResultAboveL.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL)
                return;

            Uri result = null;
            // result stays null unless the activity returned RESULT_OK with data, so a cancel also
            // ends up in the imageUri branch below.
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                Log.e("result", "" + result);
                // The legacy callback gets data.getData() when there is one, otherwise imageUri,
                // the file the camera was told to write.
                if (result == null) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                    Log.e("imageUri", "" + imageUri);
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        } else if (requestCode == VIDEO_REQUEST || requestCode == OTHERTYPECHOOSER_RESULTCODE || requestCode == OPENFILE_REQUEST) {
            // Video, the WebView-built chooser and the folder picker. On RESULT_OK the single data
            // Uri is delivered, which is null when data is null. On any other code the Lollipop
            // callback gets an empty array and the legacy one gets Uri.EMPTY.
            if (null == mUploadMessage && null == mUploadCallbackAboveL)
                return;
            Uri result = null;
            if (data == null || resultCode != RESULT_OK) {
                result = null;
            } else {
                result = data.getData();
            }
            // For example, a recorded clip returns RESULT_OK and one Uri, giving {uri}; a cancel
            // gives {} to the Lollipop callback.
            if (mUploadCallbackAboveL != null) {
                Log.v("TAG", "kevin mUploadCallbackAboveL!=null");
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                Log.v("TAG", "kevin mUploadMessage!=null");
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        }
    }

    /**
     * Answers the Lollipop callback for the photo chooser only. It returns early for other codes
     * or when nothing is pending.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        // RESULT_OK with no data Intent means the camera wrote imageUri.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // ClipData fills one slot per picked item. For example, two images give a
                // two-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData array with that single Uri. If
                // neither source gave anything, imageUri is used.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                if (results == null)
                    results = new Uri[]{imageUri};
            }
        }
        // A result code other than OK leaves results null, so the page receives {Uri.EMPTY} rather
        // than an empty array.
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            Uri[] uris = new Uri[]{Uri.EMPTY};
            mUploadCallbackAboveL.onReceiveValue(uris);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * One handler for all six bound views. The analytics hook is called before the double-click
     * guard, so dropped taps are still recorded.
     */
    @OnClick({R.id.img_service, R.id.rl_back, R.id.tv_close, R.id.tv_goto, R.id.tv_findjob, R.id.tv_right})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A second tap that comes too soon after the first is ignored. rl_back also checks
        // CommonUtil's separate guard.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_goto:
                // For tv_goto, type 15 runs the salary query and type 16 fetches the health
                // report. Each runs only after isLoginOrBind passes, and refreshUrl finishes the
                // flow after a login started from here.
                if (type == 15) {
                    // 进入蓝贝工资界面，需要判断工资密码是否设置
                    if (IsLoginAndBindPhone.isLoginOrBind(true, this,
                            mToLoginSalaryCheck, mToBindSalaryCheck)) {
                        isCheckSalaryPasswordSet();
                    }
                } else if (type == 16) {
                    // 在线健康检查
                    if (IsLoginAndBindPhone.isLoginOrBind(true, this,
                            mLoginHealthReport, mBindHealthReport)) {
                        getHealthReportUrl();
                    }
                }
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_findjob:
                // The find-job button acts only for type 15 and opens PlatformForFragmentActivity
                // with type 67.
                if (type == 15) {
                    // 我找工作
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 67);
                    PlatformForFragmentActivity.newInstance(WebViewForIntroInfoActivity.this, bundle);
                }
                break;
            // Mirrors onKeyDown: it goes back in the history when possible, otherwise hides
            // tv_close and finishes.
            case R.id.rl_back:// 能返回上一页就返回，否则关闭界面
                if (!CommonUtil.isFastDoubleClick()) {
                    if (webview.canGoBack()) {
                        mTvClose.setVisibility(View.VISIBLE);
                        getlistUrl();
                        webview.goBack();
                    } else {
                        mTvClose.setVisibility(View.GONE);
                        finish();
                    }
                }
                break;
            // The service icon opens the chat only for types 17 and 18; tv_right does the same
            // only for 18.
            case R.id.img_service:
                if (type == 17 || type == 18) {
                    connectServerOnLine();
                }
                break;
            case R.id.tv_right:
                if (type == 18) {
                    // 在线客服反馈
                    connectServerOnLine();
                }
                break;
        }
    }

    // 在线客服
    private void connectServerOnLine() {
        // Proceeds only when isLoginOrBind passes. The chat codes it passes bring an event back to
        // refreshUrl, which calls this again. The peer ids are fixed; the nickname and the avatar
        // come from shared preferences, and userLogo is left out when no avatar is stored.
        if (IsLoginAndBindPhone.isLoginOrBind(true, this,
                mToLoginhxFriend, mToBindhxFriend)) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "YOUR_KEFU_IM_ID");
            intent.putExtra("userid", "YOUR_KEFU_IM_ID");
            intent.putExtra("fromUserid", "YOUR_KEFU_IM_ID");
            intent.putExtra("nickName", AbSharedUtil.getString(this, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(this, "USERIMGPATH"));
            }
            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }
    }

    // 工资
    private void isCheckSalaryPasswordSet() {
        // POSTs appkey, client id and token as query parameters under the tag
        // "isCheckSalaryPasswordSet", the same string that onDestroy passes to
        // MyVolley.cancleQueue.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/account/salaryquery/lanbei/getSalaryUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        // The raw TaskHelper gets its task and callback set before execute(); results come back
        // through onPostExecute.
        TaskHelper taskHelper =
                new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(
                this, builder, "isCheckSalaryPasswordSet", Request.Method.POST, LanBeiUrlData.class));
        taskHelper.setCallback(new Callback<LanBeiUrlData, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, LanBeiUrlData result, String s) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(WebViewForIntroInfoActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        if (result != null) {
                            // Only code "10000" with a non-null data object reaches the status
                            // checks. Any other code, or missing data, shows the generic error
                            // toast.
                            if (TextUtils.equals(result.getCode(), "10000")) {
                                LanBeiSalaryUrl salaryUrl = result.getData();
                                if (salaryUrl != null) {
                                    // Status "200" opens a new copy of this activity with the
                                    // returned salary URL and type 17, which hides goto_layout.
                                    if (TextUtils.equals(salaryUrl.getStatus(), "200")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("weburl", salaryUrl.getLanBeiSalaryUrl());
                                        bundle.putString("title", "工资详情");
                                        bundle.putInt("type", 17);
                                        newIntance(WebViewForIntroInfoActivity.this, bundle);
                                    } else if (TextUtils.equals(salaryUrl.getStatus(), "100") ||
                                            TextUtils.equals(salaryUrl.getStatus(), "103") ||
                                            TextUtils.equals(salaryUrl.getStatus(), "104") ||
                                            TextUtils.equals(salaryUrl.getStatus(), "101")) {
                                        // Statuses 100, 101, 103 and 104 all open
                                        // PlatformForFragmentActivity with type 77 and formType 1.
                                        // Status 102 gets a no-permission toast, and any other
                                        // status the generic error toast.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 77);
                                        bundle.putInt("formType", 1);
                                        PlatformForFragmentActivity.newInstance(WebViewForIntroInfoActivity.this, bundle);
                                    } else if (TextUtils.equals(salaryUrl.getStatus(), "102")) {
                                        //没有访问权限 102
                                        Toast toast2 = Toast.makeText(WebViewForIntroInfoActivity.this, "没有访问权限！", Toast.LENGTH_SHORT);
                                        toast2.show();
                                        VdsAgent.showToast(toast2);
                                    } else {
                                        Toast toast2 = Toast.makeText(WebViewForIntroInfoActivity.this, "出错了", Toast.LENGTH_SHORT);
                                        toast2.show();
                                        VdsAgent.showToast(toast2);
                                    }
                                } else {
                                    Toast toast2 = Toast.makeText(WebViewForIntroInfoActivity.this, "出错了", Toast.LENGTH_SHORT);
                                    toast2.show();
                                    VdsAgent.showToast(toast2);
                                }
                            } else {
                                ToastUtilMsg.showToast(WebViewForIntroInfoActivity.this, "出错了");
                            }
                        } else {
                            ToastUtilMsg.showToast(WebViewForIntroInfoActivity.this, "出错了");
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });
        taskHelper.execute();
    }

    // 健康报告
    private void getHealthReportUrl() {
        // Unlike the salary query, this reads the token from shared preferences and the client id
        // from the device ids. The request tag is also the one that onDestroy and the loading
        // dialog's cancel pass to MyVolley.cancleQueue.
        TaskHelper healthRequestResultTaskHelper = new TaskHelper<>();
        Uri.Builder builder2 = Uri.parse("https://api.recruit.example/api/platform/v1/furthermedReport/findFurthermedReport")
                .buildUpon();
        builder2.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder2.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder2.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        healthRequestResultTaskHelper.setTask(new RequestBasicTask(this,
                "getHealthReportUrl", builder2, Request.Method.POST));
        Log.v("kevin", "builder=" + builder2.build().getPath());
        healthRequestResultTaskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog can be cancelled. Cancelling it closes the dialog and cancels
                // the request queue for this tag.
                CommonProgressDialog.showLoading(WebViewForIntroInfoActivity.this, true, true,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                CommonProgressDialog.stopLoading();
                                MyVolley.cancleQueue("getHealthReportUrl");
                            }
                        });
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String s) {
                // stopLoading runs before the switch, so the dialog closes whatever the outcome.
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(WebViewForIntroInfoActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // Status "error" opens this activity again on a fixed staff page with type
                        // 18. Any other status opens WebviewForPaltformActivity on the returned
                        // URL with type 12.
                        if (result.status.equals("error")) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("weburl", "https://health.staff.example/staff/unread.html?appSource=android");
                            bundle2.putString("title", "健康报告");
                            bundle2.putInt("type", 18);
                            newIntance(WebViewForIntroInfoActivity.this, bundle2);
                        } else {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("weburl", result.getUrl());
                            bundle2.putString("title", "健康报告");
                            bundle2.putInt("type", 12);
                            WebviewForPaltformActivity.newIntance(WebViewForIntroInfoActivity.this, bundle2);
                        }
                        break;
                }
            }
        });
        healthRequestResultTaskHelper.execute();
    }

    /**
     * The annotation marks it for the permission library to run again after PHONE_STATE_PREM is
     * granted. It only requests CALL_PHONE when missing and dials nothing itself.
     */
    @AfterPermissionGranted(PHONE_STATE_PREM)
    @Override
    public void getPhoneData() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.phone_telpe), PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
        }
    }

    /**
     * Hands the result to EasyPermissions, which calls back into onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Resumes the action that was waiting for a permission, chosen by request code.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PHONE_STATE_PREM:
                // Dials mPhoneNumber from telPhone when a SIM is present. ACTION_DIAL only opens
                // the dialer with the number filled in; otherwise a no-SIM toast appears.
                if (UserUtils.hasSimCard()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNumber));
                    startActivity(intent);
                } else {
                    Toast toast = Toast.makeText(WebViewForIntroInfoActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;
            // Calling the capture methods again now finds CAMERA granted and opens the chooser or
            // the recorder.
            case REQUEST_CAMERA_PERMISSION:
                takePicture();
                break;
            case REQUEST_VIDEO_PERMISSION:
                recordVideo();
                break;
        }
    }

    /**
     * A denial triggers nothing further here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /*JS调用android的方法*/
    private class Contact {
        //发布
        @JavascriptInterface
        public void toNewPage(String pageTitle, String url) {
            // Bridge methods run on a WebView background thread, not the main thread. Each entry
            // point has its own fast-double-click guard except toLogin and checkHealthReport.
            Log.v("TAG", "url=" + url);
            if (CommonUtil.isFastDoubleClick()) {
                return;
            }
            // Only the app's own pages (this page's host) get the login token and ids.
            String url1 = StringUtils.isSameHost(weburl, url) ? StringUtils.addLoginParams(url) : url;
            // A non-empty title opens WebViewWithTitleActivity, and an empty or null one opens
            // CircledoingActivity; both receive pageTitle twice.
            if (!TextUtils.isEmpty(pageTitle)) {
                WebViewWithTitleActivity.newIntance(WebViewForIntroInfoActivity.this, url1, pageTitle, pageTitle);
            } else {
                CircledoingActivity.newIntance(WebViewForIntroInfoActivity.this, url1, pageTitle, pageTitle);
            }
        }

        // 点评
        @JavascriptInterface
        public void setCommentCompany(String selectCompanyName) {
            if (CommonUtil.isFastDoubleClick()) {
                return;
            }
            // Opens the comment screen with only the company name filled in.
            PostcommentActivity.newIntance(WebViewForIntroInfoActivity.this, selectCompanyName, "", "", "", "");
        }

        @JavascriptInterface
        public void telPhone(String phoneNo) {
            Log.d("userPhone==", phoneNo);
            if (CommonUtil.isFastDoubleClick()) {
                return;
            }
            // The number is saved before the permission check, so the grant callback can dial it
            // later.
            mPhoneNumber = phoneNo;
            // With CALL_PHONE already granted it dials at once, following the same SIM check as
            // onPermissionsGranted; otherwise it requests the permission under PHONE_STATE_PREM.
            if (EasyPermissions.hasPermissions(WebViewForIntroInfoActivity.this, Manifest.permission.CALL_PHONE)) {
                if (UserUtils.hasSimCard()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
                    startActivity(intent);
                } else {
                    Toast toast = Toast.makeText(WebViewForIntroInfoActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            } else {
                EasyPermissions.requestPermissions(WebViewForIntroInfoActivity.this, getString(R.string.phone_telpe), PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
            }
        }

        /**
         * The page's own salary button, following the same login-then-query path as tv_goto for
         * type 15.
         */
        @JavascriptInterface
        public void checkSalary() {
            if (CommonUtil.isFastDoubleClick()) {
                return;
            }
            // 进入蓝贝工资界面，需要判断工资密码是否设置
            if (IsLoginAndBindPhone.isLoginOrBind(true, WebViewForIntroInfoActivity.this,
                    mToLoginSalaryCheck, mToBindSalaryCheck)) {
                isCheckSalaryPasswordSet();
            }
        }

        // 跳转登陆
        @JavascriptInterface
        public void toLogin(int mLoginType) {
            // Message 1 makes mHandler save the current page URL on the main thread, where
            // webview.getUrl can be called. Message 2 or 3 later rebuilds that saved URL after
            // login.
            Log.v("kevin", "tologin.index==" + mLoginType);
            mHandler.sendEmptyMessage(1);
            // 1 means login with a required phone: with no stored token it opens login with
            // mNeedBind, otherwise it opens binding with mToBindValue. 2 means plain login with
            // mToLogin. Other values only save the URL.
            switch (mLoginType) {
                case 1: {
                    // 绑定手机号
                    // 是否登陆

                    String token = AbSharedUtil.getString(WebViewForIntroInfoActivity.this,
                            "token");

                    if (TextUtils.isEmpty(token)) {
                        // 还没有登陆，跳登陆界面
                        LoginWithThirdActivity.newIntent(WebViewForIntroInfoActivity.this, mNeedBind);
                        Log.d("user===", "我是验证手机号，需要登录");
                    } else {
                        // 已经登陆，跳绑定手机号界面
                        BindMobileActivity.newInstance(WebViewForIntroInfoActivity.this, mToBindValue);
                        Log.d("user===", "我是验证手机号，需要绑定手机号");
                    }
                }
                break;
                case 2: {
                    // 不需要验证手机号，跳登陆界面
                    Log.d("user===", "我是不需要验证手机号，需要登录");
                    LoginWithThirdActivity.newIntent(WebViewForIntroInfoActivity.this, mToLogin);
                }
                break;
            }
            Log.d("userlogin===", "toLogin");
        }

        // 检查健康报告
        @JavascriptInterface
        public void checkHealthReport() {
            // Saves the current URL first, then fetches the report right away if login and binding
            // already pass, or waits for refreshUrl's health branch.
            mHandler.sendEmptyMessage(1);
            if (IsLoginAndBindPhone.isLoginOrBind(true, WebViewForIntroInfoActivity.this,
                    mLoginHealthReport, mBindHealthReport)) {
                getHealthReportUrl();
            }
        }
    }

    // 1：登录前记录当前页面url；2、3：登录/绑定后用新的登录参数重新拼接url并加载
    private Handler mHandler = new Handler() {
        // Runs on the main thread. Message 1 must come before 2 or 3 for the token and zhaopin_
        // rebuilds to have a URL to work on.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("userlogin===", "" + msg.what);
            switch (msg.what) {
                case 1:
                    // Saved for the rebuild after login. If the page has no URL yet, this stores
                    // null.
                    mLocalUrl = webview.getUrl();
                    break;
                case 2:
                    // The first matching rule wins. If the app-wide web URL contains
                    // schedule/branch_, weburl's path plus getWaparameters replaces everything.
                    // Otherwise a saved URL with token= has its known parameters refreshed.
                    // Otherwise a zhaopin_ URL gets a new query.
                    if (checkContains(MyApplication.getmWebUrl(), "schedule/branch_")) {
                        mLocalUrl = "";
                        mLocalUrl = UserUtils.getWaparameters(WebViewForIntroInfoActivity.this, weburl.split("[?]")[0] + "?", true);
                        Log.d("urk1====爱上的message ====2" + MyApplication.getmWebUrl(), mLocalUrl);
                    } else if (checkContains(mLocalUrl, "token=")) {
                        // The URL is split at '?'. For example, "h/p?token=t&x=1" gives
                        // domainAddress "h/p?" and the pairs [token=t, x=1].
                        StringBuilder sbBuilder = new StringBuilder();
                        String[] split1 = mLocalUrl.split("[?]");
                        String domainAddress = split1[0] + "?";
                        String[] strparameters = split1[1].split("&");
                        for (int i = 0; i < strparameters.length; i++) {
                            // Matching uses contains, and the first test found anywhere in the
                            // pair decides. For example, "token=old" becomes "token=" plus the
                            // stored token, while "x=1" matches nothing and stays.
                            if (strparameters[i].contains("token=")) {
                                strparameters[i] = "token=" + AbSharedUtil.getString(WebViewForIntroInfoActivity.this, "token");
                            } else if (strparameters[i].contains("cilent_id=")) {
                                strparameters[i] = "cilent_id=" + UserUtils.getDeviceIds(WebViewForIntroInfoActivity.this);
                            } else if (strparameters[i].contains("clientId=")) {
                                strparameters[i] = "clientId=" + UserUtils.getDeviceIds(WebViewForIntroInfoActivity.this);
                            } else if (strparameters[i].contains("client_id=")) {
                                strparameters[i] = "client_id=" + ParamUtils.getClientId();
                            } else if (strparameters[i].contains("appkey=")) {
                                strparameters[i] = "appkey=" + ParamUtils.getAppKey();
                            } else if (strparameters[i].contains("user_id=")) {
                                strparameters[i] = "user_id=" + ParamUtils.getUserId();
                            } else if (strparameters[i].contains("phone=")) {
                                strparameters[i] = "phone=" + ParamUtils.getMobilePhone();
                            } else if (strparameters[i].contains("appSource=")) {
                                strparameters[i] = "appSource=android";
                            } else if (strparameters[i].contains("appUserId=")) {
                                strparameters[i] = "appUserId=" + ParamUtils.getUid();
                            } else if (strparameters[i].contains("mobile=")) {
                                strparameters[i] = "mobile=" + ParamUtils.getMobilePhone();
                            }
                            // Pairs are joined with '&' and none after the last, so [token=NEW,
                            // x=1] gives "h/p?token=NEW&x=1".
                            if (i != strparameters.length - 1) {
                                sbBuilder.append(strparameters[i] + "&");
                            } else {
                                sbBuilder.append(strparameters[i]);
                            }
                        }
                        String s = sbBuilder.toString();
                        mLocalUrl = domainAddress + s;
                    } else if (checkContains(mLocalUrl, "zhaopin_")) {
                        // The first "html" becomes "app", and client_id, token, appSource=android
                        // and cc are appended. For example, "h/zhaopin_a.html" becomes
                        // "h/zhaopin_a.app?client_id=…&token=…&appSource=android&cc=…".
                        String mLocalUrl2 = mLocalUrl.replaceFirst("html", "app");
                        mLocalUrl = mLocalUrl2 + "?" + "client_id="
                                + UserUtils.getDeviceIds(WebViewForIntroInfoActivity.this) + "&"
                                + "token=" + AbSharedUtil.getString(WebViewForIntroInfoActivity.this, "token") + "&"
                                + "appSource=android" + "&"
                                + "cc=" + MyApplication.getmAppQD();
                    }
                    // If no rule matched, a non-null mLocalUrl reloads unchanged. If it is still
                    // null, nothing loads.
                    if (mLocalUrl == null) {
                        break;
                    }
                    // Only the part before '?' is logged, so the token does not appear in the log.
                    Log.v("mLocalUrl  222 =", mLocalUrl.split("[?]")[0]);

                    webview.loadUrl(mLocalUrl);
                    VdsAgent.loadUrl((View) webview, mLocalUrl);
                    break;
                case 3: {
                    // Same three rebuild rules as message 2. Afterward BindMobileActivity opens
                    // with mToBindValue whether or not a URL was reloaded.
                    if (checkContains(MyApplication.getmWebUrl(), "schedule/branch_")) {
                        mLocalUrl = "";
                        mLocalUrl = UserUtils.getWaparameters(WebViewForIntroInfoActivity.this, weburl.split("[?]")[0] + "?", true);
                        Log.d("urk1====爱上的message ====3webviewUrl" + MyApplication.getmWebUrl(), mLocalUrl);
                    } else if (checkContains(mLocalUrl, "token=")) {
                        // The refresh loop is the same as in message 2. The temporary strings only
                        // hold the joined result before it is assigned to mLocalUrl.
                        StringBuilder sbBuilder = new StringBuilder();
                        String[] split1 = mLocalUrl.split("[?]");
                        String domainAddress = split1[0] + "?";
                        String[] strparameters = split1[1].split("&");
                        String s = "";
                        String mNeedBindmLocalUrl = "";
                        for (int i = 0; i < strparameters.length; i++) {
                            if (strparameters[i].contains("token=")) {
                                strparameters[i] = "token=" + AbSharedUtil.getString(WebViewForIntroInfoActivity.this, "token");
                            } else if (strparameters[i].contains("cilent_id=")) {
                                strparameters[i] = "cilent_id=" + UserUtils.getDeviceIds(WebViewForIntroInfoActivity.this);
                            } else if (strparameters[i].contains("clientId=")) {
                                strparameters[i] = "clientId=" + UserUtils.getDeviceIds(WebViewForIntroInfoActivity.this);
                            } else if (strparameters[i].contains("client_id=")) {
                                strparameters[i] = "client_id=" + ParamUtils.getClientId();
                            } else if (strparameters[i].contains("appkey=")) {
                                strparameters[i] = "appkey=" + ParamUtils.getAppKey();
                            } else if (strparameters[i].contains("user_id=")) {
                                strparameters[i] = "user_id=" + ParamUtils.getUserId();
                            } else if (strparameters[i].contains("phone=")) {
                                strparameters[i] = "phone=" + ParamUtils.getMobilePhone();
                            } else if (strparameters[i].contains("appSource=")) {
                                strparameters[i] = "appSource=android";
                            } else if (strparameters[i].contains("appUserId=")) {
                                strparameters[i] = "appUserId=" + ParamUtils.getUid();
                            } else if (strparameters[i].contains("mobile=")) {
                                strparameters[i] = "mobile=" + ParamUtils.getMobilePhone();
                            }
                            if (i != strparameters.length - 1) {
                                sbBuilder.append(strparameters[i] + "&");
                            } else {
                                sbBuilder.append(strparameters[i]);
                            }
                        }
                        s = sbBuilder.toString();
                        mNeedBindmLocalUrl = domainAddress + s;
                        mLocalUrl = mNeedBindmLocalUrl;
                    } else if (checkContains(mLocalUrl, "zhaopin_")) {
                        String mNeedBindmLocalUrl2 = mLocalUrl.replaceFirst("html", "app");
                        mLocalUrl = mNeedBindmLocalUrl2 + "?" + "client_id="
                                + UserUtils.getDeviceIds(WebViewForIntroInfoActivity.this) + "&"
                                + "token=" + AbSharedUtil.getString(WebViewForIntroInfoActivity.this, "token") + "&"
                                + "appSource=android" + "&"
                                + "cc=" + MyApplication.getmAppQD();
                    }
                    // The null check guards only the reload. The bind screen below opens either
                    // way.
                    if (mLocalUrl != null) {
                        Log.v("mLocalUrl  333 =", mLocalUrl.split("[?]")[0]);
                        webview.loadUrl(mLocalUrl);
                        VdsAgent.loadUrl((View) webview, mLocalUrl);
                    }
                    // 没有绑定就跳绑定，绑定就不跳
                    BindMobileActivity.newInstance(WebViewForIntroInfoActivity.this, mToBindValue);
                }
                break;
            }
        }
    };
    /**
     * Written only inside mHandler, so it is read and changed on the main thread.
     */
    private String mLocalUrl;

    /**
     * contains() that returns false for null or empty s, so the rules are safe before message 1
     * has saved anything.
     */
    private boolean checkContains(String s, String s2) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        return s.contains(s2);
    }

    /**
     * Packs the title, content, target and image URLs with type "2" into a Bundle for
     * CustomShareBoard.share.
     */
    private void toPageShare(String title, String content, String targetUrl, String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("type", "2");
        CustomShareBoard.share(this, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed before the cancels. The two MyVolley.cancleQueue tags match
        // those used by getHealthReportUrl and isCheckSalaryPasswordSet. Unregistering from
        // EventBus pairs with the register in onCreate.
        webview.destroy();
        MyVolley.cancleQueue("getHealthReportUrl");
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause report the same page name, keeping MobclickAgent's page start and
        // end calls paired.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_zhiweixiangqing);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_zhiweixiangqing);
        MobclickAgent.onPause(this);
    }
}
