/*
 * Changes the account's phone number in two steps. The get-code button stores the typed number in
 * userPhone and posts a validation request with type "3". The complete button then posts the typed
 * code together with the stored number to the update endpoint. Both requests go through the single
 * modifyPhoneTaskHelper, which gets a new task and callback before each execute. When the update
 * succeeds and its status contains the success string, the new number is returned under the
 * userPhoneNumber key with RESULT_OK and the activity finishes.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.DivisionEditText;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ModifyPhoneNumberActivity extends BaseActivity implements View.OnClickListener{

    private Button btn_complete, btn_get_code;
    private DivisionEditText edit_user_phone, edit_input_code;
    /**
     * Public key under which the new number is put into the result Intent.
     */
    public static String userPhoneNumber = "userPhoneNumber";
    /**
     * Set only in getcode and read by modifyphone and the update callback. The number sent for
     * update is therefore the one last used to request a code, not the current text of the phone
     * field.
     */
    private String userPhone;
    private String backcode;
    private TaskHelper<BasicRequestResult, String> modifyPhoneTaskHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_number);
        modifyPhoneTaskHelper = new TaskHelper<>();
        initView();
    }

    private void initView() {
        btn_complete = (Button) findViewById(R.id.btn_complete);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        edit_user_phone = (DivisionEditText) findViewById(R.id.edit_user_phone);
        edit_input_code = (DivisionEditText) findViewById(R.id.edit_code);
        btn_get_code.setOnClickListener(this);
        btn_complete.setOnClickListener(this);
    }

    /**
     * Expects getcode to have run first, because the mobile parameter comes from userPhone and not
     * from the phone field.
     */
    private void modifyphone(String code) {
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/account/updatemobile").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("mobile", userPhone);
        builder.appendQueryParameter("valicode", code);
        // BasicRequestTask receives the built URI and the POST method. setTask and setCallback
        // re-arm the shared helper, which was last used for whichever request ran before.
        modifyPhoneTaskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        modifyPhoneTaskHelper.setCallback(modifyMobileCallback);
        modifyPhoneTaskHelper.execute();

    }

    private void getcode(String phoneNumber) {
        this.userPhone = phoneNumber;
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/account/register/valimobile").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("mobile", userPhone);
        builder.appendQueryParameter("type", "3");
        modifyPhoneTaskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        modifyPhoneTaskHelper.setCallback(getCodeCallback);
        modifyPhoneTaskHelper.execute();
    }

    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> getCodeCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {
        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String tag) {
            switch (code) {
                case EXCEPTION:
                case FAIL:
                    Toast toast = Toast.makeText(ModifyPhoneNumberActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
                case SUCESS:
                    backcode = result.code;
                    break;
            }
        }
    };

    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> modifyMobileCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String tag) {
            // Only SUCESS is handled, and even then nothing happens unless result.status contains
            // the stautsucess string. Any other code leaves the screen as it is.
            switch (code) {
                case SUCESS:
                    if (result.status.contains(Res.getString(R.string.stautsucess))) {
                        Toast toast = Toast.makeText(ModifyPhoneNumberActivity.this, Res.getString(R.string.modify_sucess), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        Intent intent = new Intent();
                        intent.putExtra(userPhoneNumber, userPhone);
                        // setResult must come before finish() so the calling activity receives
                        // RESULT_OK together with the number.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_complete://完成按钮
                // The emptiness test trims only outer whitespace, while the value sent has every
                // space removed. For example, "12 34 " passes the test and is sent as "1234".
                if (!TextUtils.isEmpty(edit_input_code.getText().toString().trim())) {
                    modifyphone(edit_input_code.getText().toString().replace(" ", "").trim());
                } else {
                    Toast toast = Toast.makeText(ModifyPhoneNumberActivity.this, Res.getString(R.string.input_security_code), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;
            case R.id.btn_get_code://获取验证码
                // The phone number is cleaned the same way: "139 0000" is sent as "1390000". Input
                // made only of spaces shows the tv_input_phone prompt instead of requesting a
                // code.
                if (!TextUtils.isEmpty(edit_user_phone.getText().toString().trim())) {
                    getcode(edit_user_phone.getText().toString().replace(" ", "").trim());
                } else {
                    Toast toast = Toast.makeText(ModifyPhoneNumberActivity.this, Res.getString(R.string.tv_input_phone), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;
        }
    }


}
