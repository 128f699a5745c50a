/*
 * Shows the stored real name and ID number for confirmation, checks both when the check-salary
 * view is tapped, and asks the server for a salary-query address that then opens in a titled web
 * view activity. newInstance puts the title into the arguments, onCreate reads it back,
 * onCreateView inflates and binds the views, and onLazyInitView sets up the toolbar and fills the
 * two fields from shared preferences. A tap goes through onViewClicked to commitIdInfo, which
 * validates the input, builds a GET request and runs it through a TaskHelper whose callback
 * handles the result. onResume and onPause mark the start and end of an analytics page view.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.CheckSalaryUrl;
import com.bm.recruit.mvp.model.task.CheckSalaryTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IdcardValidator;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

/**
 * 查询工资入口
 */

public class ConfirmCheckSalaryFragment extends BaseFragment {
    @Bind(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_confirm_name)
    TextView mTvConfirmName;
    @Bind(R.id.tv_confirm_id)
    TextView mTvConfirmId;
    @Bind(R.id.tv_check_salary)
    TextView mTvCheckSalary;
    private String mName;
    private String mIdNumber;
    // 身份证验证工具类
    private IdcardValidator mIdcardValidator;
    private String mTitle;

    /**
     * The title travels in the arguments bundle, so it is still there when the system recreates
     * the fragment.
     */
    public static ConfirmCheckSalaryFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        ConfirmCheckSalaryFragment webViewFragmentWithTitle = new ConfirmCheckSalaryFragment();
        webViewFragmentWithTitle.setArguments(bundle);
        return webViewFragmentWithTitle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only non-null when the fragment was made through newInstance or given
        // arguments some other way.
        mTitle = getArguments().getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate;
        inflate = inflater.inflate(R.layout.fragment_confirm_check_salary, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * This also creates the ID validator, so commitIdInfo depends on it having run first.
     */
    private void initData() {
        mIdcardValidator = new IdcardValidator();
        mName = AbSharedUtil.getString(_mActivity, "full_name");
        mIdNumber = AbSharedUtil.getString(_mActivity, "id_card");
        mTvConfirmId.setText(mIdNumber);
        mTvConfirmName.setText(mName);
    }

    /**
     * The toolbar goes first because initData only fills the two text fields and does not touch
     * the toolbar.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        initToolBar();
        initData();
    }

    private void initToolBar() {
        setHasOptionsMenu(true);
        // The activity's action bar becomes this fragment's toolbar; the back arrow hides the
        // keyboard and then acts as the system back key.
        _mActivity.setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mTvCenterTitle.setText(mTitle);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                hideSoftInput();
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView once the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_check_salary)
    public void onViewClicked(View view) {
        // The id check keeps commitIdInfo limited to the check-salary view, even if other views
        // are later sent to this handler.
        if (view.getId() == R.id.tv_check_salary) {
            commitIdInfo();
        }
    }

    private void commitIdInfo() {
        // The values are read back from the views and trimmed, so the check and the request use
        // what is shown on screen rather than the preference values loaded earlier.
        mIdNumber = mTvConfirmId.getText().toString().trim();
        mName = mTvConfirmName.getText().toString().trim();
        // 验证真实姓名
        if (TextUtils.isEmpty(mName) || !StringUtils.verifyRealName(mName)) {
            Toast toast = Toast.makeText(_mActivity, "请填写正确的姓名", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // 验证身份证号
        if (TextUtils.isEmpty(mIdNumber) || !mIdcardValidator.isValidatedAllIdcard(mIdNumber)) {
            Toast toast = Toast.makeText(_mActivity, "请填写正确的身份证号", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        TaskHelper task = new TaskHelper<>();
        // The query carries the device id, the stored login token and the confirmed name and ID
        // number as parameters on the salary-query endpoint.
        Uri.Builder uri = Uri
                .parse("https://service.example/api/v8.1/account/salaryquery/getQueryUrl")
                .buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        uri.appendQueryParameter("client_type", "3");
        uri.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        uri.appendQueryParameter("full_name", mName);
        uri.appendQueryParameter("id_card", mIdNumber);
        // CheckSalaryTask sends the built address as a GET request and returns a CheckSalaryUrl on
        // success.
        task.setTask(new CheckSalaryTask(_mActivity, uri,Request.Method.GET));
        task.setCallback(new Callback<CheckSalaryUrl, String>() {

            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity,
                        false);
            }

            @Override
            public void onProgressUpdate(int percent, long cacheSize, long total, Object object) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, CheckSalaryUrl parcel, String parcelFailure) {
                // The loading dialog shown in onPreExecute is closed before every outcome is
                // handled.
                CustomProgressDialog.stopLoading();
                // EXCEPTION and FAIL fall through to the same network-error toast.
                switch (code) {
                    case EXCEPTION:
                    case FAIL: {
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.error_network),
                                Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    }
                    case SUCESS:
                        // A success with an empty data field still counts as failure and shows a
                        // toast; otherwise the returned address opens in the web view with the
                        // salary-list title.
                        if (!TextUtils.isEmpty(parcel.getData())){
                            WebViewWithTitleActivity.newIntance(_mActivity,parcel.getData(), Res.getString(R.string.money_list),"look_money");
                        }else{
                            Toast toast = Toast.makeText(_mActivity, "获取工资单失败", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        break;
                }

            }

        });
        task.execute();
    }


    @Override
    public void onResume() {
        super.onResume();
        // This is paired with onPageEnd in onPause under the same page key, so the time spent on
        // the page is counted.
        MobclickAgent.onPageStart(MobEventConstant.chuangxin_gongzi_gerenxinxi);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.chuangxin_gongzi_gerenxinxi);
    }
}
