/*
 * A screen where the user requests an SMS code for a mobile number, enters it, and submits both to
 * bind the number. getCode validates the number and posts it, and the shared callback field then
 * does one of three things: it hands off to LoginWithThirdActivity, reports a duplicate or a
 * failure, or starts a resend countdown and calls getPhoneInfo. That lookup sets phoneStatus,
 * which decides whether the real-name row is shown and whether bindMobile must check and send a
 * full name. The complete button gets a click listener only while both isPhoneNumber and isCode
 * are true. A successful bind stores the number, may post a RefreshUrl event carrying the value
 * given at launch, and closes the screen.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.bm.recruit.mvp.data.SelectView;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeExpectCity;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.model.task.UserExpectCityUpdataTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.EmbeddingPoint;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.DivisionEditText;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 三方登录的绑定手机号
 */
public class BindMobileActivity extends BaseActivity implements DivisionEditText.changeBtnColor {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.edt_input_phone_number)
    DivisionEditText mEdtInputPhoneNumber;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.edt_input_code)
    EditText mEdtInputCode;
    @Bind(R.id.btn_complete)
    Button mBtnComplete;

    @Bind(R.id.rl_real_name)
    RelativeLayout rl_real_name;
    @Bind(R.id.edt_input_name)
    EditText edt_input_name;
    /**
     * Read only after a successful bind, and only for the tracking event sent there.
     */
    @Bind(R.id.et_invite_code)
    EditText mEtInviteCode;
    /**
     * Countdown started once a code has been sent; its onFinish sets this back to null.
     */
    private TimeCount mTime;
    /**
     * Set by changeColor; the code watcher sets isCode. The complete button is enabled only when
     * both flags are true.
     */
    private boolean isPhoneNumber;
    private boolean isCode;
    /**
     * A RefreshUrl event carrying this value makes refreshData request a new code.
     */
    public static int mRefreshbind = 9076555;
    /**
     * Intent extra key shared by newInstance, which writes it, and onCreate, which reads it.
     */
    private static String mToLogin = "mToLogin";
    /**
     * Stays 0 when the extra is absent, and 0 means no RefreshUrl event is posted after binding.
     */
    private int mTologinValue = 0;
    /**
     * Captured in getCode, then reused by getPhoneInfo and stored as the phone number when a bind
     * succeeds.
     */
    private String mPhoneNumber;

    /**
     * Passed to LoginWithThirdActivity when the code request returns the failure status.
     */
    public static int mToBind = 9088777;
    private String mEvent_type = "A_register";   //此次注册的事件编码
    /**
     * Sent with the tracking event. It is overwritten from the stored QQ and WeChat login flags
     * when a bind succeeds.
     */
    private String mObject_property = "QQ";

    private String mInvitationCode;             //邀请码
    private static final int PHONE_START = 0;
    private static final int PHONE_LOGIN = 1;
    private static final int PHONE_REGISTRE = 2;
    /**
     * Starts at PHONE_START, and only the getPhoneInfo callback changes it.
     */
    private int phoneStatus = PHONE_START;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        // Binding has to follow setContentView because the view lookups need the inflated layout.
        // The EventBus registration is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        mTologinValue = getIntent().getIntExtra(mToLogin, 0);
    }

    private void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        // Registers this activity so that changeColor receives the length reports from the phone
        // field.
        mEdtInputPhoneNumber.setChangeColor(this);
        mEdtInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of 6 counts as a complete code. For example, 5 or 7
                // characters fall to the else branch, which greys the button and removes its
                // listener.
                if (s.toString().length() == 6) {
                    //验证码长度合格
                    isCode = true;
                    if (isPhoneNumber && isCode) {
                        mBtnComplete.setBackgroundResource(R.drawable.btn_select_gold);
                        // A new listener is installed on each qualifying edit. It ignores fast
                        // repeat taps and strips spaces from the phone, code and name fields
                        // before calling bindMobile.
                        mBtnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (CommonUtils.isFastDoubleClick()) {
                                    return;
                                }
                                String phone = mEdtInputPhoneNumber.getText().toString().replace(" ", "").trim();
                                String code = mEdtInputCode.getText().toString().replace(" ", "").trim();
                                String realName = edt_input_name.getText().toString().replace(" ", "").trim();
                                bindMobile(phone, code, realName);
                            }
                        });
                    } else {
                        mBtnComplete.setBackgroundResource(R.drawable.btn_select_unpressed_normal);
                        mBtnComplete.setOnClickListener(null);
                    }

                } else {
                    mBtnComplete.setBackgroundResource(R.drawable.btn_select_unpressed_normal);
                    mBtnComplete.setOnClickListener(null);
                }
            }
        });

    }

    @OnClick(R.id.tv_get_code)
    public void getCodes() {
        // This check comes on top of the debouncing already done by the generated binder's click
        // listener.
        if (CommonUtil.isFastDoubleClick()) return;
        getCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels queued requests tagged "BindMobileActivity", which is the tag the getPhoneInfo
        // task uses.
        MyVolley.cancleQueue("BindMobileActivity");
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取验证码
     */
    private void getCode() {

        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        MobclickAgent.onEvent(this, "start_register01");
        // All spaces are removed before validation, so a number typed with spaces between digit
        // groups is checked and sent as digits only.
        mPhoneNumber = mEdtInputPhoneNumber.getText().toString().replaceAll(" ", "").trim();
        // An empty or invalid number only shows a toast; no request is sent and no countdown
        // starts.
        if (TextUtils.isEmpty(mPhoneNumber) || !UserUtils.isMobileNo(mPhoneNumber)) {
            Toast toast = Toast.makeText(BindMobileActivity.this, Res.getString(R.string.tv_please_inout_phone), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v6/login/thirdPartyValiVindMobile").buildUpon();
        builder.appendQueryParameter("mobile", mPhoneNumber);
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_type", "3");
        // The response goes to the shared callback field, which handles the code result.
        helper.setTask(new RequestBasicTask(this, "getCode", builder, Request.Method.POST));
        helper.setCallback(callback);
        helper.execute();
    }


    /**
     * 设置登录注册 下面的名字
     * @param phoneStatus
     */
    private void changeLoginRealNameLayout(int phoneStatus){
        // Only PHONE_REGISTRE shows the name row, while PHONE_START and PHONE_LOGIN hide it.
        // Visibility is read first so an unchanged state is not set again.
        if (phoneStatus == PHONE_REGISTRE){
            if (rl_real_name.getVisibility() != View.VISIBLE){
                rl_real_name.setVisibility(View.VISIBLE);
            }
        } else {
            if (rl_real_name.getVisibility() != View.GONE){
                rl_real_name.setVisibility(View.GONE);
            }
        }

    }
    @Override
    public void changeColor(int length) {
        // Any reported length other than 2 clears the phone flag and removes the button's
        // listener, even when a valid code is already entered.
        if (length != 2) {
            isPhoneNumber = false;
            mBtnComplete.setBackgroundResource(R.drawable.btn_select_unpressed_normal);
            mBtnComplete.setOnClickListener(null);
        } else {
            isPhoneNumber = true;
            // isPhoneNumber was just set true, so this test depends only on isCode.
            if (isPhoneNumber && isCode) {
                mBtnComplete.setBackgroundResource(R.drawable.btn_select_gold);
                mBtnComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (CommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        String phone = mEdtInputPhoneNumber.getText().toString().replace(" ", "").trim();
                        String code = mEdtInputCode.getText().toString().replace(" ", "").trim();
                        String realName = edt_input_name.getText().toString().replace(" ", "").trim();

                        bindMobile(phone, code,realName);
                    }
                });
            } else {
                mBtnComplete.setBackgroundResource(R.drawable.btn_select_unpressed_normal);
                mBtnComplete.setOnClickListener(null);
            }
        }
    }


    /**
     * 绑定手机号
     *
     * @param phone
     * @param code
     */
    private void bindMobile(final String phone, String code, String realName) {
        // The name is validated only in the registration state. In the start or login state,
        // realName is neither checked nor sent.
        if (phoneStatus ==  PHONE_REGISTRE && !StringUtils.matchRealName(realName)){
            Toast toast = Toast.makeText(BindMobileActivity.this, Res.getString(R.string.ed_login_input_name_toast), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v6/login/bindWithMobile").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("mobile", phone);
        builder.appendQueryParameter(Constant.valicode, code);
        builder.appendQueryParameter("client_type", "3");
        // full_name is added only when registering, matching the validation above.
        if (phoneStatus == PHONE_REGISTRE){
            builder.appendQueryParameter("full_name", realName);
        }
        helper.setTask(new RequestBasicTask(this, "bindNoblie", builder, Request.Method.POST));
        helper.setCallback(new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(BindMobileActivity.this);
            }

            @Override
            public void onPostExecute(Code paramCode, Exception e, BasicRequestResult result, String desc) {
                CustomProgressDialog.stopLoading();
                switch (paramCode) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast=Toast.makeText(BindMobileActivity.this, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT);toast.show(); VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // The bind counts as successful only when the status is non-empty and
                        // equals the success string. Any other status shows the server's message
                        // instead.
                        if (!TextUtils.isEmpty(result.getStatus()) && result.getStatus().equals(Res.getString(R.string.sucess))) {
                            //绑定成功
                            if (AbSharedUtil.getBoolean(MyApplication.getContext(), "is_qq_logined", false)) {
                                mObject_property = "QQ";
                            }
                            if (AbSharedUtil.getBoolean(MyApplication.getContext(), "is_wx_logined", false)) {
                                mObject_property = "微信";
                            }
                            String user_id = AbSharedUtil.getString(MyApplication.getContext(), "userId");
                            // Falls back to ParamUtils.getUid when no userId is stored.
                            if (TextUtils.isEmpty(user_id)) {
                                user_id = ParamUtils.getUid();
                            }
                            String borker = AbSharedUtil.getString(BindMobileActivity.this, "PROFESSIONABROKER");
                            String trim = phone;
                            // The tracking event is posted only when the stored PROFESSIONABROKER
                            // preference matches this fixed value. The invitation code is read at
                            // this moment and is empty if the view has already been unbound.
                            if (TextUtils.equals(borker, "alex_find_job")){
                                String webName = "求职者";
                                mInvitationCode = mEtInviteCode == null ? "" : mEtInviteCode.getText().toString().trim();
                                EmbeddingPoint.postEmbeddingPointNew(webName, user_id, trim, MobEventConstant.APP_bangdingshouji, "0",
                                        user_id, "", mObject_property, mEvent_type, "主动", "", mInvitationCode);
                            }
                            // Stores mPhoneNumber, the number captured by the last getCode, under
                            // both keys rather than the phone argument.
                            AbSharedUtil.putString(BindMobileActivity.this, "PHONENUMBER", mPhoneNumber);
                            AbSharedUtil.putString(BindMobileActivity.this, "securityMobile", mPhoneNumber);
                            Log.d("tag", "BindMobileActivity<获取缓存的手机号>" + AbSharedUtil.getString(BindMobileActivity.this, "securityMobile"));

                            Toast mToast=Toast.makeText(BindMobileActivity.this, Res.getString(R.string.bindsuccess), Toast.LENGTH_SHORT);mToast.show();VdsAgent.showToast(mToast);
                            // A nonzero launch value is posted back as a RefreshUrl before the
                            // screen finishes.
                            if (mTologinValue != 0) {
                                RefreshUrl refreshUrl = new RefreshUrl(mTologinValue);
                                EventBus.getDefault().post(refreshUrl);
                            }
                            finish();
                        } else {
                            Toast bToast=Toast.makeText(BindMobileActivity.this, result.getMsg(), Toast.LENGTH_SHORT);bToast.show(); VdsAgent.showToast(bToast);
                        }
                        break;
                }

            }

            @Override
            public void onProgressUpdate(int progress, long total, long position, Object data) {

            }
        });
        helper.execute();
    }


    /**
     * Shared callback for every getCode request. As a field initialiser it exists before getCode
     * can first run.
     */
    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> callback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {
            CustomProgressDialog.showLoading(BindMobileActivity.this);
        }

        @Override
        public void onPostExecute(Code paramCode, Exception e, BasicRequestResult result, String desc) {
            CustomProgressDialog.stopLoading();
            switch (paramCode) {
                case FAIL:
                case EXCEPTION:
                    Toast toast=Toast.makeText(BindMobileActivity.this, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT);toast.show(); VdsAgent.showToast(toast);
                    break;
                case SUCESS:
                    // A null result returns silently; the loading dialog has already been stopped
                    // above.
                    if (result == null){
                        return;
                    }
                    // Returns before the valid check, so no countdown starts and no number lookup
                    // is made.
                    if (result.status.equals(Res.getString(R.string.faliure))){
                        //该手机未绑定 进行注册流程
                        LoginWithThirdActivity.newIntent(BindMobileActivity.this, mToBind);
                        return;
                    }
                    if (!result.valid) {
                        // An invalid result with the "duplicate" status gets a specific message.
                        // Any other invalid status gets the generic failure toast.
                        if (result.status.equals("duplicate")) {
                            Toast mToast = Toast.makeText(BindMobileActivity.this, Res.getString(R.string.has_bind_mobile), Toast.LENGTH_SHORT);
                            mToast.show();
                            VdsAgent.showToast(mToast);
                        } else {
                            Toast mToast = Toast.makeText(BindMobileActivity.this, "获取验证码失败", Toast.LENGTH_SHORT);
                            mToast.show();
                            VdsAgent.showToast(mToast);
                        }
                    } else {
                        // Runs for 31000 ms and ticks every 1000 ms. Each onTick shows the
                        // remaining whole seconds by integer division, so 15400 ms left shows
                        // "15秒".
                        mTime = new TimeCount(31000, 1000);
                        mTime.start();

                        // After storing the first-login flag, this looks up the number captured in
                        // getCode and posts SelectView(1) to EventBus subscribers.
                        AbSharedUtil.putBoolean(BindMobileActivity.this, "ISFIRSTLOGIN", result.is_first_login);
                        getPhoneInfo(mPhoneNumber);
                        //设置EventBus POST
                        EventBus.getDefault().post(new SelectView(1));
                        Log.d("user_infos", result.getStatus() + "  " + result.getMsg());
                        // A null code is stored as an empty string.
                        AbSharedUtil.putString(BindMobileActivity.this, "code", result.getCode() == null ? "" : result.getCode());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int progress, long total, long position, Object data) {

        }
    };

    /**
     * Opens the screen. After a successful bind, tologin is posted back as a RefreshUrl value, and
     * 0 means nothing is posted.
     */
    public static void newInstance(Context context, int tologin) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra(mToLogin, tologin);
        context.startActivity(intent);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mRefreshbind) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getCode();
                }
            });
        }

    }

    /**
     * Drives the resend label on mTvGetCode while the countdown runs.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTime = null;
            // The null check matters because unbind in onDestroy nulls the view fields while this
            // timer may still be running.
            if (mTvGetCode != null) {
                mTvGetCode.setText(Res.getString(R.string.get_code));
                // Replaces the listener removed by onTick, so from now on a get-code tap goes
                // through this listener's CommonUtils double-click check instead of the generated
                // binder's.
                mTvGetCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (CommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        getCode();
                    }

                });
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvGetCode != null) {
                mTvGetCode.setText(millisUntilFinished / 1000 + "秒");
                // The listener is cleared on every tick so the code cannot be requested again
                // during the countdown.
                mTvGetCode.setOnClickListener(null);
            }
        }
    }


    private void getPhoneInfo(String mPhoneNumber) {
        TaskHelper<UserResumeExpectCity, String> task = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/account/changeAppIdByLoginName").buildUpon();
        builder.appendQueryParameter("loginName", mPhoneNumber);
        // The tag given here is the one onDestroy cancels.
        task.setTask(new UserExpectCityUpdataTask(this, "BindMobileActivity", builder, Request.Method.POST));
        task.setCallback(new com.bm.recruit.mvp.task.Callback<UserResumeExpectCity, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code paramCode, Exception e, UserResumeExpectCity result, String desc) {
                switch (paramCode) {
                    case SUCESS:
                        Log.d("tag", "getPhoneInfo<>"+result.getStatus());
                        // Only the exact status "success" selects login. Any other status,
                        // including null (which TextUtils.equals handles), selects registration.
                        if(TextUtils.equals(result.getStatus(), "success")){
                            //登录
                            phoneStatus = PHONE_LOGIN;
                        } else {
                            //注册
                            phoneStatus = PHONE_REGISTRE;
                        }
                        changeLoginRealNameLayout(phoneStatus);
                        break;
                    // Failures leave phoneStatus unchanged, so the name row keeps its current
                    // visibility.
                    case FAIL:
                    case EXCEPTION:
                        break;

                }
            }

            @Override
            public void onProgressUpdate(int progress, long total, long position, Object data) {

            }
        });
        task.execute();
    }

    /******************************************友盟统计******************************************************/

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here is paired with the page end in onPause, so the time spent on this
        // screen is recorded per visit.
        MobclickAgent.onPageStart(MobEventConstant.APP_bangdingshouji);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.APP_bangdingshouji);
        MobclickAgent.onPause(this);
    }

}
