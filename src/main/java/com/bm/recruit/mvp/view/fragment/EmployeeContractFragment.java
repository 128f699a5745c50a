/*
 * Shows one employee's contract details in a list of label rows, fetched from the server the first
 * time the fragment is lazily initialized. onCreateView inflates the layout and binds the views,
 * onLazyInitView then sets the title and starts the request, and the request callback fills each
 * row from the response. The close button goes back through the host activity. onDestroyView
 * passes the request's name to MyVolley.cancleQueue and then unbinds the views, so the request and
 * the views share the view lifecycle.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.EmployeeContractData;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.ItemHorLinearLayout;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;

/**
 * 合同信息
 */

public class EmployeeContractFragment extends BaseFragment {
    @Bind(R.id.ihll_contract_name)
    ItemHorLinearLayout ihll_contract_name;//姓名
    @Bind(R.id.ihll_contract_entry_company)
    ItemHorLinearLayout ihll_contract_entry_company;//入职公司
    @Bind(R.id.ihll_contract_type)
    ItemHorLinearLayout ihll_contract_type;//合同类型
    @Bind(R.id.ihll_contract_status)
    ItemHorLinearLayout ihll_contract_status;//合同状态
    @Bind(R.id.ihll_contract_employee_type)
    ItemHorLinearLayout ihll_contract_employee_type;//员工类型
    @Bind(R.id.ihll_contract_deadline_type)
    ItemHorLinearLayout ihll_contract_deadline_type;//合同期限
    @Bind(R.id.ihll_contract_deadline_start)
    ItemHorLinearLayout ihll_contract_deadline_start;//有效期开始日
    @Bind(R.id.ihll_contract_deadline_end)
    ItemHorLinearLayout ihll_contract_deadline_end;//有效期结束日
    @Bind(R.id.ihll_contract_probation_deadline)
    ItemHorLinearLayout ihll_contract_probation_deadline;//试用期截止时间
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Takes no arguments; everything shown comes from the request, built from ParamUtils values at
     * request time.
     */
    public static EmployeeContractFragment newInstance() {
        return new EmployeeContractFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employee_contract, container, false);
        // Binding here is what makes tv_title and the rows non-null, so initView and the callback
        // must not run before this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initView must follow the bind done in onCreateView; the request goes out once per lazy
        // init, with no retry on failure.
        initView();
        requestEmployeeContractInfo();
    }

    private void initView() {
        tv_title.setText("合同信息");
    }

    /**
     * 员工合同信息
     */
    private void requestEmployeeContractInfo() {
        TaskHelper taskHelper = new TaskHelper();
        // The query is built from the phone number as login name, a fixed app key, the client id
        // and the token; the Uri builder encodes each value.
        Uri.Builder builder = Uri.parse("https://hr-api.example/api/hro/employeeserver/employeeCompact").buildUpon();
        builder.appendQueryParameter("login_name", ParamUtils.getMobilePhone());
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        // query (with token) is left out of the log
        LogJoneUtil.d("url<>" + builder.build().buildUpon().clearQuery().toString());
        // The string argument is the name onDestroyView hands to MyVolley.cancleQueue; renaming
        // one without the other breaks that link.
        JoneBaseRequestTask<EmployeeContractData> requestTask = new JoneBaseRequestTask<EmployeeContractData>(_mActivity, builder, "requestEmployeeContractInfo", 0, EmployeeContractData.class);
        taskHelper.setTask(requestTask);
        taskHelper.setCallback(new Callback<EmployeeContractData, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int flag, long fileSize, long progress, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, EmployeeContractData result, String msg) {
                // Loading is dismissed before the switch so every outcome, including the early
                // returns below, closes the dialog shown in onPreExecute.
                CustomProgressDialog.stopLoading();
                // Codes other than FAIL, EXCEPTION and SUCESS pass through the switch with no
                // effect.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        EmployeeContractFragment.this.ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (result == null) return;
                        // TextUtils.equals tolerates a null status instead of throwing; only a
                        // status equal to the success resource string fills the rows, and any
                        // other status leaves them as they were.
                        if (TextUtils.equals(result.status, Res.getString(R.string.sucess))) {
                            // A success response with no data body returns quietly, without a
                            // toast.
                            if (result.data == null) return;
                            ihll_contract_name.setRightText(result.data.getName());
                            ihll_contract_entry_company.setRightText(result.data.getEntryCompany());
                            ihll_contract_type.setRightText(result.data.getCompactName());
                            ihll_contract_status.setRightText(result.data.getCompactStatus());
                            ihll_contract_employee_type.setRightText(result.data.getEmployerType());
                            ihll_contract_deadline_type.setRightText(result.data.getCompactProperty());
                            ihll_contract_deadline_start.setRightText(result.data.getCompactStart());
                            ihll_contract_deadline_end.setRightText(result.data.getCompactEnd());
                            ihll_contract_probation_deadline.setRightText(result.data.getProbationEnd());
                        } else if (TextUtils.equals(result.status, "notPayOff")) {

                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }


    @OnClick({R.id.fl_close})
    public void onClik(View view) {
        // Only fl_close is bound to this method, so the switch has one case; it leaves the screen
        // through the activity's back handling.
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called before unbind, with the same name the task was built with.
        MyVolley.cancleQueue("requestEmployeeContractInfo");
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
