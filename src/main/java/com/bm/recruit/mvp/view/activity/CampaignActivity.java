/*
 * Displays a web page in a WebView under a toolbar. The toolbar's title, share button and gold
 * entry depend on launch extras and on which page has loaded. The newIntance launchers pack the
 * URL, title, event text and share flag into the intent. onCreate reads them back, or reads the
 * saved bundle after recreation. initView then wires the toolbar and the WebView clients and
 * starts the load, and init_WebView applies the settings afterwards. Links are routed by scheme
 * and host. Each page start shows a loading popup that the page finish dismisses, and the page
 * finish also decides whether the share button shows. Page scripts reach the activity through the
 * bridge named "control".
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.CustomShareBoard;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

public class CampaignActivity extends BaseActivity {

    private WebView web_events_wv;
    private ProgressBar pb;
    private static final String TITLE = "TITLE";
    /**
     * Serves as the key for both the intent extra and the saved-state entry holding the share
     * flag.
     */
    private static String ISSHOW = "ISSHOW";
    private static final String TITLEEVENT = "TITLEEVENT";
    private static final String WEBURL = "WEBURL";
    private String title;
    private String titleEvent;
    private String weburl;
    /**
     * Rebuilt on every page finish as the page URL followed by its title. goChat forwards it, so
     * it stays null until a first page has finished.
     */
    private String content;

    private LinearLayout mLinContent;
    private RelativeLayout mRlBack;
    private RelativeLayout rl_more_detail;//分享按钮
    /**
     * Boxed. onCreate fills it from either source, and the intent path defaults to false, so the
     * unboxing reads in initView and onPageFinished see a value.
     */
    private Boolean isShow;//是否显示分享按钮
    private TextView tv_toolbar_title;
    private RelativeLayout rl_gold_detail;

    /**
     * Inflated once and reused by each PopupWindowHelper created on page start. img_load lives
     * inside it and receives the loading animation.
     */
    private View popViews;
    private LinearLayout lin_show_pop_parent;
    private PopupWindowHelper popupWindowHelper;
    private ImageView img_load;
    private RelativeLayout rl_job_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circledoing);
        // After recreation the values come from the bundle written in onSaveInstanceState. On a
        // fresh launch they come from the extras put by newIntance, where a missing ISSHOW becomes
        // false.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(TITLE);
            titleEvent = savedInstanceState.getString(TITLEEVENT);
            weburl = savedInstanceState.getString(WEBURL);
            isShow = savedInstanceState.getBoolean(ISSHOW);
        } else {
            title = getIntent().getStringExtra(TITLE);
            titleEvent = getIntent().getStringExtra(TITLEEVENT);
            isShow = getIntent().getBooleanExtra(ISSHOW, false);
            weburl = getIntent().getStringExtra(WEBURL);
        }
        // initView has to come first because it assigns web_events_wv; init_WebView dereferences
        // it and would throw a NullPointerException otherwise.
        initView();
        init_WebView();
    }

    private void initView() {
        pb = (ProgressBar) findViewById(R.id.pb);
        pb.setMax(100);
        // Inflated with no parent because it is only ever shown inside a popup, never added to
        // this layout.
        popViews = LayoutInflater.from(this).inflate(R.layout.fragment_loading, null);
        lin_show_pop_parent = (LinearLayout) findViewById(R.id.lin_show_pop_parent);
        img_load = (ImageView) popViews.findViewById(R.id.img_load);
        mLinContent = (LinearLayout) findViewById(R.id.lin_content);
        mRlBack = (RelativeLayout) mLinContent.findViewById(R.id.rl_back);
        rl_more_detail = (RelativeLayout) mLinContent.findViewById(R.id.rl_more_detail);
        rl_gold_detail = (RelativeLayout) mLinContent.findViewById(R.id.rl_gold_detail);
        rl_job_search = (RelativeLayout) mLinContent.findViewById(R.id.rl_job_search);
        tv_toolbar_title = (TextView) mLinContent.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(title);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that CommonUtils.isFastDoubleClick reports as a quick repeat is ignored.
                if (!CommonUtils.isFastDoubleClick())
                    finish();
            }
        });
        // Only ever made visible here. onPageFinished can later show or hide it again according to
        // the page that loaded.
        if (isShow) {
            rl_more_detail.setVisibility(View.VISIBLE);
        }
        // This listener is replaced by the one set in onPageFinished once a job page loads, so
        // what gets shared depends on the last page handled there.
        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // targetUrl is the WebView's current URL rather than weburl, so the share follows
                // in-page navigation. Example: title "Events" with an empty titleEvent gives title
                // "Events" and content equal to the page title.
                Bundle bundle = new Bundle();
                bundle.putString("targetUrl", web_events_wv.getUrl());
                if (!TextUtils.isEmpty(title)) {
                    bundle.putString("title", title);
                } else {
                    bundle.putString("title", web_events_wv.getTitle());
                }
                if (!TextUtils.isEmpty(titleEvent)) {
                    bundle.putString("content", titleEvent);
                } else {
                    bundle.putString("content", web_events_wv.getTitle());
                }
                bundle.putString("type", "2");
                CustomShareBoard.share(CampaignActivity.this, bundle);
            }
        });
        // The emptiness check keeps equals from being called on a null title. The gold entry
        // appears only when the launch title matches the y_shopping string exactly.
        if (!TextUtils.isEmpty(title))
            if (title.equals(Res.getString(R.string.y_shopping))) {
                rl_gold_detail.setVisibility(View.VISIBLE);
            }
        rl_gold_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick())
                    CompanyDetailActivity.newInatance(CampaignActivity.this,
                            Res.getString(R.string.tv_gold), "3");
            }
        });
        // The chrome client drives the progress bar. addJavascriptInterface exposes Contact's
        // annotated methods to page scripts as the object "control".
        web_events_wv = (WebView) findViewById(R.id.web_circle_activity);
        web_events_wv.setWebChromeClient(new WebViewClients());
        web_events_wv.addJavascriptInterface(new Contact(), "control");
        web_events_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The method always returns true, so the WebView never loads a URL on its own and
                // each branch decides what happens. A tel: link opens a call dialog. An http link
                // to another host goes out through an ACTION_VIEW intent. Anything else is loaded
                // here.
                if (url.startsWith("tel:")) {
                    AlertDialog.Builder build = new AlertDialog.Builder(CampaignActivity.this);
                    build.setTitle(Res.getString(R.string.prompt));
                    build.setTitle(Res.getString(R.string.call_s));
                    build.setNegativeButton(Res.getString(R.string.call_phone), new DialogInterface
                            .OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The call is placed only when UserUtils reports a SIM card, and a
                            // call event is logged to analytics first; without a SIM the user gets
                            // a toast instead.
                            if (UserUtils.hasSimCard()) {
                                MobclickAgent.onEvent(CampaignActivity.this, "ucenter_call400");
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse
                                        ("tel:4000000000"));
                                startActivity(intent);
                            } else {
                                Toast.makeText(CampaignActivity.this, Res.getString(R.string
                                        .nosim), Toast.LENGTH_SHORT).show();

                            }
                        }
                    });

                    // The null listener means cancel only closes the dialog.
                    build.setPositiveButton(Res.getString(R.string.cancel), null);
                    build.create().show();
                } else if (url.startsWith("http") && !StringUtils.isSameHost(weburl, url)) {
                    // Another site opens in the browser, so only this site's pages reach the bridge.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    // Loading here fires onPageStarted again, so every in-page navigation gets its
                    // own loading popup.
                    view.loadUrl(url);
                }
                return true;
            }

            /**
             *开始加载监听
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Any earlier popup is dismissed before a new one is made, so redirects do not
                // stack popups. setCancelable(false) keeps the popup up until onPageFinished
                // dismisses it. A failure is only logged, and loading continues without the popup.
                try {
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                    popupWindowHelper = null;
                    popupWindowHelper = new PopupWindowHelper(popViews);
                    popupWindowHelper.showAtLocation(lin_show_pop_parent, Gravity.CENTER, 0, 0);
                    popupWindowHelper.setCancelable(false);
                    Glide.with(CampaignActivity.this).load(R.mipmap.icon_load_gif)
                            .into(img_load);
                } catch (Exception e) {
                    Log.d("failue", e.toString());
                }

            }

            /**
             * 结束的监听
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {

                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                    // Example: a page at URL u with title T gives content = u + T, with no
                    // separator.
                    content = url + view.getTitle();
                    Log.d("CampaignActivity", url);
                    // On the two job-page prefixes the share button shows whatever the launch
                    // flag, job search is hidden, and sharing switches to the fixed invitation
                    // title with the page title as content.
                    if (url.startsWith("https://app.m.recruit.example/app/zhaopin") || url.startsWith
                            ("https://app.m.recruit.example/html/zhaopin_")) {

                        //职位页面显示分享按钮
                        rl_more_detail.setVisibility(View.VISIBLE);
                        rl_job_search.setVisibility(View.GONE);
                        rl_more_detail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("targetUrl", web_events_wv.getUrl());
                                bundle.putString("title", Res.getString(R.string
                                        .companyi_nvitation));
                                bundle.putString("content", web_events_wv.getTitle());
                                bundle.putString("type", "2");
                                CustomShareBoard.share(CampaignActivity.this, bundle);
                            }
                        });
                    } else {
                        // When launched with the search title, the toolbar follows each page's
                        // title and sharing stays hidden. Otherwise the launch flag alone decides
                        // visibility, which undoes any change a job page made.
                        if (!TextUtils.isEmpty(title) && title.equals(Res.getString(R.string
                                .search))) {
                            tv_toolbar_title.setText(view.getTitle());
                            rl_more_detail.setVisibility(View.GONE);
                        } else if (isShow) {
                            rl_more_detail.setVisibility(View.VISIBLE);
                        } else
                            rl_more_detail.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.d("errpers", e.toString());
                }

            }
        });
        try {
            // The title set here when none was passed is replaced later only by the search branch
            // of onPageFinished or by the bridge's getTitle.
            web_events_wv.loadUrl(weburl);
            if (TextUtils.isEmpty(title)) {
                Log.d("titlre", web_events_wv.getTitle());
                tv_toolbar_title.setText(web_events_wv.getTitle());
            }
        } catch (Exception e) {
            Log.d("urlerror", e.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TITLE, title);
        outState.putString(TITLEEVENT, titleEvent);
        outState.putString(WEBURL, weburl);
        // The null check keeps a null Boolean from being unboxed; in that case false is saved.
        outState.putBoolean(ISSHOW, isShow != null && isShow);
    }

    /**
     * Launches without ISSHOW, so onCreate's default of false hides sharing except on job pages.
     */
    public static void newIntance(Context context, String url, String title, String
            titleEvent) {
        Intent intent = new Intent(context, CampaignActivity.class);
        intent.putExtra(WEBURL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(TITLEEVENT, titleEvent);
        context.startActivity(intent);
    }

    /**
     * Same as the other launcher, but the caller sets whether the share button is shown from the
     * start.
     */
    public static void newIntance(Context context, String url, String title, String
            titleEvent, boolean isShow) {
        Intent intent = new Intent(context, CampaignActivity.class);
        intent.putExtra(WEBURL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(TITLEEVENT, titleEvent);
        intent.putExtra(ISSHOW, isShow);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init_WebView() {
        // JavaScript is needed for the "control" bridge. LOAD_NO_CACHE makes every load fetch from
        // the network, and DOM storage and the database API are enabled for pages that use them.
        WebSettings webSettings = web_events_wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultFontSize(20);
        web_events_wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //不使用缓存
        web_events_wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_events_wv.getSettings().setDomStorageEnabled(true);
        web_events_wv.getSettings().setDatabaseEnabled(true);
        web_events_wv.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history. Only when there is no history left does
        // the key reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (web_events_wv.canGoBack()) {
                web_events_wv.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors load progress, which runs from 0 to 100, onto pb, whose maximum initView set to 100.
     * The bar is hidden once progress reaches 100.
     */
    private class WebViewClients extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);
            if (newProgress == 100)
                pb.setVisibility(View.GONE);
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page name is titleEvent when present and "webview" otherwise. onPause ends
        // the same name, so the start and end calls pair up.
        if (!TextUtils.isEmpty(titleEvent))
            MobclickAgent.onPageStart(titleEvent); //统计页面
        else
            MobclickAgent.onPageStart("webview");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Chooses the name by the same test as onResume, so the page timing closes under the name
        // it was opened with.
        if (!TextUtils.isEmpty(titleEvent))
            MobclickAgent.onPageEnd(titleEvent);
        else
            MobclickAgent.onPageEnd("webview"); // （仅有Activity的应用中SDK自动调用，不需要单独写）保证 onPageEnd 在onPause
        // 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(this);
    }

    /**
     * Bridge object whose methods page scripts call on a WebView thread, not the UI thread.
     * getTitle therefore posts its view update with runOnUiThread, while goChat only starts an
     * activity.
     */
    private final class Contact {
        @JavascriptInterface
        public void goChat() {
            // The last finished page's URL and title travel as content. The stored user name and
            // avatar path come from AbSharedUtil; userLogo is added only when the avatar path is
            // non-empty, and toUserLogo is always empty.
            Intent toChatIntent = new Intent(CampaignActivity.this, ChatActivity.class);
            toChatIntent.putExtra("toUserName", Res.getString(R.string.ylkf));
            toChatIntent.putExtra("userId", "kefuchannelimid_000000");
            toChatIntent.putExtra("userid", "kefuchannelimid_000000");
            toChatIntent.putExtra("fromUserid", "kefuchannelimid_000000");
            toChatIntent.putExtra("content", content);
            toChatIntent.putExtra("nickName", AbSharedUtil.getString(CampaignActivity.this,
                    "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(CampaignActivity.this, "USERIMGPATH")))
                toChatIntent.putExtra("userLogo", AbSharedUtil.getString(CampaignActivity.this,
                        "USERIMGPATH"));
            toChatIntent.putExtra("toUserLogo", "");

            startActivity(toChatIntent);
        }

        @JavascriptInterface
        public void getTitle(final String titles) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_toolbar_title.setText(titles);
                }
            });
        }
    }

    /**
     * 面页销毁的回调函数
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after super.onDestroy; web_events_wv must not be used after this.
        web_events_wv.destroy();
    }
}
