/*
 * Resets an account password with an SMS verification code and then signs the user straight back
 * in. The flow is a chain of asynchronous requests, each started from the previous one's callback:
 * request a code, submit the new password, log in with it, swap the returned code for an access
 * token, then sign into the chat SDK and load the profile in parallel. Three validity flags, one
 * per input field, are shared by the text watchers and the phone-field callback, and the submit
 * button is enabled only when all three are true. An SMS broadcast receiver fills in the code
 * automatically. Results are written to AbSharedUtil preferences, which later steps read back.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.dao.UserDao;
import com.bm.recruit.mvp.base.lce.BaseActivity;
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
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.domian.User;
import com.bm.recruit.witgets.DivisionEditText;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResettingPasswordActivity extends BaseActivity implements View.OnClickListener ,DivisionEditText.changeBtnColor{

    /**
     * Its navigation icon closes the screen without any request.
     */
    private Toolbar mToolbar;
    /**
     * Starts with this activity as its listener. onClick ignores this button's id, so taps do
     * nothing until a watcher installs the real listener.
     */
    private Button mBtnModifyPassword;
    private EditText mEdtNewPassword;
    private EditText mEdtPhoneCode;
    private DivisionEditText mEdtPhoneNumber;
    private Button mBtnGetCode;
    /**
     * Replaced by a new timer on every code request. The timer disables the get-code button while
     * it counts down.
     */
    private TimeCount time;
    /**
     * Set only by changeColor. Together with the two flags below it decides whether the submit
     * button is active.
     */
    private boolean isUserPhone;
    /**
     * True while the new-password text is 6 to 19 characters long, since the watcher tests length
     * > 5 and length < 20.
     */
    private boolean isUserpasWord;
    /**
     * True only while the code field holds exactly four characters.
     */
    private boolean isUserCode;
    /**
     * Matches a run of exactly four digits that has no digit directly before or after it. In "code
     * 4821, ref 12" it finds "4821", but a six-digit run such as "123456" yields no match.
     */
    private String patternCoder = "(?<!\\d)\\d{4}(?!\\d)";
    private IntentFilter filter;
    /**
     * Registered in initView and unregistered in onDestroy; that pairing must be kept.
     */
    private BroadcastReceiver smsReceiver;//广播

    // 把短信中解析出的验证码填入输入框
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The Handler is created while the activity is constructed on the main thread, so this
            // runs there and may touch the EditText. what == 1 is the only message the SMS
            // receiver sends.
            switch (msg.what) {
                case 1:
                    String messagecode = msg.getData().getString("messagecode");
                    mEdtPhoneCode.setText(messagecode);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetting_password);
        initView();
    }

    private void initView(){
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mBtnModifyPassword = (Button) findViewById(R.id.btn_modify_password);
        mEdtNewPassword = (EditText) findViewById(R.id.edt_input_new_password);
        mEdtPhoneCode = (EditText) findViewById(R.id.edt_input_code);
        mBtnGetCode= (Button) findViewById(R.id.btn_get_code);
        mEdtPhoneNumber = (DivisionEditText) findViewById(R.id.edt_input_phone_number);
        mEdtPhoneNumber.setChangeColor(this);

        mBtnGetCode.setOnClickListener(this);
        mBtnModifyPassword.setOnClickListener(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        //初始化短信接收广播
        filter = new IntentFilter();
        // Listens for incoming SMS so the code can be filled in without the user typing it.
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Maximum priority asks the system to deliver this broadcast to this receiver before
        // lower-priority ones.
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                VdsAgent.onBroadcastReceiver(this, context, intent);
                Bundle bundle = intent.getExtras();
                // Each PDU in the "pdus" extra is decoded separately, so every part of a
                // multi-part message is scanned on its own for a code.
                Object[] pdus = (Object[]) bundle.get("pdus");
                for (Object pdu : pdus) {
                    byte[] data = (byte[]) pdu;
                    SmsMessage message = SmsMessage.createFromPdu(data);
                    String messageContent = message.getMessageBody();
                    String sender = message.getOriginatingAddress();
                    Log.d("短信来源","from ："+sender);
                    // Parts with an empty sender address are skipped. Any other sender is
                    // accepted, and the first four-digit run in its text is used.
                    if (!TextUtils.isEmpty(sender)){
                        String messageCode = patternCode(messageContent);
                        if(!TextUtils.isEmpty(messageCode)){
                            Message message1 = new Message();
                            message1.what = 1;
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("messagecode", messageCode);
                            message1.setData(bundle1);
                            // Hands the code to the handler rather than setting the field here.
                            // Setting it there fires the code watcher, which updates isUserCode
                            // and the button state.
                            handler.sendMessage(message1);
                        }
                    }
                }
            }
        };
        registerReceiver(smsReceiver, filter);

        // Re-evaluates the submit button on every edit of the new password.
        mEdtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mNewPassword = s.toString();
                // Length 6 to 19 counts as valid. For example, "abc12" (5 characters) fails and
                // "abc123" (6) passes.
                if(mNewPassword.length() > 5 && mNewPassword.length() < 20){
                    isUserpasWord = true;
                    Log.d("userLOg",isUserCode+"   "+isUserPhone);
                    // The password alone is not enough: the button turns gold and gets a click
                    // listener only when the phone and code flags are also set.
                    if(isUserPhone && isUserCode){
                        mBtnModifyPassword.setBackground(Res.getDrawable(R.drawable.btn_select_gold));
                        // A fresh listener is installed on each qualifying edit. isFastDoubleClick
                        // drops rapid repeat taps so one press sends a single reset request.
                        mBtnModifyPassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (CommonUtils.isFastDoubleClick()) {
                                    return;
                                } else {
                                    //修改密码
                                    modifyPassword();
                                }
                            }
                        });
                    }else {
                        // Removing the listener is what actually disables submission; the
                        // background change only shows that state.
                        mBtnModifyPassword.setBackground(Res.getDrawable(R.drawable.btn_select_unpressed_normal));
                        mBtnModifyPassword.setOnClickListener(null);
                    }
                }else {
                    isUserpasWord = false;
                    mBtnModifyPassword.setBackground(Res.getDrawable(R.drawable.btn_select_unpressed_normal));
                    mBtnModifyPassword.setOnClickListener(null);
                }
            }
        });

        // Runs the same gating as the password watcher, but for the code field. It also fires when
        // the SMS handler fills the field.
        mEdtPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mCode = s.toString();
                // Exactly four characters are required, matching the four-digit SMS pattern. Both
                // three and five characters clear the flag.
                if(mCode.length() == 4){
                    isUserCode =true;
                    // Needs the phone and password flags as well before the button becomes active.
                    if(isUserPhone && isUserpasWord){
                        mBtnModifyPassword.setBackground(Res.getDrawable(R.drawable.btn_select_gold));
                        mBtnModifyPassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (CommonUtils.isFastDoubleClick()) {
                                    return;
                                } else {
                                    //修改密码
                                    modifyPassword();
                                }
                            }
                        });
                    }else {
                        mBtnModifyPassword.setBackground(Res.getDrawable(R.drawable.btn_select_unpressed_normal));
                        mBtnModifyPassword.setOnClickListener(null);
                    }
                }else {
                    isUserCode =false;
                    mBtnModifyPassword.setBackground(Res.getDrawable(R.drawable.btn_select_unpressed_normal));
                    mBtnModifyPassword.setOnClickListener(null);
                }
            }
        });

    }

    /*
     * 匹配短信中间的4个数字（验证码）
     */
    private String patternCode(String patternContent) {
        // Returns null for null or empty text. The receiver treats null as "no code found" and
        // sends nothing.
        if (TextUtils.isEmpty(patternContent)) {
            return null;
        }
        // The pattern is compiled on each call. Only the first match is used, so a message with
        // two four-digit runs yields the earlier one.
        Pattern p = Pattern.compile(patternCoder);
        Matcher matcher = p.matcher(patternContent);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the get-code button is dispatched here. The submit button gets its working listener
        // from the watchers and changeColor.
        switch (v.getId()){
            case R.id.btn_get_code:
                getPhoneCode();
                break;
            default:break;
        }
    }

    /**
     * 获取验证码
     */
    private void getPhoneCode() {
        String phone = mEdtPhoneNumber.getText().toString().trim().replace(" ", "");
        String password = mEdtNewPassword.getText().toString().trim().replace(" ", "");
        TaskHelper taskHelper = new TaskHelper();
        // Spaces are removed before validation, so a formatted entry such as "138 0000 0000" is
        // checked as eleven plain digits.
        String phonenumber = mEdtPhoneNumber.getText().toString().replaceAll(" ", "").trim();
        // An empty or invalid number only shows a toast. No timer starts and no request is sent.
        if (!TextUtils.isEmpty(phonenumber) && UserUtils.isMobileNo(phonenumber)) {
            // 30000 ms total with a 1000 ms tick gives a 30-second lockout of the get-code button.
            // It starts before the request is sent, whatever the request's result.
            time = new TimeCount(30000, 1000);
            time.start();
            Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v8/account/register/valimobile").buildUpon();
            builder.appendQueryParameter("mobile", phonenumber);
            builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
            // Sent with type 4 to the same validation endpoint the path names for registration.
            builder.appendQueryParameter("type", "4");
            builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
            // The number is stored as soon as a code is requested, before the server has answered.
            AbSharedUtil.putString(this,"PHONENUMBER",phonenumber);
            // The result is handled by getCodeCallback, which reports only failures.
            RequestBasicTask requestTask = new RequestBasicTask(ResettingPasswordActivity.this, "getcode", builder, Request.Method.POST);
            taskHelper.setTask(requestTask);
            taskHelper.setCallback(getCodeCallback);
            taskHelper.execute();
        }else {
            Toast toast = Toast.makeText(this, Res.getString(R.string.tv_please_inout_phone),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

    }

    //获取验证码回调
    Callback<BasicRequestResult, String> getCodeCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long cur, long count, Object tag) {

        }

        @Override
        public void onPostExecute(Code taskResultCode, Exception e,
                                  BasicRequestResult result, String tag) {
            // A successful request shows nothing; the countdown already tells the user a code is
            // on its way. FAIL and EXCEPTION both show the network-failure message.
            switch (taskResultCode){
                case SUCESS:
                    break;
                case FAIL:
                case EXCEPTION :
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                default:
                    break;
            }

        }
    };

    //修改密码
    private void modifyPassword() {
        // Runs only from the submit button listener, which exists only while all three input flags
        // are set. The checks below repeat the rules at submit time.
        TaskHelper taskHelper = new TaskHelper();
        String phone = mEdtPhoneNumber.getText().toString().trim().replace(" ", "");
        if(!UserUtils.isMobileNo(phone)){
            Toast toast = Toast.makeText(this,Res.getString(R.string.input_you_ok_phonenumber),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        String password = mEdtNewPassword.getText().toString().trim().replace(" ", "");
        String valicode = mEdtPhoneCode.getText().toString().trim().replace(" ", "");
        if(!UserUtils.isMobileNo(phone)){
            Toast toast = Toast.makeText(this,Res.getString(R.string.input_you_ok_phonenumber),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // Accepts 6 to 20 characters inclusive after trimming and removing spaces. A 21-character
        // password is rejected here with a toast.
        if (!(password.length()  >= 6 && password.length()  <=20)){
            Toast toast = Toast.makeText(this,Res.getString(R.string.input_new_password),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (!(TextUtils.isEmpty(valicode) || valicode.length() == 4)){
            Toast toast = Toast.makeText(this,Res.getString(R.string.inputzcode),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // The analytics event is recorded only after validation passes, just before the request is
        // built.
        MobclickAgent.onEvent(this,"log_resetpassword_wancheng");
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v1/account/getpassword").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("mobile", phone);
        builder.appendQueryParameter("newpass", password);
        builder.appendQueryParameter("valicode", valicode);
        // The new password goes out as "newpass" together with the phone and code.
        // mUpdataPasswordCallback decides whether to continue to login().
        RequestBasicTask requestTask = new RequestBasicTask(ResettingPasswordActivity.this, "Login", builder, Request.Method.POST);
        taskHelper.setTask(requestTask);
        taskHelper.setCallback(mUpdataPasswordCallback);
        taskHelper.execute();
    }

    //修改密码回调
    Callback<BasicRequestResult, String> mUpdataPasswordCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long cur, long count, Object tag) {

        }

        @Override
        public void onPostExecute(Code taskResultCode, Exception e,
                                  BasicRequestResult result, String tag) {
            switch (taskResultCode){
                case SUCESS:
                    // A "failure" status is reported as a wrong verification code, and the flow
                    // stops.
                    if(result.status.equals("failure")){//验证码错误
                        Toast toast = Toast.makeText(ResettingPasswordActivity.this,Res.getString(R.string.yzcodeerror),Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }else if(result.getStatus().equals(Res.getString(R.string.not_found_user))){
                        Toast toast = Toast.makeText(ResettingPasswordActivity.this,"用户不存在",Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }else if(result.status.equals("failure")){
                        Toast toast = Toast.makeText(ResettingPasswordActivity.this,result.getMsg(),Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }else {
                        //登陆
                        login();
                    }

                    break;
                case FAIL:
                case EXCEPTION :
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * 登陆
     */
    private void login() {
        TaskHelper taskHelper = new TaskHelper();
        String phone = mEdtPhoneNumber.getText().toString().trim().replace(" ", "");
        String password = mEdtNewPassword.getText().toString().trim();

        // Requires exactly 11 characters, on top of the mobile-number check, before the new
        // credentials are sent.
        if(TextUtils.isEmpty(phone) || phone.length() != 11 || !UserUtils.isMobileNo(phone)){
            Toast toast = Toast.makeText(ResettingPasswordActivity.this,Res.getString(R.string.input_you_ok_phonenumber),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (TextUtils.isEmpty(password) || !(password.length() <= 6 || password.length() <= 19)){
            Toast toast = Toast.makeText(ResettingPasswordActivity.this,Res.getString(R.string.input_ok_password),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // Posts the phone and new password. A successful answer carries a code that getToken
        // exchanges for an access token.
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v1/oauth/authorize").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("login_name", phone);
        builder.appendQueryParameter("password", password);
        // The city code comes from preferences and is sent even if that key was never written.
        builder.appendQueryParameter("city_code", AbSharedUtil.getString(this,"CITYCODE"));
        builder.appendQueryParameter("client_type", "3");
        // Location fields are added only when a saved address exists. Latitude and longitude are
        // then sent as stored, without further checks.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this,"USERADDRESS"))) {
            builder.appendQueryParameter("address", AbSharedUtil.getString(this,"USERADDRESS"));
            builder.appendQueryParameter("latitude",AbSharedUtil.getString(this,"USERLATITUDE"));
            builder.appendQueryParameter("longitude", AbSharedUtil.getString(this,"USERLONGITUDE"));
        }
        // The "Login" tag is also the one used by the password-reset request.
        RequestBasicTask requestTask = new RequestBasicTask(ResettingPasswordActivity.this, "Login", builder, Request.Method.POST);
        taskHelper.setTask(requestTask);
        taskHelper.setCallback(mLoginCallback);
        taskHelper.execute();
    }

    Callback<BasicRequestResult, String> mLoginCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long cur, long count, Object tag) {

        }

        @Override
        public void onPostExecute(Code taskResultCode, Exception e,
                                  BasicRequestResult result, String tag) {
            // Only the SUCESS branch continues the chain, by passing result.getCode() to getToken.
            // Failure and frozen statuses stop with a toast, and FAIL and EXCEPTION show the
            // network message.
            switch (taskResultCode){
                case SUCESS:
                    // The comment reads "failure" here as a wrong password; in the reset callback
                    // the same status means a wrong code.
                    if (result.status.equals("failure")){//密码错误
                        Toast toast = Toast.makeText(ResettingPasswordActivity.this,"密码错误",Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }else if (result.status.equals("frozen")) {//用户被冻结
                        Toast toast = Toast.makeText(ResettingPasswordActivity.this,Res.getString(R.string.user_frozen),Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }else {
                        //登陆成功

                        //获取code --token--getuserinfo
                        getToken(result.getCode());
                    }

                    break;
                case FAIL:
                case EXCEPTION :
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onDestroy() {
        // The receiver must be unregistered here because it was registered in initView during
        // onCreate. Skipping this would leak it past the activity's life.
        super.onDestroy();
        //取消短信广播
        unregisterReceiver(smsReceiver);
    }

    private void getToken(String code){
        new TaskHelper();
        // Exchanges the login code together with the app key and secret for an access token and a
        // user id.
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v1/oauth/access_token").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // This request uses UserUtils.getDeviceId, while the other requests in this class use
        // getDeviceIds.
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(this));
        builder.appendQueryParameter("secret", "YOUR_APP_SECRET");
        builder.appendQueryParameter("code",code);
        TaskHelper task = new TaskHelper();
        // This task is built without a context or tag, unlike the RequestBasicTask calls above.
        task.setTask(new BasicRequestTask(builder, Request.Method.POST));
        task.setCallback(getTokenCallback);
        task.execute();
    }

    Callback<BasicRequestResult, String> getTokenCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long cur, long count, Object tag) {

        }

        @Override
        public void onPostExecute(Code taskResultCode, Exception e,
                                  BasicRequestResult result, String tag) {
            switch (taskResultCode) {
                case SUCESS:
                    // A status equal to either of two string resources is an error. The server's
                    // msg is shown and nothing is saved.
                    if (result.status.equals(Res.getString(R.string.stauts)) || result.status.equals(Res.getString(R.string.stautse))){
                        Toast toast = Toast.makeText(ResettingPasswordActivity.this,result.getMsg(),Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }
                    Log.d("usertokenssss", UserUtils.getDeviceId(ResettingPasswordActivity.this));
                    // The uid saved here is read back by getuserInfo, so these writes must come
                    // before that call.
                    AbSharedUtil.putString(ResettingPasswordActivity.this, "token", result.getAccess_token());
                    AbSharedUtil.putString(ResettingPasswordActivity.this, "uid", result.getUser_id());
                    AbSharedUtil.putString(ResettingPasswordActivity.this, "ISFRIST", "1");
                    // The chat credentials are saved and then used at once for loginHX. loginHX
                    // runs asynchronously, and getuserInfo is started without waiting for it.
                    AbSharedUtil.putString(ResettingPasswordActivity.this, "HXUSERNAME", result.easemob.easemobUserName);//HXUSERNAME
                    AbSharedUtil.putString(ResettingPasswordActivity.this, "HXPASSWORD", result.easemob.easeMobPassWord);
                    //登录到环信
                    loginHX(result.easemob.easemobUserName, result.easemob.easeMobPassWord);
                    //获取个人信息
                    getuserInfo();
                    break;
                case FAIL:
                    break;
                case EXCEPTION:
                    break;
                default:
                    break;
            }
        }
    };

    //登录到环信
    public void loginHX(final String username, final String userpassword) {
        // 调用sdk登陆方法登陆聊天服务器
        EMChatManager.getInstance().login(username, userpassword, new EMCallBack() {

            // Toasts are posted through runOnUiThread, so they reach the main thread whichever
            // thread the SDK uses for this callback.
            @Override
            public void onSuccess() {
                // 登陆成功，保存用户名密码
                MyApplication.getInstance().setUserName(username);
                // The credentials are saved in the application object before groups and contacts
                // are loaded.
                MyApplication.getInstance().setPassword(userpassword);

                // Loading groups, conversations and contacts is treated as one step. Any exception
                // in it undoes the chat login.
                try {
                    // 加载所有本地群和会话
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(ResettingPasswordActivity.this, "登录成功", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    });
                    // Local groups and conversations are loaded before processContactsAndGroups
                    // builds and stores the contact list.
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    // 处理好友和群组
                    processContactsAndGroups();
                } catch (Exception e) {
                    // On failure the chat session is logged out and a failure toast is shown. The
                    // return then skips the nickname update.
                    e.printStackTrace();
                    // 取好友或者群聊失败，退出登录
                    runOnUiThread(new Runnable() {
                        public void run() {
                            MyApplication.getInstance().logout(false, null);
                            Toast toast = Toast.makeText(ResettingPasswordActivity.this, R.string.login_failure_failed, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    });
                    return;
                }
                // 更新当前用户的nickname
                boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
                        MyApplication.currentUserNick.trim());
                // A failed nickname update is only logged; the login still counts as successful.
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }

            }

            // Any chat login error only shows a failure toast. The token and profile steps already
            // started are not affected.
            @Override
            public void onError(int code, String message) {
                try {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(ResettingPasswordActivity.this,
                                    Res.getString(R.string.login_failure_failed), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * Builds the contact map from the server's contact usernames, adds two fixed entries, stores
     * the result in memory and in the database, then stores the blacklist. Exceptions go up to
     * loginHX, which logs out on failure.
     */
    private void processContactsAndGroups() throws EaseMobException {
        // 每次登陆都去获取好友username
        List<String> usernames = EMContactManager.getInstance().getContactUserNames();
        // This list comes from the server on every login, so the stored contacts are rebuilt each
        // time.
        EMLog.d("roster", "contacts size: " + usernames.size());
        // The map is keyed by username, so a repeated name keeps only its last User.
        Map<String, User> userlist = new HashMap<String, User>();
        for (String username : usernames) {
            User user = new User();
            user.setUsername(username);
            // Only the username has been set at this point, so the header is computed from the
            // username, not a nick.
            setUserHearder(username, user);
            userlist.put(username, user);
        }
        // 添加user"申请与通知"
        User newFriends = new User();
        // A fixed entry under "item_new_friends" with a nickname from resources. setUserHearder is
        // not called for it.
        newFriends.setUsername("item_new_friends");
        newFriends.setNick(getResources().getString(R.string.Application_and_notify));
        userlist.put("item_new_friends", newFriends);
        // 添加"群聊"
        User groupUser = new User();
        String strGroup = getResources().getString(R.string.group_chat);
        groupUser.setUsername("item_groups");
        groupUser.setNick(strGroup);
        // The group entry gets an empty header directly, the same value setUserHearder gives the
        // new-friends entry.
        groupUser.setHeader("");
        userlist.put("item_groups", groupUser);

        // 存入内存
        MyApplication.getInstance().setContactList(userlist);
        // 存入db
        System.out.println("----------------"+userlist.values().toString());
        // The same values are saved in the database through UserDao after being set on the
        // application object.
        UserDao dao = new UserDao(ResettingPasswordActivity.this);
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);

        // 获取黑名单列表
        List<String> blackList = EMContactManager.getInstance().getBlackListUsernamesFromServer();
        // The blacklist is fetched from the server and saved through the same contact manager.
        EMContactManager.getInstance().saveBlackList(blackList);
    }

    /**
     * 设置hearder属性，方便通讯中对联系人按header分类显示，以及通过右侧ABCD...字母栏快速定位联系人
     */
    protected void setUserHearder(String username, User user) {
        // The nick is preferred and the username is the fallback. The chosen name must be
        // non-empty, because charAt(0) below has no guard.
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        // The new-friends entry always gets an empty header, whatever its name.
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            // Takes the first character, gets its first pinyin token's target, and uppercases that
            // token's first letter. A name whose first character converts to pinyin starting with
            // "z" gets the header "Z".
            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1)
                    .toUpperCase());
            // Anything that is not an ASCII letter after conversion falls back to "#", as names
            // starting with a digit already do above.
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
    }

    /**
     * 获取用户信息
     */
    public void getuserInfo() {
        // Started right after the token is saved and depends on the uid stored in preferences.
        TaskHelper taskHelper = new TaskHelper();
        // The uid is read from preferences at this call, so it is the value getTokenCallback just
        // wrote.
        GetUserInfoTask getUserInfoRequest = new GetUserInfoTask(this, "getUserInfo",AbSharedUtil.getString(this, "uid"));
        taskHelper.setTask(getUserInfoRequest);
        taskHelper.setCallback(new Callback<UserInfo, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object tag) {

            }

            @Override
            public void onPostExecute(Code taskResultCode, Exception e, UserInfo userInfo, String s) {
                switch (taskResultCode) {
                    case SUCESS:
                        // No profile is treated as a job seeker. The home screen opens, the
                        // work-related preferences are cleared, and this screen finishes.
                        if (userInfo == null) {
                            AbSharedUtil.putString(ResettingPasswordActivity.this, "STATUSUSER", "求职");
                            //进入下插入界面
                            startActivityForResult(new Intent(ResettingPasswordActivity.this, HomeAlexLazzyActivity.class), 100);
                            AbSharedUtil.putString(ResettingPasswordActivity.this,"USERWPRKSTATUS","");
                            AbSharedUtil.putString(ResettingPasswordActivity.this,"USERJOINCOMPANYNAME","");
                            AbSharedUtil.putString(ResettingPasswordActivity.this,"USERJOINCOMPANYID","");
                            finish();
                            return;
                        }
                        // Any status other than "-1", including an empty one, is stored as
                        // employed.
                        if (!TextUtils.isEmpty(userInfo.status) && userInfo.status.equals("-1")) {
                            //"status": "-1",//求职 "status": "0",//在职
                            AbSharedUtil.putString(ResettingPasswordActivity.this, "STATUSUSER", "求职");
                        } else {
                            AbSharedUtil.putString(ResettingPasswordActivity.this, "STATUSUSER", "在职");
                        }
                        // Without working-life data, the work status is cleared and the screen
                        // finishes without opening the home screen.
                        if (userInfo.entity.getWorkingLife() == null){
                            AbSharedUtil.putString(ResettingPasswordActivity.this,"USERWPRKSTATUS","");
                            finish();
                            return;
                        }
                        // Only a non-empty working status opens the home screen and stores the
                        // company name and id. Working-life data with an empty status leaves this
                        // screen open.
                        if (userInfo.entity.getWorkingLife() != null && !TextUtils.isEmpty(userInfo.entity.getWorkingLife().getWorkingStatus())){
                            startActivityForResult(new Intent(ResettingPasswordActivity.this, HomeAlexLazzyActivity.class),100);
                            AbSharedUtil.putString(ResettingPasswordActivity.this,"USERWPRKSTATUS",userInfo.entity.getWorkingLife().getWorkingStatus());

                            AbSharedUtil.putString(ResettingPasswordActivity.this,"USERJOINCOMPANYNAME",userInfo.entity.getWorkingLife().getEnterpriseName());
                            AbSharedUtil.putString(ResettingPasswordActivity.this,"USERJOINCOMPANYID",userInfo.entity.getWorkingLife().getEnterpriseId());
                            finish();
                        }
                        break;
                    // Both failure codes still open the home screen, with request code 100, but
                    // this activity is not finished.
                    case FAIL:
                    case EXCEPTION:
                        //进入下插入界面
                        startActivityForResult(new Intent(ResettingPasswordActivity.this, HomeAlexLazzyActivity.class),100);
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Called by the phone field. Only the value 2 marks the phone as complete; every other value
     * clears the flag and disables the button.
     */
    @Override
    public void changeColor(int i) {
        if(i == 2 ){
           //手机号改变
            isUserPhone = true;
            // The button becomes active only if the password and code flags are also set, in the
            // same way the two text watchers decide.
            if(isUserpasWord && isUserCode){
                mBtnModifyPassword.setBackground(Res.getDrawable(R.drawable.btn_select_gold));
                mBtnModifyPassword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (CommonUtils.isFastDoubleClick()) {
                            return;
                        } else {
                            //修改密码
                            modifyPassword();
                        }
                    }
                });
            }else {
                mBtnModifyPassword.setBackground(Res.getDrawable(R.drawable.btn_select_unpressed_normal));
                mBtnModifyPassword.setOnClickListener(null);
            }
        }else {
            // The button is disabled even if the other two fields are valid.
            mBtnModifyPassword.setBackground(Res.getDrawable(R.drawable.btn_select_unpressed_normal));
            isUserPhone =false;
            mBtnModifyPassword.setOnClickListener(null);
        }

    }

    /**
     * Drives the get-code button's lockout; getPhoneCode creates a new one for each request.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the label and clickability after the 30 seconds, so a new code can be
            // requested.
            mBtnGetCode.setText(Res.getString(R.string.get_code));
            mBtnGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division truncates the remaining time: 12999 ms left shows "12秒". The first
            // tick comes right after start, so the button is locked at once.
            mBtnGetCode.setClickable(false);
            mBtnGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here pairs with the page end in onPause under the same name
        // "log_resetpassword", so visits to this screen are timed.
        MobclickAgent.onPageStart("log_resetpassword");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must use the same page name as onResume so the analytics agent closes the visit it
        // opened.
        MobclickAgent.onPageEnd("log_resetpassword");
        MobclickAgent.onPause(this);
    }
}
