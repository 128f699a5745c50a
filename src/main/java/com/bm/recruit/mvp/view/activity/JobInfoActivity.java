/*
 * Collects a borrower's workplace details on one screen: company, factory area, department,
 * production line, job number, join date and pay. The form is prefilled from a server lookup
 * started in onCreate. Choosing a company opens a search screen, and its result, arriving in
 * onActivityResult, fills the company name and stores its id. Tapping the date row opens a
 * year-month-day picker that writes a yyyy-MM-dd string. The next button checks every field in a
 * fixed order, saves all seven values to shared preferences and opens the lender user info screen.
 * The activity is registered with EventBus from create to destroy and closes itself on a
 * FinishActivity event.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.FinishActivity;
import com.bm.recruit.mvp.model.enties.BankBorrowerBase;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.GetLendedUserInfoTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 输入用户工作单位信息
 */
public class JobInfoActivity extends BaseActivity {
    private RelativeLayout mRlBack;
    private EditText mEdtUserFactoryYard;
    private EditText mEdtUserDepartment;
    private EditText mEdtUserProductionLine;
    private EditText mEdtUserJobNumber;
    private EditText mEdtUserMoney;
    private Button mBtnNext;
    private RelativeLayout mRlJobTime;
    private RelativeLayout mRlSelectCompany;
    private TextView mTvTakeOffeiceData;
    /**
     * Built once in initView and shown each time the join-date row is tapped; besides the server
     * prefill, its selection is the only thing that sets the join-date text.
     */
    private TimePickerView pvTime;
    /**
     * Set only from a search result in onActivityResult; the prefill path writes the server's
     * company id straight to preferences without touching this field.
     */
    private String companyId;
    private TextView mTvSelectCompanyName;
    Callback<BasicRequestResult, String> mSumbitJobInfoCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object customData) {
        }
        @Override
        public void onPostExecute(Code taskResultCode, Exception e, BasicRequestResult entity, String extraData) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before getLendUserInfo, because the prefill callback writes into the
        // views that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_info);
        initView();
        EventBus.getDefault().register(this);
        getLendUserInfo();
    }

    private void initView(){
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mEdtUserDepartment = (EditText) findViewById(R.id.edt_bumen);
        mEdtUserFactoryYard = (EditText) findViewById(R.id.edt_cq);
        mEdtUserJobNumber = (EditText) findViewById(R.id.edt_user_job_number);
        mEdtUserMoney = (EditText) findViewById(R.id.edt_monry_level);
        mEdtUserProductionLine = (EditText) findViewById(R.id.edt_sc);
        mTvTakeOffeiceData = (TextView) findViewById(R.id.tv_take_offeice_data);
        mRlJobTime = (RelativeLayout) findViewById(R.id.rl_join_job);
        mTvSelectCompanyName = (TextView) findViewById(R.id.tv_user_job_compamyname);
        mRlSelectCompany = (RelativeLayout) findViewById(R.id.rl_select_company);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Taps that CommonUtil.isFastDoubleClick reports as too quick are ignored
                // entirely, so they neither log the event nor finish the screen.
                if (CommonUtil.isFastDoubleClick()) return;
                MobclickAgent.onEvent(JobInfoActivity.this, "loan_workinfo_fanhui");
                finish();
            }
        });
        // The picker starts at today's date and does not wrap around at its range ends; being
        // cancelable lets it close without a selection, leaving the previous date text as it was.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mTvTakeOffeiceData.setText(getTime(date));
            }
        });

        mRlJobTime.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The keyboard is hidden first so an open edit field's keyboard does not stay up
                // over the picker.
                CommonUtils.hideSoftKeybord(JobInfoActivity.this);
                pvTime.show();
            }
        });

        mBtnNext = (Button) findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                MobclickAgent.onEvent(JobInfoActivity.this, "loan_workinfo_xiayibu");
                onNext();

            }
        });
        mRlSelectCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MobclickAgent.onEvent(JobInfoActivity.this, "loan_workinfo_qiye");
                // The search screen is opened with the code string "100"; its reply is read in
                // onActivityResult, which reacts only to result code 100.
                SearcCompanyActivity.newIntance(JobInfoActivity.this,"100");
            }
        });
    }

    private void onNext(){
        String userFacoryYard = mEdtUserFactoryYard.getText().toString().trim().replace(" ","");
        String userDeparment = mEdtUserDepartment.getText().toString().trim().replace(" ","");
        String userProductionLine = mEdtUserProductionLine.getText().toString().trim().replace(" ","");
        String userJobNumber = mEdtUserJobNumber.getText().toString().trim().replace(" ","");
        String userJoinJobTime = mTvTakeOffeiceData.getText().toString();
        String userSynthesizeMoney = mEdtUserMoney.getText().toString().trim().replace(" ","");
        String companyName = mTvSelectCompanyName.getText().toString().trim().replace(" ","");
        // Checks run in order: company, factory, department, line, job number, date, then pay. The
        // first empty one shows its toast and returns, so only one message appears per tap.
        if(TextUtils.isEmpty(companyName)){
            Toast toast = Toast.makeText(JobInfoActivity.this, Res.getString(R.string.plese_select_company),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if(TextUtils.isEmpty(userFacoryYard)){
            Toast toast = Toast.makeText(JobInfoActivity.this, Res.getString(R.string.plese_input_cq),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if(TextUtils.isEmpty(userDeparment)){
            Toast toast = Toast.makeText(JobInfoActivity.this, Res.getString(R.string.plese_input_department),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if(TextUtils.isEmpty(userProductionLine)){
            Toast toast = Toast.makeText(JobInfoActivity.this, Res.getString(R.string.plese_input_production_line),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if(TextUtils.isEmpty(userJobNumber)){
            Toast toast = Toast.makeText(JobInfoActivity.this, Res.getString(R.string.plese_input_user_job_number),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if(TextUtils.isEmpty(userJoinJobTime)){
            Toast toast = Toast.makeText(JobInfoActivity.this, Res.getString(R.string.plese_select_you_take_office_data),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if(TextUtils.isEmpty(userSynthesizeMoney)){
            Toast toast = Toast.makeText(JobInfoActivity.this, Res.getString(R.string.plese_input_money),Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // Preferences are written only after all checks pass. The company name here overwrites the
        // one stored on search, while the company id is not written here and comes from
        // onActivityResult or the server prefill.
        AbSharedUtil.putString(JobInfoActivity.this,"USERFACTORYYARD",userFacoryYard);
        AbSharedUtil.putString(JobInfoActivity.this,"USERDEPARTMENT",userDeparment);
        AbSharedUtil.putString(JobInfoActivity.this,"USERRODUCTIONLINE",userProductionLine);
        AbSharedUtil.putString(JobInfoActivity.this,"USERWORKCODE",userJobNumber);
        AbSharedUtil.putString(JobInfoActivity.this,"USERJOINJOB",userJoinJobTime);
        AbSharedUtil.putString(JobInfoActivity.this,"USERSYNTHESIZE",userSynthesizeMoney);
        AbSharedUtil.putString(JobInfoActivity.this,"USERJOINCOMPANYNAME",companyName);
        // This screen stays on the back stack under the next one; it is closed by the back row or
        // by a FinishActivity event.
        Intent intent = new Intent(JobInfoActivity.this,LenderUserInfoActivity.class);
        startActivity(intent);

    }



    public static void newIntace(Context context, String companyid , String companyName){
        // Puts the company id and name into the intent as string extras before starting this
        // screen from the given context.
        Intent intent = new Intent(context,JobInfoActivity.class);
        intent.putExtra("companyid",companyid);
        intent.putExtra("companyName",companyName);
        context.startActivity(intent);
    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // Uses the device default locale and time zone, with month and day zero-padded to two
        // digits. A new formatter per call means no SimpleDateFormat instance is shared between
        // callers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code, and only 100 is handled. The id is
        // stored in the field before the name check, but the label and preferences change only
        // when the returned name is non-empty, so an empty reply leaves the earlier choice shown
        // and saved.
        switch (resultCode){
            case 100:
                String searCompany = data.getStringExtra("USERCOMPANYNAME");
                companyId = data.getStringExtra(Constant.USERCOMPANYID);
                if(TextUtils.isEmpty(searCompany)) return;
                mTvSelectCompanyName.setText(searCompany);
                AbSharedUtil.putString(JobInfoActivity.this,"USERJOINCOMPANYID",companyId);
                AbSharedUtil.putString(JobInfoActivity.this,"USERJOINCOMPANYNAME",searCompany);
                break;
            default:
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The same page constant is used in onPageStart here and onPageEnd in onPause, so the two
        // calls must stay paired across resume and pause.
        MobclickAgent.onPageStart(MobEventConstant.chuangxin_jiedai_gongzuo); //统计页面
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.chuangxin_jiedai_gongzuo);
        MobclickAgent.onPause(this);
    }

    @Subscribe
    public void finishThis(FinishActivity finishActivity){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus no longer holds this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }


    private void getLendUserInfo(){
        // Runs GetLendedUserInfoTask with the "userinfo" argument through TaskHelper and copies
        // the returned borrower record into the form fields.
        TaskHelper<BankBorrowerBase, String> taskHelper = new TaskHelper();
        taskHelper.setTask(new GetLendedUserInfoTask(JobInfoActivity.this, "userinfo"));
        taskHelper.setCallback(new Callback<BankBorrowerBase, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object customData) {
            }

            @Override
            public void onPostExecute(Code taskResultCode, Exception e, BankBorrowerBase entity, String extraData) {
                // With a null record the form keeps whatever is already there. The result code and
                // exception are not examined.
                if(entity == null) return;
                mTvSelectCompanyName.setText(entity.getCompanyName());
                mEdtUserFactoryYard.setText(entity.getFactory());
                mEdtUserDepartment.setText(entity.getDept());
                mEdtUserProductionLine.setText(entity.getBeltline());
                mEdtUserJobNumber.setText(entity.getEmpno());
                // Entry time arrives as a numeric string, is parsed to long and is passed to
                // DateUtils for its display text, not through getTime.
                mTvTakeOffeiceData.setText(DateUtils.getStringByFormat(Long.parseLong(entity.getEntryTime())));
                mEdtUserMoney.setText(entity.getSalary());
                // Only the company id is saved here; the other prefilled values reach preferences
                // only when onNext passes all its checks.
                AbSharedUtil.putString(JobInfoActivity.this,"USERJOINCOMPANYID",entity.getCompanyId());


            }
        });
        taskHelper.execute();

    }


}
