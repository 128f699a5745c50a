/*
 * Shows a circle's web pages in a WebView, with up to four bottom tabs that each load a menu link.
 * Each link has the stored token, the device id, the app source and optional city codes appended.
 * onCreate reads the circle item and title from the intent or from saved state, may start a
 * category fetch, builds the views, configures the WebView and loads the first tab. A
 * WebViewClient routes navigation and shows a loading popup, and a JavaScript bridge named control
 * lets pages open native screens. Login or phone-binding detours report back through EventBus,
 * where refreshData resumes the waiting action.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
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

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.CircleCateGroyPanerent;
import com.bm.recruit.mvp.model.enties.CircleServiceMenu;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.model.task.GetCateGroyTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.fragment.UserResumeDialogFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.CustomShareBoard;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 职业圈界面活动
 */
public class HomeCircleWebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Single WebView that hosts every tab's page; the toolbar, back key and tab clicks all drive
     * its history.
     */
    private WebView web_events_wv;
    private Toolbar toolbar;
    /**
     * link is the full URL of the selected tab, with its query parameters appended; onPageFinished
     * and StringUtils.isSameHost both compare against it. title comes from the intent or saved
     * state and also names the page for MobclickAgent.
     */
    private String link,title;
    private TextView tv_title, mTvColose, tv_circle_members,
            tv_menu_one, tv_menu_two, tv_menu_three, tv_menu_four, tv_circle_name;
    private ProgressBar pb;
    private LinearLayout lin_tab_parent, lin_circle_menu_one, lin_circle_menu_two
            , lin_circle_menu_three, lin_circle_menu_four, lin_show_pop_parent;
    /**
     * Each key serves as both an intent extra key and a saved-state key, so newIntance, onCreate
     * and onSaveInstanceState must agree on it.
     */
    private static String TITLE = "TITLE";
    private static String CIRCLEMENU = "CIRCLEMENU";
    private SelectableRoundedImageView img_circle_avatar;
    /**
     * Taken from userAddCircleLItem.menus; list index i feeds tab i + 1, so tab one uses
     * menus.get(0).
     */
    public List<CircleServiceMenu> menus;
    private String linkUrl;
    private RelativeLayout rl_more_detail, rl_circlemember;
    /**
     * Stays null until the category fetch succeeds, so member clicks made before that pass null to
     * CandidateForumActivity.
     */
    private CircleCateGroyPanerent circleCateGroys;
    /**
     * content is rewritten on every finished page as the URL followed by the page title, and
     * goChat forwards it. The comment fields hold the last arguments accepted by toEvaluatePage,
     * and refreshData reuses them.
     */
    private String content,commentCompanyId, commentJobName, commentJobId, commentApplyId;

    private UserAddCircleLItem userAddCircleLItem;

    //没有登入标记
    private static int mLoginResumeValue = 978654425;
    //绑定手机标示
    private static int mBinadResumeValue = 972541;
    /**
     * The three request codes are passed to IsLoginAndBindPhone and later matched against
     * RefreshUrl values in refreshData, so they must stay distinct. mLoginCommentValue serves as
     * both the login code and the bind code.
     */
    private static int mLoginCommentValue = 972543;

    /**
     * The order matters: initView assigns the fields that init_WebView and initEvent use.
     * initEvent loads the first page, or it finishes the activity when there are no menus.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_circle_web);
        // A recreated activity reads the values that onSaveInstanceState stored, rather than the
        // original intent.
        if (savedInstanceState == null) {
            title = getIntent().getStringExtra(TITLE);
            userAddCircleLItem = (UserAddCircleLItem) getIntent().getSerializableExtra(CIRCLEMENU);
        } else {
            title = savedInstanceState.getString(TITLE);
            userAddCircleLItem = (UserAddCircleLItem) savedInstanceState.getSerializable(CIRCLEMENU);
        }

        // The category request starts only with a non-empty id; otherwise circleCateGroys stays
        // null and the header keeps what initEvent set.
        if (null!=userAddCircleLItem&&userAddCircleLItem.category!=null&&!TextUtils.isEmpty(userAddCircleLItem.category.id)){
            getCateGroy(userAddCircleLItem.category.id);
        }

        // This registration pairs with the unregister in onDestroy; without it, refreshData would
        // never receive login or bind results.
        EventBus.getDefault().register(this);
        initView();
        init_WebView();
        initEvent();
    }

    /**
     * A new helper is created on each page start, and onPageFinished dismisses only the latest
     * one.
     */
    private PopupWindowHelper popupWindowHelper;
    private View popViews;
    private ImageView img_load;

    /**
     * Finds the views and wires the toolbar, share, WebView and tab listeners. It must run before
     * any page loads, because the WebView callbacks use these fields.
     */
    private void initView() {
        pb = (ProgressBar) findViewById(R.id.pb);
        pb.setMax(100);
        // Inflated once without a parent; every loading popup reuses this view, and its image
        // receives the loading GIF.
        popViews = LayoutInflater.from(HomeCircleWebActivity.this).inflate(R.layout.fragment_loading, null);
        lin_show_pop_parent = (LinearLayout) findViewById(R.id.lin_show_pop_parent);
        img_load = (ImageView) popViews.findViewById(R.id.img_load);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rl_more_detail = (RelativeLayout) toolbar.findViewById(R.id.rl_more_detail);
        tv_title = (TextView) toolbar.findViewById(R.id.tv_title);

        setSupportActionBar(toolbar);
        tv_title.setText(title);
        mTvColose = (TextView) toolbar.findViewById(R.id.tv_colose);
        toolbar.setNavigationIcon(Res.getDrawable(R.mipmap.menu_back));
        // The back arrow steps back through page history first and reveals the close text so the
        // user can leave at once; with no history it finishes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //返回上一页
                if (web_events_wv.canGoBack()) {
                    web_events_wv.goBack();
                    mTvColose.setVisibility(View.VISIBLE);
                } else {
                    mTvColose.setVisibility(View.GONE);
                    finish();
                }
            }
        });

        //关闭
        mTvColose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });
        // Sharing acts only when the current URL contains the recruitment page prefix. The shared
        // link is passed through stripCredentials.
        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                if (web_events_wv.getUrl().contains("https://app.jobsite.example/app/zhaopin")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetUrl", stripCredentials(web_events_wv.getUrl()));
                    bundle.putString("title", Res.getString(R.string.companyi_nvitation));
                    bundle.putString("type", "2");
                    bundle.putString("content", web_events_wv.getTitle());
                    CustomShareBoard.share(HomeCircleWebActivity.this, bundle);
                }
            }
        });
        img_circle_avatar = (SelectableRoundedImageView) findViewById(R.id.img_circle_avatar);
        tv_circle_members = (TextView) findViewById(R.id.tv_circle_members);
        rl_circlemember = (RelativeLayout) findViewById(R.id.rl_circlemember);
        tv_circle_name = (TextView) findViewById(R.id.tv_circle_name);

        web_events_wv = (WebView) findViewById(R.id.web_events_wv);
        // This chrome client only drives the progress bar. It is registered both on the WebView
        // and through VdsAgent.
        WebViewClients clients = new WebViewClients();
        WebView webView = web_events_wv;
        webView.setWebChromeClient(clients);
        VdsAgent.setWebChromeClient(webView, clients);
        // Exposes Contact to page scripts under the name control, for example control.goChat().
        web_events_wv.addJavascriptInterface(new Contact(), "control");
        web_events_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The call button always dials the fixed number in the intent, whatever number
                // follows tel: in the page link.
                if (url.startsWith("tel:")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeCircleWebActivity.this);
                    builder.setTitle(Res.getString(R.string.prompt));
                    builder.setTitle(Res.getString(R.string.call_s));
                    builder.setNegativeButton(Res.getString(R.string.call_phone), new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            // Without a SIM card no call intent starts; a toast appears instead.
                            if (UserUtils.hasSimCard()) {
                                MobclickAgent.onEvent(HomeCircleWebActivity.this, "ucenter_call400");

                                Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));

                                startActivity(it);
                            } else {
                                Toast toastData = Toast.makeText(HomeCircleWebActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT);
                                toastData.show();
                                VdsAgent.showToast(toastData);
                            }
                        }
                    });
                    // The cancel button has no listener, so it only closes the dialog.
                    builder.setPositiveButton(Res.getString(R.string.cancel), null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                    return true;
                } else if (url.startsWith("http") && !StringUtils.isSameHost(link, url)) {
                    // Another site opens in the browser, so only the menu page's site reaches the bridge.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    view.loadUrl(url);
                    VdsAgent.loadUrl(view, url);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    //加载loading图
                    popupWindowHelper = new PopupWindowHelper(popViews);
                    popupWindowHelper.showAtLocation(lin_show_pop_parent, Gravity.CENTER, 0, 0);
                    popupWindowHelper.setCancelable(false);
                    Glide.with(HomeCircleWebActivity.this).load(R.mipmap.icon_load_gif).into(img_load);
                } catch (Exception e) {
                    Log.d("homeweb", e.toString());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                content = url + view.getTitle();
                try {
                    //隐藏loading图
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }

                    // The share button appears on pages under either recruitment prefix and is
                    // hidden everywhere else.
                    if (url.startsWith("https://app.jobsite.example/app/zhaopin")
                            || url.startsWith("https://app.jobsite.example/html/zhaopin_")) {
                        rl_more_detail.setVisibility(View.VISIBLE);
                    } else {
                        rl_more_detail.setVisibility(View.GONE);
                    }

                    // The tab bar is removed on inner pages, meaning pages reached with history
                    // whose URL does not contain link. On the tab's own page it is re-added.
                    // Adding a view that already has a parent throws IllegalStateException, which
                    // the catch only logs.
                    if (view.canGoBack() && !url.contains(link)) {
                        //内容页不显示底部tab
                        lin_show_pop_parent.removeView(lin_tab_parent);
                    } else {
                        lin_show_pop_parent.addView(lin_tab_parent);
                    }
                } catch (Exception e) {
                    Log.d("homewebf", e.toString());
                }

            }
        });

        // All four tabs share the activity's onClick, which tells them apart by view id.
        lin_circle_menu_four = (LinearLayout) findViewById(R.id.lin_circle_menu_four);
        lin_tab_parent = (LinearLayout) findViewById(R.id.lin_tab_parent);
        lin_circle_menu_one = (LinearLayout) findViewById(R.id.lin_circle_menu_one);
        lin_circle_menu_two = (LinearLayout) findViewById(R.id.lin_circle_menu_two);
        lin_circle_menu_three = (LinearLayout) findViewById(R.id.lin_circle_menu_three);

        tv_menu_one = (TextView) findViewById(R.id.tv_menu_one);
        tv_menu_two = (TextView) findViewById(R.id.tv_menu_two);
        tv_menu_three = (TextView) findViewById(R.id.tv_menu_three);
        tv_menu_four = (TextView) findViewById(R.id.tv_menu_four);
        lin_circle_menu_three.setOnClickListener(this);
        lin_circle_menu_two.setOnClickListener(this);
        lin_circle_menu_one.setOnClickListener(this);
        lin_circle_menu_four.setOnClickListener(this);

    }

    /**
     * Sets the header avatar, the member click and the tab titles, then loads the first tab. It
     * needs userAddCircleLItem from onCreate.
     */
    private void initEvent() {
        menus = new ArrayList<>();
        try {
            // A null category or icon error is swallowed, leaving the avatar as it was.
            Glide.with(this).load(userAddCircleLItem.category.getIcon())
                    .centerCrop()
                    .error(R.mipmap.icon_default_circle_avatar)
                    .into(img_circle_avatar);
        } catch (Exception e) {
        }
        rl_circlemember.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (circleCateGroys!=null){
                    CandidateForumActivity.newIntance(HomeCircleWebActivity.this, userAddCircleLItem,circleCateGroys);
                } else {
                    CandidateForumActivity.newIntance(HomeCircleWebActivity.this, userAddCircleLItem,null);
                }
            }
        });
        // With no menus nothing could be loaded, so the activity finishes and returns before any
        // link is built.
        menus = userAddCircleLItem.menus;
        if (menus == null || menus.isEmpty()) {
            finish();
            return;
        }
        // Only list sizes one through four match a case. For example, size 2 reveals and titles
        // tabs one and two; any other size changes no tab here.
        switch (menus.size()) {
            case 1:
                lin_circle_menu_one.setVisibility(View.VISIBLE);
                tv_menu_one.setText(menus.get(0).getTitle());
                break;
            case 2:
                lin_circle_menu_one.setVisibility(View.VISIBLE);
                lin_circle_menu_two.setVisibility(View.VISIBLE);
                tv_menu_one.setText(menus.get(0).getTitle());
                tv_menu_two.setText(menus.get(1).getTitle());
                break;
            case 3:
                lin_circle_menu_one.setVisibility(View.VISIBLE);
                lin_circle_menu_two.setVisibility(View.VISIBLE);
                lin_circle_menu_three.setVisibility(View.VISIBLE);
                tv_menu_one.setText(menus.get(0).getTitle());
                tv_menu_two.setText(menus.get(1).getTitle());
                tv_menu_three.setText(menus.get(2).getTitle());
                break;
            case 4:
                lin_circle_menu_one.setVisibility(View.VISIBLE);
                lin_circle_menu_two.setVisibility(View.VISIBLE);
                lin_circle_menu_three.setVisibility(View.VISIBLE);
                lin_circle_menu_four.setVisibility(View.VISIBLE);
                tv_menu_one.setText(menus.get(0).getTitle());
                tv_menu_two.setText(menus.get(1).getTitle());
                tv_menu_three.setText(menus.get(2).getTitle());
                tv_menu_four.setText(menus.get(3).getTitle());
                break;

        }
        setTextColorMenu(1);
        // The parameters are appended with a leading &, so each menu link is expected to already
        // carry a query. For example, p?id=7 becomes p?id=7&token=T&client_id=D&appSource=android.
        link = menus.get(0).getLink() + "&token=" + AbSharedUtil.getString(this, "token") + "&client_id=" + UserUtils.getDeviceIds(this)+"&appSource=android";
        // City codes are added only when CITYCODE is stored non-empty; the second code is then
        // appended as b even when it is empty.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "CITYCODE"))) {
            link += "&baiduCode=" + (AbSharedUtil.getString(this, "CITYCODE"))+"&b="+AbSharedUtil.getString(this, "cityCodeSecond");
        }
        Log.d("linke==",menus.get(0).getLink());
        web_events_wv.loadUrl(link);
        VdsAgent.loadUrl(web_events_wv, link);
    }

    /**
     * i is the one-based tab number: that tab gets the theme colour and the other three the
     * comment colour. Any other value leaves all colours unchanged.
     */
    private void setTextColorMenu(int i) {
        Log.d("menupostio===",""+i);
        switch (i) {
            case 1:
                tv_menu_one.setTextColor(Res.getColor(R.color.theme_color));
                tv_menu_two.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_three.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_four.setTextColor(Res.getColor(R.color.text_comment));
                break;
            case 2:
                tv_menu_one.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_two.setTextColor(Res.getColor(R.color.theme_color));
                tv_menu_three.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_four.setTextColor(Res.getColor(R.color.text_comment));
                break;
            case 3:
                tv_menu_one.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_two.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_three.setTextColor(Res.getColor(R.color.theme_color));
                tv_menu_four.setTextColor(Res.getColor(R.color.text_comment));
                break;
            case 4:
                tv_menu_one.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_two.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_three.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_four.setTextColor(Res.getColor(R.color.theme_color));
                break;
        }
    }

    /**
     * 启动函数
     *
     * @param context
     * @param circleItem
     * @param title
     */
    public static void newIntance(Context context, UserAddCircleLItem circleItem, String title) {
        // The circle item travels as a Serializable extra and is cast back in onCreate. The title
        // may be null, which leaves the toolbar text empty.
        Intent intent = new Intent(context, HomeCircleWebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CIRCLEMENU, circleItem);
        context.startActivity(intent);
    }

    // The shared link leaves out the session token and client id the menu link carries.
    private static String stripCredentials(String url) {
        // Rebuilds the query without token and client_id and keeps every value of the other names.
        // For example, p?id=7&token=T&client_id=D&appSource=android becomes
        // p?id=7&appSource=android.
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if ("token".equals(name) || "client_id".equals(name)) {
                continue;
            }
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        return builder.build().toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web_events_wv.canGoBack()) {
            web_events_wv.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressWarnings("deprecation")
    private void init_WebView() {
        WebSettings webSettings = web_events_wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultFontSize(20);
        web_events_wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web_events_wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_events_wv.getSettings().setDomStorageEnabled(true);
        web_events_wv.getSettings().setDatabaseEnabled(true);
        web_events_wv.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    }

    /**
     * Page scripts call these methods through the control name. Each one only starts native
     * screens or dialogs and returns nothing to the page.
     */
    private final class Contact {

        @JavascriptInterface
        public void goChat() {
            Intent intent = new Intent(HomeCircleWebActivity.this, ChatActivity.class);
            intent.putExtra("toUserName", "在线客服");
            intent.putExtra("userId", "YOUR_KEFU_IM_ID");
            intent.putExtra("userid", "YOUR_KEFU_IM_ID");
            intent.putExtra("fromUserid", "YOUR_KEFU_IM_ID");
            intent.putExtra("content", content);
            intent.putExtra("nickName", AbSharedUtil.getString(HomeCircleWebActivity.this, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(HomeCircleWebActivity.this, "USERIMGPATH")))
                intent.putExtra("userLogo", AbSharedUtil.getString(HomeCircleWebActivity.this, "USERIMGPATH"));
            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }

        @JavascriptInterface
        public void toUserOrderDetail(String linkEntityId, String subTitle, String title, String weburl) {
            UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
            userNoticeCenter.setWeburl(weburl);
            userNoticeCenter.setLinkEntityId(linkEntityId);
            userNoticeCenter.setTitle(title);
            userNoticeCenter.setSubTitle(subTitle);
            UserOrderDetailActivity.newInstance(HomeCircleWebActivity.this, userNoticeCenter);
        }


        /**
         * Holds the dialog most recently shown, so its callbacks dismiss that same instance; each
         * showDialog call replaces it.
         */
        private UserResumeDialogFragment userResumeDialogFragment;

        @JavascriptInterface
        public void showDialog() {
            // The dialog is created with type 3, and both callbacks dismiss it before acting.
            userResumeDialogFragment = UserResumeDialogFragment.getInstance(3);
            userResumeDialogFragment.setEditUserResume(new UserResumeDialogFragment.EditUserResume() {
                @Override
                public void colose(int type) {
                    Toast toastData = Toast.makeText(HomeCircleWebActivity.this, "关闭", Toast.LENGTH_SHORT);
                    toastData.show();
                    VdsAgent.showToast(toastData);

                    userResumeDialogFragment.dismiss();
                }

                @Override
                public void edtiResume(int type) {
                    userResumeDialogFragment.dismiss();
                    // The resume editor opens directly when the login-and-bind check passes.
                    // Otherwise the two resume codes let refreshData repeat the check when a
                    // matching RefreshUrl arrives.
                    if (IsLoginAndBindPhone.isLoginOrBind(true, HomeCircleWebActivity.this, mLoginResumeValue, mBinadResumeValue)) {
                        startActivity(new Intent(HomeCircleWebActivity.this, MyResumeBaseInfoActivity.class));
                    }
                    Toast toastData = Toast.makeText(HomeCircleWebActivity.this, "修改", Toast.LENGTH_SHORT);
                    toastData.show();
                    VdsAgent.showToast(toastData);

                }
            });
            FragmentManager fragmentManager = getSupportFragmentManager();
            userResumeDialogFragment.show(fragmentManager, "test_time_dialog_tag");
            VdsAgent.showDialogFragment(userResumeDialogFragment, fragmentManager, "test_time_dialog_tag");

        }

        @JavascriptInterface
        public void toInterView() {
            startActivity(new Intent(HomeCircleWebActivity.this, InterviewScheduleActivity.class));
        }

        @JavascriptInterface
        public void toEvaluatePage(String applyId, String companyId, String jobId, String jobName) {
            if (!CommonUtil.isFastDoubleClick() && IsLoginAndBindPhone.isLoginOrBind(true, HomeCircleWebActivity.this,
                    mLoginCommentValue, mLoginCommentValue)) {
                commentApplyId = applyId;
                commentCompanyId = companyId;
                commentJobId = jobId;
                commentJobName = jobName;
                PostcommentActivity.newIntance(HomeCircleWebActivity.this, companyId, jobName, jobId, applyId,"");
            }
        }

    }

    //根据页面加载进度更新进度条
    private class WebViewClients extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            VdsAgent.onProgressChangedStart(view, newProgress);
            pb.setProgress(newProgress);
            // At 100 the bar is hidden, and no code here shows it again for later pages.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
            VdsAgent.onProgressChangedEnd(view, newProgress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.lin_circle_menu_one:
                setTextColorMenu(1);
                link = menus.get(0).getLink() + "&token=" + AbSharedUtil.getString(this, "token") + "&client_id=" + UserUtils.getDeviceIds(this)+"&appSource=android";
                if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "CITYCODE"))) {
                    link += "&baiduCode=" + (AbSharedUtil.getString(this, "CITYCODE"))+"&b="+AbSharedUtil.getString(this, "cityCodeSecond");
                }
                web_events_wv.loadUrl(link);
                VdsAgent.loadUrl(web_events_wv, link);
                break;
            case R.id.lin_circle_menu_two:
                setTextColorMenu(2);
                link = menus.get(1).getLink() + "&token=" + AbSharedUtil.getString(this, "token") + "&client_id=" + UserUtils.getDeviceIds(this)+"&appSource=android";
                if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "CITYCODE"))) {
                    link += "&baiduCode=" + (AbSharedUtil.getString(this, "CITYCODE"))+"&b="+AbSharedUtil.getString(this, "cityCodeSecond");
                }
                web_events_wv.loadUrl(link);
                VdsAgent.loadUrl(web_events_wv, link);
                break;
            case R.id.lin_circle_menu_three:
                setTextColorMenu(3);
                link = menus.get(2).getLink() + "&token=" + AbSharedUtil.getString(this, "token") + "&client_id=" + UserUtils.getDeviceIds(this)+"&appSource=android";
                if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "CITYCODE"))) {
                    link += "&baiduCode=" + (AbSharedUtil.getString(this, "CITYCODE"))+"&b="+AbSharedUtil.getString(this, "cityCodeSecond");
                }
                web_events_wv.loadUrl(link);
                VdsAgent.loadUrl(web_events_wv, link);
                break;

            case R.id.lin_circle_menu_four:
                setTextColorMenu(4);
                link = menus.get(3).getLink() + "&token=" + AbSharedUtil.getString(this, "token") + "&client_id=" + UserUtils.getDeviceIds(this)+"&appSource=android";
                if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "CITYCODE"))) {
                    link += "&baiduCode=" + (AbSharedUtil.getString(this, "CITYCODE"))+"&b="+AbSharedUtil.getString(this, "cityCodeSecond");
                }
                web_events_wv.loadUrl(link);
                VdsAgent.loadUrl(web_events_wv, link);
                break;
            case R.id.tv_circle_members:
                // The member entry is guarded against double taps and passes the fetched category,
                // or null before the fetch succeeds.
                if (!CommonUtils.isFastDoubleClick()) {
                    if (circleCateGroys!=null){
                        CandidateForumActivity.newIntance(HomeCircleWebActivity.this, userAddCircleLItem,circleCateGroys);
                    } else {
                        CandidateForumActivity.newIntance(HomeCircleWebActivity.this, userAddCircleLItem,null);
                    }
                }
                break;
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(CIRCLEMENU, userAddCircleLItem);
        outState.putString(TITLE, title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计页面加载的时间：
        MobclickAgent.onPageStart(title);
        //统计时长
        MobclickAgent.onResume(this);
    }

    /**
     * Ends the page and session timing that onResume started, using the same title.
     */
    protected void onPause() {
        super.onPause();
        //统计页面加载的时间：
        MobclickAgent.onPageEnd(title);
        //统计时长：
        MobclickAgent.onPause(this);
    }

    /**
     * Receives the category fetch result. Failures only show a network toast.
     */
    private Callback<CircleCateGroyPanerent, String> cateGroyStringCallback = new Callback<CircleCateGroyPanerent, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(final Code code, Exception exception, CircleCateGroyPanerent result, String message) {
            switch (code) {
                case EXCEPTION:
                case FAIL:
                    Toast.makeText(HomeCircleWebActivity.this,Res.getString(R.string.networkfailure),Toast.LENGTH_SHORT).show();
                    break;
                case SUCESS:
                    // The result is kept even when the activity is closing. View updates are
                    // skipped then, because Glide.with rejects a destroyed activity. isDestroyed
                    // only exists from API 17, hence the version check.
                    circleCateGroys = result;
                    if (HomeCircleWebActivity.this.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && HomeCircleWebActivity.this.isDestroyed())) {
                        break;
                    }
                    Glide.with(HomeCircleWebActivity.this).load(result.entity.getIcon()).centerCrop().error(R.mipmap.icon_default_avatar).into(img_circle_avatar);
                    // Fills the member and name texts from format strings, using the article count
                    // and the category name.
                    tv_circle_members.setText(String.format(Res.getString(R.string.topicnumbers), result.entity.getArticleCount()));
                    tv_circle_name.setText(String.format(Res.getString(R.string.exchangeareas), result.entity.getName()));
                    break;
            }

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }
    };

    /**
     * Builds a TaskHelper that runs GetCateGroyTask with the tag getCategroy and this id,
     * reporting to cateGroyStringCallback.
     */
    private void getCateGroy(String id) {
        TaskHelper<CircleCateGroyPanerent, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new GetCateGroyTask(this, "getCategroy", id));
        taskHelper.setCallback(cateGroyStringCallback);
        taskHelper.execute();
    }


    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mLoginResumeValue || refreshUrl.getmValue() == mBinadResumeValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, HomeCircleWebActivity.this, mLoginResumeValue, mBinadResumeValue)) {
                startActivity(new Intent(HomeCircleWebActivity.this, MyResumeBaseInfoActivity.class));
            }

        } else if (refreshUrl.getmValue() == mLoginCommentValue) {
            PostcommentActivity.newIntance(HomeCircleWebActivity.this, commentCompanyId, commentJobName, commentJobId, commentApplyId,"");
        }
    }

}
