/*
 * Runs a two-step setup screen for salary queries. First the user enters a name and ID card
 * number, which are checked locally and then sent to the server. On success the same content area
 * is swapped for a six-digit password form, whose value a second request saves. CURRENT_STATE
 * records which step is shown and drives the title and the back button, while login and binding
 * are requested through request codes that EventBus events carrying the same codes later resume.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IdcardValidator;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.witgets.dialog.CheckSalaryCenterDialog;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.message.UTrack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class CheckSalarySettingFragment extends BaseFragment {


    /**
     * Request codes handed to IsLoginAndBindPhone.isLoginOrBind and matched again in refreshData;
     * the first pair resumes opening the customer-service chat, the second pair clears the
     * identity fields after a fresh login.
     */
    private static final int mToLoginhxFriend = 474606;
    private static final int mToBindhxFriend = 474607;
    private static final int mLoginApp = 474608;
    private static final int mBindApp = 474609;
    /**
     * Step values held in CURRENT_STATE; refreshTitle sets a title for the first two.
     */
    private final int STATE_AUTHEN = 1;
    private final int STATE_DIGITAL_CIPHER = 2;
    private final int STATE_GESTURE_CIPHER = 3;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_first)
    TextView tv_first;
    @Bind(R.id.tv_second)
    TextView tv_second;
    @Bind(R.id.tv_third)
    TextView tv_third;
    /**
     * Container whose children are replaced on every step change; addAutherView and
     * addDigitalCipherView each clear it before adding their own form.
     */
    @Bind(R.id.content)
    LinearLayout content_layout;

    /**
     * Starts at the identity step and is changed only by addAutherView and addDigitalCipherView.
     */
    private int CURRENT_STATE = STATE_AUTHEN;
    /**
     * These widgets are looked up from the inflated step layout rather than bound, so they are
     * reassigned each time a step view is inflated and refer to the form currently shown.
     */
    EditText ed_name ;
    EditText ed_idnum ;
    Button bt_auther;
    Button  bt_DigitalNext;
    EditText ed_input;
    EditText ed_check;
    /**
     * Last entered values; the name and ID outlive the switch to the password step so the back
     * button can refill the rebuilt identity form, and the two passwords feed
     * saveCheckSalaryPassword.
     */
    String  mNameString,mIdNumString,mInputString,mCheckString;

    /**
     * Created on first use and reused for later prompts.
     */
    private CheckSalaryCenterDialog mCheckSalaryCenterDialog;

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    /**
     * Created in onLazyInitView after initView, which is fine because it is read only when the
     * identity button is clicked.
     */
    private IdcardValidator mIdcardValidator;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static CheckSalarySettingFragment newInstance() {
        Bundle args = new Bundle();
        CheckSalarySettingFragment fragment = new CheckSalarySettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checksalary_setting, container, false);
        // Views must be bound before onLazyInitView touches them; the EventBus registration here
        // is paired with the unregister in onDestroyView.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // initView shows the identity form first, so refreshTitle then sets the identity title.
        initView();
        refreshTitle();
        mIdcardValidator = new IdcardValidator();
    }

    /**
     * Any other state leaves the title as it was.
     */
    private void refreshTitle() {
        if (CURRENT_STATE == STATE_AUTHEN) {
            tv_title.setText("身份验证");
        } else if (CURRENT_STATE == STATE_DIGITAL_CIPHER) {
            tv_title.setText("设置查询密码");
        }
    }

    private void initView() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // From the password step, back returns to the identity step instead of leaving;
                // the re-inflated form starts empty, so the saved name and ID are written back
                // into it. Example: after a name passes the server check, back shows the identity
                // form with that name filled in.
                if (CURRENT_STATE == STATE_DIGITAL_CIPHER) {
                    addAutherView();
                    ed_name.setText(mNameString);
                    ed_idnum.setText(mIdNumString);
                } else {
                    // From the identity step, back goes to the host activity.
                    _mActivity.onBackPressed();
                }
            }
        });
        // The identity form is the first step shown.
        addAutherView();
    }

    /**
     * Replaces the identity form with the password form, marks step two in the step indicators by
     * swapping the two backgrounds, and wires the next button to validate and then save the
     * password.
     */
    private void addDigitalCipherView () {
        content_layout.removeAllViews();
        CURRENT_STATE = STATE_DIGITAL_CIPHER;
        tv_first.setBackgroundResource(R.drawable.normal_round_back);
        tv_second.setBackgroundResource(R.drawable.loc_round_back);
        View digitalView = _mActivity.getLayoutInflater().inflate(R.layout.view_checksalary_digitalcipher, null);
        ed_input = digitalView.findViewById(R.id.ed_input);
        ed_check = digitalView.findViewById(R.id.ed_check);
        bt_DigitalNext = digitalView.findViewById(R.id.digitalcipher_next);
        content_layout.addView(digitalView);
        bt_DigitalNext .setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clicks that isFastDoubleClick reports as rapid repeats are dropped, so one tap
                // sends at most one request.
                if (CommonUtil.isFastDoubleClick()) return;
                mInputString = ed_input.getText().toString().trim();
                mCheckString = ed_check.getText().toString().toString();
                // Checks run in order and stop at the first failure with a toast: empty password,
                // password shorter than six, empty confirmation, confirmation shorter than six,
                // then a mismatch.
                if(TextUtils.isEmpty(mInputString)) {
                    ToastUtil("请输入六位数字密码！");
                    return;
                }

                if(!TextUtils.isEmpty(mInputString)&& mInputString.length() < 6 ) {
                    ToastUtil("数字密码不能少于六位！");
                    return;
                }
                if(TextUtils.isEmpty(mCheckString)) {
                    ToastUtil("请输入六位确认数字密码！");
                    return;
                }
                if(!TextUtils.isEmpty(mCheckString)&& mCheckString.length() < 6 ) {
                    ToastUtil("确认密码不能少于六位！");
                    return;
                }
                // The mismatch test applies when both values are exactly six characters; for
                // example 123456 and 123465 pass the length checks and stop here.
                if(!TextUtils.isEmpty(mInputString)&&!TextUtils.isEmpty(mCheckString)
                        &&mCheckString.length()==6&& mInputString.length()==6&&
                        !mCheckString.equals(mInputString)) {
                    ToastUtil("您两次输入的查询密码不一致");
                    return;
                }
                // Reached only after every check above has passed.
                saveCheckSalaryPassword();
            }
        });
        refreshTitle();
    }

    /**
     * Sends the trimmed name and ID card number as query parameters together with the client id,
     * token and login name from ParamUtils, then routes the reply by its status string.
     */
    private void checkIdCardAndName() {
        Uri.Builder param = Uri.parse("https://api.recruit.example/api/v8.1/account/salaryquery/updateIdcardAndName").buildUpon();
        param.appendQueryParameter("appkey", "YOUR_APP_KEY");
        param.appendQueryParameter("client_id", ParamUtils.getClientId());
        param.appendQueryParameter("token", ParamUtils.getToken());               //    之前保存起来的接口令牌
        param.appendQueryParameter("login_name", ParamUtils.getMobilePhone());  //    当前登录人的用户名
        param.appendQueryParameter("full_name", mNameString);
        param.appendQueryParameter("id_card", mIdNumString);

        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        // The task name doubles as the tag cancelled through MyVolley.cancleQueue, both when the
        // progress dialog is cancelled and in onDestroyView, so these strings must stay equal.
        helper.setTask(new RequestBasicTask(_mActivity, "checkIdCardAndName", param, STATE_AUTHEN));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            //  在执行任务之前做一些操作
            @Override
            public void onPreExecute() {
                //  显示进度弹出框，并添加弹出框消失监听
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        //  停止该标识的联网请求
                        MyVolley.cancleQueue("checkIdCardAndName");

                    }
                });
            }

            //  联网结束后回调的方法
            @Override
            public void onPostExecute(Code result_code, Exception result_exception,
                                      BasicRequestResult result_data,           //   请求返回的数据类型
                                      String result_msg) {                    //   结果返回信息
                // The loading dialog is closed before any branch so it does not stay up after a
                // reply.
                CommonProgressDialog.stopLoading();

                switch (result_code) {

                    case SUCESS: {
                        // result_data is read only on a SUCESS code: status success advances to
                        // the password step, mobileNotFound opens the tip dialog, failure opens
                        // the platform activity with type 39, and any other status shows the
                        // server message.
                        if (result_data.getStatus().equals("success")) {
                            addDigitalCipherView();
                        } else if (result_data.getStatus().equals("mobileNotFound")) {
                            showTipDialog();
                        }else if(result_data.getStatus().equals("failure")){
                            Bundle bundleFailure = new Bundle();
                            bundleFailure.putInt("type", 39);
                            PlatformForFragmentActivity
                                    .newInstance(_mActivity, bundleFailure);
                        }else{
                            ToastUtil(result_data.getMsg());
                        }
                    }
                    break;
                    // Network failure and exception share one toast; other codes do nothing.
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    default:
                        break;
                }
            }

            //  联网过程中回调的方法
            @Override
            public void onProgressUpdate(int percent, long cur_size, long total_size, Object data) {

            }
        });
        helper.execute();

    }

    /**
     * Fills the shared dialog with its title, body and two button texts and sets a fresh listener
     * before every show, so a reused dialog is reset each time.
     */
    private void showTipDialog() {
        if (mCheckSalaryCenterDialog == null) {
            mCheckSalaryCenterDialog = new CheckSalaryCenterDialog(_mActivity);
        }
        mCheckSalaryCenterDialog.setText(R.id.tv_title,Res.getString(R.string.tip_string));
        mCheckSalaryCenterDialog.setText(R.id.tv_content,Res.getString(R.string.number_inconsistencies_tip));
        mCheckSalaryCenterDialog.setText(R.id.relogin,Res.getString(R.string.relogin_tip));
        mCheckSalaryCenterDialog.setText(R.id.seek_service,Res.getString(R.string.consulting_service));

        mCheckSalaryCenterDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int diaId) {
                if (CommonUtil.isFastDoubleClick()) return;
                // Relogin drops the session through quitOut and asks for login again; the identity
                // fields are cleared at once only if isLoginOrBind reports success, otherwise the
                // mLoginApp and mBindApp case in refreshData clears them when an event with one of
                // those codes arrives.
                if (diaId==R.id.relogin) {
                    mCheckSalaryCenterDialog.dismiss();
                    quitOut();
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginApp, mBindApp)) {
                        mNameString = "";
                        mIdNumString = "";
                        ed_name.setText(mNameString);
                        ed_idnum.setText(mIdNumString);
                    }
                    return;
                }
                // Seek service does not return, but the following close check cannot match its id,
                // so only one branch acts per click.
                if (diaId==R.id.seek_service) {
                    mCheckSalaryCenterDialog.dismiss();
                    connectServerOnLine();
                }
                if (diaId==R.id.close){
                    mCheckSalaryCenterDialog.dismiss();
                    return;
                }
            }
        });
        mCheckSalaryCenterDialog.show();
    }
    /**
     * Opens the chat screen only when isLoginOrBind reports the user logged in and bound;
     * otherwise the request codes let refreshData try again once an event with them arrives. The
     * user's name and avatar come from stored preferences, and the avatar extra is added only when
     * one is stored.
     */
    private void connectServerOnLine() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginhxFriend, mToBindhxFriend)) {
            Intent intent = new Intent(_mActivity, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "kefuchannelimid_917132");
            intent.putExtra("userid", "kefuchannelimid_917132");
            intent.putExtra("fromUserid", "kefuchannelimid_917132");
            intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                intent.putExtra("userLogo",
                        AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            }
            intent.putExtra("toUserLogo","");
            startActivity(intent);
        }
    }

    /**
     * Called by EventBus for RefreshUrl posts while this fragment is registered; each case checks
     * login again before acting, so an event that arrives while still logged out triggers only
     * what isLoginOrBind does itself.
     */
    @Subscribe
    public void refreshData(RefreshUrl url) {
        switch (url.getmValue()) {
            case mToLoginhxFriend:
            case mToBindhxFriend:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginhxFriend, mToBindhxFriend)) {
                    connectServerOnLine();

                }
                break;
            case mLoginApp:
            case mBindApp:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginApp, mBindApp)) {
                    mNameString = "";
                    mIdNumString = "";
                    ed_name.setText(mNameString);
                    ed_idnum.setText(mIdNumString);

                }
                break;
            default:
                break;
        }
    }



    /**
     * Clears the local session: removes the push alias for the stored uid, logs out through
     * MyApplication, and blanks the stored identifiers, token and per-user flags.
     */
    private void quitOut() {
        mPushAgent.deleteAlias(AbSharedUtil.getString(_mActivity, "uid"), "QQ", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });

        MyApplication.getInstance().logout(false, null);
        AbSharedUtil.putString(_mActivity, "uid", "");
        AbSharedUtil.putString(_mActivity, "token", "");
        AbSharedUtil.putString(_mActivity, "USERGOLD", "");
        AbSharedUtil.putString(_mActivity, "resume_id", "");
        AbSharedUtil.putString(_mActivity, "userId", "");
        // With true passed as the fallback, a missing flag is treated as set, so it is reset and
        // its nickname cleared as well.
        if (AbSharedUtil.getBoolean(_mActivity, "is_qq_logined", true)) {
            AbSharedUtil.putBoolean(_mActivity, "is_qq_logined", false);
            AbSharedUtil.putString(_mActivity, "qq_nickname", "");
        }
        if (AbSharedUtil.getBoolean(_mActivity, "is_wx_logined", true)) {
            AbSharedUtil.putBoolean(_mActivity, "is_wx_logined", false);
            AbSharedUtil.putString(_mActivity, "wx_nickname", "");
        }
        AbSharedUtil.putString(_mActivity, "broker_id", "");
        AbSharedUtil.putString(_mActivity, "alex_make_money_s", "");
        AbSharedUtil.putString(_mActivity, "USERGETMESSAGE",
                String.valueOf(0));
        AbSharedUtil.putBoolean(_mActivity, "alex_make_money_improveinfo", false);
        AbSharedUtil.putBoolean(_mActivity, "alex_make_money_withdrawals", false);
    }


    /**
     * Sends the password and confirmation to the server; on success it opens the platform activity
     * with type 37 and finishes the host activity, otherwise it toasts the server message.
     */
    private void saveCheckSalaryPassword() {
        Uri.Builder param = Uri.parse("https://api.recruit.example/api/v8.1/account/salaryquery/saveSalaryPWD").buildUpon();
        param.appendQueryParameter("appkey", "YOUR_APP_KEY");
        param.appendQueryParameter("client_id", ParamUtils.getClientId());
        param.appendQueryParameter("token", ParamUtils.getToken());               //    之前保存起来的接口令牌
        param.appendQueryParameter("login_name", ParamUtils.getMobilePhone());  //    当前登录人的用户名
        // Both passwords go in the form body, kept out of the URL.
        Map<String, String> passwords = new HashMap<>();
        passwords.put("confirm_password", mCheckString);
        passwords.put("password", mInputString);

        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        // The same tag rule as in checkIdCardAndName applies: this name is the one cancelled on
        // dialog cancel and in onDestroyView.
        helper.setTask(new RequestBasicTask(_mActivity, "saveCheckSalaryPassword", param, STATE_AUTHEN, passwords));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            //  在执行任务之前做一些操作
            @Override
            public void onPreExecute() {
                //  显示进度弹出框，并添加弹出框消失监听
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        //  停止该标识的联网请求
                        MyVolley.cancleQueue("saveCheckSalaryPassword");

                    }
                });
            }

            //  联网结束后回调的方法
            @Override
            public void onPostExecute(Code result_code, Exception result_exception,
                                      BasicRequestResult result_data,           //   请求返回的数据类型
                                      String result_msg) {                    //   结果返回信息
                CommonProgressDialog.stopLoading();

                switch (result_code) {

                    case SUCESS: {
                        if (result_data.getStatus().equals("success")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 37);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                            _mActivity.finish();
                        } else{

                            // The toast is shown directly and then also handed to
                            // VdsAgent.showToast.
                            Toast toast= Toast.makeText(_mActivity, result_data.getMsg(), Toast.LENGTH_SHORT);;
                            toast.show();
                            VdsAgent.showToast(toast);

                        }
                    }
                    break;
                    case FAIL:
                    case EXCEPTION:
                        // As in checkIdCardAndName, network failure and exception share the
                        // generic error toast.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    default:
                        break;
                }
            }

            //  联网过程中回调的方法
            @Override
            public void onProgressUpdate(int percent, long cur_size, long total_size, Object data) {

            }
        });
        helper.execute();

    }
    /**
     * Rebuilds the identity form, marks step one in the indicators, and wires its button to
     * validate the name and ID card locally before calling checkIdCardAndName.
     */
    private void addAutherView() {
        content_layout.removeAllViews();
        CURRENT_STATE=STATE_AUTHEN;
        tv_first.setBackgroundResource(R.drawable.loc_round_back);
        tv_second.setBackgroundResource(R.drawable.normal_round_back);
        View autherView = _mActivity.getLayoutInflater().inflate(R.layout.view_checksalary_authen, null);
        ed_name = autherView.findViewById(R.id.name);
        ed_idnum = autherView.findViewById(R.id.id_num);
        bt_auther = autherView.findViewById(R.id.auther_next);
        bt_auther.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonUtil.isFastDoubleClick()) return;
                mNameString = ed_name.getText().toString().trim();
                mIdNumString = ed_idnum.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty name, empty ID, a name
                // that StringUtils.verifyRealName rejects with bounds 2 and 8, then an ID that
                // IdcardValidator rejects; only input passing all four is sent.
                if ( TextUtils.isEmpty(mNameString)) {
                    ToastUtil("输入姓名不能为空");
                } else if (TextUtils.isEmpty(mIdNumString)) {
                    ToastUtil("输入的身份证号不能为空");
                } else if(!StringUtils.verifyRealName(mNameString, 2, 8)){
                    ToastUtil("请填写正确的姓名");
                }else if (!mIdcardValidator.isValidatedAllIdcard(mIdNumString)) {
                    ToastUtil("请填写正确的身份证号");
                } else {
                    checkIdCardAndName();
                }

            }
        });

        // Added after the listener is set, then refreshTitle switches the title to the identity
        // step.
        content_layout.addView(autherView);
        refreshTitle();
    }


    /**
     * Unbinds the views, cancels both tagged requests by the same names used when they were built,
     * and unregisters from EventBus to pair the register in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("saveCheckSalaryPassword");
        MyVolley.cancleQueue("checkIdCardAndName");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
