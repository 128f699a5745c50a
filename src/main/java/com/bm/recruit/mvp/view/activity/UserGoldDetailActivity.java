/*
 * Shows the user's gold balance with entries for signing in, tasks, the gold list, records and
 * rules. onCreate reads the balance, user id and user info from the starting Intent or the saved
 * state, registers on EventBus, shows the balance, and asks the server for the sign-in state when
 * a token exists; onResume refetches the user info each time. Taps that need login open a login or
 * bind screen with a request value, and a RefreshUrl event carrying that value reaches
 * reFreshData, which resumes the matching action. onSaveInstanceState stores the same three values
 * that onCreate reads back.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.bm.recruit.mvp.data.ChangeBtnColor;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.GetUserInfoTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//怎么赚金币详情页面
public class UserGoldDetailActivity extends BaseActivity {

    /**
     * Keys shared by newInstance, onCreate and onSaveInstanceState. newInstance never puts
     * USERINFO, so on a fresh start UserInfo stays null until getUserInfoCallback fills it.
     */
    private static String USERID = "USERID";
    private static String USERGOLD = "USERGOLD";
    private static String USERINFO = "USERINFO";
    @Bind(R.id.lin_qd)
    LinearLayout mLinQd;//签到
    @Bind(R.id.lin_new_person)
    LinearLayout mLinNewPerson;//新人任务
    @Bind(R.id.lin_gold_sz)
    LinearLayout mLinGoldSz;//金币数值
    @Bind(R.id.lin_gold_shopping)
    LinearLayout mLinGoldShopping;//品质购物
    @Bind(R.id.lin_gold_rules)
    LinearLayout mLinGoldRules;
    @Bind(R.id.content_user_gold_detail)
    RelativeLayout mContentUserGoldDetail;
    @Bind(R.id.btn_qd)
    Button mBtnQd;
    @Bind(R.id.tv_next_time)
    TextView easyCountDownTextureView;//下一次倒计时
    @Bind(R.id.tv_user_gold)
    TextView mTvUserGold; //用户金币数
    @Bind(R.id.lin_day_task)
    LinearLayout mLinDayTask;
    @Bind(R.id.lin_rude)
    LinearLayout mLinRude;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    private String mUserGold; //当前用户总金币数
    private UserInfo UserInfo;//当前用户信息
    private String mUserId;//当前用户的id
    private String count = "0";//连续签到的次数
    /**
     * Request values handed to login or bind screens and compared for equality with
     * RefreshUrl.getmValue in reFreshData to pick the action to resume; the two public ones are
     * also passed to IsLoginAndBindPhone.
     */
    private static int mLoginValue = 45212233;
    private static int mLoginlookGoldList = 323231344;
    private static int mLoginShopping = 23213455;
    private static int mBandShopping = 65251733;
    public static int mToLoginGetGiftValue = 908655;
    public static int mToBindValue = 897866;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_gold_detail);
        // Binding has to follow setContentView so the required views exist, and it has to come
        // before initData, which writes to mTvUserGold.
        ButterKnife.bind(this);
        // A null Bundle means a fresh start, so the values come from the Intent; after recreation
        // they come from what onSaveInstanceState stored.
        if (savedInstanceState == null) {
            mUserGold = getIntent().getStringExtra(USERGOLD);
            mUserId = getIntent().getStringExtra(USERID);
            UserInfo = (UserInfo) getIntent().getSerializableExtra(USERINFO);
        } else {
            mUserGold = savedInstanceState.getString(USERGOLD);
            mUserId = savedInstanceState.getString(USERID);
            UserInfo = (UserInfo) savedInstanceState.getSerializable(USERINFO);
        }
        // Registered before any request starts and unregistered in onDestroy, so the @Subscribe
        // methods are only delivered between the two.
        EventBus.getDefault().register(this);
        initData();
        // The sign-in state is only requested when ParamUtils holds a token; otherwise the button
        // keeps its layout look and a tap leads to login.
        if (!TextUtils.isEmpty(ParamUtils.getToken())) {
            signIn();
        }
    }

    private void initData() {
        // Shows the balance string as passed in; a null balance leaves the text empty.
        mTvUserGold.setText(mUserGold);
    }

    /**
     * 签到状态
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String cache) {
            switch (code) {
                case SUCESS:
                    if (result.isSigned()) {
                        mBtnQd.setBackground(Res.getDrawable(R.drawable.btn_gold_qd));
                        mBtnQd.setTextColor(Res.getColor(R.color.white_60));
                        mBtnQd.setText(Res.getString(R.string.has_singed));
                        mBtnQd.setOnClickListener(null);
                        getuserInfo();
                        // getLastTime is parsed as milliseconds since the epoch; a null or
                        // non-numeric value throws here, before count is updated.
                        Date startTime = new Date(Long.parseLong(result.getLastTime()));
                        DateUtils.getNextDay(startTime);
                    }
                    // count is taken on every successful response, signed or not, and is what the
                    // btn_qd tap and the login follow-up pass to SigndActivity.
                    count = result.getCount();

                    break;
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int progress, long max, long range, Object tag) {
        }
    };
    /**
     * 用户信息
     */
    Callback<UserInfo, String> getUserInfoCallback = new Callback<UserInfo, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(final Code code, final Exception e, UserInfo result, String cache) {
            switch (code) {
                case SUCESS:
                    if (result == null) {
                        Toast.makeText(UserGoldDetailActivity.this, Res.getString(R.string.getuserinf_failue), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (result.getStatus().equals(Res.getString(R.string.statusfaliure))) {
                        Toast.makeText(UserGoldDetailActivity.this, Res.getString(R.string.getuserinf_failue), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    UserInfo = result;
                    break;
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
            }
        }

        @Override
        public void onProgressUpdate(int progress, long max, long range, Object tag) {

        }
    };

    @OnClick({R.id.lin_qd, R.id.lin_new_person, R.id.lin_gold_sz, R.id.lin_gold_shopping, R.id.lin_gold_rules,
            R.id.content_user_gold_detail, R.id.btn_qd, R.id.lin_day_task, R.id.lin_rude, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.lin_new_person: //新手任务
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                MobclickAgent.onEvent(this, "rookietask_rookiegift");
                NewPersonTaskActivity.newInstance(this, UserInfo);
                break;
            case R.id.lin_gold_sz:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // No stored token counts as logged out, so login opens with mLoginlookGoldList and
                // reFreshData opens the gold list once a token exists.
                if (TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {
                    LoginWithThirdActivity.newIntent(UserGoldDetailActivity.this, mLoginlookGoldList);
                    return;
                }
                UserGoldActivity.newIntance(this, mUserId);
                break;
            case R.id.lin_gold_shopping:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                ToastUtil("即将开放");
                break;
            case R.id.lin_gold_rules: //金币管理
                // The two fast-click checks are separate, and either returning true drops the
                // click.
                if (CommonUtil.isFastDoubleClick() || CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // When isLoginOrBind returns false, the recording screen opens later from
                // reFreshData, which handles both mToLoginGetGiftValue and mToBindValue.
                if (IsLoginAndBindPhone.isLoginOrBind(true, this, mToLoginGetGiftValue, mToBindValue)){
                    startActivity(new Intent(this, UseGoldRecordingActivity.class));
                }
                break;
            case R.id.btn_qd:
                if (CommonUtil.isFastDoubleClick())
                    return;
                if (TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {
                    LoginWithThirdActivity.newIntent(UserGoldDetailActivity.this, mLoginValue);
                    return;
                }
                // count is the value from the last sign-in response, or "0" if none has arrived
                // yet.
                SigndActivity.newIntance(this, count);
                break;
            case R.id.content_user_gold_detail:
                if (CommonUtil.isFastDoubleClick())
                    return;

                break;
            case R.id.lin_day_task:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(this, EverydayTaskActivity.class));
                break;
            case R.id.lin_rude:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                CompanyDetailActivity.newInatance(this, Res.getString(R.string.gold_rules), "3");
                break;
        }
    }

    public static void newInstance(Context context, String userGold, String userId) {
        // Starts the screen with only the balance and user id; no user info extra is added.
        Intent intent = new Intent(context, UserGoldDetailActivity.class);
        intent.putExtra(USERGOLD, userGold);
        intent.putExtra(USERID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume updates UserInfo after the user returns from the task,
        // sign-in or login screens.
        getuserInfo();
        // Page timing opens here and is closed by onPageEnd in onPause.
        MobclickAgent.onPageStart(MobEventConstant.APP_jinbi); //统计页面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void changeButtonColor(ChangeBtnColor dataUpdate) {
        if (dataUpdate != null) {
            mBtnQd.setBackground(Res.getDrawable(R.drawable.btn_gold_qd));
            mBtnQd.setTextColor(Res.getColor(R.color.white_60));
            mBtnQd.setText(Res.getString(R.string.has_singed));
            mBtnQd.setOnClickListener(null);
        }
    }

    @Subscribe
    public void reFreshData(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mLoginValue) {//签到登陆成功
            if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {
                SigndActivity.newIntance(this, count);
            }
        } else if (refreshUrl.getmValue() == mLoginlookGoldList) {//查看金币列表
            if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {
                UserGoldActivity.newIntance(this, mUserId);
            }
        } else if (refreshUrl.getmValue() == mLoginShopping) {//兑吧购物
            if (TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {
                return;
            }
            if (TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
                BindMobileActivity.newInstance(this, mBandShopping);
            } else {
                getDuiBaUrl();
            }
        } else if (refreshUrl.getmValue() == mBandShopping) {//兑吧绑定完毕
            if (TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
                return;
            }
            getDuiBaUrl();
        } else if (refreshUrl.getmValue() == mToBindValue){ //绑定完成
            if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
                startActivity(new Intent(this, UseGoldRecordingActivity.class));
            }
        } else if (refreshUrl.getmValue() == mToLoginGetGiftValue) { //登录后的操作
            // After login the check runs again, so it may still open binding with mToBindValue
            // before the recording screen can be reached.
            if (IsLoginAndBindPhone.isLoginOrBind(true, UserGoldDetailActivity.this, mToLoginGetGiftValue, mToBindValue)) {
                startActivity(new Intent(this, UseGoldRecordingActivity.class));
            }
        }
    }

    /**
     * Requests an auto-login mall URL, sending the app key, device id and token as query
     * parameters, then opens the returned URL in CreditActivity.
     */
    private void getDuiBaUrl() {
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://life-api.recruit.example/api/v2/duiba/integral/duibaMallAutoLoginUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        helper.setTask(new BasicRequestTask(builder, Request.Method.GET));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String cache) {
                switch (code) {
                    case SUCESS:
                        // Nothing opens unless the status equals the success string and the URL is
                        // non-empty, and neither case shows a toast.
                        if (!result.status.equals(Res.getString(R.string.sucess)))
                            return;
                        if (TextUtils.isEmpty(result.getUrl())) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(UserGoldDetailActivity.this, CreditActivity.class);
                        // The nav and title colours are passed to CreditActivity as hex colour
                        // strings.
                        intent.putExtra("navColor", "#26c4b6");
                        intent.putExtra("titleColor", "#ffffff");
                        intent.putExtra("url", result.getUrl());
                        startActivity(intent);
                        // The static listener is assigned after startActivity and every method is
                        // empty, so share, login, copy and refresh actions from the page do
                        // nothing here.
                        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {
                            @Override
                            public void onShareClick(WebView view, String title, String description, String iconUrl, String url) {
                            }

                            @Override
                            public void onLoginClick(WebView view, String redirectUrl) {
                            }

                            @Override
                            public void onCopyCode(WebView view, String code) {
                            }

                            @Override
                            public void onLocalRefresh(WebView view, String currentUrl) {
                            }
                        };
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }

            }

            @Override
            public void onProgressUpdate(int progress, long max, long range, Object tag) {

            }
        });
        helper.execute();
    }

    /**
     * POSTs the device id and token to get the sign-in state; the result goes to callback, which
     * sets the button and count.
     */
    private void signIn() {
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://life-api.recruit.example/api/v1/sign/continuousSignCount").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        helper.setTask(new RequestBasicTask(this, "sign", builder, Request.Method.POST));
        helper.setCallback(callback);
        helper.execute();
    }

    /**
     * Holds the latest user-info request; each getuserInfo call replaces it with a new helper.
     */
    private TaskHelper<UserInfo, String> getUserInfoHelper;

    public void getuserInfo() {
        getUserInfoHelper = new TaskHelper();
        // The uid is read from shared preferences, not from mUserId.
        getUserInfoHelper.setTask(new GetUserInfoTask(this, "getUserInfo", AbSharedUtil.getString(this, "uid")));
        getUserInfoHelper.setCallback(getUserInfoCallback);
        getUserInfoHelper.execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.APP_jinbi); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the three values under the keys that onCreate reads back; UserInfo goes in as
        // Serializable to match the cast in onCreate.
        outState.putString(USERGOLD, mUserGold);
        outState.putString(USERID, mUserId);
        outState.putSerializable(USERINFO, UserInfo);
    }
}
