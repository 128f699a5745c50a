/*
 * Collects a contact's name, relation and phone and checks them in order: all present, a valid
 * mobile number, and not the applicant's own number. It then POSTs the loan application as query
 * parameters, built from these fields plus the values STEP_KEYS names from preferences. The answer
 * has three outcomes: a network failure or null result shows a generic toast, a status other than
 * the success string shows the server's message, and success posts FinishActivity, opens
 * LendMoneyRecordActivity and finishes. After a failure the screen stays open for another try.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.FinishActivity;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The last step of the salary-loan application: an emergency contact. It sends the whole
 * application (loan, work and identity steps, kept in preferences by the steps before) and then
 * shows the loan records.
 */
public class ContactPeopleActivity extends BaseActivity {
    /**
     * Each pair maps a request parameter to the preference key its value was saved under; for
     * example, {"money", "USERLOAPLITONMONEY"} sends the saved amount as money. The array's order
     * is the order the parameters are appended.
     */
    private static final String[][] STEP_KEYS = {
            {"money", "USERLOAPLITONMONEY"}, {"cycle", "USERLENDCYCLE"}, {"purpose", "USERLENDUSE"},
            {"convenient_time", "USERCONVENIENTTIME"}, {"product_id", "PRODUCTID"},
            {"companyId", "USERJOINCOMPANYID"}, {"companyName", "USERJOINCOMPANYNAME"}, {"factory", "USERFACTORYYARD"},
            {"dept", "USERDEPARTMENT"}, {"beltline", "USERRODUCTIONLINE"}, {"empno", "USERWORKCODE"},
            {"entryTime", "USERJOINJOB"}, {"salary", "USERSYNTHESIZE"},
            {"mobile", "USERLENDPHONENUMBER"}, {"name", "USERLENDNAME"}, {"idCard", "USERLENDIDCARD"},
            {"idCardFrontImg", "IDCARDFROUNTURL"}, {"idCardBackImg", "IDCARDBACKURL"}, {"heldIdCardImg", "IDCARDHANDLEURL"}};

    private EditText mEdtName, mEdtRelation, mEdtPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_people);
        mEdtName = (EditText) findViewById(R.id.edt_contact_name);
        mEdtRelation = (EditText) findViewById(R.id.edt_contact_relation);
        mEdtPhone = (EditText) findViewById(R.id.edt_contact_phone);
        findViewById(R.id.tv_contact_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_contact_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-double-click guard drops a second tap made soon after the first, so one
                // tap sends one application.
                if (!CommonUtils.isFastDoubleClick()) submit();
            }
        });
    }

    private void submit() {
        String name = mEdtName.getText().toString().trim();
        String relation = mEdtRelation.getText().toString().trim();
        // Spaces are removed before the checks, so a number typed in groups still passes the
        // mobile-number test.
        String phone = mEdtPhone.getText().toString().replace(" ", "").trim();
        // The checks run in order and each one stops at the first failure with its own toast.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(relation) || TextUtils.isEmpty(phone)) {
            ToastUtil(Res.getString(R.string.contact_people_incomplete));
            return;
        }
        if (!UserUtils.isMobileNo(phone)) {
            ToastUtil(Res.getString(R.string.input_you_ok_phonenumber));
            return;
        }
        // The contact must not be the applicant: the number is compared with the phone stored by
        // an earlier step.
        if (TextUtils.equals(phone, AbSharedUtil.getString(this, "USERLENDPHONENUMBER"))) {
            ToastUtil(Res.getString(R.string.contact_people_self));
            return;
        }
        Uri.Builder builder = Uri.parse("https://api.example/api/v3/loan/apply").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        // Step values are read at submit time, so the latest saved inputs are sent.
        for (String[] key : STEP_KEYS) {
            builder.appendQueryParameter(key[0], AbSharedUtil.getString(this, key[1]));
        }
        // The contact goes in as the first, and only, numbered contact.
        builder.appendQueryParameter("contactsName1", name);
        builder.appendQueryParameter("contactsRel1", relation);
        builder.appendQueryParameter("contactsMobile1", phone);
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        helper.setTask(new RequestBasicTask(this, "loanapply", builder, Request.Method.POST));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String s) {
                // A failed call or a missing body counts as a network failure.
                if (code != Code.SUCESS || result == null) {
                    ToastUtil(Res.getString(R.string.networkfailure));
                } else if (!TextUtils.equals(result.status, Res.getString(R.string.sucess))) {
                    ToastUtil(result.msg);
                } else {
                    // The application is sent: the loan flow's earlier screens close.
                    EventBus.getDefault().post(new FinishActivity());
                    // The records screen is started before finishing, so it takes this screen's
                    // place.
                    startActivity(new Intent(ContactPeopleActivity.this, LendMoneyRecordActivity.class));
                    finish();
                }
            }
        });
        helper.execute();
    }
}
