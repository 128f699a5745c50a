/*
 * Drives the employee-service home screen. When a login token is stored, it fetches the user's
 * work record and shows either an employed info card or a blank panel, recording the result in
 * isOnJob. Taps on the service tiles first go through IsLoginAndBindPhone.isLoginOrBind with a
 * pair of request codes and act at once only when that check returns true. refreshData receives
 * RefreshUrl events and matches their value against those same codes to resume or refresh. The
 * archives, contract, social-security and card tiles depend on isOnJob, so they open their screens
 * only after requestWorkInfo has returned an entry. The salary tile queries a second endpoint and
 * branches on the status it returns.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.TongLianPayTokenData;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.WorkInfoData;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 员工服务首页
 */
public class EmployeeServiceFragment extends BaseFragment {
    /**
     * Distinct request codes handed to isLoginOrBind in login/bind pairs, one pair per tile. Each
     * pair is matched back in refreshData, so two tiles must never share a value.
     * mRefreshAboutUserInfo is only ever matched in refreshData and is not passed to isLoginOrBind
     * here.
     */
    private final static int mLoginTongLianPay = 644630;
    private final static int mBindTongLianPay = 644631;
    private final static int mLoginEmployeeArchives = 644632;
    private final static int mBindEmployeeArchives = 644633;
    private final static int mLoginEmployeeContract = 644634;
    private final static int mBindEmployeeContract = 644635;
    private final static int mLoginEmployeeSocial = 644636;
    private final static int mBindEmployeeSocial = 644637;
    private final static int mLoginEmployeeCard = 644638;
    private final static int mBindEmployeeCard = 644639;
    private final static int mRefreshAboutUserInfo = 644640;

    /**
     * This pair routes the salary tile: both onViewClicked and refreshData call
     * isCheckSalaryPasswordSet after a passing check with these codes.
     */
    private final static int mToLoginSalaryCheck = 644641;
    private final static int mToBindSalaryCheck = 644642;

    /**
     * These fields are package-private because the generated binder in this package writes them.
     * They are null until ButterKnife.bind runs in onCreateView, and null again after unbind in
     * onDestroy.
     */
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.tip_layout)
    RelativeLayout tip_layout;
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.img_service)
    ImageView img_service;

    @Bind(R.id.info_layout)
    RelativeLayout info_layout;
    @Bind(R.id.circle_img)
    SelectableRoundedImageView circle_img;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.tv_days)
    TextView tv_days;
    @Bind(R.id.tv_job)
    TextView tv_job;
    @Bind(R.id.blank_layout)
    RelativeLayout blank_layout;
    @Bind(R.id.bt_findjob)
    TextView bt_findjob;

    @Bind(R.id.salary_layout)
    RelativeLayout salary_layout;
    @Bind(R.id.fiance_layout)
    RelativeLayout fiance_layout;
    @Bind(R.id.archives_layout)
    RelativeLayout archives_layout;
    @Bind(R.id.contract_layout)
    RelativeLayout contract_layout;
    @Bind(R.id.social_layout)
    RelativeLayout social_layout;
    @Bind(R.id.card_layout)
    RelativeLayout card_layout;

    /**
     * 是否已经入职
     */
    private boolean isOnJob = false;

    private TongLianPayTokenData tongLianPayTokenData;

    /**
     * Takes no arguments; the screen reads all of its state from the stored token and from the
     * server.
     */
    public static EmployeeServiceFragment newInstance() {
        return new EmployeeServiceFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_employee_service, container, false);
        // This must run before onLazyInitView, because initView and the request callbacks
        // dereference these fields directly.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        // Without a stored token no request is made, so the layout keeps its inflated visibility
        // and isOnJob stays false. Every on-job tile then shows the not-employed toast until
        // refreshData triggers a fetch.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
            requestWorkInfo();
        }
    }

    private void requestWorkInfo() {
        // The URL carries the app key, client id and token as query parameters built on a fresh
        // Uri.Builder.
        Uri uri = Uri.parse("https://life-api.recruit.example/api/hro/employeeserver/employeeServerHome");
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper<WorkInfoData, String> task = new TaskHelper<>();
        Log.d("alex builder=", uri.toString());
        // The tag "requestWorkInfo" is the handle used to cancel this request, both from the
        // dialog's cancel listener and in onDestroy.
        task.setTask(new JoneBaseRequestTask<WorkInfoData>(_mActivity, builder, "requestWorkInfo", 0, WorkInfoData.class));
        task.setCallback(new Callback<WorkInfoData, String>() {

            @Override
            public void onPreExecute() {

                // The loading dialog can be cancelled. Cancelling closes it and cancels requests
                // tagged "requestWorkInfo".
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("requestWorkInfo");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, WorkInfoData resultData, String arg2) {
                // The dialog is dismissed first, whatever the outcome, so a failure never leaves
                // it spinning.
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case EXCEPTION:
                    // Network failure shows a toast but changes neither isOnJob nor the layout, so
                    // the previous state survives.
                    case FAIL: {
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    }

                    case SUCESS:


                        // A null result or a null status falls through with no change at all,
                        // again keeping the earlier isOnJob value.
                        if (resultData != null && resultData.getStatus() != null) {

                            if (resultData.getStatus().equals("success")) {

                                // Only an isEntry of exactly "1" counts as employed. null, "0" or
                                // any other text takes the else branch.
                                if (resultData.getIsEntry() != null && resultData.getIsEntry().equals("1")) {

                                    // isOnJob is set to true here; a later response with isEntry
                                    // other than "1" or a non-success status resets it to false.
                                    isOnJob = true;

                                    info_layout.setVisibility(View.VISIBLE);
                                    blank_layout.setVisibility(View.GONE);

                                    tv_name.setText(resultData.getNickName());
                                    // Glide uses the same avatar icon while loading and on error,
                                    // so a missing or bad icon URL still shows a picture.
                                    // dontAnimate keeps the placeholder from fading into the
                                    // rounded image view.
                                    Glide.with(_mActivity).load(resultData.getIcon()).placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar).
                                            dontAnimate().centerCrop().into(circle_img);

                                    // The company name fills the format placeholder in the
                                    // service_company_tip string resource.
                                    tv_company.setText(String.format(getResources().getString(R.string.service_company_tip), resultData.getCompany()));

                                    tv_days.setText(resultData.getEntryTime());

                                    // INVISIBLE rather than GONE keeps the job line's space, so
                                    // the surrounding rows do not shift when the server omits a
                                    // job name.
                                    if (TextUtils.isEmpty(resultData.getJobName())) {

                                        tv_job.setVisibility(View.INVISIBLE);
                                    } else {

                                        tv_job.setVisibility(View.VISIBLE);
                                        tv_job.setText(String.format(getResources().getString(R.string.service_job), resultData.getJobName()));
                                    }

                                } else {

                                    // A successful response that reports no entry swaps back to
                                    // the blank panel. This matters after an account change, when
                                    // a former on-job state must not linger.
                                    isOnJob = false;
                                    info_layout.setVisibility(View.GONE);
                                    blank_layout.setVisibility(View.VISIBLE);
                                }


                            } else {
                                isOnJob = false;
                                info_layout.setVisibility(View.GONE);
                                blank_layout.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int callbackId, long sum, long progress, Object obj) {

            }

        });
        task.execute();
    }

    private void initView() {
        // Selecting the tip text view lets it scroll as a marquee if the layout gives it marquee
        // ellipsizing. The title is set in code rather than in the layout.
        mTitle.setText("员工服务");
        tv_tip.setSelected(true);
    }

    @OnClick({R.id.fl_close, R.id.img_close, R.id.img_service, R.id.bt_findjob, R.id.salary_layout, R.id.fiance_layout, R.id.archives_layout, R.id.contract_layout, R.id.social_layout,R.id.card_layout})
    public void onViewClicked(View view) {
        // Every bound click lands here and is dispatched on the view id. An id without a case does
        // nothing.
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.img_close:
                // The tip banner stays hidden only for this view's lifetime, since nothing records
                // the choice.
                tip_layout.setVisibility(View.GONE);
                break;
            case R.id.bt_findjob:
                // isFastDoubleClick guards against a second launch from a rapid double tap, which
                // the binder's per-frame debouncing would not catch.
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 67);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            case R.id.salary_layout:
                if (!CommonUtil.isFastDoubleClick()) {
                    // If the user is already logged in with a bound phone, the salary query starts
                    // at once. Otherwise refreshData starts it later when an event carries
                    // mToLoginSalaryCheck or mToBindSalaryCheck.
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {

                        //触发跳转并且快速点击屏蔽
                        isCheckSalaryPasswordSet();
                    }

                }
                break;
            case R.id.fiance_layout:
                if (!CommonUtil.isFastDoubleClick()) {
                    // This tile only runs the login and bind check with the
                    // mLoginTongLianPay/mBindTongLianPay pair; nothing else happens on click.
                    IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginTongLianPay, mBindTongLianPay);
                }
                break;
            case R.id.archives_layout:
                //点击后需要判断是否已入职并且需要手机号码
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeArchives, mBindEmployeeArchives)) {

                    // isOnJob reflects the last response whose status was "success". With no token
                    // at startup it is false, so the toast appears even for an employed user until
                    // the work info is fetched.
                    if (isOnJob) {
                        start(EmployeeEntryinfoFragment.newInstance());
                    } else {
                        Toast toast = Toast.makeText(_mActivity, "您还没有入职哦~", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
                break;
            case R.id.contract_layout:
                //点击后需要判断是否已入职并且需要手机号码
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeContract, mBindEmployeeContract)) {
                    if (isOnJob) {
                        start(EmployeeContractFragment.newInstance());
                    } else {
                        Toast toast = Toast.makeText(_mActivity, "您还没有入职哦~", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
                break;
            case R.id.social_layout:
                //点击后需要判断是否已入职并且需要手机号码
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeSocial, mBindEmployeeSocial)) {
                    if (isOnJob) {
                        start(EmployeeSocialSecurityInfoFragment.newInstance());
                    } else {
                        Toast toast = Toast.makeText(_mActivity, "您还没有入职哦~", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }


                }
                break;
            case R.id.card_layout:
                //点击后需要判断是否已入职并且需要手机号码
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeCard, mBindEmployeeCard)) {
                    if (isOnJob) {
                        start(EmployeeSalaryCardFragment.newInstance());
                    } else {
                        Toast toast = Toast.makeText(_mActivity, "您还没有入职哦~", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }


                }
                break;
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {

        switch (refreshUrl.getmValue()) {
            case mRefreshAboutUserInfo:

                // Re-fetches the work record so the info card and isOnJob match the current
                // account.
                requestWorkInfo();
                break;
            case mLoginTongLianPay:
            case mBindTongLianPay:

                IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginTongLianPay, mBindTongLianPay);
                break;
            case mLoginEmployeeArchives:
            case mBindEmployeeArchives:

                // After login or binding for an on-job tile, only the work record is refreshed and
                // the tile's screen is not opened. The user taps again once isOnJob has been
                // updated.
                requestWorkInfo();
                break;
            case mLoginEmployeeContract:
            case mBindEmployeeContract:

                requestWorkInfo();
                break;
            case mLoginEmployeeSocial:
            case mBindEmployeeSocial:

                requestWorkInfo();
                break;
            case mLoginEmployeeCard:
            case mBindEmployeeCard:

                requestWorkInfo();
                break;
            case mToLoginSalaryCheck:
            case mToBindSalaryCheck:
                // The check is repeated because the event only says which flow finished. The
                // salary query runs only if the user now passes both conditions.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {

                    isCheckSalaryPasswordSet();
                }
                break;
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy, so the fields stay set between onDestroyView and
        // onDestroy. The three cancel calls drop any still-queued requests under those tags.
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("requestTongLianPayToken");
        MyVolley.cancleQueue("requestWorkInfo");
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
    }


    /**
     * Asks the server for a salary page URL under the tag "isCheckSalaryPasswordSet". Unlike
     * requestWorkInfo it shows no loading dialog, so nothing blocks repeat taps during the
     * request.
     */
    private void isCheckSalaryPasswordSet() {
        Uri uri = Uri.parse("https://life-api.recruit.example/api/v1/account/salaryquery/lanbei/getSalaryUrl");
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper<LanBeiUrlData, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<LanBeiUrlData>(_mActivity, builder, "isCheckSalaryPasswordSet", 1, LanBeiUrlData.class));
        task.setCallback(new Callback<LanBeiUrlData, String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, LanBeiUrlData resultData, String arg2) {

                switch (code) {
                    case EXCEPTION:
                    case FAIL: {
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    }

                    case SUCESS:
                        // The outer code must equal "10000"; any other code or a null result shows
                        // the generic error toast via ToastUtilMsg.
                        if (resultData != null && TextUtils.equals(resultData.getCode(), "10000")) {

                            LanBeiSalaryUrl lanBeiSalaryUrl = resultData.getData();
                            if (lanBeiSalaryUrl != null) {
                                // The inner status picks the route. "200" opens the returned URL
                                // in a web view with type 17. "100", "101", "103" or "104" open
                                // the platform screen with type 77 and formType 1. "102" shows a
                                // no-access toast. For example, status "103" skips the web view
                                // and opens the platform screen.
                                if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "200")) {

                                    Bundle bundle = new Bundle();
                                    bundle.putString("weburl", lanBeiSalaryUrl.getLanBeiSalaryUrl());
                                    bundle.putString("title", "工资详情");
                                    bundle.putInt("type", 17);
                                    WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
                                } else if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "100") ||
                                        TextUtils.equals(lanBeiSalaryUrl.getStatus(), "103") ||
                                        TextUtils.equals(lanBeiSalaryUrl.getStatus(), "104") ||
                                        TextUtils.equals(lanBeiSalaryUrl.getStatus(), "101")) {

                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 77);
                                    bundle.putInt("formType", 1);
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                                } else if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "102")) {
                                    Toast toast = Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                } else {
                                    // Any other status, including null, falls through to the
                                    // generic error toast.
                                    Toast toast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                }
                            } else {
                                // A result with code "10000" but no data object still ends in the
                                // error toast rather than being treated as success.
                                Toast toast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }

                        } else {
                            ToastUtilMsg.showToast(_mActivity, "出错了");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int callbackId, long sum, long progress, Object obj) {

            }

        });
        task.execute();
    }
}
