/*
 * Runs the gold-coin rewards screen: a sign-in button, the user's coin balance, a banner that
 * opens the invitation page, entries to the points mall and the coin records, and an embedded web
 * page. onCreate builds the views, loads the web page and fetches the daily reward once. onResume,
 * but only when a token is stored, refreshes the balance and asks for the sign-in status. The
 * status callback sets the button's look and click handling and stores count, which a later tap
 * passes to SigndActivity. The Url field is shared between signIn and its callback, and the Umeng
 * page tracking opened in onResume is closed in onPause.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.DaliyUserRewardDetail;
import com.bm.recruit.mvp.model.enties.UserDailyReward;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.GetDailyRewardTask;
import com.bm.recruit.mvp.model.task.GetUserInfoTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

/**
 * 每日签到，邀请赚钱
 */
public class DailyRewardsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tag given to GetDailyRewardTask as its request tag.
     */
    private static final String Tag= "getDailyRewards";
    private Toolbar toolbar;
    private ImageView mImgBanner;
    /**
     * Sign-in button; the sign callback switches its background, text and click listener between
     * the signed and unsigned states.
     */
    private TextView tv_daliy_qd;
    private RelativeLayout rl_go_shopping,rl_ylshoping,rl_collect_records;
    private WebView mWebContent;
    private TextView tv_use_gold;
    /**
     * Sign-in count from the status response, written only in the unsigned branch of callback and
     * passed to SigndActivity when the button is tapped.
     */
    private String count;
    private TaskHelper<UserDailyReward,String> getUserDailyRewardHelper;
    /**
     * Result handler for the daily reward request started in onCreate; on FAIL or EXCEPTION it
     * shows the network-error toast.
     */
    Callback<UserDailyReward, String> userDailyRewardStringCallback= new Callback<UserDailyReward,String>(){

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onPostExecute(Code code, Exception e, UserDailyReward result, String param) {
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                    break;
                case SUCESS:{
                        if (result!=null){
                            DaliyUserRewardDetail daliyUserRewardDetail=result.today;
                        }
                    }
                    break;
            }
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {
        }
    };
    /**
     * URL of the most recent signIn request; signIn sets it before executing, and callback
     * compares it against the posting URL to choose between the two branches.
     */
    private String Url;


    /**
     * Handles every signIn response; only SUCESS is acted on, and other codes give no toast.
     * Example: a status query that reports not signed with count "3" gives the gift background and
     * sign text, makes the button clickable and sets count to "3", so a tap opens SigndActivity
     * with "3".
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String param) {
            switch (code) {
                case SUCESS: {
                    // A response for the posting URL is treated as a completed sign-in without
                    // reading isSigned.
                    if (Url.equals("https://api.app.example/api/v1/sign/postSign")) {
                        tv_daliy_qd.setBackground(Res.getDrawable(R.drawable.tv_bg_hvae_sign));
                        tv_daliy_qd.setText(Res.getString(R.string.have_daliy_qds));
                        tv_daliy_qd.setTextColor(Res.getColor(R.color.text_menu_color));
                        // Removing the listener stops a signed-in button from opening
                        // SigndActivity again.
                        tv_daliy_qd.setOnClickListener(null);
                    } else {
                        if (result.isSigned()) {
                            tv_daliy_qd.setBackground(Res.getDrawable(R.drawable.tv_bg_hvae_sign));
                            tv_daliy_qd.setText(Res.getString(R.string.have_daliy_qds));
                            tv_daliy_qd.setTextColor(Res.getColor(R.color.text_menu_color));
                            tv_daliy_qd.setOnClickListener(null);
                        } else {
                            tv_daliy_qd.setBackground(Res.getDrawable(R.drawable.btn_gift_round));
                            tv_daliy_qd.setText(Res.getString(R.string.daliy_qds));
                            // initView never registers the button, so it only becomes clickable
                            // here and routes taps to the tv_daliy_qd case in onClick.
                            tv_daliy_qd.setOnClickListener(DailyRewardsActivity.this);
                            count = result.getCount();
                        }
                    }
                }
                break;
            }
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_rewards);
        initView();
        // The daily reward is fetched once per creation, while the balance and sign status are
        // fetched again on every resume.
        getDailyReward();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a token, neither request is sent and the balance and button keep their layout
        // defaults.
        if (!TextUtils.isEmpty(ParamUtils.getToken())) {
            getuserInfo();
            // Sends the status query, not the posting URL, so callback takes its isSigned branch.
            signIn("https://api.app.example/api/v1/sign/continuousSignCount");
        }
        //友盟统计
        MobclickAgent.onPageStart("ucenter_gcoin");
        // Paired with the onPageEnd and onPause calls in onPause.
        MobclickAgent.onResume(this);
    }
    private void getDailyReward(){
        // A new helper is created on each call and kept in the field, replacing any earlier one.
        getUserDailyRewardHelper= new TaskHelper<>();
        getUserDailyRewardHelper.setTask(new GetDailyRewardTask(this,Tag));
        getUserDailyRewardHelper.setCallback(userDailyRewardStringCallback);
        getUserDailyRewardHelper.execute();
    }

    /**
     * 获取兑吧商城自动登录地址并打开商城
     */
    private void getDuiBaUrl() {
        // Builds a GET request carrying the app key, the device id as client_id and the stored
        // token. It opens CreditActivity only when the response status equals the success string
        // and the returned URL is non-empty.
        TaskHelper<BasicRequestResult,String> helper=new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.app.example/api/v2/duiba/integral/duibaMallAutoLoginUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        helper.setTask(new BasicRequestTask(builder, Request.Method.GET));
        helper.setCallback(new Callback<BasicRequestResult, String>() {

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String paramString) {
                switch (code) {
                    case SUCESS:
                        // Both early returns leave silently, with no toast and no navigation.
                        if (!result.status.equals(Res.getString(R.string.sucess)))
                            return;
                        if (TextUtils.isEmpty(result.getUrl()))
                            return;
                        Intent intent = new Intent();
                        intent.setClass(DailyRewardsActivity.this, CreditActivity.class);
                        // Navigation bar and title colors for the mall page are passed as hex
                        // strings along with the URL.
                        intent.putExtra("navColor", "#26c4b6");
                        intent.putExtra("titleColor", "#ffffff");
                        intent.putExtra("url", result.getUrl());
                        startActivity(intent);
                        // creditsListener is a static field on CreditActivity, so this assignment
                        // affects every CreditActivity instance. It is set right after
                        // startActivity, and each callback body here is empty.
                        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {
                            @Override
                            public void onLocalRefresh(WebView webView, String url) {
                            }

                            @Override
                            public void onCopyCode(WebView webView, String code) {
                            }

                            @Override
                            public void onShareClick(WebView webView, String title, String description, String url, String imageUrl) {
                            }

                            @Override
                            public void onLoginClick(WebView webView, String openUrl) {
                            }
                        };
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {
            }
        });
        helper.execute();
    }
    /**
     * 初始化
     */
    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        // The toolbar back arrow finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImgBanner=(ImageView)findViewById(R.id.img_banner);
        mImgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止快速点击
                if (CommonUtil.isFastDoubleClick())
                    return;
                // The invitation page URL is followed directly by the string returned from
                // UserUtils.getWaparameter.
                String url = "http://promo.app.example/app/appInvitation.html"+UserUtils.getWaparameter(DailyRewardsActivity.this);
                CircledoingActivity.newIntance(DailyRewardsActivity.this, url, "", "");

            }
        });

        mWebContent= (WebView)findViewById(R.id.web_content);
        tv_daliy_qd=(TextView)findViewById(R.id.tv_daliy_qd);
        rl_go_shopping = (RelativeLayout) findViewById(R.id.rl_go_shopping);
        rl_ylshoping = (RelativeLayout) findViewById(R.id.rl_ylshoping);
        rl_collect_records = (RelativeLayout) findViewById(R.id.rl_collect_records);
        tv_use_gold =(TextView) findViewById(R.id.tv_user_gold);
        // Only these two rows are routed to onClick here; the sign-in button is wired later by
        // callback.
        rl_collect_records.setOnClickListener(this);
        rl_ylshoping.setOnClickListener(this);
        // Settings are applied before loadUrl so the first load already uses them.
        init_WebView();
        mWebContent.loadUrl("http://m.app.example/act/makeCoin.html");
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the tap is dispatched.
        VdsAgent.onClick(this,v);
        // Each case checks CommonUtils.isFastDoubleClick first, so quick repeat taps do nothing.
        switch (v.getId()){
            case R.id.rl_ylshoping:
                if (!CommonUtils.isFastDoubleClick()){
                    // Requests the auto-login URL; the mall opens only when that request succeeds.
                    getDuiBaUrl();
                }
                break;
            case R.id.rl_collect_records:
                if (!CommonUtils.isFastDoubleClick()){
                    // Opens the coin records for the uid kept in shared preferences.
                    UserGoldActivity.newIntance(DailyRewardsActivity.this,AbSharedUtil.getString(DailyRewardsActivity.this,"uid"));
                }
                break;
            case R.id.tv_daliy_qd:
                if (! CommonUtils.isFastDoubleClick()){
                    // The button gets this listener only in the unsigned branch of callback, which
                    // then sets count.
                    SigndActivity.newIntance(this,count);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Sends a POST to the given sign URL with the app key, device id and token, using the tag
     * "sign". Every call shares callback, and Url is overwritten before execution so the callback
     * can tell which URL was last requested.
     */
    private void signIn(String url) {
        Url = url;
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        Uri.Builder guestBuilder = Uri.parse(url).buildUpon();
        guestBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        guestBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(DailyRewardsActivity.this));
        guestBuilder.appendQueryParameter("token", AbSharedUtil.getString(DailyRewardsActivity.this, "token"));
        helper.setTask(new RequestBasicTask(this,"sign",guestBuilder,Request.Method.POST));
        helper.setCallback(callback);
        helper.execute();
    }
    /**
     * Sets the balance text. A result whose status is not the failure string shows the profile's
     * integral if a profile exists, and leaves the text unchanged otherwise. A null result or a
     * failure status shows "0.0". FAIL and EXCEPTION show the network-error toast.
     */
    Callback<UserInfo, String> getUserInfoCallback = new Callback<UserInfo, String>() {
        @Override
        public void onPostExecute(Code code, Exception e, UserInfo result, String param) {
            switch (code) {
                case SUCESS: {
                    if (result != null && !result.status.equals(Res.getString(R.string.statusfaliure))) {
                        if (result.getProfile() != null) {
                            tv_use_gold.setText(result.getProfile().getIntegral());
                        }
                    } else {
                        tv_use_gold.setText("0.0");
                    }
                }
                break;
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                    break;
            }
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {
        }
    };
    /**
     * Requests the profile for the uid stored in shared preferences; onResume calls it only when a
     * token exists.
     */
    public void getuserInfo() {

        TaskHelper<UserInfo, String> helper = new TaskHelper<>();
        helper.setTask(new GetUserInfoTask(this, "getuserInfo", AbSharedUtil.getString(this, "uid")));
        helper.setCallback(getUserInfoCallback);
        helper.execute();
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void init_WebView() {
        // File access is off, while JavaScript, DOM storage and the database are on for the loaded
        // page.
        WebSettings s = mWebContent.getSettings();
        s.setAllowFileAccess(false);
        s.setSupportZoom(false);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Wide viewport with narrow-column layout fits the page to the screen width, and the
        // default font size is 20.
        s.setUseWideViewPort(true);
        s.setJavaScriptEnabled(true);
        s.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        s.setBuiltInZoomControls(true);
        s.setDefaultFontSize(20);
        mWebContent.getSettings().setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes each load fetch the page from the network instead of the cache.
        mWebContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebContent.getSettings().setDomStorageEnabled(true);
        mWebContent.getSettings().setDatabaseEnabled(true);
        // Turns off the overscroll glow at the page edges.
        mWebContent.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page tracking that onResume opened for the same page name.
        MobclickAgent.onPageEnd("ucenter_gcoin");
        MobclickAgent.onPause(this);
    }
}
