/*
 * Phone login runs as a chain of requests: getCode asks for an SMS code and starts a 60-second
 * resend countdown. login checks the input and calls the static login, which POSTs to authorize
 * and passes the returned code to getToken. getToken stores the session and chat credentials and
 * starts the chat login; getUserInfo then stores the work status and company, posts RefreshUrl
 * when the value is not 0, and finishes the activity. The chain is static and takes the activity
 * as a parameter. Every step's answer goes first through ResultCallback, which stops the loading
 * dialog and turns refusals into toasts.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.WorkingLife;
import com.bm.recruit.mvp.model.task.GetUserInfoTask;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;

/**
 * Log in with the phone number and an SMS code. The code the caller passes comes back as a
 * RefreshUrl event once logged in, so the caller can carry on with what needed the login. Started
 * with canClose false, the screen cannot be left without logging in.
 */
public class LoginWithThirdActivity extends BaseActivity {
    /**
     * Intent extra keys shared by newIntent and onCreate.
     */
    private static final String TOLOGIN = "tologin";
    private static final String CANCLOSE = "canclose";

    RelativeLayout toolbar_top;
    ImageView img_close;
    TextView tv_title;
    ImageView logo_login;
    EditText mLoginEditTextPhone;
    TextView mLoginObtainMsg;
    EditText mLoginMsg;
    Button mBtnLogin;
    Button btn_free_login;
    EditText login_invite_code;
    LinearLayout login_invite_code_lin;
    LinearLayout lin_valite_code;
    ImageView img_intro;
    View login_view;
    CheckBox checkbox;

    /**
     * Handed back in RefreshUrl after login; 0 means no event is posted.
     */
    private int mToLoginValue;
    private boolean mCanClose;
    private String mPhone;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer mTimer;
    private Tencent mTencent;
    private IWXAPI mWxApi;

    public static void newIntent(Context context, int toLogin) {
        // Without a canClose argument the screen can be closed.
        newIntent(context, toLogin, true);
    }

    public static void newIntent(Context context, int toLogin, boolean canClose) {
        Intent intent = new Intent(context, LoginWithThirdActivity.class);
        intent.putExtra(TOLOGIN, toLogin);
        intent.putExtra(CANCLOSE, canClose);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_third);
        ButterKnife.bind(this);
        mToLoginValue = getIntent().getIntExtra(TOLOGIN, 0);
        // Missing extras default to 0 (no event) and to closable.
        mCanClose = getIntent().getBooleanExtra(CANCLOSE, true);
        // INVISIBLE rather than GONE, so the close icon keeps its space in the title bar.
        img_close.setVisibility(mCanClose ? View.VISIBLE : View.INVISIBLE);
        // Prefills the last phone number stored here or by getToken.
        mLoginEditTextPhone.setText(AbSharedUtil.getString(this, "PHONENUMBER"));
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // The app must be registered with the WeChat API before sendReq is used below.
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }

    // What QQ answers to a login: here, that it is not installed (no QQ sign-in request is in the sources).
    private final IUiListener mQQListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            ToastUtil("登录取消");
        }

        @Override
        public void onWarning(int i) {
        }
    };

    /**
     * Every tap first passes the fast-double-click guard, so a quick second tap is dropped for
     * each button, including close.
     */
    public void onClick(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.login_obtain_msg:
                getCode();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_login_contract:
                // Each agreement page is opened with its title and the type string
                // CompanyDetailActivity takes.
                CompanyDetailActivity.newInatance(this, Res.getString(R.string.user_a), "2");
                break;
            case R.id.private_policy_tv:
                CompanyDetailActivity.newInatance(this, Res.getString(R.string.private_agreement), "8");
                break;
            case R.id.full_sky_clause_tv:
                CompanyDetailActivity.newInatance(this, Res.getString(R.string.fullsky_salary_agreement), "9");
                break;
            case R.id.login_qq:
                mTencent.login(this, "all", mQQListener);
                break;
            case R.id.login_wx:
                // WeChat must be installed; otherwise a toast is shown and no request is sent.
                if (!mWxApi.isWXAppInstalled()) {
                    ToastUtil("请安装微信后再试");
                    break;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_youlan_login";
                mWxApi.sendReq(req);
                // WeChat's answer comes back outside this activity, so the purpose of the request
                // is left in preferences.
                AbSharedUtil.putString(this, "open_wx_type", "login");
                break;
            default:
                // One-tap sign-in is an outside service that is not here.
                ToastUtil(Res.getString(R.string.login_with_third_unavailable));
                break;
        }
    }

    /**
     * Returns null after a toast when the number is empty or fails the mobile check; callers stop
     * on null.
     */
    private String inputPhone() {
        String phone = mLoginEditTextPhone.getText().toString().replace(" ", "").trim();
        if (TextUtils.isEmpty(phone) || !UserUtils.isMobileNo(phone)) {
            ToastUtil(Res.getString(R.string.input_you_ok_phonenumber));
            return null;
        }
        return phone;
    }

    private void getCode() {
        final String phone = inputPhone();
        if (phone == null) return;
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v8/account/register/valimobile").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("mobile", phone);
        builder.appendQueryParameter("type", "4");
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        helper.setTask(new RequestBasicTask(this, "getCode", builder, Request.Method.POST));
        helper.setCallback(new ResultCallback(this) {
            @Override
            void onResult(BasicRequestResult result) {
                // A refused send shows a toast and starts no countdown, so the button stays
                // enabled for a retry.
                if (!result.valid) {
                    ToastUtil("获取验证码失败");
                    return;
                }
                mPhone = phone;
                AbSharedUtil.putString(LoginWithThirdActivity.this, "PHONENUMBER", phone);
                AbSharedUtil.putBoolean(LoginWithThirdActivity.this, "ISFIRSTLOGIN", result.is_first_login);
                // A null code is stored as an empty string.
                AbSharedUtil.putString(LoginWithThirdActivity.this, "code", result.getCode() == null ? "" : result.getCode());
                startCountDown();
            }
        });
        helper.execute();
    }

    private void startCountDown() {
        // Disabled so no new code can be requested while the countdown runs.
        mLoginObtainMsg.setEnabled(false);
        // Counts down 60 s with one-second ticks; the label shows whole seconds, so 42500 ms left
        // shows 42.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mLoginObtainMsg.setText(getString(R.string.login_with_third_resend, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is enabled again with its original label.
                mLoginObtainMsg.setEnabled(true);
                mLoginObtainMsg.setText(R.string.get_code);
            }
        }.start();
    }

    private void login() {
        final String phone = inputPhone();
        if (phone == null) return;
        // The checks run in order (phone, code, agreement box), and the first one that fails shows
        // its toast and stops.
        String code = mLoginMsg.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil(Res.getString(R.string.input_security_code));
            return;
        }
        if (!checkbox.isChecked()) {
            ToastUtil(Res.getString(R.string.login_with_third_agree));
            return;
        }
        // fullName is null here, so this screen never sends full_name.
        login(this, phone, code, null, login_invite_code.getText().toString().trim(), mToLoginValue);
    }

    /**
     * Logs in with the phone and its SMS code (registering the name, when given, for a new user):
     * the code is exchanged for an authorization code and that for the token. On success the session is stored, RefreshUrl(toLoginValue) is posted
     * when it is not 0, and the activity closes.
     */
    public static void login(final BaseActivity activity, final String phone, String code, String fullName, String invite, final int toLoginValue) {
        Uri.Builder b = Uri.parse("https://api.recruit.example/api/v1/oauth/authorize").buildUpon();
        b.appendQueryParameter("appkey", "YOUR_APP_KEY");
        b.appendQueryParameter("client_id", UserUtils.getDeviceIds(activity));
        b.appendQueryParameter("login_name", phone);
        b.appendQueryParameter(Constant.valicode, code);
        b.appendQueryParameter("client_type", "3");
        // full_name and invitation_code are sent only when they are non-empty.
        if (!TextUtils.isEmpty(fullName)) {
            b.appendQueryParameter("full_name", fullName);
        }
        if (!TextUtils.isEmpty(invite)) {
            b.appendQueryParameter("invitation_code", invite);
        }
        // ResultCallback stops this dialog when any answer arrives, whatever the outcome.
        CustomProgressDialog.showLoading(activity);
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        helper.setTask(new RequestBasicTask(activity, "Login", b, Request.Method.POST));
        helper.setCallback(new ResultCallback(activity) {
            @Override
            void onResult(BasicRequestResult result) {
                AbSharedUtil.putString(activity, "code", result.getCode() == null ? "" : result.getCode());
                // The authorization code is passed on as returned, even if it is null.
                getToken(activity, phone, result.getCode(), toLoginValue);
            }
        });
        helper.execute();
    }

    /**
     * Second step: exchanges the authorization code for the access token and user id.
     */
    private static void getToken(final BaseActivity activity, final String phone, String code, final int toLoginValue) {
        Uri.Builder b = Uri.parse("https://api.recruit.example/api/v1/oauth/access_token").buildUpon();
        b.appendQueryParameter("appkey", "YOUR_APP_KEY");
        b.appendQueryParameter("client_id", UserUtils.getDeviceIds(activity));
        b.appendQueryParameter("secret", "YOUR_APP_SECRET");
        b.appendQueryParameter("code", code);
        // Shown again, because the authorize callback stopped the first dialog.
        CustomProgressDialog.showLoading(activity);
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        helper.setTask(new BasicRequestTask(b, Request.Method.POST));
        helper.setCallback(new ResultCallback(activity) {
            @Override
            void onResult(BasicRequestResult result) {
                // These keys are written before getUserInfo runs, and getUserInfo reads "uid" back
                // from preferences, so the order matters.
                AbSharedUtil.putString(activity, "token", result.getAccess_token());
                AbSharedUtil.putString(activity, "uid", result.getUser_id());
                AbSharedUtil.putString(activity, "ISFRIST", "1");
                AbSharedUtil.putString(activity, "PHONENUMBER", phone);
                AbSharedUtil.putString(activity, "securityMobile", phone);
                // The chat login happens only when the answer carries chat credentials. Its
                // outcome does not hold up the rest of the login.
                if (result.easemob != null) {
                    AbSharedUtil.putString(activity, "HXUSERNAME", result.easemob.easemobUserName);
                    AbSharedUtil.putString(activity, "HXPASSWORD", result.easemob.easeMobPassWord);
                    loginChat(result.easemob.easemobUserName, result.easemob.easeMobPassWord);
                }
                getUserInfo(activity, toLoginValue);
            }
        });
        helper.execute();
    }

    // Logs in to chat with the account the token came with, as the password login does.
    private static void loginChat(final String userName, final String password) {
        // Runs asynchronously; only a success stores the credentials in the application and loads
        // the conversations, and errors are ignored.
        EMChatManager.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                MyApplication.getInstance().setUserName(userName);
                MyApplication.getInstance().setPassword(password);
                EMChatManager.getInstance().loadAllConversations();
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    // Keeps the profile's working status and company, then hands back to the caller and closes.
    private static void getUserInfo(final BaseActivity activity, final int toLoginValue) {
        TaskHelper<UserInfo, String> helper = new TaskHelper<>();
        helper.setTask(new GetUserInfoTask(activity, "getUserInfo", AbSharedUtil.getString(activity, "uid")));
        helper.setCallback(new Callback<UserInfo, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, UserInfo o, String msg) {
                // If the profile fails to load, nothing is stored, but the event is still posted
                // and the activity still finishes.
                if (code == Code.SUCESS && o != null && o.entity != null) {
                    WorkingLife life = o.entity.getWorkingLife();
                    // A status of "-1" or no working life stores 求职 (job seeking); anything else
                    // stores 在职 (employed).
                    AbSharedUtil.putString(activity, "STATUSUSER", "-1".equals(o.status) || life == null ? "求职" : "在职");
                    AbSharedUtil.putString(activity, "USERJOINCOMPANYNAME", life == null ? "" : life.getEnterpriseName());
                    AbSharedUtil.putString(activity, "USERJOINCOMPANYID", life == null ? "" : life.getEnterpriseId());
                    // The saved working status changes only when the profile gives one.
                    if (life != null && !TextUtils.isEmpty(life.getWorkingStatus())) {
                        AbSharedUtil.putString(activity, "USERWPRKSTATUS", life.getWorkingStatus());
                    }
                }
                if (toLoginValue != 0) {
                    EventBus.getDefault().post(new RefreshUrl(toLoginValue));
                }
                // Finishes the activity passed in, which is the login screen when the chain was
                // started from it.
                activity.finish();
            }
        });
        helper.execute();
    }

    // Shows the server's refusal (duplicate, frozen, failure, error) and hands on the rest.
    abstract static class ResultCallback implements Callback<BasicRequestResult, String> {
        private final BaseActivity mActivity;

        ResultCallback(BaseActivity activity) {
            mActivity = activity;
        }

        abstract void onResult(BasicRequestResult result);

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {
        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String msg) {
            // The dialog is stopped first, for every outcome, so a failure never leaves it
            // showing.
            CustomProgressDialog.stopLoading();
            if (code != Code.SUCESS || result == null) {
                mActivity.ToastUtil(Res.getString(R.string.networkfailure));
            } else if ("duplicate".equals(result.status)) {
                mActivity.ToastUtil(Res.getString(R.string.operationfrequent));
            } else if ("frozen".equals(result.status)) {
                mActivity.ToastUtil(Res.getString(R.string.user_frozen));
            } else if (TextUtils.equals(result.status, Res.getString(R.string.stauts))
                    || TextUtils.equals(result.status, Res.getString(R.string.stautse))) {
                mActivity.ToastUtil(result.msg);
            } else {
                // Only statuses not caught above reach the next step.
                onResult(result);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // When the screen is not closable, back does nothing.
        if (mCanClose) {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            // Cancelled so no tick touches the views after the activity is destroyed.
            mTimer.cancel();
        }
        ButterKnife.unbind(this);
    }
}
