/*
 * Shows an employee's current company, name and ID number, and routes taps to registration,
 * salary, welfare, archive, social insurance and chat services. Helper info and the three
 * registration checks go through EmploHelpInfoPresenter and are handled in the refresh* callbacks.
 * Work status, salary URL, welfare URL and auto-entry checks are direct TaskHelper requests whose
 * tags onDestroyView cancels. Taps that need an account pass paired login and bind codes to
 * IsLoginAndBindPhone, and refreshData maps the same codes from RefreshUrl events back to each
 * tap's action.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.model.enties.AutoIntoCompanyIfBean;
import com.bm.recruit.mvp.model.enties.WelfareExchangeUrlData;
import com.bm.recruit.mvp.model.enties.platform.EmploEntryInfoBean;
import com.bm.recruit.mvp.model.enties.platform.EmploHelpInfo;
import com.bm.recruit.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.bm.recruit.mvp.model.enties.platform.EmploInterviewBean;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.UserReallyIdcardBean;
import com.bm.recruit.mvp.model.enties.platform.WorkInfoData;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.bm.recruit.mvp.view.popularplatform.WebviewForPaltformActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.EmploHelpContract;
import com.bm.recruit.rxmvp.presenter.EmploHelpInfoPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class EmploHelperFragement extends BaseMvpFragment<EmploHelpInfoPresenter> implements EmploHelpContract.View {

    /**
     * Each login/bind pair below is handed to IsLoginAndBindPhone.isLoginOrBind by one tap and
     * matched again in refreshData. All codes used there are case labels in one switch, so two
     * equal values would not compile.
     */
    private static final int mLoginEmployeeArchives = 45008000;//员工档案

    private static final int mBindEmployeeArchives = 45008101;//绑定员工档案

    private static final int mLoginEmployeeSocial = 45008200;//员工社保

    private static final int mBindEmployeeSocial = 45008301;//绑定员工社保

    private static final int mToLoginSalaryCheck = 45008800;//登录了是通用工资查询


    private static final int mToBindSalaryCheck = 45008901;//绑定了查询工资

    private static final int mLoginAutoInto = 4500990;//登入自动入职



    private static final int mBindAutoInto = 4500991;//绑定自动入职

    private static final int mLoginWelfareExchange = 4500992;////员工福利兑换

    private static final int mBindWelfareExchange = 4500993;//员工福利兑换

    private static final int mLoginAutoLeave = 45008879;//登入自动离职

    private static final int mBindAutoLeave = 45008878;//绑定自动离职

    @Bind(R.id.company_logo)
    ImageView company_logo;
    @Bind(R.id.img_assistant_go)
    ImageView img_assistant_go;
    @Bind(R.id.beloong_company)
    TextView beloong_company;
    @Bind(R.id.post_time)
    TextView post_time;
    @Bind(R.id.user_idcarrd)
    TextView user_idcarrd;
    @Bind(R.id.username)
    TextView username;
    @Bind(R.id.post_state)
    TextView post_state;
    @Bind(R.id.state_post_relat)
    RelativeLayout state_post_relat;
    @Bind(R.id.intocompanydetail_rela)
    RelativeLayout intocompanydetail_rela;
    @Bind(R.id.rl_name_cardid)
    RelativeLayout rl_name_cardid;

    private AdvResourcePubRecordList mAdvResourcePubRecordList;
    @Bind(R.id.iv_banner)
    ImageView iv_banner;
    /**
     * Set from the helper info and read when the company row is tapped; it stays null until
     * refreshEmploInfo has delivered a staff assistant bean.
     */
    private String CompanyId;
    /**
     * True when the helper info carried a non-empty company name. It decides whether the company
     * row opens that company's page or the job listing screen.
     */
    private boolean iscompany;
    /**
     * Only ever set to true, by a requestWorkInfo reply with status success and isEntry 1. Nothing
     * in this class sets it back, so once true it holds for the life of this instance.
     */
    private boolean isOnJob = false;//员工档案和员工社保只对已入职用户开放

    /**
     * These three codes are matched in refreshData by reloading helper info; the entry code
     * additionally resubmits the entry check.
     */
    public static final int mBindInterview = 90000000;//绑定面试登记表

    public static final int mBindentry = 90000001;//已绑定入职登记

    public static final int mBindleave = 90000002;//已绑定自动离职

    /**
     * Used with false and a bind code of 0, unlike the other account-gated taps, which pass true
     * and a separate bind code.
     */
    private static final int mLoginKFValue = 908876600;   //登录客服


    /**
     * The arguments bundle is empty but set, so getArguments returns a non-null bundle for this
     * fragment.
     */
    public static EmploHelperFragement newInstance() {
        Bundle args = new Bundle();

        EmploHelperFragement fragment = new EmploHelperFragement();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.employee_helper;
    }

    /**
     * Both loads depend on a stored securityMobile: loadEmploInfo checks it itself, and
     * requestWorkInfo is guarded here. With no mobile, the header keeps its layout defaults and
     * isOnJob stays false.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadEmploInfo();//获取员工助手信息
        if (!StringUtils.isEmpty(AbSharedUtil.getString("securityMobile"))) {
            requestWorkInfo();
        }
    }

    /**
     * Sends token, client id, app key and mobile to a presenter. With no saved mobile, nothing is
     * sent and the header is not filled from this call.
     */
    public void loadEmploInfo() {
        String mobile = AbSharedUtil.getString("securityMobile");
        if (!StringUtils.isEmpty(mobile)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", ParamUtils.getToken());
            params.put("client_id", ParamUtils.getClientId());
            params.put("appkey", ParamUtils.getAppKey());
            params.put("mobile", mobile);
            getPresenter().setEmploParames(params);
        }
    }

    /**
     * Builds a presenter bound to the host activity and this view; each call creates a fresh
     * instance.
     */
    @Override
    protected EmploHelpInfoPresenter getPresenter() {
        return new EmploHelpInfoPresenter(_mActivity, this);
    }

    /**
     * Receives RefreshUrl events through EventBus. The value is compared with the codes passed to
     * isLoginOrBind in onViewClicked, so each login or bind pair resumes the action its tap
     * started. Unknown values leave the switch with no effect.
     */
    @Subscribe
    public void refreshData(RefreshUrl event) {
        if (event == null) return;
        switch (event.getmValue()) {
            case mBindEmployeeArchives://绑定员工档案
            case mLoginEmployeeArchives://登录员工档案
                requestWorkInfo();
                break;
            case mBindEmployeeSocial://绑定员工社保
            case mLoginEmployeeSocial://登录员工社保
                requestWorkInfo();
                break;
            case mToBindSalaryCheck://绑定了去查询工资
            case mToLoginSalaryCheck://登录了去查询工资
                isCheckSalaryPasswordSet();
                break;
            // Resumes auto-entry with an empty id, the same call a tap makes.
            case mBindAutoInto://绑定自动入职
            case mLoginAutoInto://登录自动入职
                dealAutoeIntoCompany("");
                break;
            // Opens the exit flow directly, without the allowStatus check that
            // refreshLeaveCompanyInfo applies on the realname path.
            case mBindAutoLeave://绑定自动离职
            case mLoginAutoLeave://登录自动离职
                start(AutoJobFragment.newInstance("", true));
                break;
            case mBindWelfareExchange://绑定员工福利兑换
            case mLoginWelfareExchange://登录员工福利兑换
                requestWelfareExchangeUrl();
                break;
            // Reloads helper info and then resubmits the entry check, so refreshEmploEntryInfo
            // decides again whether to open the entry form.
            case mBindentry://已绑定入职登记
                loadEmploInfo();
                setEntryCompanyParams();
                break;
            case mBindInterview://已绑定面试登记表
                loadEmploInfo();
                break;
            case mBindleave://已绑定自动离职
                loadEmploInfo();
                break;
            // isLoginOrBind is checked again before chat opens. The intent extras here match the
            // tap branch in onViewClicked, so a change to one belongs in both.
            case mLoginKFValue://已登录在线客服
                if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mLoginKFValue, 0)) {
                    Intent intent = new Intent(_mActivity, ChatActivity.class);
                    String toUserName = Res.getString(R.string.ylkf);
                    intent.putExtra("toUserName", toUserName);// 对象名字
                    intent.putExtra("userId", "kefuchannelimid_917132");// 对象id
                    intent.putExtra("userid", "kefuchannelimid_917132");// 对象id
                    intent.putExtra("fromUserid", "kefuchannelimid_917132");// 对象id
                    intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));// 自己的名字
                    // The avatar extra is added only when a stored path exists, so ChatActivity
                    // receives no userLogo key rather than an empty one.
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH")))//自己的头像
                    {
                        intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
                    }
                    intent.putExtra("toUserLogo", "");
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight requests keyed by the tag strings given to each JoneBaseRequestTask in
        // this class. A new request needs its tag listed here to be cancelled along with the view.
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
        MyVolley.cancleQueue("requestBannerInfo");
        MyVolley.cancleQueue("requestWorkInfo");
        MyVolley.cancleQueue("dealAutoeIntoCompany");
        MyVolley.cancleQueue("requestWelfareExchangeUrl");
    }

    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity, msg);
    }

    /**
     * Remembers which registration row started the realname check, and refreshRellaynfo reads it
     * back. The value -1 means none; refreshRellaynfo then matches no row and does nothing.
     */
    private int mCurrentClickId = -1;

    /**
     * All 15 ids bound by the view binder land in this handler. Realname-gated rows go through
     * requestRealName, and account-gated rows go through isLoginOrBind with their login and bind
     * codes.
     */
    @OnClick({R.id.iv_banner, R.id.ll_check_salary_two, R.id.ll_employee_welfare, R.id.ll_emplo_info, R.id.ll_emplo_entry, R.id.ll_emplo_exit,
            R.id.ll_employee_social, R.id.ll_employee_fuli, R.id.tv_kefu_tv, R.id.intocompanydetail_rela, R.id.rl_back,
            R.id.question_kefu_tv, R.id.interview_regiter_lin_layout, R.id.emplo_into_company,R.id.emplo_leave_company})
    public void onViewClicked(View view) {
        // A second guard on top of the binder's debouncing listener; a tap judged too fast is
        // dropped before any id is examined.
        if (CommonUtil.isFastDoubleClick()) return;//防重复点击
        switch (view.getId()) {
            // Interview, exit and entry registration all start with the realname check, and the
            // tapped id is stored so the reply knows which form to continue with.
            case R.id.interview_regiter_lin_layout://面试登记
                requestRealName(R.id.interview_regiter_lin_layout);
                break;
            case R.id.emplo_leave_company:
                requestRealName(R.id.emplo_leave_company);
                break;
            case R.id.tv_kefu_tv://在线客服
                if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mLoginKFValue, 0)) {
                    Intent intent = new Intent(_mActivity, ChatActivity.class);
                    String toUserName = Res.getString(R.string.ylkf);
                    intent.putExtra("toUserName", toUserName);// 对象名字
                    intent.putExtra("userId", "kefuchannelimid_917132");// 对象id
                    intent.putExtra("userid", "kefuchannelimid_917132");// 对象id
                    intent.putExtra("fromUserid", "kefuchannelimid_917132");// 对象id
                    intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));// 自己的名字
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH")))//自己的头像
                    {
                        intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
                    }
                    intent.putExtra("toUserLogo", "");
                    startActivity(intent);
                }
                break;
            // Before refreshEmploInfo has run, iscompany is false and this opens the job listing
            // screen with positionCode 1. With a company name but an empty CompanyId, the tap does
            // nothing.
            case R.id.intocompanydetail_rela:
                if (iscompany) {
                    if (!StringUtils.isEmpty(CompanyId))
                        intoCompanyDetail(CompanyId, "");
                } else {
                    Intent intent = new Intent(_mActivity, HomeAlexLazzyActivity.class);
                    intent.putExtra("positionCode", 1);
                    startActivity(intent);
                }
                break;
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.emplo_into_company://入职登记
                requestRealName(R.id.emplo_into_company);
                break;
            case R.id.iv_banner://点击广告banner
                Bundle bundle6 = new Bundle();
                bundle6.putInt("type", 66);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle6);
                break;
            // Salary, auto-entry, auto-exit, archives, social and welfare each pass their own
            // login and bind pair. When isLoginOrBind returns false nothing runs here, and
            // refreshData runs the same action if one of those codes arrives later.
            case R.id.ll_check_salary_two://工资
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;
            case R.id.ll_emplo_entry://自动入职
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginAutoInto, mBindAutoInto)) {
                    dealAutoeIntoCompany("");
                }
                break;
            case R.id.ll_emplo_exit://自动离职
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginAutoLeave, mBindAutoLeave)) {
                    start(AutoJobFragment.newInstance("", true));
                }
                break;
            // isOnJob is consulted only after isLoginOrBind passes, so the notice toast reaches
            // only accounts that passed that check.
            case R.id.ll_emplo_info:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeArchives, mBindEmployeeArchives)) {
                    // Archives and social pages open only after requestWorkInfo has marked the
                    // user as on the job. A login or bind, and opening this screen with a
                    // bound mobile, both trigger requestWorkInfo.
                    if (isOnJob) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 61);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    } else {
                        Toast toast =
                                Toast.makeText(_mActivity,
                                        "此服务仅对通过青禾APP入职用户开放~", Toast.LENGTH_SHORT);

                        toast.show();
                        VdsAgent.showToast(toast);

                    }
                }
                break;
            case R.id.ll_employee_social:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeSocial, mBindEmployeeSocial)) {
                    if (isOnJob) {//用户已入职
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 62);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    } else {//用户未入职
                        Toast toast =
                                Toast.makeText(_mActivity,
                                        "此服务仅对通过青禾APP入职用户开放~", Toast.LENGTH_SHORT);

                        toast.show();
                        VdsAgent.showToast(toast);

                    }

                }
                break;
            case R.id.ll_employee_fuli:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginWelfareExchange, mBindWelfareExchange)) {
                    requestWelfareExchangeUrl();
                }
                break;
            // ll_employee_welfare and question_kefu_tv are bound to this handler but have no case,
            // so taps on them end here with no action.
            default:
                break;
        }
    }

    /**
     * Stores the tapped id first, then asks the presenter for the realname status with client id
     * and token. refreshRellaynfo reads mCurrentClickId, so a second registration tap before the
     * reply arrives changes which form follows.
     */
    private void requestRealName(int id) {
        mCurrentClickId = id;
        Map<String, String> params2 = new HashMap<>();
        params2.put("clientId", ParamUtils.getClientId());
        params2.put("token", ParamUtils.getToken());
        mPresenter.setRellayParames(params2);
    }

    /**
     * A code of 10000 with data true continues to the registration check for the stored row.
     * Anything else, including a null bean, opens the realname form with a form type per row: 8
     * for interview, 9 for entry, 16 for exit. For example, tapping entry on an unverified account
     * leads to intoReallyUserName(9).
     */
    @Override
    public void refreshRellaynfo(UserReallyIdcardBean rellayBean) {
        if (rellayBean != null && rellayBean.getCode() == 10000 && rellayBean.isData()) {
            if (mCurrentClickId == R.id.interview_regiter_lin_layout) {
                setEmploInterviewParams();
            } else if (mCurrentClickId == R.id.emplo_into_company) {
                setEntryCompanyParams();
            } else if (mCurrentClickId == R.id.emplo_leave_company) {
                setLeaveCompanyParams();
            }
        } else {
            if (mCurrentClickId == R.id.interview_regiter_lin_layout) {
                intoReallyUserName(8);//认证姓名身份证
            } else if (mCurrentClickId == R.id.emplo_into_company) {
                intoReallyUserName(9);
            }else if (mCurrentClickId == R.id.emplo_leave_company) {
                intoReallyUserName(16);
            }
        }
    }

    /**
     * Opens platform page type 72 carrying formTypeId; dealAutoeIntoCompany opens the same page
     * type with form type 2.
     */
    public void intoReallyUserName(int formTypeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 72);
        bundle.putInt("formType", formTypeId);
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }

    //面试登记
    public void setEmploInterviewParams() {
        // Unlike the entry and exit checks, this one sends the mobile and is skipped when no
        // securityMobile is stored, so such a user gets no response to the tap.
        String mobile = AbSharedUtil.getString("securityMobile");
        if (!StringUtils.isEmpty(mobile)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", ParamUtils.getToken());
            params.put("client_id", ParamUtils.getClientId());
            params.put("appkey", ParamUtils.getAppKey());
            params.put("mobile", mobile);
            getPresenter().setEmploInterviewParames(params);
        }
    }

    //入职登记
    public void setEntryCompanyParams() {
        // Sends only token, client id and app key, with no mobile; the reply is handled in
        // refreshEmploEntryInfo.
        Map<String, String> params = new HashMap<>();
        params.put("token", ParamUtils.getToken());
        params.put("client_id", ParamUtils.getClientId());
        params.put("appkey", ParamUtils.getAppKey());
        getPresenter().setEmploEntryParames(params);
    }

    //自动离职登记
    public void setLeaveCompanyParams() {
        // Uses the same parameters as the entry check; the reply is handled in
        // refreshLeaveCompanyInfo.
        Map<String, String> params = new HashMap<>();
        params.put("token", ParamUtils.getToken());
        params.put("client_id", ParamUtils.getClientId());
        params.put("appkey", ParamUtils.getAppKey());
        getPresenter().setEmploLeaveParames(params);
    }

    //获取员工助手员工档案和员工社保的信息
    private void requestWorkInfo() {
        // A GET request with app key, client id and token as query parameters. The tag
        // requestWorkInfo is what the dialog's cancel listener and onDestroyView use to stop it.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/hro/employeeserver/employeeServerHome").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());

        TaskHelper<WorkInfoData, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestWorkInfo", Request.Method.GET, WorkInfoData.class));
        taskHelper.setCallback(new Callback<WorkInfoData, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog is cancellable. Cancelling closes it and cancels the request
                // by tag, and isOnJob then keeps its previous value.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("requestWorkInfo");
                    }
                });
            }

            @Override
            public void onPostExecute(Code resultCode, Exception exception, WorkInfoData data, String error) {
                // The dialog is closed before the switch, so every outcome, failure included,
                // dismisses it.
                CommonProgressDialog.stopLoading();
                switch (resultCode) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast =
                                Toast.makeText(_mActivity,
                                        Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);

                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // Only status success with isEntry exactly 1 sets isOnJob. Any other
                        // reply, such as isEntry 0, leaves the flag unchanged rather than clearing
                        // it.
                        if (data != null && data.getStatus() != null && data.getStatus().equals("success")) {
                            if (data.getIsEntry() != null && data.getIsEntry().equals("1")) {//已入职
                                isOnJob = true;//记录入职状态
                            }
                        }
                        break;
                }

            }

            @Override
            public void onProgressUpdate(int progress, long maxProgress, long read, Object o) {

            }
        });
        taskHelper.execute();
    }

    //跳转检测是否设置过工资密码
    private void isCheckSalaryPasswordSet() {
        // A POST request with credentials in the query string. The reply's data status decides
        // between opening the salary page, opening the password setup page, or showing a toast.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/account/salaryquery/lanbei/getSalaryUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());

        TaskHelper<LanBeiUrlData, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "isCheckSalaryPasswordSet", Request.Method.POST, LanBeiUrlData.class));
        taskHelper.setCallback(new Callback<LanBeiUrlData, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code resultCode, Exception exception, LanBeiUrlData bannerBean, String error) {
                switch (resultCode) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast =
                                Toast.makeText(_mActivity,
                                        Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);

                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // Here the code is a string compared with 10000, whereas the presenter
                        // replies compare getCode as an int.
                        if (bannerBean != null && TextUtils.equals(bannerBean.getCode(), "10000")) {
                            LanBeiSalaryUrl lanBeiSalaryUrl = bannerBean.getData();
                            if (lanBeiSalaryUrl != null) {
                                // Status 200 opens the returned URL in a web view. Statuses 100,
                                // 101, 103 and 104 all open platform page 77 with form type 1.
                                // Status 102 shows the no-permission toast, and any other status
                                // shows the generic error toast. For example, status 103 goes to
                                // page 77.
                                if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "200")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("weburl", lanBeiSalaryUrl.getLanBeiSalaryUrl());
                                    bundle.putString("title", "工资详情");
                                    bundle.putInt("type", 17);
                                    WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
                                } else if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "100") || TextUtils.equals(lanBeiSalaryUrl.getStatus(), "103") || TextUtils.equals(lanBeiSalaryUrl.getStatus(), "104")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 77);//密码设置
                                    bundle.putInt("formType", 1);
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                                } else if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "101")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 77);//密码设置
                                    bundle.putInt("formType", 1);
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                                } else if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "102")) {
                                    Toast toast1 =
                                            Toast.makeText(_mActivity,
                                                    "没有访问权限！", Toast.LENGTH_SHORT);

                                    toast1.show();
                                    VdsAgent.showToast(toast1);
                                } else {
                                    Toast toast2 =
                                            Toast.makeText(_mActivity,
                                                    "出错了", Toast.LENGTH_SHORT);

                                    toast2.show();
                                    VdsAgent.showToast(toast2);
                                }
                            } else {
                                Toast toast3 =
                                        Toast.makeText(_mActivity,
                                                "出错了", Toast.LENGTH_SHORT);

                                toast3.show();
                                VdsAgent.showToast(toast3);
                            }
                        } else {
                            ToastUtilMsg.showToast(_mActivity, "出错了");
                        }
                }
            }

            @Override
            public void onProgressUpdate(int progress, long maxProgress, long read, Object o) {

            }
        });
        taskHelper.execute();
    }

    //福利兑换地址
    private void requestWelfareExchangeUrl() {
        TaskHelper<WelfareExchangeUrlData, String> taskHelper = new TaskHelper<>();
        // Queried by branch id rather than client id and token, so the request carries no user
        // token.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v6/index/findCompanyWelfareBanner").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("branch_id", ParamUtils.getBranchId());
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestWelfareExchangeUrl", Request.Method.GET, WelfareExchangeUrlData.class));
        taskHelper.setCallback(new Callback<WelfareExchangeUrlData, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code resultCode, Exception exception, WelfareExchangeUrlData bannerInfo, String error) {
                switch (resultCode) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast =
                                Toast.makeText(_mActivity,
                                        Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);

                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // Only the first element of the data list is used. A null or empty list,
                        // or a first element without a resource, ends in the error toast instead
                        // of opening a page.
                        if (bannerInfo != null && TextUtils.equals(bannerInfo.getStatus(), "success") &&
                                bannerInfo.getData() != null && bannerInfo.getData().size() != 0 && bannerInfo.getData().get(0).getResource() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("weburl", bannerInfo.getData().get(0).getResource().getLinkUrl());
                            bundle.putString("title", "福利兑换");
                            bundle.putInt("type", 15);
                            WebviewForPaltformActivity.newIntance(_mActivity, bundle);
                        } else {
                            Toast toast1 =
                                    Toast.makeText(_mActivity,
                                            "出错了！", Toast.LENGTH_SHORT);

                            toast1.show();
                            VdsAgent.showToast(toast1);
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long maxProgress, long read, Object o) {

            }
        });
        taskHelper.execute();
    }

    /**
     * Fills the header from the staff assistant part of the reply; a null reply, data or vo bean
     * leaves every view as it was. CompanyId and iscompany are set here before
     * dealIntoCompanyState receives the flag.
     */
    @Override
    public void refreshEmploInfo(EmploHelpInfo helpinfo) {
        if (helpinfo != null && helpinfo.getData() != null) {
            EmploHelpInfo.DataBean.StaffAssistantVoBean voBean = helpinfo.getData().getStaffAssistantVo();
            if (voBean != null) {
                String companyname = voBean.getCompanyName();
                String entrytime = voBean.getEhrJobApplyTime();
                String companyurl = voBean.getCompanyLogo();
                int status = voBean.getCheckStatus();//1在职，其他离职
                CompanyId = voBean.getCompanyId();
                if (!StringUtils.isEmpty(companyname))
                    iscompany = true;
                else iscompany = false;
                // The ID string goes through StringUtils.midleReplaceStar with bounds 6 and 14
                // before display, and an empty value clears the text.
                if (!StringUtils.isEmpty(voBean.getIdCards())) {
                    String num = StringUtils.midleReplaceStar(voBean.getIdCards(), 6, 14);
                    user_idcarrd.setText(num);
                } else
                    user_idcarrd.setText("");
                if (!StringUtils.isEmpty(voBean.getFullName()))
                    username.setText(voBean.getFullName());
                else
                    username.setText("");
                //判断下姓名身份证显示
                if (TextUtils.isEmpty(voBean.getIdCards())
                        && TextUtils.isEmpty(voBean.getFullName())) {
                    // Hidden only when both values are empty, so either value alone keeps the row
                    // visible.
                    rl_name_cardid.setVisibility(View.GONE);
                } else {
                    rl_name_cardid.setVisibility(View.VISIBLE);
                }
                dealIntoCompanyState(iscompany, companyname, entrytime, companyurl, status);

            }

        }

    }

    /**
     * An allowStatus of 1 opens the interview form and 2 shows a toast; other values do nothing.
     * This reply's code is not checked, unlike the entry and exit callbacks.
     */
    @Override
    public void refreshEmploInfo(EmploInterviewBean interview) {
        if (interview != null) {
            EmploInterviewBean.DataBean dataBean = interview.getData();
            if (dataBean != null) {
                int allowstatus = dataBean.getAllowStatus();
                if (allowstatus == 1) {
                    start(EmploInterviewRegiterFragment.newInstance("", false, null));
                } else if (allowstatus == 2) {
                    Toast toast =
                            Toast.makeText(_mActivity,
                                    "没有可以登记的面试订单", Toast.LENGTH_SHORT);

                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        }
    }

    /**
     * Follows the same allowStatus rule as the interview reply, but a code other than 10000 ends
     * here with no feedback.
     */
    @Override
    public void refreshEmploEntryInfo(EmploEntryInfoBean entryInfo) {
        if (entryInfo != null && entryInfo.getCode() == 10000) {
            EmploEntryInfoBean.DataBean dataBean = entryInfo.getData();
            if (dataBean != null) {
                int allowstatus = dataBean.getAllowStatus();
                if (allowstatus == 1) {
                    start(EmploIntoCompanyFragment.newInstance("", false, null));
                } else if (allowstatus == 2) {
                    Toast toast =
                            Toast.makeText(_mActivity,
                                    "没有可以登记的入职订单", Toast.LENGTH_SHORT);

                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        }
    }

    /**
     * A code of 10000 with allowStatus 1 opens the exit flow, the same fragment that refreshData's
     * auto-leave codes open without this check.
     */
    @Override
    public void refreshLeaveCompanyInfo(EmploHelpLeaveBean leaveBean) {
        if (leaveBean != null && leaveBean.getCode() == 10000) {
            EmploHelpLeaveBean.DataBean dataBean = leaveBean.getData();
            if (dataBean != null) {
                int allowstatus = dataBean.getAllowStatus();
                if (allowstatus == 1) {
                    start(AutoJobFragment.newInstance("", true));
                } else if (allowstatus == 2) {
                    Toast toast =
                            Toast.makeText(_mActivity,
                                    "你还没有入职任何一家企业", Toast.LENGTH_SHORT);

                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        }
    }

    /**
     * POSTs with companyid as the id parameter, and every caller in this class passes an empty
     * string. Credentials come from UserUtils.getDeviceIds and the stored token rather than from
     * ParamUtils, unlike the other requests here.
     */
    public void dealAutoeIntoCompany(String companyid) {
        TaskHelper<AutoIntoCompanyIfBean, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/rest/v1/entryDimissionInfo/entryInfoRedirect").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("id", companyid);
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "dealAutoeIntoCompany", Request.Method.POST, AutoIntoCompanyIfBean.class));

        taskHelper.setCallback(new Callback<AutoIntoCompanyIfBean, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int progress, long maxProgress, long read, Object o) {

            }

            @Override
            public void onPostExecute(Code resultCode, Exception exception, AutoIntoCompanyIfBean bannerInfo, String error) {
                switch (resultCode) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast =
                                Toast.makeText(_mActivity,
                                        Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);

                        toast.show();
                        VdsAgent.showToast(toast);
                        break;

                    case SUCESS:
                        if (bannerInfo != null && bannerInfo.getCode() == 10000 && bannerInfo.getData() != null) {
                            AutoIntoCompanyIfBean.DataBean bean = bannerInfo.getData();
                            if (bean != null) {
                                boolean isresum = bean.isIsResumePerf();
                                boolean isrealldentity = bean.isIsIdCardPerf();
                                // Resume completeness is checked before identity. Both true opens
                                // the auto-entry form, and an incomplete resume opens the resume
                                // editor even when identity is also missing. Only a complete
                                // resume with missing identity reaches page 72 with form type 2.
                                if (isresum && isrealldentity) {
                                    start(AutoIntoCompanyFragment.newInstance("", true));
                                } else if (!isresum) {
                                    start(MyUserBasicResumeInfoFragment.newInstance("directbaseresume", 0, 2));
                                } else if (!isrealldentity) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 72);//身份认证
                                    bundle.putInt("formType", 2);
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                                }
                            }
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * isinto carries the flag set from a non-empty company name. A status of 1 is shown as on the
     * job, and every other value as having left.
     */
    public void dealIntoCompanyState(boolean isinto, String companyname, String entrytime, String companyurl, int status) {
        if (isinto) {
            beloong_company.setText(companyname + " ");
            img_assistant_go.setVisibility(View.VISIBLE);
            company_logo.setVisibility(View.VISIBLE);
            // The logo URL is handed to Glide as given, after the logo and arrow have been made
            // visible.
            Glide.with(_mActivity).load(companyurl).into(company_logo);
            // The date row is made visible only when an entry time exists.
            if (!StringUtils.isEmpty(entrytime)) {
                state_post_relat.setVisibility(View.VISIBLE);
                // A value without 年 is read as epoch milliseconds and shown as a yyyy-MM-dd date
                // followed by -至今. A value containing 年 leaves post_time with the text it already
                // had.
                if (!entrytime.contains("年")) {
                    String date = DateUtils.formatMilliseconds(Long.valueOf(entrytime), "yyyy-MM-dd");
                    post_time.setText(date + "-至今");
                }
                if (status == 1) {
                    post_state.setText("在职");
                } else {
                    post_state.setText("离职");
                }

            } else {
                // Without an entry time the status text is still written, and the visibility of
                // state_post_relat is not changed here.
                if (status == 1) {
                    post_state.setText("在职");
                } else {
                    post_state.setText("离职");
                }
            }
        } else {
            // With no company, the placeholder replaces the company name, and the date row, logo
            // and arrow are all hidden.
            beloong_company.setText("你还没有入职任何企业，找个好工作报名啊...");
            state_post_relat.setVisibility(View.GONE);
            company_logo.setVisibility(View.GONE);
            img_assistant_go.setVisibility(View.GONE);

        }


    }

    /**
     * Builds the company home URL from the id and position info, and opens the page only when the
     * id is non-empty; the tap handler already checks CompanyId before calling.
     */
    public void intoCompanyDetail(String comany, String postInfo) {
        String companyinfo = StringUtils.getCompanyHomeUrl(_mActivity, comany, postInfo, "");
        if (!StringUtils.isEmpty(comany))
            CircledoingActivity.newIntance(_mActivity, companyinfo, "企业主页", "企业主页", comany, "zhiwei");
    }
}
