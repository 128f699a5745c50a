/*
 * Collects a name and an 11-digit mobile number, asks the server to send an SMS for that number,
 * and on a good reply opens the code dialog. onCreate binds the views and may prefill the phone
 * from stored preferences. onClick either closes the screen, or checks the input and calls
 * getCode, which runs a POST task whose result comes back to the shared callback field. The name
 * and phone are kept in fields because the callback, not getCode, hands them to the dialog, so
 * onClick must set them before the request goes out.
 */
package com.bm.recruit.mvp.view.activity;

import android.app.DialogFragment;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.avast.android.dialogs.iface.IPositiveButtonDialogListener;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.SelectView;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.fragment.JayneHatDialogFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.DivisionEditText;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bm.recruit.witgets.gridpasswordview.GridPasswordView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录
 */

public class ResumeGuidanceActivity extends BaseActivity implements IPositiveButtonDialogListener {

    @Bind(R.id.img_colse)
    ImageView mImgColse;
    @Bind(R.id.rdt_username)
    EditText mEditUsername;
    @Bind(R.id.edit_userphone)
    DivisionEditText mEditUserphone;
    @Bind(R.id.btn_go_job)
    Button mBtnGoJob;
    @Bind(R.id.rl_colose)
    RelativeLayout mRlColose;
    private String mUserName;
    private String mUserPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_guidance);
        // Lets the layout shrink above the soft keyboard instead of being covered by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must run before the fields below are touched, because until then mEditUserphone is still
        // null.
        ButterKnife.bind(this);
        // A stored "securityMobile" value both opens the keyboard and prefills the phone field.
        // With an empty or missing value the field stays blank and no keyboard is forced.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
            CommonUtils.showSoftInput(this);
        }
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
            mEditUserphone.setText(AbSharedUtil.getString(this, "securityMobile"));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {

    }

    @OnClick({R.id.img_colse, R.id.btn_go_job, R.id.rl_colose})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.img_colse: {
                // A tap that counts as a fast double click is ignored, so a quick second tap does
                // not call finish again.
                if (!CommonUtils.isFastDoubleClick()) {
                    finish();
                }
            }
            break;
            case R.id.rl_colose: {
                if (!CommonUtils.isFastDoubleClick()) {
                    finish();
                }
            }
            break;
            case R.id.btn_go_job: {
                // Spaces are removed everywhere, not just at the ends, so a number typed as "138
                // 0013 8000" becomes "13800138000" and passes the 11-character check below.
                mUserName = mEditUsername.getText().toString().trim().replace(" ", "");
                mUserPhone = mEditUserphone.getText().toString().trim().replace(" ", "");

                if (TextUtils.isEmpty(mUserName)) {
                    Toast toast = Toast.makeText(this, Res.getString(R.string.plase_inoput_name), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                // Rejects an empty number, any length other than 11 after stripping, or a number
                // that UserUtils.isMobileNo does not accept. Each failure shows a toast and
                // returns before any request is made.
                if (TextUtils.isEmpty(mUserPhone) || mUserPhone.length() != 11 || !UserUtils.isMobileNo(mUserPhone)) {
                    Toast toast = Toast.makeText(this, Res.getString(R.string.plase_input_ok_phone), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }

                // The name is passed along, but the request itself uses only the number.
                getCode(mUserName, mUserPhone);

            }
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(final String name, final String number) {
        // Builds a POST to the SMS path with the number, app key, type "4" and the device id as
        // query parameters. It then runs the request through TaskHelper with the shared callback.
        TaskHelper sendVerifyCodeTask = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit-service.example/rest/v1/login/sendSms").buildUpon();
        builder.appendQueryParameter("mobile", number);
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("type", "4");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        // The number is saved under "PHONENUMBER" before the request runs, so it is stored even if
        // the request later fails.
        AbSharedUtil.putString(this, "PHONENUMBER", number);
        sendVerifyCodeTask.setTask(new RequestBasicTask(this, "getCode", builder, Request.Method.POST));
        sendVerifyCodeTask.setCallback(callback);
        sendVerifyCodeTask.execute();
    }

    /**
     * Created together with the activity, so it exists before any getCode call. It reads mUserName
     * and mUserPhone from the activity at reply time.
     */
    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> callback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {

        @Override
        public void onPreExecute() {
            CustomProgressDialog.showLoading(ResumeGuidanceActivity.this, false);
        }

        @Override
        public void onProgressUpdate(int precent, long count, long currentCount, Object value) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String resultString) {
            // Every result closes the loading dialog opened in onPreExecute first, whatever the
            // code.
            CustomProgressDialog.stopLoading();
            switch (code) {
                case SUCESS: {
                    // A success code with no body or no status returns silently, so the user sees
                    // nothing happen.
                    if (result == null || result.status == null) {
                        return;
                    }
                    // Statuses "duplicate" and "frozen" each end with their own toast.
                    if (result.status.equals("duplicate")) {
                        Toast toast = Toast.makeText(ResumeGuidanceActivity.this, Res.getString(R.string.operationfrequent), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }

                    if (result.status.equals("frozen")) {
                        Toast toast = Toast.makeText(ResumeGuidanceActivity.this, Res.getString(R.string.user_frozen), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }

                    // Any other status counts as sent. The first-login flag and the returned code
                    // are stored (an empty string when the code is null), SelectView(1) is posted
                    // on EventBus, and the dialog opens with the stored name and phone and the
                    // value 12.
                    AbSharedUtil.putBoolean(ResumeGuidanceActivity.this, "ISFIRSTLOGIN", result.is_first_login);
                    Log.d("busPr", "sss");
                    EventBus.getDefault().post(new SelectView(1));
                    Log.d("user_infos", result.getStatus() + "  " + result.getMsg());
                    AbSharedUtil.putString(ResumeGuidanceActivity.this, "code", (result.getCode() == null) ? "" : result.getCode());
                    JayneHatDialogFragment.show(ResumeGuidanceActivity.this, mUserName, mUserPhone, 12);
                }
                break;
                // EXCEPTION and FAIL share one network-error toast. Any other Code value matches
                // no case and does nothing.
                case EXCEPTION:
                case FAIL:
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                    break;

            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Page "robotguid_start" starts here and ends in onPause, which brackets each visible
        // period.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("robotguid_start");
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("robotguid_start");
    }

    private DialogFragment dialogFragment;
    private View mPopView;
    private GridPasswordView mSmsCode;
    private TextView mTvRePost, mTvUserPhone;
    private TextView mTvTips;


}
