/*
 * Shows and edits account settings: cache size, two stored preference switches, login-gated rows,
 * phone, WeChat and QQ binding, real-name and bank-card status, and logout. onCreate binds the
 * views, registers on EventBus and creates the WeChat and QQ SDK objects. Each onResume calls
 * getAllUserInfo, whose callback fills the labels and sets isAuthen, isBindBankcard and
 * isValidMobile, which onClick reads later to choose where a tap goes. Rows that need a login pass
 * a request code, and reFreshData matches the value of a RefreshUrl event against the same codes
 * to resume that action. QQ binding runs login, bindListener, updateUserinfo, userListener and
 * then bindWithQQ; WeChat binding runs SendAuth, then onBindWxResult, getAccessTokenWithCode,
 * getUserInfoOfWx and finally bindWithWX.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.DataChange;
import com.bm.recruit.mvp.data.DataRecovery;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.WxLoginType;
import com.bm.recruit.mvp.model.enties.AccessTokenOfWx;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.InnerUserSecurity;
import com.bm.recruit.mvp.model.enties.UserInfoOfWx;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.GetUserInfoSettingTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.model.task.getAccessTokenTask;
import com.bm.recruit.mvp.model.task.getUserInfoOfWxTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.data.model.UserCenterModel;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AppManager;
import com.bm.recruit.util.AppUtils;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogHL;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.ApplyIntentionDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.bm.recruit.witgets.switchbutton.SwitchButton;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that every row registered with setOnClickListener(this) goes
 * through the single switch in onClick, keyed by view id.
 */
public class SystemSettingsActivitys extends BaseActivity implements View.OnClickListener {

    public static int mRefreshData = 1220931;
    private static int mLoginUserInfoValue = 902323;
    /**
     * These codes are passed to login or bind screens and compared in reFreshData's if-else chain.
     * Each must differ from the others, or the first matching branch would take over another row's
     * resumed action.
     */
    public static int mTologin = 557706;
    public static int mToAccountManager = 9023231;

    /**
     * Request codes for resuming a WeChat or QQ bind after IsLoginAndBindPhone has asked for a
     * login. The matching reFreshData branches repeat the checks that onClick does for the same
     * rows.
     */
    private static final int mToLoginWX = 2342341;
    private static final int mToLoginQQ = 125123412;

    public static int mToBindPhone = 90865558;
    public static int mToLoginBindMobile = 90865559;
    /**
     * The bind and login codes that the real-name row passes to isLoginOrBind. Their reFreshData
     * branches are empty, so only the common refresh runs for them.
     */
    private static final int mToBindIdCard = 332222;
    private static final int mToLoginIdCard = 332221;


    public static int mRefreshAccountManger = 90876666;
    private ACache aCache;
    private TextView tv_roll_out;
    private RelativeLayout rl_clean_cahe;
    private RelativeLayout rl_feed_back;
    private RelativeLayout rl_about_youlan;
    private SwitchButton sw_share_tip;
    private SwitchButton sw_circle_stauts;
    private RelativeLayout rl_black_manager;
    private RelativeLayout mRleditUserInfo;
    /**
     * Kept as a field so the logout dialog can delete the push alias tied to the stored uid.
     */
    public PushAgent mPushAgent;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.rl_setting_phone)
    RelativeLayout mRlSettingPhone;
    @Bind(R.id.tv_setting_phone)
    TextView mTvSettingPhone;
    @Bind(R.id.tv_setting_wechat)
    TextView mTvSettingWechat;
    @Bind(R.id.ll_setting_wechat)
    RelativeLayout mLlSettingWechat;
    @Bind(R.id.tv_setting_qq)
    TextView mTvSettingQq;
    @Bind(R.id.ll_setting_qq)
    RelativeLayout mLlSettingQq;
    /**
     * getAllUserInfo, hasVailMobile and a mToBindPhone event can set this to true; only
     * hasVailMobile sets it back to false. When it is true, the phone row only shows a toast
     * instead of opening a bind screen.
     */
    private boolean isValidMobile;
    @Bind(R.id.rl_accountmangment)
    RelativeLayout mRlAccountManageMent;
    @Bind(R.id.ll_phone_wx_qq_layout)
    LinearLayout mLlPhoneWxQqLayout;

    @Bind(R.id.tv_card_number)
    TextView tvCardNumber;
    @Bind(R.id.img_have_sm)
    ImageView imgHaveSm;
    @Bind(R.id.img_shiming)
    ImageView imgShiming;
    @Bind(R.id.img_bank)
    ImageView imgBank;
    @Bind(R.id.img_wx)
    ImageView imgWx;
    @Bind(R.id.img_qq)
    ImageView imgQQ;
    @Bind(R.id.tv_idcard)
    TextView tv_idcard;
    @Bind(R.id.rl_bank)
    RelativeLayout rlBank;
    /**
     * Real-name state taken from the last getAllUserInfo reply. It stays false until that reply
     * arrives, so an earlier tap on the id card or bank row builds the type 72 bundle.
     */
    private boolean isAuthen = false;

    /**
     * Order matters here. ButterKnife.bind must run before initView, which sets listeners on the
     * bound views. api and mTencent are only read from click and event handlers, so creating them
     * after initView is enough.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_settings);
        ButterKnife.bind(this);
        // Registering lets reFreshData and onBindWxResult receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        initView();
        // registerApp uses the same id as createWXAPI and must run before any sendReq in the
        // WeChat bind path.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        initData();
    }

    /**
     * Creates the QQ Tencent instance and the two listeners the QQ bind chain needs: bindListener
     * handles the login reply and userListener handles the profile reply.
     */
    private void initData() {
        //QQ
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        scope = "all";

        bindListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // The token and openid must be stored on mTencent before updateUserinfo, which
                // checks isSessionValid and builds UserInfo from getQQToken.
                initOpenidAndToken((JSONObject) response);
                updateUserinfo();
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtil("登录失败");
                System.out.println(uiError.toString());
            }

            @Override
            public void onCancel() {
                ToastUtil("登录取消");
            }

            @Override
            public void onWarning(int i) {

            }
        };

        userListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    // optString returns an empty string for a missing key. A missing nickname is
                    // replaced by the fixed default name, while a missing gender or figureurl is
                    // sent to the server as an empty value.
                    JSONObject jsonObject = new JSONObject(o.toString());
                    String NICK_NAME = jsonObject.optString("nickname");
                    String GENDER = jsonObject.optString("gender");
                    String AVATAR = jsonObject.optString("figureurl");
                    if (TextUtils.isEmpty(NICK_NAME)) {
                        NICK_NAME = "蓝鲸网友";
                    }
                    bindWithQQ(NICK_NAME, GENDER, AVATAR);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {
            }
        };
    }

    /**
     * Returns silently when the session is not valid, for example when initOpenidAndToken found an
     * empty field and stored nothing. In that case userListener never runs.
     */
    private void updateUserinfo() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = userListener;
            UserInfo info = new UserInfo(this, mTencent.getQQToken());
            info.getUserInfo(listener);

        }
    }

    /**
     * getString throws if any of the three keys is missing, and the catch then leaves mTencent
     * unchanged. All three values must be non-empty before any is stored, so the token and openid
     * are set together or not at all.
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        String token = null;
        String expires = null;
        String openId = null;
        try {
            token = jsonObject.getString("access_token");
            expires = jsonObject.getString("expires_in");
            openId = jsonObject.getString("openid");

            if (!(TextUtils.isEmpty(token)) && !(TextUtils.isEmpty(expires))
                    && !(TextUtils.isEmpty(openId))) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Wires up rows found with findViewById next to the ButterKnife fields and loads both switch
     * states from AbSharedUtil. It shows the logout text and the phone, WeChat and QQ block only
     * when a token is stored.
     */
    private void initView() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        aCache = MyApplication.getAcache();
        tv_roll_out = findViewById(R.id.tv_roll_out);
        rl_about_youlan = findViewById(R.id.rl_about_youlan);
        rl_feed_back = findViewById(R.id.rl_feed_back);
        rl_clean_cahe = findViewById(R.id.rl_clean_cahe);
        rl_black_manager = findViewById(R.id.rl_black_manager);
        sw_share_tip = findViewById(R.id.sw_share_tip);
        sw_circle_stauts = findViewById(R.id.sw_circle_stauts);
        mRleditUserInfo = findViewById(R.id.rl_edit_user_info);
        tv_cahe = findViewById(R.id.tv_cahe);
        // show the cache size shortly after the screen opens
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Message 1 makes handler measure the image folder and write tv_cahe. tv_cahe is
                // assigned above, before this delayed message can arrive.
                SystemSettingsActivitys.this.handler.sendEmptyMessage(1);
            }
        }, 500);
        tv_roll_out.setOnClickListener(this);
        rl_black_manager.setOnClickListener(this);
        rl_clean_cahe.setOnClickListener(this);
        rl_about_youlan.setOnClickListener(this);
        rl_feed_back.setOnClickListener(this);
        rlBank.setOnClickListener(this);
        findViewById(R.id.rl_idcard).setOnClickListener(this);


        // SHARETIP is applied twice, and the later call with default false decides what shows when
        // nothing is stored yet.
        sw_share_tip.setChecked(AbSharedUtil.getBoolean(SystemSettingsActivitys.this, "SHARETIP", true));
        sw_circle_stauts.setChecked(AbSharedUtil.getBoolean(SystemSettingsActivitys.this, "NETWORKSWICTH", false));
        sw_share_tip.setChecked(AbSharedUtil.getBoolean(SystemSettingsActivitys.this, "SHARETIP", false));

        // Adding the listener after setChecked keeps the initial restore from writing back or
        // posting events. Each later toggle stores NETWORKSWICTH and posts DataChange when turned
        // on or DataRecovery when turned off.
        sw_circle_stauts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "NETWORKSWICTH", true);
                    EventBus.getDefault().post(new DataChange());
                } else {
                    AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "NETWORKSWICTH", false);
                    EventBus.getDefault().post(new DataRecovery());
                }
            }
        });
        // Without a stored token both views keep the visibility the layout gives them. reFreshData
        // makes them visible after a login.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(SystemSettingsActivitys.this, "token"))) {
            tv_roll_out.setVisibility(View.VISIBLE);
            mLlPhoneWxQqLayout.setVisibility(View.VISIBLE);
        }
        // Same pattern as the NETWORKSWICTH switch: it stores SHARETIP and posts DataChange on
        // check or DataRecovery on uncheck.
        sw_share_tip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "SHARETIP", true);
                    EventBus.getDefault().post(new DataChange());
                } else {
                    AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "SHARETIP", false);
                    EventBus.getDefault().post(new DataRecovery());
                }
            }
        });

        mRlAccountManageMent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) return;
                // Without a token, login starts with mToAccountManager so reFreshData can open
                // AccountManagementActivity once a token exists.
                if (TextUtils.isEmpty(AbSharedUtil.getString(SystemSettingsActivitys.this, "token"))) {
                    LoginWithThirdActivity.newIntent(SystemSettingsActivitys.this, mToAccountManager);
                } else {
                    SystemSettingsActivitys.this.startActivity(new Intent(SystemSettingsActivitys.this, AccountManagementActivity.class));
                }
            }
        });
        mRleditUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) return;
                // When isLoginOrBind returns false the profile screen is not opened here.
                // reFreshData opens it later when a RefreshUrl event carries mLoginUserInfoValue.
                if (IsLoginAndBindPhone.isLoginOrBind(false,
                        SystemSettingsActivitys.this, mLoginUserInfoValue, 0)) {
                    PersonInfoActivity.newIntance(SystemSettingsActivitys.this, null);
                }
            }
        });
        mRlSettingPhone.setOnClickListener(this);
        mLlSettingQq.setOnClickListener(this);
        mLlSettingWechat.setOnClickListener(this);

    }


    /**
     * Branches that start a login pass a request code so that reFreshData can pick up the same
     * action once the login finishes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_idcard:
                if (CommonUtil.isFastDoubleClick()) return;
                // The bundle opened depends on isAuthen from the last getAllUserInfo reply. False
                // gives type 72 with formType 4, and true gives type 102.
                if (IsLoginAndBindPhone.isLoginOrBind(true,
                        SystemSettingsActivitys.this, mToLoginIdCard, mToBindIdCard)) {
                    if (!isAuthen) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 72);
                        bundle.putInt("formType", 4);
                        PlatformForFragmentActivity.newInstance(SystemSettingsActivitys.this, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 102);
                        PlatformForFragmentActivity.newInstance(SystemSettingsActivitys.this, bundle);
                    }
                }
                break;
            case R.id.rl_bank://绑定银行卡
                // There are three outcomes. Not verified gives type 72 with formType 4, the same
                // as the id card row. Verified with a bound card gives 105, and verified without a
                // card gives 99.
                if (isAuthen) {
                    if (isBindBankcard) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("type", 105);
                        PlatformForFragmentActivity.newInstance(SystemSettingsActivitys.this, bundle1);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 99);
                        PlatformForFragmentActivity.newInstance(SystemSettingsActivitys.this, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 72);
                    bundle.putInt("formType", 4);
                    PlatformForFragmentActivity.newInstance(this, bundle);
                }
                break;
            case R.id.rl_setting_phone:
                if (CommonUtil.isFastDoubleClick()) return;
                // If already bound, this only shows a toast. Otherwise, with no token it starts
                // login with mToLoginBindMobile, and with a token it opens BindMobileActivity with
                // mToBindPhone, whose RefreshUrl later fills the phone text.
                if (isValidMobile) {
                    Toast.makeText(this, Res.getString(R.string.has_valid_moblie), Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {
                        //去登陆 然后到绑定手机界面
                        LoginWithThirdActivity.newIntent(this, mToLoginBindMobile);
                    } else {
                        //去绑定
                        BindMobileActivity.newInstance(this, mToBindPhone);
                    }
                }
                break;
            case R.id.ll_setting_wechat:
                if (CommonUtil.isFastDoubleClick()) return;
                if (IsLoginAndBindPhone.isLoginOrBind(false,
                        SystemSettingsActivitys.this, mToLoginWX, 0)) {
                    // The install check comes first, so nothing is sent to WeChat and no
                    // open_wx_type is stored when the app is missing.
                    if (!api.isWXAppInstalled()) {
                        Toast.makeText(this, "请安装微信后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Either flag counts as already bound. is_wx_bind is rewritten by
                    // getAllUserInfo and bindWithWX.
                    if (AbSharedUtil.getBoolean(this, "is_wx_logined", false) ||
                            AbSharedUtil.getBoolean(this, "is_wx_bind", false)) {
                        ToastUtil("已绑定微信了");
                        return;
                    } else {
                        //sdk登录
                        SendAuth.Req req = new SendAuth.Req();
                        // The reply does not come back through this call. onBindWxResult continues
                        // the flow when a WxLoginType event with a code is posted, and
                        // open_wx_type is stored as bind right after the request.
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_youlan_login";
                        api.sendReq(req);
                        AbSharedUtil.putString(this, "open_wx_type", "bind");

                    }
                }
                break;
            case R.id.ll_setting_qq:
                if (CommonUtil.isFastDoubleClick()) return;
                if (IsLoginAndBindPhone.isLoginOrBind(false,
                        SystemSettingsActivitys.this, mToLoginQQ, 0)) {
                    // Either flag counts as bound. Otherwise mTencent.login hands its result to
                    // bindListener, which stores the token and starts the profile request.
                    if (AbSharedUtil.getBoolean(this, "is_qq_logined", false) ||
                            AbSharedUtil.getBoolean(this, "is_qq_bind", false)) {
                        ToastUtil("已绑定QQ了");
                        return;
                    } else {
                        mTencent.login(SystemSettingsActivitys.this, scope, bindListener);
                    }
                }
                break;
            case R.id.rl_about_youlan://关于
                startActivity(new Intent(this, AboutYolanActivity.class));
                break;
            case R.id.rl_black_manager://黑名单管理
                // Without a token, login starts with mTologin, and reFreshData then opens the
                // blacklist if a token has been stored.
                if (!CommonUtils.isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(SystemSettingsActivitys.this, "token"))) {
                        startActivity(new Intent(this, UserBlackListActivity.class));
                    } else {
                        LoginWithThirdActivity.newIntent(this, mTologin);
                    }
                }

                break;
            case R.id.rl_clean_cahe:
                if (CommonUtil.isFastDoubleClick()) return;
                // Deletion runs on a worker thread to keep file work off the main thread. It then
                // sends message 1 so that handler re-measures the folder and updates tv_cahe on
                // the main thread, because the view may not be touched from this thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        AppUtils.delete(new File(Environment.getExternalStorageDirectory() + APPConfig.YLDIRIMG));
                        FileUtils.creatFile("");
                        SystemSettingsActivitys.this.handler.sendEmptyMessage(1);
                    }
                }.start();


                break;

            case R.id.rl_feed_back://意见反馈
                if (!CommonUtils.isFastDoubleClick()) {
                    // The URL always carries appSource=android and a b parameter. Token, client_id
                    // and mobile are added only when a token is stored, and b is cityCodeSecond
                    // when stored, otherwise 1. For example, with token t and no cityCodeSecond
                    // the query is appSource=android&token=t&client_id=…&mobile=…&b=1.
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(SystemSettingsActivitys.this, "cityCodeSecond"))) {
                        WebViewWithTitleActivity.newIntance(SystemSettingsActivitys.this,
                                "https://h5.service.example/app/feedback.html?appSource=android" +
                                        ((TextUtils.isEmpty(AbSharedUtil.getString(SystemSettingsActivitys.this, "token"))) ? "" : "&token=" + AbSharedUtil.getString(SystemSettingsActivitys.this, "token") +
                                                "&client_id=" + UserUtils.getDeviceIds(SystemSettingsActivitys.this) + "&mobile=" + ParamUtils.getMobilePhone()) + "&b=" +
                                        AbSharedUtil.getString(SystemSettingsActivitys.this, "cityCodeSecond"), Res.getString(R.string.fkyi), "h5_feedback");
                    } else {
                        WebViewWithTitleActivity.newIntance(SystemSettingsActivitys.this,
                                "https://h5.service.example/app/feedback.html?appSource=android" +
                                        ((TextUtils.isEmpty(AbSharedUtil.getString(SystemSettingsActivitys.this, "token"))) ? "" : "&token=" + AbSharedUtil.getString(SystemSettingsActivitys.this, "token") +
                                                "&client_id=" + UserUtils.getDeviceIds(SystemSettingsActivitys.this) + "&mobile=" + ParamUtils.getMobilePhone()) + "&b=" + "1", Res.getString(R.string.fkyi), "h5_feedback");
                    }
                }
                break;
            case R.id.tv_roll_out://退出登录
                if (CommonUtil.isFastDoubleClick()) return;
                //退出登录清除信息
                final ApplyIntentionDialog exitDialog = new ApplyIntentionDialog(this);
                exitDialog.setText(R.id.tip_message_tv, "您确认要退出吗？");
                exitDialog.setViewVisiable(R.id.img_colose, View.GONE);
                exitDialog.show();
                // exit and img_colose only dismiss the dialog; save_exit dismisses it and then
                // logs out.
                exitDialog.setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog d, int which) {
                        switch (which) {
                            case R.id.exit:
                            case R.id.img_colose:
                                exitDialog.dismiss();
                                break;
                            case R.id.save_exit:
                                exitDialog.dismiss();
                                // The order matters. All activities are finished, then the push
                                // alias is deleted using uid while it is still stored, then web
                                // cookies and the app session are cleared, then the keys are
                                // blanked, and finally SplashMessageActivity opens.
                                AppManager.getAppManager().finishAllActivity();
                                SystemSettingsActivitys.this.mPushAgent.deleteAlias(AbSharedUtil.getString(SystemSettingsActivitys.this, "uid"), "QQ", new UTrack.ICallBack() {
                                    @Override
                                    public void onMessage(boolean b, String s) {

                                    }
                                });
                                MyApplication.getInstance().removeAllWebViewCookie();
                                MyApplication.getInstance().logout(false, null);// 注销
                                AbSharedUtil.putString(SystemSettingsActivitys.this, "uid", "");
                                AbSharedUtil.putString(SystemSettingsActivitys.this, "token", "");
                                AbSharedUtil.putString(SystemSettingsActivitys.this, "USERGOLD", "");
                                AbSharedUtil.putString(SystemSettingsActivitys.this, "resume_id", "");
                                AbSharedUtil.putString(SystemSettingsActivitys.this, "userId", "");
                                // The default true means that when the key was never written the
                                // branch still runs, so is_qq_logined ends false and qq_nickname
                                // ends blank either way. The WeChat check below works the same
                                // way.
                                if (AbSharedUtil.getBoolean(SystemSettingsActivitys.this, "is_qq_logined", true)) {
                                    AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "is_qq_logined", false);
                                    AbSharedUtil.putString(SystemSettingsActivitys.this, "qq_nickname", "");
                                }
                                if (AbSharedUtil.getBoolean(SystemSettingsActivitys.this, "is_wx_logined", true)) {
                                    AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "is_wx_logined", false);
                                    AbSharedUtil.putString(SystemSettingsActivitys.this, "wx_nickname", "");
                                }
                                AbSharedUtil.putString(SystemSettingsActivitys.this, "broker_id", "");
                                AbSharedUtil.putString(SystemSettingsActivitys.this, "alex_make_money_s", "");
                                AbSharedUtil.putString(SystemSettingsActivitys.this, "USERGETMESSAGE", String.valueOf(0));
                                AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "alex_make_money_improveinfo", false);
                                AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "alex_make_money_withdrawals", false);
                                //清空用户环信信息
                                AbSharedUtil.putString(SystemSettingsActivitys.this, "HXUSERNAME", "");
                                AbSharedUtil.putString(SystemSettingsActivitys.this, "HXPASSWORD", "");
                                // 绑定手机号
                                AbSharedUtil.putString(SystemSettingsActivitys.this, "securityMobile", "");

                                //清空推送别名
                                JPushInterface.deleteAlias(SystemSettingsActivitys.this, 0);
                                SystemSettingsActivitys.this.startActivity(new Intent(SystemSettingsActivitys.this, SplashMessageActivity.class));
                                SystemSettingsActivitys.this.finish();

                                break;
                        }
                    }
                });
                break;
        }
    }

    private TextView tv_cahe;
    /**
     * Created on the main thread, so handleMessage runs there even when the cache thread sends to
     * it. It ignores msg.what and re-measures the external image folder each time, logging instead
     * of crashing if that fails.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                String h2 = FileUtils.getAutoFileOrFilesSize(Environment.getExternalStorageDirectory() + APPConfig.YLDIRIMG);
                tv_cahe.setText(h2);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("cuole ", e.toString());
            }
        }
    };

    /**
     * 获取手机是否被绑定
     */
    private void hasVailMobile() {
        // Sends a GET with appkey, client_id and token. A successful reply with status success and
        // isValid() true marks the phone bound and shows securityMobile from storage. Any other
        // successful reply shows not_bind and clears isValidMobile.
        TaskHelper taskHelper = new TaskHelper();
        Uri.Builder uri = Uri.parse("https://api.service.example/api/v5/account/hasValiMobile").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        uri.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        taskHelper.setTask(new RequestBasicTask(this, "getVailMobile", uri, Request.Method.GET));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onProgressUpdate(int taskId, long total, long current, Object param) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String param) {
                switch (code) {
                    case SUCESS:
                        Log.d("hasvaliue===", "" + result.isValid());
                        if (result.status.equals("success") && result.isValid()) {
                            isValidMobile = true;
                            Log.d("tag", "编辑用户资料<获取的缓存手机号>" + AbSharedUtil.getString(SystemSettingsActivitys.this, "securityMobile"));
                            mTvSettingPhone.setText(AbSharedUtil.getString(SystemSettingsActivitys.this, "securityMobile"));
                        } else {
                            isValidMobile = false;
                            mTvSettingPhone.setText(Res.getString(R.string.not_bind));
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }

            }
        });
        taskHelper.execute();
    }


    /**
     * Refetching on every resume keeps the labels and the three flags current after returning from
     * bind, verify or account screens opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("sys_setting"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        getAllUserInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("sys_setting");
        MobclickAgent.onPause(this);
    }

    /**
     * Any RefreshUrl event first reveals the logged-in views and refetches user info. The
     * blacklist, account and profile codes return after starting their screen, and mToBindPhone
     * also writes securityMobile and sets isValidMobile.
     */
    @Subscribe
    public void reFreshData(RefreshUrl refresh) {
        tv_roll_out.setVisibility(View.VISIBLE);
        mLlPhoneWxQqLayout.setVisibility(View.VISIBLE);
        getAllUserInfo();
        if (refresh.getmValue() == mTologin) {
            //登陆过后跳转到黑名单列表界面
            if (!TextUtils.isEmpty(AbSharedUtil.getString(SystemSettingsActivitys.this, "token"))) {
                startActivity(new Intent(this, UserBlackListActivity.class));
            }
            return;
        } else if (refresh.getmValue() == mToAccountManager) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(SystemSettingsActivitys.this, "token"))) {
                startActivity(new Intent(this, AccountManagementActivity.class));
            }
            return;
        } else if (refresh.getmValue() == mLoginUserInfoValue) {
            PersonInfoActivity.newIntance(this, null);
            return;
        } else if (refresh.getmValue() == mToBindPhone) {
            mTvSettingPhone.setText(AbSharedUtil.getString(SystemSettingsActivitys.this, "securityMobile"));
            isValidMobile = true;
        } else if (refresh.getmValue() == mToBindIdCard) {

        } else if (refresh.getmValue() == mToLoginIdCard) {

        } else if (refresh.getmValue() == mToLoginWX) {
            // The WeChat and QQ branches repeat the onClick checks so that a bind started before
            // login continues after it.
            if (IsLoginAndBindPhone.isLoginOrBind(false,
                    SystemSettingsActivitys.this, mToLoginWX, 0)) {
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "请安装微信后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AbSharedUtil.getBoolean(this, "is_wx_logined", false) ||
                        AbSharedUtil.getBoolean(this, "is_wx_bind", false)) {
                    ToastUtil("已绑定微信了");
                    return;
                } else {
                    //sdk登录
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_youlan_login";
                    api.sendReq(req);
                    AbSharedUtil.putString(this, "open_wx_type", "bind");

                }
            }
        } else if (refresh.getmValue() == mToLoginQQ) {
            if (IsLoginAndBindPhone.isLoginOrBind(false,
                    SystemSettingsActivitys.this, mToLoginQQ, 0)) {
                if (AbSharedUtil.getBoolean(this, "is_qq_logined", false) ||
                        AbSharedUtil.getBoolean(this, "is_qq_bind", false)) {
                    ToastUtil("已绑定QQ了");
                    return;
                } else {
                    mTencent.login(SystemSettingsActivitys.this, scope, bindListener);
                }
            }
        }
    }

    /**
     * Unregistering from EventBus, unbinding the views and cancelling the queue named GETUSERINFO,
     * the tag getAllUserInfo gives its task, keep late events and replies from reaching this
     * finished screen's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("GETUSERINFO");
    }

    //实名认证 bank  qq wx phone
    private void getAllUserInfo() {
        if (TextUtils.isEmpty(AbSharedUtil.getString(SystemSettingsActivitys.this, "token"))) {
            return;
        }
        try {
            TaskHelper<UserCenterModel, String> mGetUserInfoHelper = new TaskHelper<>();
            mGetUserInfoHelper.setTask(new GetUserInfoSettingTask(this,
                    "GETUSERINFO", AbSharedUtil.getString(SystemSettingsActivitys.this, "uid")));
            mGetUserInfoHelper.setCallback(getUserInfoCallback);
            mGetUserInfoHelper.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by getUserInfoCallback from whether a bank card number came back, and read by the bank
     * row in onClick.
     */
    private boolean isBindBankcard = false;
    Callback<UserCenterModel, String> getUserInfoCallback = new Callback<UserCenterModel, String>() {
        @Override
        public void onProgressUpdate(int taskId, long total, long current, Object param) {

        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, UserCenterModel result, String param) {
            switch (code) {
                case EXCEPTION:
                case FAIL:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:
                    // A null result, or a code other than 10000, leaves every label and flag as it
                    // was; the second case also toasts the server's msg.
                    if (result == null) {
                        break;
                    }
                    if (!result.getCode().equals("10000")) {
                        ToastUtil(result.getMsg());
                        break;
                    }
                    String bindQQ;
                    String bindWx;
                    String bindPhone;
                    InnerUserSecurity resumeInfo = null;
                    // resumeInfo is null unless both data and its resume info exist. In that case
                    // bindQQ and bindWx stay null, so the QQ and WeChat flags below are written
                    // false.
                    if (result != null && result.getData() != null && result.getData().getResumeInfo() != null) {
                        resumeInfo = result.getData().getResumeInfo();
                    }
                    if (resumeInfo != null) {
                        bindQQ = resumeInfo.getQq();
                        bindWx = resumeInfo.getWechat();
                        bindPhone = resumeInfo.getSecurityMobile();
                    } else {
                        bindQQ = null;
                        bindPhone = null;
                        bindWx = null;
                    }
                    if (result.getData() != null) {
                        // Only isValidation equal to 2 means not verified. Any other value,
                        // including null, counts as verified and shows the name; for example, 1
                        // sets isAuthen true, shows the name and makes imgHaveSm visible.
                        if (TextUtils.equals(result.getData().getIsValidation(), "2")) {
                            isAuthen = false;
                            tv_idcard.setText("未实名");
                            imgHaveSm.setVisibility(View.GONE);
                            tv_idcard.setTextColor(Res.getColor(R.color.color_ff6262));
                            imgShiming.setVisibility(View.VISIBLE);
                        } else {
                            isAuthen = true;
                            tv_idcard.setText(result.getData().getName());
                            imgHaveSm.setVisibility(View.VISIBLE);
                            tv_idcard.setTextColor(Res.getColor(R.color.color_838383));
                            imgShiming.setVisibility(View.GONE);
                        }
                    } else {
                        isAuthen = false;
                        tv_idcard.setText("请填写");
                        tv_idcard.setTextColor(Res.getColor(R.color.color_ff6262));
                        imgShiming.setVisibility(View.VISIBLE);
                        imgHaveSm.setVisibility(View.GONE);
                    }
                    //绑定手机号
                    if (result.getData() != null && !TextUtils.isEmpty(result.getData().getLoginName())) {
                        isValidMobile = true;
                        mTvSettingPhone.setText(result.getData().getLoginName());
                    } else {
                        mTvSettingPhone.setText(Res.getString(R.string.not_bind));
                    }
                    //银行卡号
                    if (result.getData() != null && !TextUtils.isEmpty(result.getData().getBankCardNumber())) {
                        imgBank.setVisibility(View.GONE);
                        tvCardNumber.setText(result.getData().getBankCardNumber());
                        tvCardNumber.setTextColor(Res.getColor(R.color.color_838383));
                        isBindBankcard = true;
                    } else {
                        tvCardNumber.setTextColor(Res.getColor(R.color.color_ff6262));
                        imgBank.setVisibility(View.VISIBLE);
                        isBindBankcard = false;
                    }
                    //qq
                    if (!TextUtils.isEmpty(bindQQ) && resumeInfo != null) {
                        mTvSettingQq.setText(resumeInfo.getSecurityQqNickName());
                        imgQQ.setVisibility(View.GONE);
                        AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "is_qq_bind", true);
                    } else {
                        AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "is_qq_bind", false);
                    }
                    //wx
                    if (!TextUtils.isEmpty(bindWx) && resumeInfo != null) {
                        mTvSettingWechat.setText(resumeInfo.getSecurityWechatNickName());
                        imgWx.setVisibility(View.GONE);
                        AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "is_wx_bind", true);
                    } else {
                        AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "is_wx_bind", false);
                    }
                    break;
            }
        }
    };

    /**
     * Stores qq_openid, then POSTs the device id, token, QQ openid, profile fields and city code.
     * Address and latitude are added only when USERADDRESS is stored, and longitude is only
     * printed.
     */
    private void bindWithQQ(final String NICK_NAME, final String GENDER, final String AVATAR) {
        System.out.println("发送用户信息到服务端");
        TaskHelper taskHelper = new TaskHelper();
        Uri.Builder uri = Uri.parse("https://api.service.example/api/v5/account/bindWithQq?").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id",
                UserUtils.getDeviceIds(this));
        System.out.println("CLIENT_ID = " +
                UserUtils.getDeviceIds(this));
        uri.appendQueryParameter("client_type",
                "3");
        uri.appendQueryParameter("token",
                AbSharedUtil.getString(this, "token"));
        uri.appendQueryParameter("open_id",
                mTencent.getOpenId());
        AbSharedUtil.putString(this, "qq_openid",
                mTencent.getOpenId());

        System.out.println("mTencent.getOpenId() = " +
                mTencent.getOpenId());
        uri.appendQueryParameter("nick_name",
                NICK_NAME);
        System.out.println("NICK_NAME = " + NICK_NAME);
        uri.appendQueryParameter("gender",
                GENDER);
        System.out.println("GENDER = " + GENDER);
        uri.appendQueryParameter("avatar",
                AVATAR);
        System.out.println("AVATAR = " + AVATAR);
        uri.appendQueryParameter("city_code", AbSharedUtil.getString(this, "CITYCODE"));
        System.out.println("city_code = " + AbSharedUtil.getString(this, "CITYCODE"));
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERADDRESS"))) {
            uri.appendQueryParameter("address", AbSharedUtil.getString(this, "USERADDRESS"));
            uri.appendQueryParameter("latitude", AbSharedUtil.getString(this, "USERLATITUDE"));
            System.out.println("address = " + AbSharedUtil.getString(this, "USERADDRESS"));
            System.out.println("latitude = " + AbSharedUtil.getString(this, "USERLATITUDE"));
            System.out.println("longitude = " + AbSharedUtil.getString(this, "USERLONGITUDE"));
        }
        taskHelper.setTask(new BasicRequestTask(uri, Request.Method.POST));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onProgressUpdate(int taskId, long total, long current, Object param) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String param) {
                switch (code) {
                    case SUCESS:
                        System.out.println("bindWithQQ");
                        System.out.println("status = " + result.status);
                        // Each of the status strings failure, duplicate and frozen shows a toast
                        // and stops. Any other status is treated as success: it stores
                        // qq_nickname, sets is_qq_bind true and updates the label.
                        if (result.status.equals("failure")) {
                            ToastUtil(result.msg);
                            return;
                        } else if (result.status.equals("duplicate")) {
                            ToastUtil("该账号已绑定其他账号");
                            return;
                        } else if (result.status.equals("frozen")) {
                            ToastUtil(Res.getString(R.string.user_frozen));
                            return;
                        }

                        AbSharedUtil.putString(SystemSettingsActivitys.this, "qq_nickname", NICK_NAME);
                        AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "is_qq_bind", true);
                        System.out.println("code = " + result.getCode());
                        ToastUtil("绑定QQ成功");
                        // The reply can arrive after onDestroy has unbound the views, so the label
                        // is only written while it is still bound.
                        if (mTvSettingQq != null) {
                            mTvSettingQq.setText(NICK_NAME);
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    private Tencent mTencent;
    private String scope;

    @Subscribe
    public void onBindWxResult(WxLoginType wxLoginType) {
        // Only events with a non-null code go on; getAccessTokenWithCode exchanges that code for a
        // token and openid.
        if (wxLoginType.getCode() != null) {
            LogHL.i("weixin", wxLoginType.getCode());
            getAccessTokenWithCode(wxLoginType.getCode());
        }
    }

    private IWXAPI api;
    private String mOpenId;
    private IUiListener bindListener;
    private IUiListener userListener;

    /**
     * 根据授权码获取token等信息
     */
    private void getAccessTokenWithCode(String code) {
        TaskHelper<AccessTokenOfWx, String> mGetAcctokenHelper = new TaskHelper<>();
        mGetAcctokenHelper.setTask(new getAccessTokenTask(this, code));
        mGetAcctokenHelper.setCallback(new Callback<AccessTokenOfWx, String>() {
            @Override
            public void onProgressUpdate(int taskId, long total, long current, Object param) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, AccessTokenOfWx result, String param) {
                switch (code) {
                    case SUCESS:
                        // A missing result or an empty access_token ends with a bind-failed toast.
                        // Otherwise openid is kept in mOpenId and in wx_openid before the profile
                        // request, because bindWithWX reads open_id from wx_openid.
                        if (result == null || result.getAccess_token() == null || TextUtils.isEmpty(result.getAccess_token())) {
                            Log.d("tag", "绑定失败 获取数据 为null");
                            ToastUtil("绑定失败");
                            return;
                        }
                        String access_token = result.getAccess_token();
                        String openid = result.getOpenid();
                        mOpenId = openid;
                        AbSharedUtil.putString(SystemSettingsActivitys.this, "wx_openid", mOpenId);
                        getUserInfoOfWx(access_token, openid);
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Log.e("========", "EXCEPTION,FAIL---getAccessTokenWithCode");
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }

            }
        });
        mGetAcctokenHelper.execute();
    }

    /**
     * 获取微信的个人信息
     */
    private void getUserInfoOfWx(String access_token, String openid) {
        // Returns silently if either value is null, so no profile request or bind is sent.
        if (access_token == null || openid == null) {
            return;
        }
        TaskHelper<UserInfoOfWx, String> mGetUserInfoHelper = new TaskHelper<>();
        mGetUserInfoHelper.setTask(new getUserInfoOfWxTask(this, access_token, openid));
        mGetUserInfoHelper.setCallback(new Callback<UserInfoOfWx, String>() {
            @Override
            public void onProgressUpdate(int taskId, long total, long current, Object param) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, UserInfoOfWx result, String param) {
                switch (code) {
                    case SUCESS:
                        // 用户昵称

                        String NICK_NAME = result.getNickname();
                        // 用户性别
                        int sex = result.getSex();
                        // 用户头像
                        String AVATAR = result.getHeadimgurl();
                        // A sex of 1 gives 男, and any other value, such as 0 or 2, gives 女.
                        String GENDER = sex == 1 ? "男" : "女";

                        if (TextUtils.isEmpty(NICK_NAME)) {
                            NICK_NAME = "蓝鲸网友";
                        } else {
                            try {
                                // Each character is turned back into its single ISO-8859-1 byte
                                // and the bytes are read as UTF-8. For example, Ã© becomes bytes
                                // C3 A9, which read back as é. If this fails the nickname becomes
                                // empty rather than the default name.
                                NICK_NAME = new String(NICK_NAME.getBytes("ISO-8859-1"), "UTF-8");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                NICK_NAME = "";
                            }
                        }
                        bindWithWX(NICK_NAME, GENDER, AVATAR);
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // Failure here only logs; the user sees no message.
                        Log.e("==========", "EXCEPTION,FAIL ---getUserInfoOfWx");
                        break;
                }

            }
        });
        mGetUserInfoHelper.execute();
    }

    /**
     * open_id comes from wx_openid, stored by getAccessTokenWithCode, and not from an argument.
     * The printed nickname, gender and avatar come from stored keys, not from the values sent.
     */
    private void bindWithWX(final String NICK_NAME, final String GENDER, final String AVATAR) {
        TaskHelper taskHelper = new TaskHelper();
        Uri.Builder uri = Uri.parse("https://api.service.example/api/v5/account/bindWithWechat?").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        System.out.println("CLIENT_ID = " + UserUtils.getDeviceIds(this));
        uri.appendQueryParameter("client_type", "3");
        uri.appendQueryParameter("open_id", AbSharedUtil.getString(this, "wx_openid"));
        uri.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        System.out.println("mTencent.getOpenId() = " + AbSharedUtil.getString(this, "wx_openid"));
        uri.appendQueryParameter("nick_name", NICK_NAME);
        System.out.println("NICK_NAME = " + AbSharedUtil.getString(this, "wx_nickname"));
        uri.appendQueryParameter("gender", GENDER);
        System.out.println("GENDER = " + AbSharedUtil.getString(this, "wx_sex"));
        uri.appendQueryParameter("avatar", AVATAR);
        System.out.println("AVATAR = " + AbSharedUtil.getString(this, "wx_avatar"));
        uri.appendQueryParameter("city_code", AbSharedUtil.getString(this, "CITYCODE"));
        System.out.println("city_code = " + AbSharedUtil.getString(this, "CITYCODE"));
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERADDRESS"))) {
            uri.appendQueryParameter("address", AbSharedUtil.getString(this, "USERADDRESS"));
            uri.appendQueryParameter("latitude", AbSharedUtil.getString(this, "USERLATITUDE"));
            System.out.println("address = " + AbSharedUtil.getString(this, "USERADDRESS"));
            System.out.println("latitude = " + AbSharedUtil.getString(this, "USERLATITUDE"));
            System.out.println("longitude = " + AbSharedUtil.getString(this, "USERLONGITUDE"));
        }
        taskHelper.setTask(new BasicRequestTask(uri, Request.Method.POST));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onProgressUpdate(int taskId, long total, long current, Object param) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String param) {
                switch (code) {
                    case SUCESS:
                        // Same status handling as bindWithQQ: failure, duplicate and frozen each
                        // toast and stop, and any other status stores is_wx_bind and wx_nickname
                        // and updates the label.
                        if (result.status.equals("failure")) {
                            ToastUtil(result.msg);
                            return;
                        } else if (result.status.equals("duplicate")) {
                            ToastUtil("该账号已绑定其他账号");
                            return;
                        } else if (result.status.equals("frozen")) {
                            ToastUtil(Res.getString(R.string.user_frozen));
                            return;
                        }
                        System.out.println("code = " + result.getCode());
                        AbSharedUtil.putBoolean(SystemSettingsActivitys.this, "is_wx_bind", true);
                        ToastUtil("绑定微信成功！");
                        AbSharedUtil.putString(SystemSettingsActivitys.this, "wx_nickname", NICK_NAME);
                        mTvSettingWechat.setText(NICK_NAME);
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Only FLAG_TRANSLUCENT_STATUS is OR-ed in or masked out, so every other window flag is kept.
     * For example, flags 0 with on true become exactly that flag, and on false then clears only
     * that bit. The flag exists from API 19.
     */
    @TargetApi(19)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
