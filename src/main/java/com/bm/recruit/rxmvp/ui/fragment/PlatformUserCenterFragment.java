/*
 * Runs the user-center screen: it shows the profile header, balance, points, real-name status and
 * income-subsidy card, and sends taps on the menu entries to the matching screens. Data flows one
 * way: private helpers build a parameter map and pass it to the presenter, and the presenter
 * answers through the refresh* callbacks, which update views, shared preferences or fields and
 * often open a screen. Most entries first call IsLoginAndBindPhone.isLoginOrBind with a pair of
 * request codes. refreshData receives RefreshUrl events carrying those same codes and repeats or
 * resumes the action. A Timer thread counts the subsidy countdown down and hands each tick to
 * mHandler, which updates the views on the thread that owns the handler.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.AdviserInfo;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.ResumeCheckBean;
import com.bm.recruit.mvp.model.enties.UserGold;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.WelfareExchangeUrlData;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.WorkInfoData;
import com.bm.recruit.mvp.view.activity.AboutYolanActivity;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.CreditActivity;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.activity.InterviewScheduleActivity;
import com.bm.recruit.mvp.view.activity.LoanApplicationActivity;
import com.bm.recruit.mvp.view.activity.MyResumeBaseInfoActivity;
import com.bm.recruit.mvp.view.activity.SigndActivity;
import com.bm.recruit.mvp.view.activity.SystemSettingsActivitys;
import com.bm.recruit.mvp.view.activity.UserCollectionListActivity;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.bm.recruit.mvp.view.popularplatform.WebviewForPaltformActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.PlatformUserCenterContract;
import com.bm.recruit.rxmvp.data.model.DisplaySpotModel;
import com.bm.recruit.rxmvp.data.model.LanBeiVaultOutData;
import com.bm.recruit.rxmvp.data.model.MemberInfoModel;
import com.bm.recruit.rxmvp.data.model.UserCenterModel;
import com.bm.recruit.rxmvp.presenter.PlatformUserCenterPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.NetworkUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.BottomBar;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bm.recruit.witgets.dialog.RedPacketTipDialog;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the PlatformUserCenterContract view, so every public refresh* and doRequest* method
 * here is a callback target for PlatformUserCenterPresenter. The int request-code fields below
 * must stay distinct from each other, because refreshData picks the first branch whose code
 * matches the incoming event value.
 */
public class PlatformUserCenterFragment extends BaseMvpFragment<PlatformUserCenterPresenter> implements PlatformUserCenterContract.View {

    // 接口 appkey
    private static final String APP_KEY = "YOUR_APP_KEY";

    @Bind(R.id.iv_sexual)
    ImageView iv_sexual;

    private String userMonry = "0";


    /**
     * Shared by every instance because it is static, and set only through setBaseBottomBar.
     * onResume, refreshDisplaySpot and the 744601 event dereference it without a null check, so it
     * must be set before this fragment resumes. The badge is always written to the item at
     * getItemCount() - 2.
     */
    private static BottomBar mBottomBar;

    /**
     * The message codes that the timer task posts and mHandler switches on: a code-3 message
     * carries the remaining milliseconds, and a code-4 message means the countdown has reached
     * zero.
     */
    private final int MSG_REFRSH_TIME = 3;
    private final int MSG_REFRESH_GRANDING = 4;

    /**
     * Each gated action has a login code and a bind-phone code. The same pair is passed to
     * isLoginOrBind and matched again in refreshData, so changing one value means changing both
     * places.
     */
    private int mToLoginJD = 50053;
    private int mToBindJD = 50054;
    private int mToLoginJDBase = 50074;
    private int mToLoginBUTIE = 3234123;
    private int mToBindJDBase = 50075;

    private int mToLoginUserGold = 50055;
    private int mToBindUserGold = 50056;

    private int mToLoginCommunity = 50057;
    private int mToBindCommunity = 50058;

    private int mToLoginHXFriend = 50078;
    private int mToBindHXFriend = 50079;

    private int mToLoginMessage = 50072;
    private int mToBindMessage = 50073;

    /**
     * Holds the count returned by the last sign-in response; it is only passed on to
     * SigndActivity.
     */
    private String mSigninCount = "0";
    /**
     * Decides whether the employee info, contract and social-insurance entries open or show the
     * "entry users only" toast.
     */
    private boolean isOnJob = false;

    private int mToEmploHelp = 10086;
    private int mToEmploBindHelp = 10087;


    /**
     * Static request codes for the same login/bind protocol; refreshData compares them by value,
     * so each must differ from every other code in this class.
     */
    private static final int mLoginFavoritorJob = 450098;
    private static final int mBindFavoritorJob = 450099;

    private static final int mLoginWelfareExchange = 450078;
    private static final int mBindWelfareExchange = 450079;

    private static final int mLoginVault = 450076;
    private static final int mBindVault = 450077;

    private static final int mLoginMyWallet = 450056;
    private static final int mBindMyWallet = 4500578;


    private static final int mToresume_info = 50074110;
    private static final int mToBind_info = 50075112;


    private static final int mLoginCertified = 450058;
    private static final int mBindCertified = 450059;


    private static final int mLoginEmployeeArchives = 450080;
    private static final int mBindEmployeeArchives = 450081;

    private static final int mLoginEmployeeSocial = 450082;
    private static final int mBindEmployeeSocial = 450083;


    private static final int mLoginEmployeeContract = 450092;
    private static final int mBindEmployeeContract = 450093;

    private static final int mToLoginFollowTopic = 450084;
    private static final int mToBindFollowTopic = 450085;

    private static final int mLoginZWValue = 450086;
    private static final int mBindZWValue = 450087;

    private static final int mToLoginSalaryCheck = 450088;
    private static final int mToBindSalaryCheck = 450089;

    private static final int mLoginShoppingIntegral = 450090;
    private static final int mBindShoppingIntegral = 450091;

    private static final int mToLoginCheckIn = 450094;
    private static final int mToBindCheckIn = 450095;

    private static final int mToLoginInterviewAssisant = 450096;
    private static final int mToBindInterviewAssisant = 450097;

    private static final int mToLoginAgent = 450052;
    private static final int mToBindAgent = 450051;

    private static final int mToLogindaka = 450054;
    private static final int mToBinddaka = 450053;

    /**
     * Mirrors the last isValidation flag from the user-center data; when true, tapping the
     * real-name entry only shows a toast.
     */
    private boolean isCertified = false;


    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.tv_user_money)
    TextView tv_user_monry;
    @Bind(R.id.tv_user_gold)
    TextView tv_user_gold;
    @Bind(R.id.everyday_redpoint)
    ImageView everyday_redpoint;


    @Bind(R.id.rl_intent_layout)
    RelativeLayout rl_intent_layout;


    @Bind(R.id.tv_day)
    TextView tv_day;
    @Bind(R.id.tv_hour)
    TextView tv_hour;
    @Bind(R.id.tv_minute)
    TextView tv_minute;
    @Bind(R.id.tv_second)
    TextView tv_second;


    @Bind(R.id.ll_time_layout)
    LinearLayout ll_time_layout;
    @Bind(R.id.img_granting)
    ImageView img_granting;
    @Bind(R.id.tv_grant_time)
    TextView tv_grant_time;
    @Bind(R.id.img_granting_tip)
    ImageView img_granting_tip;
    @Bind(R.id.tv_grant_tip)
    TextView tv_grant_tip;
    @Bind(R.id.tv_subdy_num)
    TextView tv_subdy_num;

    @Bind(R.id.img_user_avatar)
    SelectableRoundedImageView img_user_avatar;

    @Bind(R.id.fl_subsidy)
    FrameLayout fl_subsidy;


    @Bind(R.id.isshow)
    View viewshow;

    @Bind(R.id.lin_unrenzheng)
    LinearLayout linUnRenzheng;


    @Bind(R.id.tv_certified)
    TextView tv_certified;


    /**
     * Set by refreshUserInfo after a successful response, or read back from the app cache when a
     * user-gold login event arrives. ylGold prefers it over goldCount.
     */
    private UserInfo mUserInfo;

    /**
     * Both are created together in setTimerAndHandler and cleared together in cancleTimer; a null
     * mTimer means no countdown is running.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Remaining countdown in milliseconds. caclTime writes it and the Timer thread decrements it,
     * so it is volatile to keep writes visible across the two threads.
     */
    private volatile long mCountTimeLong;
    /**
     * Last non-empty points value shown in the header; ylGold falls back to it when mUserInfo has
     * no profile.
     */
    private String goldCount;
    private boolean isHidden = true;

    /**
     * Dismissed in onDestroyView when non-null.
     */
    private RedPacketTipDialog mRedPacketTipDialog;


    @Bind(R.id.item_my_wallet)
    RelativeLayout item_my_wallet;
    @Bind(R.id.item_my_balance)
    RelativeLayout item_my_balance;
    @Bind(R.id.item_my_gold)
    RelativeLayout item_my_gold;

    @Bind(R.id.ll_certified)
    LinearLayout ll_certified;
    @Bind(R.id.img_certified)
    ImageView img_certified;
    @Bind(R.id.img_certified_s)
    ImageView imgCertifiedS;
    @Bind(R.id.tv_entry_company)
    TextView tv_entry_company;


    @Bind(R.id.tv_intention_job)
    TextView tv_intention_job;

    @Bind(R.id.tv_look_user_home)
    TextView tv_look_user_home;
    @Bind(R.id.grayline)
    View grayline;

    @Bind(R.id.A)
    TextView A;
    @Bind(R.id.B)
    TextView B;

    @Bind(R.id.tv_look)
    TextView tvLook;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_me;
    }

    @Override
    protected PlatformUserCenterPresenter getPresenter() {
        return new PlatformUserCenterPresenter(_mActivity, this);
    }

    @Override
    public void refreshDuibaUrl(BasicRequestResult mBasicRequestResult) {
        // The status must equal the text of the "sucess" string resource, and the URL must be
        // non-empty; otherwise nothing happens and no message is shown. On success the points-mall
        // URL opens in CreditActivity with fixed navigation-bar and title colours.
        if (!mBasicRequestResult.status.equals(Res.getString(R.string.sucess))) {
            return;
        }

        if (TextUtils.isEmpty(mBasicRequestResult.getUrl())) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(_mActivity, CreditActivity.class);
        intent.putExtra("navColor", "#26c4b6");
        intent.putExtra("titleColor", "#ffffff");
        intent.putExtra("url", mBasicRequestResult.getUrl());
        startActivity(intent);
    }

    @Override
    public void refreshUserWorkerMonery(LanBeiUrlData data) {
        // A null body or any code other than "10000" shows an error toast. Only after that is the
        // nested salary-URL object checked, and it also shows a toast when null.
        if (null == data || !TextUtils.equals(data.getCode(), "10000")) {
            ToastUtilMsg.showToast(_mActivity, "出错了");
            return;
        }
        LanBeiSalaryUrl lanBeiSalaryUrlData = data.getData();
        if (null == lanBeiSalaryUrlData) {
            showToast("出错了");
            return;
        }
        // Routes by the inner status: "200" opens the returned URL as a web page of type 17.
        // "100", "101", "103" and "104" open fragment type 77 with formType 1. "102" shows a
        // no-permission toast. Any other value shows the generic error toast.
        if (TextUtils.equals(lanBeiSalaryUrlData.getStatus(), "200")) {
            Bundle bundle = new Bundle();
            bundle.putString("weburl", lanBeiSalaryUrlData.getLanBeiSalaryUrl());
            bundle.putString("title", "工资详情");
            bundle.putInt("type", 17);
            WebViewForIntroInfoActivity.
                    newIntance(_mActivity, bundle);
        } else if (TextUtils.equals(lanBeiSalaryUrlData.getStatus(), "100")
                || TextUtils.equals(lanBeiSalaryUrlData.getStatus(), "103")
                || TextUtils.equals(lanBeiSalaryUrlData.getStatus(), "104")
                || TextUtils.equals(lanBeiSalaryUrlData.getStatus(), "101")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 77);
            bundle.putInt("formType", 1);
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);
        } else if (TextUtils.equals(lanBeiSalaryUrlData.getStatus(), "102")) {
            showToast("没有访问权限");
        } else {
            showToast("出错了");
        }
    }


    @Override
    public void refreshUserInfo(UserInfo mUserInfo) {
        if (null == mUserInfo) {
            return;
        }


        // Responses whose status differs from the "sucess" string resource are ignored, so
        // mUserInfo keeps its previous value.
        if (!TextUtils.equals(Res.getString(R.string.sucess), mUserInfo.getStatus())) {
            return;
        }
        this.mUserInfo = mUserInfo;


        // Copies resume and profile fields into shared preferences. An empty full name is written
        // as "" so a previous user's name is cleared, while an empty ID card or mobile leaves the
        // stored value untouched.
        if (null != this.mUserInfo && null != this.mUserInfo.resume) {
            UserInfo.UserResumeInof userViewResume = this.mUserInfo.resume;
            String userName = userViewResume.getFullName();
            if (!TextUtils.isEmpty(userName)
                    ) {
                AbSharedUtil.putString(_mActivity, "full_name", userViewResume.getFullName());
            } else {
                AbSharedUtil.putString(_mActivity, "full_name", "");
            }
            String user_idcard = userViewResume.getIdCard();
            if (!StringUtils.isEmpty(user_idcard)) {
                AbSharedUtil.putString(_mActivity, "user_idcard", user_idcard);
            }
            UserGold userProfileInfo = this.mUserInfo.getProfile();
            if (null != userProfileInfo) {
                String mobile = userProfileInfo.getMobile();
                if (!StringUtils.isEmpty(mobile)) {
                    AbSharedUtil.putString(_mActivity, "securityMobile", mobile);
                }
            }
        }


        // USERNAME is the key connectServerOnLine reads as the chat nickname, so it is cleared
        // whenever the resume or its full name is missing.
        if (null == this.mUserInfo.resume || TextUtils.isEmpty(this.mUserInfo.resume.getFullName())) {
            AbSharedUtil.putString(_mActivity, "USERNAME", "");
        } else {
            AbSharedUtil.putString(_mActivity, "USERNAME", mUserInfo.resume.getFullName());
        }


        // This runs after the profile mobile was stored, so when both the profile and
        // entity.userSecurity have a mobile, the security mobile is the value left in
        // securityMobile.
        if (null != this.mUserInfo.entity && null != this.mUserInfo.entity.userSecurity
                && !TextUtils.isEmpty(mUserInfo.entity.userSecurity.getSecurityMobile())) {
            AbSharedUtil.putString(_mActivity, "securityMobile", mUserInfo.entity.userSecurity.getSecurityMobile());
        }


        // userId is only overwritten when the profile carries a non-empty value.
        if (null != this.mUserInfo.getProfile() && !TextUtils.isEmpty(this.mUserInfo.getProfile().getUserId())) {
            AbSharedUtil.putString(_mActivity, "userId", this.mUserInfo.getProfile().getUserId());
        }
    }


    @Override
    public void refreshSigin(BasicRequestResult result) {

        // An empty or null count is replaced by "0" before SigndActivity opens; the second
        // argument is always "1".
        mSigninCount = result.getCount();

        if (TextUtils.isEmpty(mSigninCount)) {
            SigndActivity.newIntance(_mActivity, "0", "1");
        } else {
            SigndActivity.newIntance(_mActivity, mSigninCount, "1");
        }
    }

    @Override
    public void refreshWelfareExchangeUrl(WelfareExchangeUrlData data) {
        // Every link in the chain must be present: a success status, a non-empty list and a
        // resource on its first element. Only that first element's link URL is opened, as web-view
        // type 15.
        if (null == data || !TextUtils.equals(data.getStatus(), "success") || null == data.getData() || data.getData().size() == 0 || data.getData().get(0).getResource() == null) {
            Toast toast = Toast.makeText(_mActivity, "出错了！", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("weburl", data.getData().get(0).getResource().getLinkUrl());
        bundle.putString("title", "福利兑换");
        bundle.putInt("type", 15);
        WebviewForPaltformActivity.
                newIntance(_mActivity, bundle);
    }


    /**
     * GET USER INFO NEW
     *
     * @param model
     */
    @Override
    public void refreshUserInfoNew(UserCenterModel model) {
        // A null model and a model with null data both reach refreshUserCenterInfo as null, which
        // shows the logged-out header.
        if (model == null || model.getData() == null) {
            refreshUserCenterInfo(null);
        } else {
            refreshUserCenterInfo(model);
        }
    }

    @Override
    public void refreshUserAdviseInfo(AdviserInfo mAdviserInfo) {
        // Cached only; the job-consultant entry later checks it for a non-empty work number before
        // opening type 54.
        this.mAdviserInfo = mAdviserInfo;

    }

    private AdviserInfo mAdviserInfo;

    @Override
    public void refreshEmployeeServerHome(WorkInfoData data) {
        // Only raises isOnJob. A successful response whose entry flag is not "1" leaves the flag
        // at its previous value, and failed responses are ignored.
        if (data == null) {
            return;
        }

        if (data.getStatus() == null || !data.getStatus().equals("success")) {
            return;
        }

        if (data.getIsEntry() != null && data.getIsEntry().equals("1")) {
            isOnJob = true;
        }
    }

    @Override
    public void refreshEveryDayPoint(BasicRequestResult result) {
        // Failure hides the daily-task dot; on success it follows isShowIntegral.
        if (result == null || !TextUtils.equals(result.getStatus(), "success")) {
            everyday_redpoint.setVisibility(View.GONE);
            return;
        }

        if (result.isShowIntegral()) {
            everyday_redpoint.setVisibility(View.VISIBLE);
        } else {
            everyday_redpoint.setVisibility(View.GONE);
        }

    }

    /**
     * 是否完善了用户个人信息和求职意向
     *
     * @param bean
     */
    @Override
    public void refreshCheckPersonInfoAndApplyIntention(ResumeCheckBean bean) {
        // Only proceeds when the message equals "操作成功", the code is 10000 and data is present;
        // otherwise the tap that started the check has no visible result.
        if (bean == null || !TextUtils.equals(bean.getMsg(), "操作成功") || bean.getCode() != 10000 || bean.getData() == null) {
            return;
        }

        String isCompleteBasic = bean.getData().getIsCompleteBasic();
        String isCompleteIntention = bean.getData().getIsCompleteIntention();
        String resumeId = bean.getData().getResumeId();

        // The resume id is stored before routing so that the 1314550 event in refreshData can
        // reopen the intention page from the saved value.
        AbSharedUtil.
                putString(_mActivity, "person_resume_id", resumeId);

        // Routing example: a basic flag of "0" opens the basic-info editor. A basic flag of "1"
        // with an intention flag of "0" opens the intention page, but only if resumeId is
        // non-empty. Both flags "1" opens MyResumeBaseInfoActivity. A flag that is neither "1" nor
        // another string takes the "not complete" path.
        if (!isCompleteBasic.equals("1")) {
            userResumeBaseInfo();
        } else if (!isCompleteIntention.equals("1")) {
            if (!StringUtils.isEmpty(resumeId)) {
                intoApplyIntenttion(resumeId);
            }
        } else {
            userBaseResumeInformation();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty token is treated as logged in. In that case five requests are fired, and
        // each updates the screen through its own callback, in whatever order they return.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
            getPersonalCenterInfo();
            getUseradviserInfo();
            requestEveryDayRedPoint();
            requestWorkInfo();
            isDisplaySpot();
        } else {
            // Logged-out path: resets the header, dot, adviser and on-job flag, and clears the
            // badge, so a user who logged out elsewhere sees no stale data.
            refreshUserCenterInfo(null);
            everyday_redpoint.setVisibility(View.GONE);
            mAdviserInfo = null;
            isOnJob = false;
            mBottomBar.getItem(mBottomBar.getItemCount() - 2).setUnreadCount("2", 0);
        }

    }


    /**
     * 表示控件不是被隐藏的时候，进行操作
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("onre===2222", isHidden() + "");
        // Runs only when the fragment becomes visible while a token exists. It refreshes just the
        // message dot and center info; adviser, red-point and work-info requests wait for the next
        // onResume.
        if (!hidden && !AbSharedUtil.getString(mContext, "token").equals("")) {

            isDisplaySpot();
            getPersonalCenterInfo();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued countdown messages first, so no message reaches views that no longer exist.
        // The dialog is dismissed and the Timer thread stopped after that.
        mHandler.removeCallbacksAndMessages(null);
        if (null != mRedPacketTipDialog) {
            mRedPacketTipDialog.dismiss();
        }
        cancleTimer();
    }

    public static PlatformUserCenterFragment newInstance() {
        // Arguments are an empty bundle; the fragment reads nothing from them.
        Bundle args = new Bundle();
        PlatformUserCenterFragment fragment = new PlatformUserCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    @OnClick({R.id.item_daka, R.id.ll_certified, R.id.ll_check_salary_two, R.id.item_check_salary,
            R.id.ll_advance_salary, R.id.ll_cash_task, R.id.ll_interview_assistant, R.id.ll_signup_record, R.id.ll_focus_topic,
            R.id.ll_collection_record, R.id.ll_everyday_tasks, R.id.ll_shopping_integral, R.id.item_my_balance,
            R.id.ll_gift_exchange, R.id.ll_employee_welfare, R.id.ll_customer_service, R.id.ll_history_consultation,
            R.id.ll_history_browser, R.id.rl_intent_layout, R.id.item_my_wallet, R.id.img_checkin,
            R.id.item_my_gold, R.id.ll_employee_social, R.id.ll_employee_info, R.id.ll_employee_contract, R.id.fl_subsidy,
            R.id.rl_employee_assistant, R.id.ll_lookforwork_wait_join, R.id.ll_lookforwork_wait_interview,
            R.id.ll_lookforwork_wait_comment, R.id.fl_head, R.id.ll_login, R.id.item_business_cooperation,
            R.id.img_setting, R.id.item_agent,
            R.id.item_invite_friend, R.id.item_feedback, R.id.ll_user_setting, R.id.item_job_consultant})
    public void onViewClicked(View view) {
        // Repeated taps inside the CommonUtils double-click window are dropped before any routing.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }


        // Without a network no entry reacts at all, not even those that only open a local screen.
        if (!NetworkUtils.hasNetwork(_mActivity)) {
            return;
        }
        switch (view.getId()) {


            case R.id.item_job_consultant:
                // After login and bind, the adviser from the last refreshUserAdviseInfo must have
                // a non-empty work number; otherwise a long toast is shown and nothing opens.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToAdvisorLogin, mToAdvisorBind)) {

                    if (null == mAdviserInfo
                            || null == mAdviserInfo.getData()
                            || TextUtils.isEmpty(mAdviserInfo.getData().getWorkNumber())
                            ) {


                        Toast toast = Toast.makeText(_mActivity, "你暂时还没有求职顾问", Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;

                    }


                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 54);
                    bundle.putSerializable("AdviserInfo", mAdviserInfo);
                    PlatformForFragmentActivity.
                            newInstance(_mActivity, bundle);
                }
                break;

            case R.id.img_checkin:
                //签到
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCheckIn, mToBindCheckIn)) {
                    signIn();
                }
                break;
            case R.id.fl_subsidy:
                //补贴领取
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginBUTIE, 0)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 96);
                    PlatformForFragmentActivity.
                            newInstance(_mActivity, bundle);
                }
                break;
            case R.id.item_business_cooperation:
                // Opens a fixed H5 page in WebViewWithTitleActivity without any login check.
                WebViewWithTitleActivity.newIntance(_mActivity,
                        "https://h5.recruit.example/cooperation/h5/index.html?appSource=android",
                        "企业合作", "");
                break;

            case R.id.ll_interview_assistant:
//                面试助手
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginInterviewAssisant, mToBindInterviewAssisant)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 90);
                    PlatformForFragmentActivity.
                            newInstance(_mActivity, bundle);
                }
                break;
            case R.id.ll_advance_salary:
//                预支工资
                WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.recruit.example/app/blue1/lbdownld.html?appSource=android", "预支工资", "");

                break;
            case R.id.ll_cash_task:
//                做现金任务
                Bundle bundle = new Bundle();
                bundle.putInt("type", 70);
                PlatformForFragmentActivity.
                        newInstance(_mActivity, bundle);
                break;
            case R.id.ll_focus_topic:
//                关注话题
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginFollowTopic, mToBindFollowTopic)) {
                    Bundle mbundl = new Bundle();
                    mbundl.putInt("type", 49);
                    PlatformForFragmentActivity.
                            newInstance(_mActivity, mbundl);
                }
                break;
            case R.id.ll_gift_exchange:
            // Both welfare entries share one flow: fetch the exchange URL, then
            // refreshWelfareExchangeUrl opens it.
            case R.id.ll_employee_welfare://员工福利兑换
//                礼品兑换
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginWelfareExchange, mBindWelfareExchange)) {
                    requestWelfareExchangeUrl();
                }
                break;
            case R.id.ll_shopping_integral:
//                积分商城
                Log.v("TAG", "ll_shopping_integral");
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginShoppingIntegral, mBindShoppingIntegral)) {
                    // The URL arrives asynchronously in refreshDuibaUrl, which opens
                    // CreditActivity.
                    getDuiBaUrl();
                }
                break;
            case R.id.ll_signup_record:
//                报名记录
                toMessageNotice();
                break;

            case R.id.ll_collection_record:
//                收藏记录

                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginFavoritorJob, mBindFavoritorJob)) {
                    Intent intent = new Intent(_mActivity, UserCollectionListActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_history_consultation:
//                历史求职顾问
                connectServerOnLine();
                break;

            case R.id.ll_history_browser:
//                历史浏览记录
                Bundle bundlebrowser = new Bundle();
                bundlebrowser.putInt("type", 73);
                PlatformForFragmentActivity.
                        newInstance(_mActivity, bundlebrowser);
                break;

            case R.id.item_agent:
//                代理人
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAgent, mToBindAgent)) {
                    Bundle mbundleagent = new Bundle();
                    mbundleagent.putInt("type", 87);
                    PlatformForFragmentActivity.
                            newInstance(_mActivity, mbundleagent);
                }
                break;
            case R.id.item_daka:
//                打卡
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLogindaka, mToBinddaka)) {

                    Bundle mbundledaka = new Bundle();
                    mbundledaka.putInt("type", 74);
                    PlatformForFragmentActivity.
                            newInstance(_mActivity, mbundledaka);
                }
                break;
            case R.id.item_my_wallet:
//                我的钱包
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginMyWallet, mBindMyWallet)) {
                    Bundle mbundlewallet = new Bundle();
                    mbundlewallet.putInt("type", 95);
                    PlatformForFragmentActivity.
                            newInstance(_mActivity, mbundlewallet);
                }
                break;


            case R.id.rl_employee_assistant:
//                员工助手
                emploHelper();
                break;

            case R.id.item_my_balance:
//                我的余额
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginVault, mBindVault)) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("type", 69);
                    PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
                }
                break;

            case R.id.ll_customer_service:
                //联系客服
                connectServerOnLine();
                break;
            case R.id.ll_employee_info: //员工信息
                // The login check comes first, and isOnJob is only read once the user is logged in
                // and bound.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeArchives, mBindEmployeeArchives)) {
                    // isOnJob is set only by refreshEmployeeServerHome when the entry flag is "1".
                    // It is asked for on each resume and reset to false when logged out.
                    if (isOnJob) {
                        Bundle bun = new Bundle();
                        bun.putInt("type", 61);
                        PlatformForFragmentActivity.newInstance(_mActivity, bun);
                    } else {
                        Toast toast = Toast.makeText(_mActivity, "此服务仅对通过示例APP入职用户开放~", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
                break;

            case R.id.ll_employee_contract: //签约合同
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeContract, mBindEmployeeContract)) {
                    if (isOnJob) {
                        Bundle bun = new Bundle();
                        bun.putInt("type", 63);
                        PlatformForFragmentActivity.newInstance(_mActivity, bun);
                    } else {
                        Toast toast = Toast.makeText(_mActivity, "此服务仅对通过示例APP入职用户开放~", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
                break;

            case R.id.ll_employee_social: //员工社保
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeSocial, mBindEmployeeSocial)) {
                    if (isOnJob) {
                        Bundle bun = new Bundle();
                        bun.putInt("type", 62);
                        PlatformForFragmentActivity.newInstance(_mActivity, bun);
                    } else {
                        Toast toast = Toast.makeText(_mActivity, "此服务仅对通过示例APP入职用户开放~", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
                break;

            case R.id.img_setting:
            case R.id.ll_user_setting:  //系统设置
                MobclickAgent.onEvent(_mActivity, "ucenter_index_shezhi");
                startActivity(new Intent(_mActivity, SystemSettingsActivitys.class));
                break;
            case R.id.rl_intent_layout:
            case R.id.ll_lookforwork_wait_interview:
                // The bind code is passed in the login position and the login code in the bind
                // position; refreshData accepts either value for the same follow-up,
                // isCheckPersonInfoAndApplyIntention.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToheckResumeBindJD, mTocheckResumeLoginJD)) {
                    isCheckPersonInfoAndApplyIntention();
                }

                break;

            case R.id.item_check_salary:
            case R.id.ll_check_salary_two:  //薪资核算
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    // Only sends the password-set check to the presenter; the next screen depends
                    // on the presenter's handling.
                    isCheckSalaryPasswordSet();
                }
                break;


            case R.id.fl_head:

                // The avatar and the login row both go to the basic-info editor through
                // userBaseInfo.
                userBaseInfo();

                break;
            case R.id.ll_login:
                userBaseInfo();
                break;
            case R.id.ll_certified:
                //实名认证
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginCertified, mBindCertified)) {
                    // Returns from onViewClicked directly, so no screen opens once certification
                    // is known.
                    if(isCertified){
                        ToastUtil("您已完成实名认证");
                        return;
                    }
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("type", 72);
                    mBundle.putInt("formType", 6);
                    PlatformForFragmentActivity.
                            newInstance(_mActivity, mBundle);
                }
                break;
            case R.id.ll_lookforwork_wait_join:
                toMessageNotice();
                break;
            case R.id.ll_lookforwork_wait_comment:
                connectServerOnLine();
                break;
            case R.id.item_feedback:
                toFeedBack();
                break;
            case R.id.item_invite_friend:
                inviteFriend();
                break;
            case R.id.item_my_gold:
                // The points and daily-task entries both open the points detail screen through
                // ylGold.
                ylGold();
                break;
            case R.id.ll_everyday_tasks:
                ylGold();
                break;

        }
    }

    private void emploHelper() {

        // Opens EmploHelperActivity after login; the matching codes in refreshData open it again
        // after a login that started here.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToEmploHelp, mToEmploBindHelp)) {
            Intent i = new Intent(_mActivity, EmploHelperActivity.class);
            startActivity(i);
        }

    }

    private void inviteFriend() {
        // Shares the invite page with the invite title and content from string resources through
        // ViewUtils.invalidFriend.
        ViewUtils.invalidFriend(Res.getString(R.string.invalide_friend_content),
                Res.getString(R.string.invalide_friend_title), _mActivity, "http://share.recruit.example/o/introduce/invite.html");
    }

    /**
     * 打开在线客服聊天
     */
    private void connectServerOnLine() {
        // Opens ChatActivity with a fixed customer-service channel id in all three user-id extras.
        // The nickname comes from the USERNAME preference that refreshUserInfo writes, and the
        // user logo is added only when USERIMGPATH is non-empty.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginHXFriend, mToBindHXFriend)) {
            Intent intent = new Intent(_mActivity, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "kefuchannelimid_000000");
            intent.putExtra("userid", "kefuchannelimid_000000");
            intent.putExtra("fromUserid", "kefuchannelimid_000000");
            intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));

//            userLogo 用户logo
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            }
//                对方的头像
            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }
    }


    /**
     * 消息通知
     */
    private void toMessageNotice() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 33);
        PlatformForFragmentActivity.
                newInstance(_mActivity, bundle);
    }

    private void toFeedBack() {
        // Builds the query suffix: "&b=" followed by cityCodeSecond, or "1" when that is empty.
        // When a token exists, "&token=", "&client_id=" and "&mobile=" parameters are placed
        // before it. Both branches below open the same page with that suffix and the "h5_feedback"
        // tag.
        String b = "&b=" + "1";
        String token = "";
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityCodeSecond"))) {
            b = "&b=" + AbSharedUtil.getString(_mActivity, "cityCodeSecond");
        }
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
            String uid = AbSharedUtil.getString(_mActivity, "token");
            token = "&token=" + uid + "&client_id=" + UserUtils.getDeviceIds(_mActivity) + "&mobile=" + ParamUtils.getMobilePhone();
        }
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityCodeSecond"))) {
            WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.recruit.example/app/feedback.html?appSource=android" + token + b, Res.getString(R.string.fkyi)
                    , "h5_feedback");
        } else {
            WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.recruit.example/app/feedback.html?appSource=android" + token + b, Res.getString(R.string.fkyi)
                    , "h5_feedback");
        }
    }

    private void interviewSchedule(int position) {

        // Passes the tab position to InterviewScheduleActivity.
        InterviewScheduleActivity.setPosition(_mActivity, position);

    }


    //用户简历
    private void userBaseResume() {
        // Uses the same mToLoginJD/mToBindJD pair as userBaseResumeInformation, so a returning
        // login event opens MyResumeBaseInfoActivity in either case.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginJD, mToBindJD)) {
            Intent intent = new Intent(_mActivity, MyResumeBaseInfoActivity.class);
            startActivity(intent);
        }
    }

    //完善个人信息
    private void userBaseInfo() {
        // Its login codes are deliberately ignored in refreshData, so after logging in from here
        // the editor is not opened automatically; the user taps again.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginJDBase, mToBindJDBase)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 31);
            bundle.putString("baseType", "directbaseresume");
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);
        }
    }

    //编辑简历
    private void userResumeBaseInfo() {
        // Not login-gated itself; it is reached only from the server check, whose trigger was
        // already gated.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 31);
        bundle.putString("baseType", "USER_BASE_INFO");
        PlatformForFragmentActivity.
                newInstance(_mActivity, bundle);
    }

    /**
     * 我的社区
     */
    private void mineCommunity() {
        // Opens fragment type 10; refreshData calls this again when the community login codes come
        // back.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCommunity, mToBindCommunity)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 10);
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);
        }
    }

    /**
     * 我的积分
     */
    private void ylGold() {
        // Points source, in order of preference: the cached user's profile integral ("0" when
        // null) together with its entity id; else goldCount with an empty id; else "0".
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginUserGold, mToBindUserGold)) {
            if (mUserInfo != null && mUserInfo.profile != null) {
                UserGoldDetailActivity.newInstance(_mActivity, mUserInfo.profile.getIntegral() != null ? mUserInfo.profile.getIntegral() : "0",
                        mUserInfo.entity.id);
            } else if (!TextUtils.isEmpty(goldCount)) {
                UserGoldDetailActivity.newInstance(_mActivity, goldCount, "");
            } else {
                UserGoldDetailActivity.newInstance(_mActivity, "0", "");
            }
        }
    }


    /**
     * 预支工资
     */
    private void preGetSalary() {
        // Opens LoanApplicationActivity directly, with no login check.
        Intent intent = new Intent(_mActivity, LoanApplicationActivity.class);
        startActivity(intent);
    }


    /**
     * 关于页面
     */
    private void aboutYL() {
        // Opens AboutYolanActivity directly.
        Intent incent = new Intent(_mActivity, AboutYolanActivity.class);
        startActivity(incent);
    }

    private void isCheckPersonInfoAndApplyIntention() {
        // The "id" parameter is always sent empty; the answer arrives in
        // refreshCheckPersonInfoAndApplyIntention.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("appkey", APP_KEY);
        mParams.put("token", AbSharedUtil.getString(_mActivity, "token"));
        mParams.put("client_id", UserUtils.getDeviceIds(_mActivity));
        mParams.put("id", "");
        mPresenter.isCheckPersonInfoAndApplyIntention(mParams);
    }

    /**
     * 查询薪资核算密码是否已设置
     */
    private void isCheckSalaryPasswordSet() {
        // Token and client id come from ParamUtils here, not from shared preferences as in some
        // other helpers.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("appkey", APP_KEY);
        mParams.put("client_id", ParamUtils.getClientId());
        mParams.put("token", ParamUtils.getToken());
        mPresenter.isCheckSalaryPasswordSet(mParams);
    }

    //签到
    private void signIn() {
        // The presenter's result reaches refreshSigin, which opens SigndActivity with the returned
        // count.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("appkey", APP_KEY);
        mParams.put("client_id", ParamUtils.getClientId());
        mParams.put("token", ParamUtils.getToken());
        mPresenter.signIn(mParams);
    }


    /**
     * 福利兑换url
     */
    private void requestWelfareExchangeUrl() {
        // Sends only the app key and branch id, with no token, so the request itself does not
        // identify the user.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("appkey", APP_KEY);
        mParams.put("branch_id", ParamUtils.getBranchId());
        mPresenter.requestWelfareExchangeUrl(mParams);
    }

    //兑吧url
    private void getDuiBaUrl() {
        // The answer arrives in refreshDuibaUrl.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("appkey", APP_KEY);
        mParams.put("client_id", UserUtils.getDeviceIds(_mActivity));
        mParams.put("token", AbSharedUtil.getString(_mActivity, "token"));
        mPresenter.getDuiBaUrl(mParams);
    }

    /**
     * 获取个人中心信息
     */
    private void getPersonalCenterInfo() {
        // This endpoint takes "clientId", unlike the "client_id" key used by most other requests
        // here. The answer arrives in refreshUserInfoNew.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("appkey", APP_KEY);
        mParams.put("clientId", UserUtils.getDeviceIds(_mActivity));
        mParams.put("token", AbSharedUtil.getString(_mActivity, "token"));
        mPresenter.getPersonalCenterInfo(mParams);
    }

    private void getuserInfo() {
        // Identifies the user by the stored uid plus token; the answer arrives in refreshUserInfo.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("appkey", APP_KEY);
        mParams.put("uid", AbSharedUtil.getString(_mActivity, "uid"));
        mParams.put("client_id", UserUtils.getDeviceIds(_mActivity));
        mParams.put("token", AbSharedUtil.getString(_mActivity, "token"));
        mPresenter.getUserInfo(mParams);
    }

    /**
     * 员工服务信息（是否入职）
     */
    private void requestWorkInfo() {
        // The answer in refreshEmployeeServerHome is the only place isOnJob becomes true.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("appkey", APP_KEY);
        mParams.put("client_id", ParamUtils.getClientId());
        mParams.put("token", ParamUtils.getToken());
        mPresenter.getemployeeServerHome(mParams);
    }

    /**
     * 求职顾问
     */
    private void getUseradviserInfo() {
        // Status "0" is sent as given; the answer is stored by refreshUserAdviseInfo.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("appkey", APP_KEY);
        mParams.put("uid", ParamUtils.getUid());
        mParams.put("status", "0");
        mPresenter.getUseradviserInfo(mParams);
    }

    //每日任务红点
    private void requestEveryDayRedPoint() {
        // The answer drives the daily-task dot in refreshEveryDayPoint.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("appkey", APP_KEY);
        mParams.put("client_id", UserUtils.getDeviceIds(_mActivity));
        mParams.put("token", AbSharedUtil.getString(_mActivity, "token"));
        mPresenter.requestEveryDayRedPoint(mParams);
    }

    //进入求职意向
    public void intoApplyIntenttion(String userViewResumeId) {

        // Opens fragment type 75 for the given resume id, tagged with applyType
        // "USER_Resume_info".
        Bundle bundle = new Bundle();
        bundle.putInt("type", 75);
        bundle.putString("resumeid", userViewResumeId);
        bundle.putString("applyType", "USER_Resume_info");
        PlatformForFragmentActivity.
                newInstance(_mActivity, bundle);

    }

    private void userBaseResumeInformation() {
        // Login-gated with the same codes as userBaseResume; refreshData routes those codes back
        // here.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginJD, mToBindJD)) {
            Intent intent = new Intent(_mActivity, MyResumeBaseInfoActivity.class);
            startActivity(intent);
        }
    }


    private void refreshUserCenterInfo(UserCenterModel model) {


        // Logged-out display: placeholder name, hidden intention row, "未认证", default avatar and
        // hidden gender icon. isCertified is reset so the certification entry opens again after
        // the next login.
        if (null == model || null == model.getData()) {
            item_my_wallet.setVisibility(View.VISIBLE);

            tv_username.setText("登录/注册");
            tv_look_user_home.setVisibility(View.GONE);

            rl_intent_layout.setVisibility(View.GONE);
            tv_intention_job.setText("");

            ll_certified.setVisibility(View.VISIBLE);
            isCertified = false;
            tv_certified.setText("未认证");
            img_certified.setVisibility(View.GONE);

            Glide.with(_mActivity).
                    load(R.mipmap.img_default_male).into(img_user_avatar);

            iv_sexual.setImageResource(R.mipmap.img_male_new);
            iv_sexual.setVisibility(View.GONE);

            // Receives a null model here, which stops any running countdown.
            refreshJobSubsidy(model);
            return;
        }
        // An empty name is shown as a single space.
        if (TextUtils.isEmpty(model.getData().getFullName())) {
            tv_username.setText(" ");
        } else {
            tv_username.setText(model.getData().getFullName());
        }


        tv_look_user_home.setVisibility(View.GONE);

        //积分如果为空默认显示0
        if (TextUtils.isEmpty(model.getData().getIntegral())) {
            tv_user_monry.setText("0");
        } else {
            tv_user_monry.setText(model.getData().getIntegral());
            goldCount = model.getData().getIntegral();
        }
        // 总额最多保留两位小数
        if (TextUtils.
                isEmpty(model.getData()
                        .getTotalBalance())) {
            tv_user_gold.setText("0.00");
        } else if (model.getData()
                .getTotalBalance()
                .contains(".")) {
            // Cuts off the text after two decimals, without rounding. Example: "123.4567" has its
            // dot at 3, so the limit is 6; the length 8 exceeds it and "123.45" is shown. "12.5"
            // gives a limit of 5 and a length of 4, so it is shown unchanged.
            int doWith = model.getData()
                    .getTotalBalance()
                    .indexOf(".");
            int indexs_two = doWith + 3;
            int slashlen = model.getData().getTotalBalance().length();
            if (slashlen > indexs_two) {
                tv_user_gold.setText(model.getData().getTotalBalance().substring(0, indexs_two));
            } else {
                tv_user_gold.setText(model.getData().getTotalBalance());
            }
        } else {
            tv_user_gold.setText(model.getData().getTotalBalance());
        }
        ll_certified.setVisibility(View.VISIBLE);

        // Only "1" counts as verified; any other value, including null, shows the unverified row
        // and keeps isCertified unchanged.
        if (StringUtils.equals(model.getData().getIsValidation(), "1")) {
            isCertified = true;
            linUnRenzheng.setVisibility(View.GONE);
            imgCertifiedS.setVisibility(View.VISIBLE);
            imgCertifiedS.setImageResource(R.mipmap.icon_has_rez);
            tv_certified.setVisibility(View.GONE);
            tv_certified.setText("已认证");
            img_certified.setVisibility(View.GONE);
        } else {
            linUnRenzheng.setVisibility(View.VISIBLE);
            tv_certified.setVisibility(View.VISIBLE);
            tv_certified.setText("未认证");
            imgCertifiedS.setVisibility(View.GONE);
            img_certified.setVisibility(View.GONE);
        }
        // A null or failing avatar URL falls back to the default male image.
        Glide.with(_mActivity)
                .load(model.getData().getAvatar())
                .error(R.mipmap.img_default_male)
                .into(img_user_avatar);

        refreshJobSubsidy(model);


    }

    private void refreshJobSubsidy(UserCenterModel model) {
        // Null data stops the countdown and leaves the subsidy card's text as it was.
        if (null == model || null == model.getData()) {
            cancleTimer();
            return;
        }
        // Type "1" shows the countdown layout with the amount and a "go claim" label. Type "2"
        // shows the amount with a "go view" label. Type "3" shows a fixed slogan. Any other value
        // leaves the card untouched.
        if (TextUtils.equals(model.getData().getSubsidyType(), "1")) {
            //距离发放
            ll_time_layout.setVisibility(View.VISIBLE);
            img_granting.setVisibility(View.GONE);
            tv_grant_tip.setVisibility(View.VISIBLE);
            img_granting_tip.setVisibility(View.GONE);

            tv_subdy_num.setText("¥" + model.getData().getSubsidyMoney());
            tvLook.setText("去领取");
        } else if (TextUtils.equals(model.getData().getSubsidyType(), "2")) {
//            已发放 显示 点击查看
            tv_subdy_num.setText("¥" + model.getData().getSubsidyMoney());
            tvLook.setText("去查看");
        } else if (TextUtils.equals(model.getData().getSubsidyType(), "3")) {
            tv_subdy_num.setText("收入补贴，一目了然");
            tvLook.setText("去查看");
        }
    }

    private void setTimerAndHandler() {
        // Cancelling first keeps at most one Timer alive, even when caclTime is called again.
        cancleTimer();
        mTimer = new Timer();
        // The task runs on the Timer's own thread, so it only computes values and hands them to
        // mHandler instead of touching views.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message mMessage = new Message();
                Bundle mBundle = new Bundle();

                // Each tick subtracts a full second before sending. Example: 2500 ms gives 1500
                // and then 500, both sent as refresh messages, and then -500, sent as the grant
                // message.
                mCountTimeLong -= 1000;
                mBundle.putString("time", mCountTimeLong + "");
                mMessage.setData(mBundle);
                if (mCountTimeLong > 0) {
                    mMessage.what = MSG_REFRSH_TIME;
                } else {
                    mMessage.what = MSG_REFRESH_GRANDING;
                }
                mHandler.sendMessage(mMessage);
            }
        };
        // First tick after one second, then every second.
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    private void cancleTimer() {
        // Safe to call repeatedly; both references end up null.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }

        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * all view updates from the countdown run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRSH_TIME:
                    try {
                        // The remaining time travels as a string in the bundle; a parse failure
                        // skips that tick's display.
                        long newTime = Long.parseLong(msg.getData().getString("time"));
                        refreshTimeCount(newTime);
                    } catch (Exception e) {


                    }


                    break;
                case MSG_REFRESH_GRANDING:
                    // Stops the timer, then replaces the countdown digits and tip text with the
                    // granted image and tip image.
                    cancleTimer();
                    ll_time_layout.setVisibility(View.GONE);
                    img_granting.setImageResource(R.mipmap.img_fafang);
                    img_granting.setVisibility(View.VISIBLE);
                    tv_grant_tip.setVisibility(View.GONE);
                    img_granting_tip.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * toTime is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone; currentTime
     * must be epoch milliseconds as a decimal string. Example: a target exactly one hour after
     * currentTime gives 3600000. A parse failure returns before mCountTimeLong or the timer is
     * touched.
     */
    private void caclTime(String toTime, String currentTime) {
        Log.v("TAG", "dev caclTime.toTime===" + toTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = format.parse(toTime);
            long currtenDateLong = Long.parseLong(currentTime);
            long lipLong = date.getTime() - currtenDateLong;
            mCountTimeLong = lipLong;
            Log.v("TAG", "lipLong===" + lipLong);
            // The timer starts before the sign test. When the gap is zero or negative, the grant
            // message sent right after it cancels that timer on the handler thread.
            setTimerAndHandler();
            if (lipLong <= 0) {
                Message mMessage = new Message();
                mMessage.what = MSG_REFRESH_GRANDING;
                mHandler.sendMessage(mMessage);
            } else {
                refreshTimeCount(lipLong);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Splits milliseconds into whole days, hours, minutes and seconds, dropping the leftover
     * milliseconds. Example: 90061000 is 1 day with 3661000 left, which is 1 hour with 61000 left,
     * which is 1 minute and 1 second.
     */
    private void refreshTimeCount(long lipLong) {
        long mDay = lipLong / (1000 * 60 * 60 * 24);
        long mDayRest = lipLong % (1000 * 60 * 60 * 24);

        long mHour = mDayRest / (1000 * 60 * 60);
        long mHourRest = mDayRest % (1000 * 60 * 60);

        long mMinute = mHourRest / (1000 * 60);

        long mSecond = (mHourRest % (1000 * 60)) / (1000);
        Log.v("TAG", "mDay===" + mDay);
        tv_day.setText(mDay + "");
        tv_hour.setText(mHour + "");
        tv_minute.setText(mMinute + "");
        tv_second.setText(mSecond + "");
    }

    /**
     * EventBus delivers each RefreshUrl here. Its value is either a request code passed earlier to
     * isLoginOrBind or one of the fixed values handled first, and it is matched against the
     * branches in order.
     */
    @Subscribe
    public void refreshData(RefreshUrl mUrl) {
        if (null == mUrl) {
            return;
        }


        int mRefreshType = mUrl.getmValue();
        // Login-expired value: resets the same state as the logged-out branch of onResume, but
        // leaves the bottom-bar badge as it is.
        if (mUrl.getmValue() == 1290823) {
//            登录过期
            refreshUserCenterInfo(null);
            everyday_redpoint.setVisibility(View.GONE);
            mAdviserInfo = null;
            isOnJob = false;
            return;
        }
        // Checked before the generic chain because the subsidy entry registered only a login code.
        if (mUrl.getmValue() == mToLoginBUTIE) {
            //补贴领取
            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginBUTIE, 0)) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 96);
                PlatformForFragmentActivity.
                        newInstance(_mActivity, bundle);
            }
            return;
        }
        // Only re-queries the message dot.
        if (mUrl.getmValue() == 1242123) {
            isDisplaySpot();
            Log.d("usercenter", "getunreadcount");
            return;
        }

        // Branches from here down are tested in order, and the early ones return; a code that
        // matched two branches would only ever trigger the first.
        if (mRefreshType == mToLoginJD
                || mRefreshType == mToBindJD) {
            userBaseResumeInformation();
            return;
        }
        if (mRefreshType == mToLoginJDBase
                || mRefreshType == mToBindJDBase) {
            // 基础信息的登录回调不做处理
            return;
        }

        if (mRefreshType == mToLoginUserGold
                || mRefreshType == mToBindUserGold) {
            // Reloads the user object from the app cache before ylGold, so the points shown
            // reflect the login that just finished.
            mUserInfo = (UserInfo) MyApplication.getAcache().getAsObject("USERINFO");
            ylGold();
            return;
        }

        if (mRefreshType == mToLoginCommunity
                || mRefreshType == mToBindCommunity) {
            mineCommunity();
        } else if (mRefreshType == mToLoginMessage
                || mRefreshType == mToBindMessage) {
            toMessageNotice();

        } else if (mRefreshType == mToLoginHXFriend
                || mRefreshType == mToBindHXFriend) {
            connectServerOnLine();
        } else if (mRefreshType == mLoginEmployeeArchives || mRefreshType == mBindEmployeeArchives) {
            // Employee entries only re-fetch the work info after login. The page itself opens when
            // the user taps again with isOnJob updated.
            requestWorkInfo();
        } else if (mRefreshType == mLoginEmployeeSocial || mRefreshType == mBindEmployeeSocial) {
            requestWorkInfo();
        } else if (mRefreshType == mLoginEmployeeContract || mRefreshType == mBindEmployeeContract) {
            requestWorkInfo();
        } else if (mRefreshType == mToLoginFollowTopic || mRefreshType == mToBindFollowTopic) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 49);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        } else if (mRefreshType == mLoginZWValue || mRefreshType == mBindZWValue) {
            String url = "https://m.recruit.example/app/job/favorite?" + UserUtils.getWaparameters(_mActivity);
            WebViewWithTitleActivity.

                    newIntance(_mActivity, url, Res.getString(R.string.job_collect), "h5_postcollect");

        } else if (mRefreshType == mToLoginSalaryCheck || mRefreshType == mToBindSalaryCheck) {
            isCheckSalaryPasswordSet();
        } else if (mRefreshType == mLoginShoppingIntegral || mRefreshType == mBindShoppingIntegral) {
            getDuiBaUrl();
        } else if (mRefreshType == mToLoginCheckIn || mRefreshType == mToBindCheckIn) {
            // Check-in runs the login check again before signing in.
            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCheckIn, mToBindCheckIn)) {
                signIn();
            }
        } else if (mRefreshType == mToLoginInterviewAssisant || mRefreshType == mToBindInterviewAssisant) {
//            面试助手
            Bundle bundle = new Bundle();
            bundle.putInt("type", 90);
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);

        } else if (mRefreshType == mLoginFavoritorJob || mRefreshType == mBindFavoritorJob) {
            Intent intent = new Intent(_mActivity, UserCollectionListActivity.class);
            startActivity(intent);
        } else if (mRefreshType == mLoginWelfareExchange || mRefreshType == mBindWelfareExchange) {
            requestWelfareExchangeUrl();

        } else if (mRefreshType == mLoginVault || mRefreshType == mBindVault) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("type", 69);
            PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
        } else if (mRefreshType == 744601) {
            // Switches the bottom bar to its first tab.
            mBottomBar.setCurrentItem(0);
        } else if (mRefreshType == mToAdvisorLogin || mRefreshType == mToAdvisorBind) {
            // After an adviser login only the adviser data is refreshed; the consultant screen
            // opens on the next tap.
            getUseradviserInfo();
        } else if (mRefreshType == mLoginCertified || mRefreshType == mBindCertified) {
            // 实名认证的登录回调不做处理
        } else if (mUrl.getmValue() == mToheckResumeBindJD || mUrl.getmValue() == mTocheckResumeLoginJD) {
            // Either resume-check code starts the server check, matching the swapped order used in
            // onViewClicked.
            isCheckPersonInfoAndApplyIntention();
        } else if (mUrl.getmValue() == 1314550) {
//                    进入意向
            intoApplyIntenttion(AbSharedUtil.getString("person_resume_id"));
        } else if (mUrl.getmValue() == 1314551) {
            Intent intent = new Intent(_mActivity, MyResumeBaseInfoActivity.class);
            startActivity(intent);
        } else if (mRefreshType == mLoginMyWallet || mRefreshType == mBindMyWallet) {
            Bundle mbundle = new Bundle();
            mbundle.putInt("type", 95);
            PlatformForFragmentActivity.
                    newInstance(_mActivity, mbundle);
        } else if (mRefreshType == mToLogindaka || mRefreshType == mToBinddaka) {
            Bundle mbundledaka = new Bundle();
            mbundledaka.putInt("type", 74);
            PlatformForFragmentActivity.
                    newInstance(_mActivity, mbundledaka);
        } else if (mRefreshType == mToLoginAgent || mRefreshType == mToBindAgent) {
            Bundle mbundleagent = new Bundle();
            mbundleagent.putInt("type", 87);
            PlatformForFragmentActivity.
                    newInstance(_mActivity, mbundleagent);
        } else if (mUrl.getmValue() == mToEmploHelp || mUrl.getmValue() == mToEmploBindHelp) {
            startActivity(new Intent(_mActivity, EmploHelperActivity.class));
        }

    }


    //兰贝开户、提现入口
    private void requestLanBeiVaultOutUrl() {
        Map<String, String> mParams = new HashMap<>();
        // Takes the app key from ParamUtils rather than APP_KEY; the loading dialog is shown and
        // hidden by the doRequestLanBeiVaultOut* callbacks.
        mParams.put("appkey", ParamUtils.getAppKey());
        mParams.put("client_id", ParamUtils.getClientId());
        mParams.put("token", ParamUtils.getToken());
        getPresenter().requestLanBeiVaultOutUrl(mParams);
    }


    @Override
    public void doRequestLanBeiVaultOutStart() {
        CustomProgressDialog.showLoading(_mActivity);
    }

    @Override
    public void doRequestLanBeiVaultOutFinally() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void refreshMemberInfo(MemberInfoModel model) {
        // A null model or a code other than "10000" opens the type 79 screen with a network-error
        // message.
        if (null == model || !TextUtils.
                equals(model.getCode(), "10000")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 79);
            bundle.putString("msg", "哎呀，网络开了个小差~");
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);
            return;
        }
        // Checks in order: an ID flag of "0" sends the user to real-name verification (type 72,
        // formType 7), then an empty bank card sends them to type 78. Only when both pass does
        // type 95 open.
        if (TextUtils.equals(model.getData().getMemberBase().getSecurityIdcardValid(), "0")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 72);
            bundle.putInt("formType", 7);
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);
            showToast("请先进行实名认证");
            return;
        } else if (TextUtils.isEmpty(model.getData().getMemberBase().getSecurityBankcard())) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 78);
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);
            showToast("请先完善银行卡信息");
            return;
        }
        if (TextUtils.equals(model.getData().getMemberBase().getSecurityIdcardValid(), "1")
                && !TextUtils.isEmpty(model.getData().getMemberBase().getSecurityBankcard())) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("type", 95);
            PlatformForFragmentActivity.
                    newInstance(_mActivity, mBundle);
        }


    }

    @Override
    public void refreshLanBeiVaultOutUrl(LanBeiVaultOutData data) {
        // Missing data, or a code other than "10000", shows a toast: the server message when
        // present, otherwise the generic error text.
        if (null == data || null == data.getData()) {
            showToast("出错了");
            return;
        }
        if (null != data &&
                !TextUtils.equals(data.getCode(), "10000")) {
            showToast(TextUtils.isEmpty(data.getMsg()) ? "出错了" : data.getMsg());
            return;
        }
        LanBeiVaultOutData.VaultOutUrlData urlData = data.getData();
        // Status "200" opens the returned URL; urlType "1" titles it as account opening (type 19),
        // and any other value as withdrawal (type 20).
        if (TextUtils.equals(urlData.getStatus(), "200")) {
            Bundle bundle = new Bundle();
            bundle.putString("weburl", urlData.getLanBeiWithdrawUrl());
            if (TextUtils.equals(urlData.getUtlType(), "1")) {
                bundle.putString("title", "开户");
                bundle.putInt("type", 19);
            } else {
                bundle.putString("title", "提现");
                bundle.putInt("type", 20);
            }
            WebViewForIntroInfoActivity.
                    newIntance(_mActivity, bundle);
        } else if (TextUtils.equals(urlData.getStatus(), "113")) {
            // The server message is shown on the type 79 screen with a customer-service line
            // appended.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 79);
            bundle.putString("content", urlData.getMsg()+"如需解决请联系客服电话：4000000000");
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);
        } else if (TextUtils.equals(urlData.getStatus(), "119")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 79);
            String tailBackCarNumber = "";
            // Only the last four digits of the card are quoted. Example: "6222001234" gives
            // "1234". Numbers shorter than four characters leave the tail empty.
            if (!TextUtils.isEmpty(urlData.getBankCardNo()) && urlData.getBankCardNo().length() >= 4) {
                tailBackCarNumber = urlData.getBankCardNo().substring(urlData.getBankCardNo().length() - 4, urlData.getBankCardNo().length());
            }
            bundle.putString("content", "传入卡号和开户绑定银行卡不一致，请上传尾号为【" + tailBackCarNumber + "】的银行卡");
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);
        } else if (TextUtils.equals(urlData.getStatus(), "103")
                || TextUtils.equals(urlData.getStatus(), "105")
                || TextUtils.equals(urlData.getStatus(), "106")
                || TextUtils.equals(urlData.getStatus(), "114")
                || TextUtils.equals(urlData.getStatus(), "115")
                || TextUtils.equals(urlData.getStatus(), "failure")
                || TextUtils.equals(urlData.getStatus(), "116")) {
            // These statuses, including the literal "failure", all show the same network-error
            // message screen.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 79);
            bundle.putString("msg", "哎呀，网络开了个小差~");
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);
        } else if (TextUtils.equals(urlData.getStatus(), "107")
                || TextUtils.equals(urlData.getStatus(), "108")
                || TextUtils.equals(urlData.getStatus(), "111")
                || TextUtils.equals(urlData.getStatus(), "101")) {
            Bundle bundle = new Bundle();
            // These statuses require real-name verification first, as in refreshMemberInfo.
            bundle.putInt("type", 72);
            bundle.putInt("formType", 7);
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);
            showToast("请先进行实名认证");
        } else if (TextUtils.equals(urlData.getStatus(), "109")
                || TextUtils.equals(urlData.getStatus(), "117")) {
            Bundle bundle = new Bundle();
            // Both statuses open the bank-card screen; only the toast text differs.
            bundle.putInt("type", 78);
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);
            if (TextUtils.equals(urlData.getStatus(), "109")) {
                showToast("请先完善银行卡信息");
            } else if (TextUtils.equals(urlData.getStatus(), "117")) {
                showToast("请核实银行卡信息");
            }
        } else if (TextUtils.equals(urlData.getStatus(), "118")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 79);
            // The bound mobile is masked with CommonUtils.midleReplaceStar before it is shown in
            // the message.
            bundle.putString("content", "你的账户已绑定" + CommonUtils.midleReplaceStar(urlData.getRegMobile()) + "手机，请用绑定的手机登录。如有疑问及时联系客服电话：4000000000");
            PlatformForFragmentActivity.
                    newInstance(_mActivity, bundle);
        }
    }

    private void getMemberInfo() {
        // The answer arrives in refreshMemberInfo.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("appkey", ParamUtils.getAppKey());
        mParams.put("client_id", ParamUtils.getClientId());
        mParams.put("token", ParamUtils.getToken());
        getPresenter().getMemberInfo(mParams);
    }


    @Override
    public void refreshDisplaySpot(DisplaySpotModel model) {
        // The dot is first set from isShowSpot, and then set again to the parsed allCount. That
        // second call is the value the badge ends with whenever data is present.
        if (model == null || model.getData() == null) {
            //没有消息
            mBottomBar.getItem(mBottomBar.getItemCount() - 2).setUnreadCount("2", 0);
        } else {
            if (TextUtils.equals(model.getData().getIsShowSpot(), "1")) {
                //有消息
                mBottomBar.getItem(mBottomBar.getItemCount() - 2).setUnreadCount("2", 1);
            } else {
                mBottomBar.getItem(mBottomBar.getItemCount() - 2).setUnreadCount("2", 0);
            }
            mBottomBar.getItem(mBottomBar.getItemCount() - 2).setUnreadCount("2", Integer.parseInt(model.getData().getAllCount()));

        }
    }


    private void isDisplaySpot() {
        // Sends only the token and clientId, with no app key; goes through a fresh presenter from
        // getPresenter().
        Map<String, String> mParams = new HashMap<>();
        mParams.put("token", ParamUtils.getToken());
        mParams.put("clientId", ParamUtils.getClientId());
        getPresenter().isDisplaySpot(mParams);
    }

    /**
     * Must be called before this fragment resumes, since onResume and refreshDisplaySpot use the
     * bar unguarded; the reference is shared by all instances.
     */
    public static void setBaseBottomBar(BottomBar mMBottomBar) {
        mBottomBar = mMBottomBar;
    }

    private void changeIdentity() {}

    /**
     * Adviser request codes, matched in refreshData to re-fetch adviser data after login.
     */
    private static final int mToAdvisorLogin = 450060;
    private static final int mToAdvisorBind = 450061;
    /**
     * Instance codes for the resume-completeness check; both values lead to the same follow-up in
     * refreshData.
     */
    private int mTocheckResumeLoginJD = 50053123;
    private int mToheckResumeBindJD = 50054123;
}
