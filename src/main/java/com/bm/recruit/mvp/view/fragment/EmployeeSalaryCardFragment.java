/*
 * Shows an employee's salary card in a lazily initialised fragment. onCreateView inflates and
 * binds the views, then onLazyInitView sets the title and empty-state text and starts one POST to
 * the payCard endpoint with login name, app key, client id and token in the query. The callback
 * shows a progress dialog while the request runs. On success it fills five rows from result.data
 * and sets the loading layout to status 0, or to status 1 when the status is "notPayOff". Network
 * failures only show a toast. onDestroyView passes the request's tag to MyVolley.cancleQueue
 * before unbinding the views.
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

import com.android.volley.Request;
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
import com.bm.recruit.witgets.LoadingLayout;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EmployeeSalaryCardFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_save)
    ImageView img_save;
    @Bind(R.id.ll_loading_card)
    LoadingLayout ll_loading_card;
    @Bind(R.id.iv_loading_empty)
    ImageView iv_loading_empty;
    @Bind(R.id.tv_loading_empty)
    TextView tv_loading_empty;
    @Bind(R.id.ihll_card_bank)
    ItemHorLinearLayout ihll_card_bank;
    @Bind(R.id.ihll_card_bank_address)
    ItemHorLinearLayout ihll_card_bank_address;
    @Bind(R.id.ihll_card_name)
    ItemHorLinearLayout ihll_card_name;
    @Bind(R.id.ihll_card_area_address)
    ItemHorLinearLayout ihll_card_area_address;
    @Bind(R.id.ihll_card_num)
    ItemHorLinearLayout ihll_card_num;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public EmployeeSalaryCardFragment() {

    }

    /**
     * Takes no arguments and sets no Bundle; the fragment reads nothing from getArguments.
     */
    public static EmployeeSalaryCardFragment newInstance() {
        return new EmployeeSalaryCardFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_employee_salarycard, container, false);
        // Binding has to happen here, before onLazyInitView, because initView and the request
        // callback write to the bound fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The title and empty-state views are set up before the request starts, so they are in
        // place whatever the response is.
        initView();
        getEmployeeCardInfo();
    }

    private void initView() {
        tv_title.setText("工资卡信息");
        // Prepares the empty-state icon and message. Whether they show depends on the status set
        // on ll_loading_card later.
        iv_loading_empty.setImageResource(R.mipmap.icon_empty_employee);
        iv_loading_empty.setVisibility(View.VISIBLE);
        tv_loading_empty.setText("您的薪资不在示例网发放哦~");
    }


    /**
     * Both ids come here, but only fl_close has a branch.
     */
    @OnClick({R.id.fl_save, R.id.fl_close})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO SDK before it is handled.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.fl_close) {
            _mActivity.onBackPressed();
        }
    }


    /**
     * The request task carries the response type EmployeeContractData and the info type String,
     * which the Callback below must match.
     */
    private void getEmployeeCardInfo() {
        TaskHelper<EmployeeContractData, String> task = new TaskHelper<>();

        Uri.Builder builder = Uri.parse("https://life-api.recruit-host.example/api/hro/employeeserver/payCard").buildUpon();
        builder.appendQueryParameter("login_name", ParamUtils.getMobilePhone());
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        // Only the path is logged, the query carries the token
        LogJoneUtil.d("url<>" + builder.build().getPath());
        // The tag "getEmployeeCardInfo" is the same string that onDestroyView passes to
        // MyVolley.cancleQueue. Changing one without the other breaks that link. The parameters go
        // in the query string even though the method is POST.
        task.setTask(new JoneBaseRequestTask(_mActivity, builder, "getEmployeeCardInfo", Request.Method.POST, EmployeeContractData.class));

        task.setCallback(new Callback<EmployeeContractData, String>() {

            @Override
            public void onPreExecute() {
                // The dialog shown here is stopped first in onPostExecute, for every result code.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object obj) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, EmployeeContractData result, String info) {
                CustomProgressDialog.stopLoading();
                // FAIL and EXCEPTION fall through to the same toast. Other codes do nothing.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        // A null result, or a null data field further down, returns without
                        // changing the loading layout's status.
                        if (result == null)
                            return;
                        // TextUtils.equals handles null, so a null status matches neither branch
                        // and the screen is left as it was.
                        if (TextUtils.equals(result.status, Res.getString(R.string.sucess))) {
                            if (result.data == null)
                                return;
                             // When the status equals R.string.sucess and data is present, the
                             // status becomes 0 and all five rows get text. When the status is
                             // "notPayOff", the status becomes 1 and the rows keep their previous
                             // content.
                             ll_loading_card.setStatus(0);
                            ihll_card_bank.setRightText(result.data.getPayCardBank());
                            ihll_card_bank_address.setRightText(result.data.getPayCardCity());
                            ihll_card_name.setRightText(result.data.getPayCardName());
                            ihll_card_area_address.setRightText(result.data.getPayCardRegion());
                            ihll_card_num.setRightText(result.data.getPayCardAccount());
                        } else if (TextUtils.equals(result.status, "notPayOff")) {
                             ll_loading_card.setStatus(1);
                        }
                        break;
                }
            }
        });

        task.execute();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before ButterKnife.unbind, so cancelQueue is called for the tag while the bound
        // fields are still set.
        MyVolley.cancleQueue("getEmployeeCardInfo");
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
