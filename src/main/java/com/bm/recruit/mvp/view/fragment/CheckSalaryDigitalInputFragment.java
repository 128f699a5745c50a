/*
 * A password entry screen for salary queries: when the entry box reports a finished password, it
 * is POSTed with the client id, token and phone number to a validation endpoint, and a "success"
 * status opens PlatformForFragmentActivity with type 38 and closes this screen. The button path
 * first clears the stored login state, then asks IsLoginAndBindPhone; a true result opens type 36,
 * and a RefreshUrl event carrying either request code repeats that same check. View binding and
 * EventBus registration from onCreateView are undone in onDestroyView, which also cancels any
 * pending validation request by its tag.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.PayPwdEditText;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.message.UTrack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;

public class CheckSalaryDigitalInputFragment extends BaseFragment {

    @Bind(R.id.ed_digitalpwd)
    PayPwdEditText payPwdEditText;

    @Bind(R.id.bt_password)
    Button bt_password;

    /**
     * Request codes passed to IsLoginAndBindPhone and matched again in refreshData, so both uses
     * must keep the same values.
     */
    private static final int mLoginApp = 464608;
    private static final int mBindApp = 464609;

    /**
     * The arguments bundle is empty and only exists so getArguments is non-null.
     */
    public static CheckSalaryDigitalInputFragment newInstance() {
        Bundle args = new Bundle();
        CheckSalaryDigitalInputFragment fragment = new CheckSalaryDigitalInputFragment();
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
        View view = inflater.inflate(R.layout.fragment_checksalary_digitalinput, container,false);

        ButterKnife.bind(this,view);
        // Registered once per view creation and unregistered in onDestroyView, so each view cycle
        // holds exactly one subscription for refreshData.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Styling is applied here, after ButterKnife has bound the view in onCreateView, so
        // payPwdEditText is non-null.
        payPwdEditText.initStyle(R.drawable.edit_num_bg, 6, 15, R.color.transparent, R.color.color_999999, 20);
        // The finish listener is the only trigger for validation; there is no separate submit for
        // the entered password.
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String pwd) {
                isPasswordCorrect(pwd);
            }
        });
        payPwdEditText.setFocus();
    }

    private void isPasswordCorrect(String pwd) {

        // The tag "isPasswordCorrect" passed to RequestBasicTask is the same key used by
        // cancleQueue in onCancel and onDestroyView, so all three strings must match for
        // cancelling to work.
        Uri.Builder builder = Uri.parse("https://life-api.example/api/v8.1/account/salaryquery/validatePWD").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("login_name", ParamUtils.getMobilePhone());

        TaskHelper taskHelper = new TaskHelper<BasicRequestResult, String>();

        // The password goes in the form body, kept out of the URL.
        taskHelper.setTask(new RequestBasicTask(_mActivity, "isPasswordCorrect", builder, Request.Method.POST,
                Collections.singletonMap("password", pwd)));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {

            @Override
            public void onPreExecute() {
                // The dialog can be cancelled by the user; cancelling both hides it and cancels
                // the queued request by its tag.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("isPasswordCorrect");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int type, long countSize, long currentSize, Object basicRequestResult) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String keyData) {
                // The dialog is hidden first for every result code, including ones the switch
                // ignores.
                CommonProgressDialog.stopLoading();
                // EXCEPTION and FAIL share one generic network message; a rejected password is not
                // one of these but arrives as SUCESS with a status other than "success".
                switch (code) {
                    case EXCEPTION:
                    case FAIL: {
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    }
                    case SUCESS:
                        if (basicRequestResult.getStatus().equals("success")) {

                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 38);
                            // Type 38 is the value sent after a successful validation; the button
                            // path sends 36 instead.
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                            // This screen is popped right after the next one is started.
                            _mActivity.onBackPressed();
                        } else {
                            // The entry is cleared so the user can type again, and the server's
                            // own message is shown.
                            payPwdEditText.clearText();
                            Toast toast = Toast.makeText(_mActivity, basicRequestResult.getMsg(), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        taskHelper.execute();
    }

    @OnClick({R.id.rl_back,R.id.bt_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.bt_password:

                // Taps that come too quickly after the previous one return here, so the logout and
                // navigation below run once per burst.
                if(CommonUtil.isFastDoubleClick()){
                    return;
                }

                // Stored login data is cleared before the login check, so isLoginOrBind sees an
                // empty uid and token.
                quitOut();

                // A false result leaves this screen open; the same check runs again from
                // refreshData when an event with either request code arrives.
                if(IsLoginAndBindPhone.isLoginOrBind(true,_mActivity,mLoginApp,mBindApp)){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 36);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    _mActivity.onBackPressed();
                }
                break;
        }
    }

    /**
     * 退出登陆
     */
    private void quitOut() {

        // The push alias is removed using the stored uid before that uid is wiped below; reversing
        // the order would pass an empty uid.
        mPushAgent.deleteAlias(AbSharedUtil.getString(_mActivity, "uid"), "QQ", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });

        // 切换用户清除数据
        MyApplication.getInstance().logout(false, null);
        AbSharedUtil.putString(_mActivity, "uid", "");
        AbSharedUtil.putString(_mActivity, "token", "");
        AbSharedUtil.putString(_mActivity, "USERGOLD", "");
        AbSharedUtil.putString(_mActivity, "resume_id", "");
        AbSharedUtil.putString(_mActivity,"userId","");

        // The default of true means a missing flag is treated as logged in, so the nickname is
        // cleared in that case too.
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

        // The message count is stored as the string "0", not as an empty string like the other
        // keys.
        AbSharedUtil.putString(_mActivity, "USERGETMESSAGE",String.valueOf(0));
        AbSharedUtil.putBoolean(_mActivity, "alex_make_money_improveinfo", false);
        AbSharedUtil.putBoolean(_mActivity, "alex_make_money_withdrawals", false);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Only the two request codes of this fragment are handled; every other value is ignored.
        int mStatusInt = refreshUrl.getmValue();
        switch (mStatusInt) {
            case mLoginApp:
            case mBindApp:

                if(IsLoginAndBindPhone.isLoginOrBind(true,_mActivity,mLoginApp,mBindApp)){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 36);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    _mActivity.onBackPressed();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Any validation still queued is cancelled when the view goes, because its callback uses
        // payPwdEditText, which was just unbound.
        MyVolley.cancleQueue("isPasswordCorrect");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
