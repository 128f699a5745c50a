/*
 * Displays an employee's personal and job record as label rows, loaded from the server when the
 * fragment is first lazily initialized. onCreateView inflates and binds the views, onLazyInitView
 * sets the title and sends the request, and the callback copies fields of the response into the
 * rows. The response is parsed as EmployeeContractData, whose data object supplies the record
 * getters used here. Close and save share one click handler, and onDestroyView passes the
 * request's name to MyVolley.cancleQueue before unbinding the views.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 员工信息
 */

public class EmployeeEntryinfoFragment extends BaseFragment {
    @Bind(R.id.ihll_info_name)
    ItemHorLinearLayout ihll_info_name;
    @Bind(R.id.ihll_info_gender)
    ItemHorLinearLayout ihll_info_gender;
    @Bind(R.id.ihll_info_age)
    ItemHorLinearLayout ihll_info_age;
    @Bind(R.id.ihll_info_birth)
    ItemHorLinearLayout ihll_info_birth;
    @Bind(R.id.ihll_info_identity_type)
    ItemHorLinearLayout ihll_info_identity_type;
    @Bind(R.id.ihll_info_identity_num)
    ItemHorLinearLayout ihll_info_identity_num;
    @Bind(R.id.ihll_info_work_part)
    ItemHorLinearLayout ihll_info_work_part;//工作部门
    @Bind(R.id.ihll_info_work_position)
    ItemHorLinearLayout ihll_info_work_position;//工作岗位
    @Bind(R.id.ihll_info_entry_phone)
    ItemHorLinearLayout ihll_info_entry_phone;//入职手机
    @Bind(R.id.ihll_info_entry_date)
    ItemHorLinearLayout ihll_info_entry_date;//入职日期
    @Bind(R.id.img_save)
    ImageView img_save;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * No arguments are passed; the request relies on ParamUtils for login name, client id and
     * token.
     */
    public static EmployeeEntryinfoFragment newInstance() {
        return new EmployeeEntryinfoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employee_entryinfo, container, false);
        // After this, every bound row is non-null until onDestroyView unbinds them, which is the
        // window in which initView and the callback may touch them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        // Both calls need the bind from onCreateView; failures are shown as a toast and not
        // retried.
        getEmployeeInfo();
    }

    private void initView() {
        tv_title.setText("员工信息");
    }

    @OnClick({R.id.fl_close, R.id.fl_save})
    @Instrumented
    public void onClick(View view) {
        // VdsAgent.onClick is called before the switch, so it sees every click on either button.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.fl_close://关闭
                _mActivity.onBackPressed();
                break;
            case R.id.fl_save://保存

                break;
        }
    }

    /**
     * 获取个人信息
     */
    private void getEmployeeInfo() {
        TaskHelper taskHelper = new TaskHelper();
        // The query carries the phone number as login name, a fixed app key, the client id and the
        // token, each percent-encoded by the Uri builder.
        Uri.Builder builder = Uri.parse("https://hr-api.example/api/hro/employeeserver/employeeRecord").buildUpon();
        builder.appendQueryParameter("login_name", ParamUtils.getMobilePhone());
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        // query (with token) is left out of the log
        LogJoneUtil.d("url<>" + builder.build().buildUpon().clearQuery().toString());
        // The name given to the task is the one onDestroyView passes to MyVolley.cancleQueue, so
        // both strings must change together.
        JoneBaseRequestTask<EmployeeContractData> requestTask = new JoneBaseRequestTask<EmployeeContractData>(_mActivity, builder, "getEmployeeInfo", 0, EmployeeContractData.class);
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
                // Stopping the dialog first means the early returns below still close the loading
                // dialog opened in onPreExecute.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    // Failure and exception both show the same network toast; codes not listed do
                    // nothing.
                    case FAIL:
                    case EXCEPTION:
                        EmployeeEntryinfoFragment.this.ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (result == null) return;
                        // Only a status equal to the success string updates the rows;
                        // TextUtils.equals handles a null status without throwing, and a null data
                        // body returns without any message.
                        if (TextUtils.equals(result.status, Res.getString(R.string.sucess))) {
                            if (result.data == null) return;
                            ihll_info_name.setRightText(result.data.getEmployeeName());
                            ihll_info_gender.setRightText(result.data.getSex());
                            ihll_info_birth.setRightText(result.data.getDateBirth());
                            ihll_info_identity_type.setRightText(result.data.getIDType());
                            ihll_info_identity_num.setRightText(result.data.getIDNumber());
                            ihll_info_work_part.setRightText(result.data.getDepartment());
                            ihll_info_work_position.setRightText(result.data.getWorkPost());
                            ihll_info_entry_phone.setRightText(result.data.getEntryMobile());
                            ihll_info_entry_date.setRightText(result.data.getEntryTime());
                        } else if (TextUtils.equals(result.status, "notPayOff")) {

                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called before unbind, with the task's name, so cancellation is requested while the rows
        // are still bound.
        MyVolley.cancleQueue("getEmployeeInfo");
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
