/*
 * Runs the phone-and-password login screen and chains the login requests once the form is valid.
 * The login button gets a working click listener only when both input flags are true: the phone
 * field reports through changeColor and the password watcher checks length. A tap runs login(),
 * which posts credentials; mLoginCallback passes the returned code to getToken(), and
 * getTokenCallback stores the token, uid and chat credentials in AbSharedUtil before starting
 * loginHX() and getuserInfo(). getuserInfo() then records the user's work status and opens
 * HomeAlexLazzyActivity. AbSharedUtil keys such as "uid" and "PHONENUMBER" are written by one step
 * and read by a later step or a later launch.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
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

/**
 * 登录界面
 */
public class LandActivity extends BaseActivity implements View.OnClickListener, DivisionEditText.changeBtnColor {

    /**
     * The click listener on this button is swapped at runtime: LoginYl() installs the handler that
     * calls login(), and the disabling paths set it to null, so its behaviour depends on the last
     * field event.
     */
    private Button mBtnLand;
    private TextView mTvForgetPassword;
    /**
     * Reports its completion state to this activity through changeColor once setChangeColor(this)
     * has registered it.
     */
    private DivisionEditText mEdtPhoneNumber;
    private EditText mEdtPassword;
    private Button btnResgister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land);
        initView();
    }


    /**
     * Set by changeColor, or directly in initView when a saved number is prefilled; the login
     * button is enabled only while this and isPasswordChange are both true.
     */
    private boolean isphoneNumberChange;
    /**
     * True while the password length is between 6 and 19 characters, as checked in the password
     * TextWatcher.
     */
    private boolean isPasswordChange;

    private void initView() {
        mBtnLand = (Button) findViewById(R.id.btn_land);
        mEdtPhoneNumber = (DivisionEditText) findViewById(R.id.edt_input_phone_number);
        mEdtPassword = (EditText) findViewById(R.id.edt_input_password);
        mTvForgetPassword = (TextView) findViewById(R.id.tv_forget_password);
        btnResgister = (Button) findViewById(R.id.btn_resgister);

        // The flag is set directly here, not through changeColor, and the listener is registered
        // only after setText. A returning user with a saved number therefore only has to type a
        // password to enable the button.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "PHONENUMBER"))) {
            isphoneNumberChange=true;
            mEdtPhoneNumber.setText(AbSharedUtil.getString(this, "PHONENUMBER"));
        }
        mEdtPhoneNumber.setChangeColor(this);

        // Until the field events replace it, this listener only reaches the btn_land case of
        // onClick, which logs an analytics event and does not log in.
        mBtnLand.setOnClickListener(this);
        mTvForgetPassword.setOnClickListener(this);
        btnResgister.setOnClickListener(this);
        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The raw, untrimmed length must be at least 6 and at most 19. For example,
                // "12345" disables the button, while "123456" enables it if the phone flag is
                // already true.
                if (mEdtPassword.getText().toString().length() > 5 && mEdtPassword.getText().toString().length()<20) {
                    isPasswordChange = true;
                    if (isphoneNumberChange) {
                        mBtnLand.setBackground(Res.getDrawable(R.drawable.btn_select_gold));
                        // Runs on every qualifying keystroke, and each call replaces the previous
                        // click listener with a new one.
                        LoginYl();
                    } else {
                        mBtnLand.setBackground(Res.getDrawable(R.drawable.btn_select_unpressed_normal));
                        // With a null listener, taps on the button do nothing until both fields
                        // qualify again.
                        mBtnLand.setOnClickListener(null);
                    }
                } else {
                    isPasswordChange = false;
                    mBtnLand.setBackground(Res.getDrawable(R.drawable.btn_select_unpressed_normal));
                    mBtnLand.setOnClickListener(null);
                }

            }
        });

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Passes the click to the instrumentation agent before the activity's own handling.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_land:
                // This branch is reached only while the activity itself is the button's listener,
                // and it only records the analytics event.
                MobclickAgent.onEvent(this, "log_accountlogin_denglu");
                break;
            case R.id.btn_resgister:
                // The screen is not opened when CommonUtils reports a rapid repeat tap.
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(LandActivity.this, ResgisterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_forget_password:
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent1 = new Intent(LandActivity.this, ResettingPasswordActivity.class);
                    startActivity(intent1);
                    MobclickAgent.onEvent(this, "log_accountlogin_wangjimm");
                }
                break;
        }

    }

    /**
     * Validates the form, then sends the authorize request; any failed check shows a toast and
     * returns without a request.
     */
    private void login() {
        TaskHelper taskHelper = new TaskHelper();
        // Spaces are removed before validation, so an input such as "138 0013 8000" becomes 11
        // digits and passes the length test.
        String phone = mEdtPhoneNumber.getText().toString().trim().replace(" ", "");

        String password = mEdtPassword.getText().toString().trim();

        // Login needs exactly 11 characters that also pass UserUtils.isMobileNo.
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || !UserUtils.isMobileNo(phone)) {
            Toast t = Toast.makeText(LandActivity.this, Res.getString(R.string.input_you_ok_phonenumber), Toast.LENGTH_SHORT);
            t.show();
            VdsAgent.showToast(t);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast t = Toast.makeText(LandActivity.this, Res.getString(R.string.input_password), Toast.LENGTH_SHORT);
            t.show();
            VdsAgent.showToast(t);
            return;
        }
        // Every value is sent as a query parameter, and RequestBasicTask posts it with the "Login"
        // tag.
        Uri.Builder b = Uri.parse("https://api.recruit.example/api/v1/oauth/authorize").buildUpon();

        b.appendQueryParameter("appkey", "YOUR_APP_KEY");
        b.appendQueryParameter("client_id", UserUtils.getDeviceIds(LandActivity.this));
        b.appendQueryParameter("login_name", phone);
        b.appendQueryParameter("password", password);
        b.appendQueryParameter("city_code", AbSharedUtil.getString(LandActivity.this, "CITYCODE"));
        b.appendQueryParameter("client_type", "3");
        // Location is added only when an address has been saved; latitude and longitude are then
        // sent as stored, even if empty.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERADDRESS"))) {
            b.appendQueryParameter("address", AbSharedUtil.getString(this, "USERADDRESS"));
            b.appendQueryParameter("latitude", AbSharedUtil.getString(this, "USERLATITUDE"));
            b.appendQueryParameter("longitude", AbSharedUtil.getString(this, "USERLONGITUDE"));
        }

        taskHelper.setTask(new RequestBasicTask(this, "Login", b, Request.Method.POST));
        // The outcome is handled in mLoginCallback, which continues the chain to getToken.
        taskHelper.setCallback(mLoginCallback);
        taskHelper.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name here must match the one ended in onPause so the analytics page timing
        // pairs up.
        MobclickAgent.onPageStart("log_accountlogin");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("log_accountlogin");
        MobclickAgent.onPause(this);
    }

    /**
     * FAIL and EXCEPTION show a network-failure toast. On SUCESS, basicRequestResult and its
     * status are dereferenced without a null check, so the task must supply both.
     */
    Callback<BasicRequestResult, String> mLoginCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:

                    // A "failure" status shows the server's own message, and no further request is
                    // made.
                    if (basicRequestResult.status.equals("failure")) {
                        Toast t = Toast.makeText(LandActivity.this, basicRequestResult.msg, Toast.LENGTH_SHORT);
                        t.show();
                        VdsAgent.showToast(t);

                    } else if (basicRequestResult.status.equals("duplicate")) {
                        Toast t = Toast.makeText(LandActivity.this, Res.getString(R.string.operationfrequent), Toast.LENGTH_SHORT);
                        t.show();
                        VdsAgent.showToast(t);

                    } else if (basicRequestResult.status.equals("frozen")) {
                        Toast t = Toast.makeText(LandActivity.this, Res.getString(R.string.user_frozen), Toast.LENGTH_SHORT);
                        t.show();
                        VdsAgent.showToast(t);

                    } else if (basicRequestResult.status.equals("frozen")) {
                        Toast t = Toast.makeText(LandActivity.this, Res.getString(R.string.user_frozen), Toast.LENGTH_SHORT);
                        t.show();
                        VdsAgent.showToast(t);

                    } else {
                        // Any status not matched above, for example "success", is treated as
                        // authorized, and the returned code is exchanged for an access token.
                        getToken(basicRequestResult.getCode());
                    }
                    break;
            }

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }
    };

    /**
     * Exchanges the authorization code for an access token by posting the app key, device id,
     * secret and code; the result goes to getTokenCallback.
     */
    private void getToken(String code) {
        TaskHelper taskHelper;
        taskHelper = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder b = Uri.parse("https://api.recruit.example/api/v1/oauth/access_token").buildUpon();

        b.appendQueryParameter("appkey", "YOUR_APP_KEY");
        b.appendQueryParameter("client_id", UserUtils.getDeviceId(LandActivity.this));
        b.appendQueryParameter("secret", "YOUR_APP_SECRET");
        b.appendQueryParameter("code", code);
        taskHelper = new TaskHelper<BasicRequestResult, String>();
        taskHelper.setTask(new BasicRequestTask(b, Request.Method.POST));
        taskHelper.setCallback(getTokenCallback);
        taskHelper.execute();
    }

    /**
     * Only SUCESS is handled; FAIL and EXCEPTION fall out of the switch with no toast and no
     * stored state.
     */
    Callback<BasicRequestResult, String> getTokenCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
            switch (code) {
                case SUCESS:
                    // A status equal to either string resource is shown as the server's message,
                    // and anything else is handled as a granted token.
                    if (basicRequestResult.status.equals(Res.getString(R.string.stauts)) || basicRequestResult.status.equals(Res.getString(R.string.stautse))) {
                        Toast t = Toast.makeText(LandActivity.this, basicRequestResult.getMsg(), Toast.LENGTH_SHORT);
                        t.show();
                        VdsAgent.showToast(t);
                    } else {
                        Log.d("usertokenssss", UserUtils.getDeviceId(LandActivity.this));

                        // The uid must be stored before getuserInfo() runs, because that method
                        // reads "uid" back from AbSharedUtil; easemob must be non-null in the
                        // result.
                        AbSharedUtil.putString(LandActivity.this, "token", basicRequestResult.getAccess_token());
                        AbSharedUtil.putString(LandActivity.this, "uid", basicRequestResult.getUser_id());
                        AbSharedUtil.putString(LandActivity.this, "ISFRIST", "1");
                        AbSharedUtil.putString(LandActivity.this, "HXUSERNAME", basicRequestResult.easemob.easemobUserName);
                        AbSharedUtil.putString(LandActivity.this, "HXPASSWORD", basicRequestResult.easemob.easeMobPassWord);
                        // The chat login is asynchronous, so getuserInfo() starts right away and
                        // the home screen can open before the chat login completes.
                        loginHX(basicRequestResult.easemob.easemobUserName, basicRequestResult.easemob.easeMobPassWord);
                        getuserInfo();

                    }


                    break;


            }
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }
    };

    /**
     * Logs in to the chat SDK with the credentials from the token response. On success it loads
     * local groups and conversations and rebuilds the contact list; on error it only shows a
     * toast.
     */
    public void loginHX(final String userNames, final String im_password) {
        //环信登录
        EMChatManager.getInstance().login(userNames, im_password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                MyApplication.getInstance().setUserName(userNames);
                MyApplication.getInstance().setPassword(im_password);
                try {
                    // The SDK callback may run off the main thread, so toasts are posted through
                    // runOnUiThread.
                    LandActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast t = Toast.makeText(LandActivity.this, "登录成功", Toast.LENGTH_SHORT);
                            t.show();
                            VdsAgent.showToast(t);
                        }
                    });
                    // 加载所有本地群和会话
                    EMGroupManager.getInstance().loadAllGroups();
                    // Groups and conversations are loaded before processContactsAndGroups, which
                    // can throw and land in the catch below.
                    EMChatManager.getInstance().loadAllConversations();

                    // 处理好友和群组
                    processContactsAndGroups();
                } catch (Exception e) {
                    e.printStackTrace();
                    LandActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any exception while loading undoes the chat login with logout(false,
                            // null), and the return skips the nickname update.
                            MyApplication.getInstance().logout(false, null);
                            Toast t = Toast.makeText(LandActivity.this, R.string.login_failure_failed, Toast.LENGTH_SHORT);
                            t.show();
                            VdsAgent.showToast(t);
                        }
                    });
                    return;
                }
                // 更新当前用户的nickname
                boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
                        MyApplication.currentUserNick.trim());
                // A failed nickname update is only logged and does not undo the login.
                // MyApplication.currentUserNick must be non-null for the trim above.
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }


            }

            @Override
            public void onProgress(int progress, String status) {

            }

            // Only a toast is shown here; the token and uid saved earlier stay stored, and
            // getuserInfo() proceeds regardless.
            @Override
            public void onError(int code, String message) {

                try {
                    LandActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast t = Toast.makeText(LandActivity.this, Res.getString(R.string.login_failure_failed), Toast.LENGTH_SHORT);
                            t.show();
                            VdsAgent.showToast(t);
                        }
                    });
                } catch (Exception e) {
                }
            }


        });
    }

    /**
     * Builds a username-to-User map from the server contact list and adds the two fixed entries.
     * It stores the map in MyApplication and in the database through UserDao, then fetches and
     * saves the blacklist. Because the map is keyed by username, duplicate names collapse to one
     * entry.
     */
    private void processContactsAndGroups() throws EaseMobException {
        // 每次登录都去获取好友username
        List<String> usernames = EMContactManager.getInstance().getContactUserNames();
        EMLog.d("roster", "contacts size: " + usernames.size());
        Map<String, User> userlist = new HashMap<String, User>();
        for (String username : usernames) {
            User user = new User();
            user.setUsername(username);
            // The nick is still unset at this point, so the header letter is derived from the
            // username.
            setUserHearder(username, user);
            userlist.put(username, user);
        }
        // 添加user"申请与通知"
        User newFriends = new User();
        newFriends.setUsername("item_new_friends");
        newFriends.setNick(getResources().getString(R.string.Application_and_notify));
        // The fixed keys are put after the contacts, so a contact with the same username would be
        // overwritten.
        userlist.put("item_new_friends", newFriends);
        // 添加"群聊"
        User groupUser = new User();
        String strGroup = getResources().getString(R.string.group_chat);
        groupUser.setUsername("item_groups");
        groupUser.setNick(strGroup);
        // The groups entry gets an empty header, while the new-friends entry gets no header at all
        // because setUserHearder is not called for it.
        groupUser.setHeader("");
        userlist.put("item_groups", groupUser);

        // 存入内存
        MyApplication.getInstance().setContactList(userlist);
        // 存入db
        System.out.println("----------------" + userlist.values().toString());
        UserDao dao = new UserDao(this);
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);

        // 获取黑名单列表
        List<String> blackList = EMContactManager.getInstance().getBlackListUsernamesFromServer();
        //保存黑名单
        EMContactManager.getInstance().saveBlackList(blackList);

    }

    /**
     * 设置header属性，按首字母对联系人分类
     */
    protected void setUserHearder(String username, User user) {
        // Uses the nick if non-empty, otherwise the username, so at least one must be non-empty
        // for charAt(0). A leading digit, as in "9lives", gives "#".
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            // The first character is converted with HanziToPinyin, and the first letter of the
            // first token's target becomes the upper-case header.
            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1)
                    .toUpperCase());
            char header = user.getHeader().toLowerCase().charAt(0);
            // If the letter lower-cases to anything outside a–z, such as "_", the header falls
            // back to "#".
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
    }

    //获取用户的信息
    public void getuserInfo() {
        // Fetches the profile for the uid saved by getTokenCallback. Every outcome except a SUCESS
        // with an unhandled switch path opens HomeAlexLazzyActivity with request code 100, and
        // this activity is not finished here.
        TaskHelper taskHelper = new TaskHelper();
        taskHelper.setTask(new GetUserInfoTask(LandActivity.this, "getUserInfo", AbSharedUtil.getString(LandActivity.this, "uid")));
        taskHelper.setCallback(new Callback<UserInfo, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, UserInfo o, String s) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // A failed profile request still opens the home screen, and no profile
                        // values are stored.
                        Intent mIntentFail = new Intent(LandActivity.this, HomeAlexLazzyActivity.class);
                        startActivityForResult(mIntentFail, 100);
                        break;
                    case SUCESS:
                        String phone = mEdtPhoneNumber.getText().toString().replace(" ", "");
                        // Saved without spaces; initView reads this key to prefill the phone field
                        // on the next launch.
                        AbSharedUtil.putString(LandActivity.this, "PHONENUMBER", phone);


                        // With no profile object, the job-seeking status label is stored and the
                        // company name and id are cleared.
                        if (o == null) {
                            AbSharedUtil.putString(LandActivity.this, "STATUSUSER", "求职");
                            AbSharedUtil.putString(LandActivity.this, "USERJOINCOMPANYNAME", "");
                            AbSharedUtil.putString(LandActivity.this, "USERJOINCOMPANYID", "");
                            Intent mIntenti = new Intent(LandActivity.this, HomeAlexLazzyActivity.class);
                            startActivityForResult(mIntenti, 100);


                        } else if (o.entity.getWorkingLife() == null) {
                            // With no working-life data, the previously stored status and company
                            // values are left unchanged.
                            Intent mIntenti = new Intent(LandActivity.this, HomeAlexLazzyActivity.class);
                            startActivityForResult(mIntenti, 100);

                        } else {

                            // The working status is written only when non-empty; otherwise the
                            // earlier stored value remains.
                            if (o.entity.getWorkingLife() != null && !TextUtils.isEmpty(o.entity.getWorkingLife().getWorkingStatus())) {
                                AbSharedUtil.putString(LandActivity.this, "USERWPRKSTATUS",
                                        o.entity.getWorkingLife().getWorkingStatus());
                            }
                            // Only a status of exactly "-1" selects the first label; any other
                            // value, including null or empty, selects the second.
                            if (!TextUtils.isEmpty(o.status) && o.status.equals("-1")) {
                                AbSharedUtil.putString(LandActivity.this, "STATUSUSER", "求职");
                            } else {
                                AbSharedUtil.putString(LandActivity.this, "STATUSUSER", "在职");
                            }
                            AbSharedUtil.putString(LandActivity.this, "USERJOINCOMPANYNAME", o.entity.getWorkingLife().getEnterpriseName());
                            AbSharedUtil.putString(LandActivity.this, "USERJOINCOMPANYID", o.entity.getWorkingLife().getEnterpriseId());
                            Intent mIntenti = new Intent(LandActivity.this, HomeAlexLazzyActivity.class);
                            startActivityForResult(mIntenti, 100);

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

    @Override
    public void changeColor(int index) {
        Log.d("userPhonenumber","index="+index+"is=="+isphoneNumberChange);
        // Only index 2 marks the phone as ready, and any other value clears the flag and disables
        // the button. Like the password watcher, it enables login only if the other flag is
        // already true, so the two fields can be filled in either order.
        if (index == 2) {
            isphoneNumberChange = true;
            if (isPasswordChange) {
                mBtnLand.setBackground(Res.getDrawable(R.drawable.btn_select_gold));
                LoginYl();
            } else {
                mBtnLand.setBackground(Res.getDrawable(R.drawable.btn_select_unpressed_normal));
                mBtnLand.setOnClickListener(null);
            }
        } else {
            isphoneNumberChange = false;
            Log.d("userPhonenumber","index="+index+"is=="+isphoneNumberChange);
            mBtnLand.setBackground(Res.getDrawable(R.drawable.btn_select_unpressed_normal));
            mBtnLand.setOnClickListener(null);
        }
    }

    private void LoginYl() {
        // Installs the login handler behind the double-tap guard, and each call replaces the
        // previous listener.
        mBtnLand.setBackground(Res.getDrawable(R.drawable.btn_select_gold));
        mBtnLand.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    login();
                }
            }
        });
    }

    /**
     * 发送提示信息
     */
    private void sendMessage(String msg) {
        // Shows msg as a short toast and passes it to the instrumentation agent.
        Toast t = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        t.show();
        VdsAgent.showToast(t);
    }

}
