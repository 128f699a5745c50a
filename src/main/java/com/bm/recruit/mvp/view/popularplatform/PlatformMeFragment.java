/*
 * Drives the personal-center page: a profile header, gold and balance counts, a certification
 * badge and many entries that open other screens. onResume and onHiddenChanged(false) start
 * TaskHelper requests for personal-center data, user info, adviser info, the red-dot flag and (in
 * onResume) work status. Each callback writes views or fields such as mAdviserInfo, mUserInfo and
 * isOnJob, which later clicks read. onViewClicked routes every tap, and gated actions call
 * IsLoginAndBindPhone.isLoginOrBind with a login/bind code pair. refreshData, an EventBus
 * subscriber for RefreshUrl, matches the same codes and resumes the action. Binding and bus
 * registration happen in onCreateView and are undone in onDestroyView, together with cancelling
 * tagged requests.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeBtnColor;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.AdviserInfo;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.PersonalCenterInfo;
import com.bm.recruit.mvp.model.enties.ResumeCheckBean;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.WelfareExchangeUrlData;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.WorkInfoData;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.GetUserInfoTask;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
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
import com.bm.recruit.mvp.view.popularplatform.recruit.NoteDialogFragement;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.NetworkUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.TransitionTime;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.BottomBar;
import com.bm.recruit.witgets.PersonCenterItemLayout;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bm.recruit.witgets.dialog.RedPacketTipDialog;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlatformMeFragment extends BaseFragment{

    @Bind(R.id.img_user_avatar)
    SelectableRoundedImageView img_user_avatar;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.tv_look_user_home)
    TextView tv_look_user_home;
    @Bind(R.id.iv_sexual)
    ImageView iv_sexual;

    @Bind(R.id.rl_intent_layout)
    RelativeLayout rl_intent_layout;
    @Bind(R.id.tv_intention_job)
    TextView tv_intention_job;
    /**
     * Visible only when requestEveryDayRedPoint gets a success reply with isShowIntegral true. It
     * is hidden on logout and on any other successful reply shape.
     */
    @Bind(R.id.everyday_redpoint)
    ImageView everyday_redpoint;

    /**
     * The right-hand text of this item and item_my_gold is set by refreshUserCenterInfo with unit
     * suffixes. Logged out, they show zero gold and a zero balance with two decimals.
     */
    @Bind(R.id.item_my_balance)
    PersonCenterItemLayout item_my_balance;
    @Bind(R.id.item_my_gold)
    PersonCenterItemLayout item_my_gold;
    @Bind(R.id.tv_certified)
    TextView tv_certified;
    @Bind(R.id.img_certified)
    ImageView img_certified;
    /**
     * Shown only while personal-center data is present. A click here opens verification unless
     * isCertified is already true.
     */
    @Bind(R.id.ll_certified)
    LinearLayout ll_certified;

    /**
     * Set by getUseradviserInfo: on success to whatever body arrived (possibly null), on failure
     * to null. It is also cleared on logout. The job-consultant entry needs its data to carry a
     * non-empty work number.
     */
    private AdviserInfo mAdviserInfo;
    /**
     * Filled by getuserInfo only when the reply status matches the success string. After a
     * gold-related login event it is reloaded from the app cache instead. ylGold reads its
     * integral and entity id.
     */
    private UserInfo mUserInfo;
    /**
     * Static, so it is shared by every instance of the fragment. It is set through
     * setBaseBottomBar and used only by the 744601 event, which selects the first bottom item.
     */
    private static BottomBar mBottomBar;
    /**
     * Dismissed in onDestroyView when set, so a tip dialog does not outlive the fragment's views.
     */
    private RedPacketTipDialog mRedPacketTipDialog;

    /**
     * Each gated action has a login code and a bind code that it passes to
     * IsLoginAndBindPhone.isLoginOrBind. refreshData compares RefreshUrl values against either
     * member of the pair and runs the action the click would have run, so the two numbers must
     * stay distinct from every other pair.
     */
    private int mToLoginJD = 50053;
    private int mToBindJD = 50054;

    private int mToLoginJDBase = 50074;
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
     * Holds the count from the latest sign-in reply. An empty count is passed on as "0" when
     * opening SigndActivity.
     */
    private String mSigninCount="0";
    /**
     * Starts false and is set only by requestWorkInfo, and only to true, when the reply has status
     * success and isEntry "1". The employee archive, social-insurance and contract entries refuse
     * to open while it is false.
     */
    private boolean isOnJob = false;//是否在职人员

    //登录
    private static final int mLoginVault = 450076;
    //绑定
    private static final int mBindVault = 450077;

    //登录
    private static final int mLoginWelfareExchange = 450078;
    //绑定
    private static final int mBindWelfareExchange = 450079;

    //登录
    private static final int mLoginEmployeeArchives = 450080;
    //绑定
    private static final int mBindEmployeeArchives = 450081;

    //登录
    private static final int mLoginEmployeeSocial = 450082;
    //绑定
    private static final int mBindEmployeeSocial = 450083;

    //登录
    private static final int mToLoginFollowTopic = 450084;
    //绑定
    private static final int mToBindFollowTopic = 450085;

    //登录
    private static final int mLoginZWValue = 450086;
    //绑定
    private static final int mBindZWValue = 450087;

    //登录
    private static final int mToLoginSalaryCheck = 450088;
    //绑定
    private static final int mToBindSalaryCheck = 450089;

    //登录
    private static final int mLoginShoppingIntegral = 450090;
    //绑定
    private static final int mBindShoppingIntegral = 450091;

    //登录
    private static final int mLoginEmployeeContract = 450092;
    //绑定
    private static final int mBindEmployeeContract = 450093;

    //登录
    private static final int mToLoginCheckIn = 450094;
    //绑定
    private static final int mToBindCheckIn = 450095;

    //登录
    private static final int mToLoginInterviewAssisant = 450096;
    //绑定
    private static final int mToBindInterviewAssisant = 450097;

    //登录
    private static final int mLoginFavoritorJob = 450098;
    //绑定
    private static final int mBindFavoritorJob = 450099;

    //登录
    private static final int mToAdvisorLogin = 450060;
    //绑定
    private static final int mToAdvisorBind = 450061;

    //登录
    private static final int mLoginCertified = 450058;
    //绑定
    private static final int mBindCertified = 450059;

    private int mToEmploHelp = 10086;
    private int mToEmploBindHelp = 10087;


    /**
     * Mirrors isValidation from the last personal-center reply and resets to false in the
     * logged-out state. When true, a tap on ll_certified shows a toast and returns before opening
     * verification.
     */
    private boolean isCertified = false;
    /**
     * Starts true and only onHiddenChanged updates it. refreshUserCenterInfo considers the 180-day
     * prompt only when this is false, so replies triggered from onResume before any
     * onHiddenChanged(false) never show the dialog.
     */
    private boolean isHidden = true;

    /**
     * refreshData sends either value of this pair to isCheckPersonInfoAndApplyIntention, the same
     * call the interview entries make once login succeeds.
     */
    private int mTocheckResumeLoginJD = 50053123;
    private int mToheckResumeBindJD = 50054123;

    /**
     * Takes no arguments and sets no bundle; all page data is fetched later by requests.
     */
    public static PlatformMeFragment newInstance() {
        return new PlatformMeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Views are bound before the fragment registers on EventBus, so a RefreshUrl event that
     * updates views finds them assigned. The register here must be balanced by the unregister in
     * onDestroyView, since EventBus rejects registering an already-registered subscriber.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_platform_me, container, false);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * Only delegates to the base class. Loading happens in onResume and onHiddenChanged instead.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @OnClick({R.id.fl_head,R.id.img_setting,R.id.item_job_consultant,R.id.ll_login,R.id.ll_cash_task,R.id.ll_lookforwork_wait_interview,R.id.ll_history_consultation,
            R.id.ll_lookforwork_wait_join,R.id.ll_lookforwork_wait_comment,R.id.ll_interview_assistant,R.id.ll_certified,R.id.ll_employee_info,R.id.ll_focus_topic,R.id.item_feedback,R.id.img_checkin,
            R.id.item_my_gold,R.id.item_my_balance,R.id.ll_employee_social,R.id.ll_everyday_tasks,R.id.ll_collection_record,R.id.item_invite_friend,R.id.ll_employee_welfare,R.id.ll_customer_service,
            R.id.ll_shopping_integral,R.id.ll_gift_exchange,R.id.item_check_salary,R.id.ll_user_setting,R.id.ll_history_browser,R.id.ll_advance_salary,R.id.ll_employee_contract,R.id.item_business_cooperation,
            R.id.ll_check_salary_two,R.id.rl_employee_assistant,R.id.rl_intent_layout,R.id.ll_signup_record})
    public void onViewClicked(View view) {
        // Without a network the tap is dropped silently with no message. Together with the fast
        // double-click check, this runs before any case, including cases that need no login.
        if (CommonUtils.isFastDoubleClick())return;
        if (!NetworkUtils.hasNetwork(_mActivity)) {
            return;
        }
        // Several ids share one body by falling through, for example fl_head and ll_login, or the
        // three ids that end at connectServerOnLine.
        switch (view.getId()) {
            case R.id.fl_head:
            case R.id.ll_login:
                //基本资料
                userBaseInfo();
                break;
            //立即签到
            case R.id.img_checkin:
                // Sign-in needs a logged-in, phone-bound user. If the check fails now, the
                // check-in event branch in refreshData retries the same check and calls signIn.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCheckIn, mToBindCheckIn)) {
                    signIn();
                }
                break;
            case R.id.img_setting: //设置
            case R.id.ll_user_setting:
                // Records an analytics event before opening settings. Settings open without any
                // login check.
                MobclickAgent.onEvent(_mActivity, "ucenter_index_shezhi");
                Intent intent = new Intent(_mActivity, SystemSettingsActivitys.class);
                startActivity(intent);
                break;
            case R.id.item_job_consultant://求职顾问
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToAdvisorLogin, mToAdvisorBind)) {
                    // Requires adviser data already loaded by getUseradviserInfo with a non-empty
                    // work number. Otherwise, such as a null reply or a failed request, a long
                    // toast says there is no job adviser yet.
                    if (mAdviserInfo!=null&&mAdviserInfo.getData()!=null&&!TextUtils.isEmpty(mAdviserInfo.getData().getWorkNumber())){
                        Bundle mb=new Bundle();
                        mb.putInt("type", 54);
                        mb.putSerializable("AdviserInfo",mAdviserInfo);
                        // Each PlatformForFragmentActivity launch in this class puts an int under
                        // "type", and that number is all that tells the launches apart. The same
                        // numbers reappear in refreshData when an action resumes after login, for
                        // example 69 for the balance entry.
                        PlatformForFragmentActivity.newInstance(_mActivity, mb);
                    }else {
                        Toast tst=Toast.makeText(_mActivity,"你暂时还没有求职顾问",Toast.LENGTH_LONG);
                        tst.show();
                        VdsAgent.showToast(tst);
                    }
                }
                break;
            case R.id.item_business_cooperation://商业合作
                // Opens a fixed web page with no login check, unlike most entries.
                WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.recruit.example/cooperation/h5/index.html?appSource=android", "企业合作", "");
                break;
            case R.id.item_my_balance://我的余额
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginVault, mBindVault)) {
                    Bundle mBundle=new Bundle();
                    mBundle.putInt("type",69);
                    PlatformForFragmentActivity.newInstance(_mActivity,mBundle);
                }
                break;
            case R.id.item_check_salary:
            case R.id.ll_check_salary_two://工资查询
                // Both salary ids run the same check. Where the user lands next is decided by the
                // status in isCheckSalaryPasswordSet's reply, not here.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;
            case R.id.ll_everyday_tasks://任务中心
                // No login check is needed here because ylGold performs its own with the gold code
                // pair. The my-gold entry below takes the same route.
                ylGold();
                break;
            case R.id.ll_collection_record://收藏记录
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginFavoritorJob, mBindFavoritorJob)) {
                    startActivity(new Intent(_mActivity, UserCollectionListActivity.class));
                }
                break;
            case R.id.ll_signup_record:
            // Both ids open the message page through toMessageNotice, with no login check.
            case R.id.ll_lookforwork_wait_join:
                toMessageNotice();
                break;
            case R.id.ll_lookforwork_wait_interview://面试情况
            case R.id.rl_intent_layout://面试情况
                // Passes the resume-check pair, which refreshData maps back to
                // isCheckPersonInfoAndApplyIntention.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToheckResumeBindJD, mTocheckResumeLoginJD)) {
                    isCheckPersonInfoAndApplyIntention();
                }
                break;
            case R.id.ll_lookforwork_wait_comment:
            case R.id.ll_history_consultation:
                //在线客服
            case R.id.ll_customer_service:
                // connectServerOnLine does the login check itself with its own code pair, so none
                // of the three ids checks here.
                connectServerOnLine();
                break;
            case R.id.ll_interview_assistant:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginInterviewAssisant, mToBindInterviewAssisant)) {
                    Bundle mBundle=new Bundle();
                    mBundle.putInt("type",60);
                    PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
                }
                break;
            case R.id.ll_gift_exchange:
            case R.id.ll_employee_welfare:
                // Gift exchange and employee welfare share one request. The page opened depends on
                // the first item of the reply.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginWelfareExchange, mBindWelfareExchange)) {
                    requestWelfareExchangeUrl();
                }
                break;
            case R.id.ll_employee_info://员工档案
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeArchives, mBindEmployeeArchives)) {
                    // isOnJob comes from requestWorkInfo, which onResume starts. If its reply has
                    // not arrived yet, or did not report an entry, the tap shows the entry-only
                    // toast instead of the page.
                    if (isOnJob) {
                        Bundle mBundle=new Bundle();
                        mBundle.putInt("type",61);
                        PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
                    }else {
                        Toast tst=Toast.makeText(_mActivity,"此服务仅对通过星聘APP入职用户开放~",Toast.LENGTH_SHORT);
                        tst.show();
                        VdsAgent.showToast(tst);
                    }
                }
                break;
            case R.id.ll_employee_social://员工社保
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeSocial, mBindEmployeeSocial)) {
                    if (isOnJob) {
                        Bundle mBundle=new Bundle();
                        mBundle.putInt("type",62);
                        PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
                    }else {
                        Toast tst=Toast.makeText(_mActivity,"此服务仅对通过星聘APP入职用户开放~",Toast.LENGTH_SHORT);
                        tst.show();
                        VdsAgent.showToast(tst);
                    }

                }
                break;
            case R.id.ll_employee_contract:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeContract, mBindEmployeeContract)) {
                    if (isOnJob) {
                        Bundle mBundle=new Bundle();
                        mBundle.putInt("type",63);
                        PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
                    }else {
                        Toast tst=Toast.makeText(_mActivity,"此服务仅对通过星聘APP入职用户开放~",Toast.LENGTH_SHORT);
                        tst.show();
                        VdsAgent.showToast(tst);
                    }



                }
                break;
            case R.id.ll_focus_topic://关注话题
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginFollowTopic, mToBindFollowTopic)) {
                    Bundle mBundle=new Bundle();
                    mBundle.putInt("type",49);
                    PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
                }
                break;
            // History browsing opens with no login check.
            case R.id.ll_history_browser:
                //历史浏览
                Bundle mBundle=new Bundle();
                mBundle.putInt("type",73);
                PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
                break;
            case R.id.ll_cash_task://现金任务
                Bundle mCash=new Bundle();
                mCash.putInt("type",70);
                PlatformForFragmentActivity.newInstance(_mActivity, mCash);
                break;
            case R.id.ll_advance_salary:
                //预支工资
                WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.recruit.example/app/blue1/lbdownld.html?appSource=android", "预支工资", "");
                break;
            case R.id.item_invite_friend:
                //推荐有奖
                inviteFriend();
                break;
            case R.id.item_feedback:
                toFeedBack();
                break;
            case R.id.item_my_gold:
                //我的金币
                ylGold();
                break;
            case R.id.ll_shopping_integral:
                Log.v("TAG", "ll_shopping_integral");
                // Logs the tap before the login check. After login, refreshData resumes with
                // getDuiBaUrl for this code pair.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginShoppingIntegral, mBindShoppingIntegral)) {
                    getDuiBaUrl();
                }
                break;
            case R.id.ll_certified://实名认证
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginCertified, mBindCertified)) {
                    // The return leaves onViewClicked directly. Since nothing follows the switch,
                    // it behaves like the break below.
                    if (isCertified){
                        ToastUtil("您已完成实名认证");
                        return;
                    }
                    // Verification opens with type 72 and formType 6.
                    Bundle mb=new Bundle();
                    mb.putInt("type", 72);
                    mb.putInt("formType", 6);
                    PlatformForFragmentActivity.newInstance(_mActivity, mb);
                }
                break;
            case R.id.rl_employee_assistant://员工救助
                // Opens the assistance screen with no login check.
                emploHelper();
                break;


        }
    }

    private void toFavoritorJobs() {
        Bundle mBundle=new Bundle();
        mBundle.putInt("type", 65);
        PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
    }

    /**
     * Opens the message page, type 33. It is reached from two click ids and from the message code
     * pair in refreshData.
     */
    private void toMessageNotice() {
        Bundle mCash=new Bundle();
        mCash.putInt("type", 33);
        PlatformForFragmentActivity.newInstance(_mActivity, mCash);
    }

    /**
     * Builds the feedback URL by string concatenation: a token/client_id/mobile fragment only when
     * a token is stored, then b set to cityCodeSecond, or to "1" when that is empty. For example,
     * with no token and no city the query is appSource=android&b=1.
     */
    private void toFeedBack() {
        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityCodeSecond"))) {
            String app="";
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))){
                app="&token="+ AbSharedUtil.getString(_mActivity, "token")+"&client_id="+
                        UserUtils.getDeviceIds(_mActivity)+"&mobile="+ParamUtils.getMobilePhone();

            }
            WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.recruit.example/app/feedback.html?appSource=android"+app+"&b=" + "1", Res.getString(R.string.fkyi), "h5_feedback");
        } else {
            String app="";
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))){
                app="&token="+ AbSharedUtil.getString(_mActivity, "token")+"&client_id="+
                        UserUtils.getDeviceIds(_mActivity)+"&mobile="+ParamUtils.getMobilePhone();

            }
            WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.recruit.example/app/feedback.html?appSource=android"+app+"&b=" + AbSharedUtil.getString(_mActivity, "cityCodeSecond"), Res.getString(R.string.fkyi), "h5_feedback");

        }
    }

    private void interviewSchedule(int index) {
        InterviewScheduleActivity.setPosition(_mActivity,index);
    }

    private void userBaseResume(){
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginJD, mToBindJD)) {
            startActivity(new Intent(_mActivity, MyResumeBaseInfoActivity.class));
        }
    }

    /**
     * Gated by the JDBase pair and opens type 31 with baseType "directbaseresume". fl_head and
     * ll_login reach this.
     */
    private void userBaseInfo(){
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginJDBase, mToBindJDBase)) {
            Bundle mb=new Bundle();
            mb.putInt("type", 31);
            mb.putString("baseType", "directbaseresume");
            PlatformForFragmentActivity.newInstance(_mActivity, mb);
        }

    }
    /**
     * Same type 31 but with baseType "USER_BASE_INFO" and no login check. It is called only from
     * the resume-check reply, which already needed a logged-in user.
     */
    private void userResumeBaseInfo(){
            Bundle mb=new Bundle();
            mb.putInt("type", 31);
            mb.putString("baseType", "USER_BASE_INFO");
            PlatformForFragmentActivity.newInstance(_mActivity, mb);
    }

    /**
     * Reached only from refreshData's community pair. It checks login again with that same pair
     * before opening type 10.
     */
    private void mineCommunity(){
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCommunity, mToBindCommunity)) {
            Bundle mBase=new Bundle();
            mBase.putInt("type",10);
            PlatformForFragmentActivity.newInstance(_mActivity,mBase);
        }
    }

    /**
     * Opens the gold detail with fallbacks. Integral defaults to "0" when the profile or its
     * integral is missing, and the id defaults to "" when the entity is missing. For example,
     * before getuserInfo has answered, mUserInfo is null and the screen gets "0" and "".
     */
    private void ylGold() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginUserGold, mToBindUserGold)) {
            if (mUserInfo != null && mUserInfo.profile != null) {
                String integral = "0";
                if (mUserInfo.profile.getIntegral() != null) {
                    integral = mUserInfo.profile.getIntegral();
                }
                // An entity that is missing gives an empty id.
                UserGoldDetailActivity.newInstance(_mActivity, integral, mUserInfo.entity != null ? mUserInfo.entity.id : "");

            } else {
                UserGoldDetailActivity.newInstance(_mActivity, "0", "");

            }
        }
    }

    private void preGetSalary() {
        startActivity(new Intent(_mActivity, LoanApplicationActivity.class));
    }

    private void inviteFriend() {
        ViewUtils.invalidFriend(Res.getString(R.string.invalide_friend_content),Res.getString(R.string.invalide_friend_title), _mActivity, "http://share.recruit.example/o/introduce/invite.html");
    }

    private void aboutYL() {
        startActivity(new Intent(_mActivity, AboutYolanActivity.class));
    }

    /**
     * Opens ChatActivity with the service account id under three key spellings. The nickname comes
     * from the stored USERNAME that getuserInfo writes, and userLogo is added only when a stored
     * image path exists.
     */
    private void connectServerOnLine() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginHXFriend, mToBindHXFriend)) {
            Intent intent = new Intent(_mActivity, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "YOUR_SERVICE_IM_ID");
            intent.putExtra("userid", "YOUR_SERVICE_IM_ID");
            intent.putExtra("fromUserid", "YOUR_SERVICE_IM_ID");
            intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            }
            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }
    }

    /**
     * GET with appkey, client_id and token, tagged "getPersonalCenterInfo" so onDestroyView can
     * cancel it. On a network failure the views stay as they were.
     */
    private void getPersonalCenterInfo(){
        TaskHelper mTask = new TaskHelper<PersonalCenterInfo, String>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v6/index/PersonalCenterInfo").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id",UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        Log.v("TAG", "builder==" + builder.build().getPath());
        mTask.setTask(new JoneBaseRequestTask(_mActivity, builder, "getPersonalCenterInfo", Request.Method.GET, PersonalCenterInfo.class));
        mTask.setCallback(new Callback<PersonalCenterInfo, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, PersonalCenterInfo personalCenterInfo, String s) {
                switch (code) {
                    case SUCESS://成功
                        // A reply whose status is not "success", or a null body, is drawn as the
                        // logged-out state through refreshUserCenterInfo(null).
                        if (personalCenterInfo != null && TextUtils.equals(personalCenterInfo.getStatus(),"success")) {
                            refreshUserCenterInfo(personalCenterInfo);
                        }else {
                            refreshUserCenterInfo(null);
                        }
                        break;
                    case FAIL://失败
                    case EXCEPTION://异常
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int numBytes, long totalBytes, long percent, Object data) {

            }
        });
        mTask.execute();
    }

    /**
     * Fetches the account by the stored uid. Non-success codes and a null or non-success body
     * leave mUserInfo and the stored strings untouched.
     */
    public void getuserInfo() {
        TaskHelper mTaskHelper = new TaskHelper<UserInfo, String>();
        mTaskHelper.setTask(new GetUserInfoTask(_mActivity, "getuserInfo", AbSharedUtil.getString(_mActivity, "uid")));
        mTaskHelper.setCallback(new Callback<UserInfo, String>() {
            @Override
            public void onProgressUpdate(int numBytes, long totalBytes, long percent, Object data) {

            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code arg0, Exception arg1, UserInfo info, String arg3) {
                switch (arg0) {
                    case SUCESS:
                        if (null == info) {
                            return;
                        }
                        if (!TextUtils.equals(Res.getString(R.string.sucess), info.getStatus())) {
                            return;
                        }
                        // From here the reply feeds shared storage. full_name and USERNAME both
                        // take the resume's full name, or "" when it is missing. securityMobile
                        // and userId are written only when non-empty, so an earlier value survives
                        // a reply that lacks them.
                        mUserInfo = info;
                        if (mUserInfo != null && mUserInfo.resume != null) {
                            UserInfo.UserResumeInof userResumeInof = mUserInfo.resume;
                            if (!TextUtils.isEmpty(userResumeInof.getFullName())) {
                                AbSharedUtil.putString(_mActivity, "full_name", userResumeInof.getFullName());
                            } else {
                                AbSharedUtil.putString(_mActivity, "full_name", "");

                            }
                        }
                        if (mUserInfo.resume != null && !TextUtils.isEmpty(mUserInfo.resume.getFullName())) {
                            AbSharedUtil.putString(_mActivity, "USERNAME", info.resume.getFullName());
                        } else {
                            AbSharedUtil.putString(_mActivity, "USERNAME", "");

                        }

                        if (mUserInfo.entity != null && mUserInfo.entity.userSecurity != null && !TextUtils.isEmpty(info.entity.userSecurity.getSecurityMobile())) {
                            AbSharedUtil.putString(_mActivity, "securityMobile", info.entity.userSecurity.getSecurityMobile());
                        }
                        if (mUserInfo.getProfile() != null) {
                            if (!TextUtils.isEmpty(mUserInfo.getProfile().getUserId())) {
                                AbSharedUtil.putString(_mActivity, "userId", mUserInfo.getProfile().getUserId());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mTaskHelper.execute();
    }

    /**
     * A null argument resets every header view to the logged-out state. A non-null one fills name,
     * intention, gender icon and avatar, counts, and the certification badge from the reply.
     */
    private void refreshUserCenterInfo(PersonalCenterInfo personalCenterInfo) {
        if (personalCenterInfo != null) {
            String sysTime = DateUtils.getSysTime();
            String updateTime = personalCenterInfo.getUpdateTime();
            String wordNumber = personalCenterInfo.getUpdateMonthTimeDelay();
            String weekTime = personalCenterInfo.getUpdateWeekTime();

            // The reminder dialog is considered only while the fragment is visible and an update
            // time exists, and then only when disTanceDay reports at least 180 days.
            if (!isHidden && !StringUtils.isEmpty(updateTime)) {
                // 超过180天未更新时弹出提示
                long dayBetween = new TransitionTime(System.currentTimeMillis()).disTanceDay("" + updateTime);
                if(dayBetween>=180){
                    // The dialog shows when each of the two other timestamps is either empty or
                    // gives a non-negative distanceMills. With both empty it shows at once; if one
                    // of them gives a negative value, no dialog appears.
                    if (StringUtils.isEmpty(wordNumber)) {
                        if (StringUtils.isEmpty(weekTime)) {
                            NoteDialogFragement mHomeGoodJobDialogFragment = new NoteDialogFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            mHomeGoodJobDialogFragment.show(fragmentManager,
                                    "HomeGoodJobDialogFragment");
                            VdsAgent.showDialogFragment(mHomeGoodJobDialogFragment, fragmentManager,
                                    "HomeGoodJobDialogFragment");
                        } else {
                            long distanceMills = TransitionTime.distanceMills(Long.parseLong(weekTime));
                            if (distanceMills >= 0) {
                                NoteDialogFragement mHomeGoodJobDialogFragment = new NoteDialogFragement();
                                FragmentManager fragmentManager = getFragmentManager();
                                mHomeGoodJobDialogFragment.show(fragmentManager,
                                		"HomeGoodJobDialogFragment");
                                VdsAgent.showDialogFragment(mHomeGoodJobDialogFragment, fragmentManager,
                                        "HomeGoodJobDialogFragment");
                            }
                        }
                    } else {
                        long distanceMills = TransitionTime.distanceMills(Long.parseLong(wordNumber));
                        if (distanceMills >= 0) {
                            if (StringUtils.isEmpty(weekTime)) {
                                NoteDialogFragement mHomeGoodJobDialogFragment = new NoteDialogFragement();
                                FragmentManager fragmentManager = getFragmentManager();
                                mHomeGoodJobDialogFragment.show(fragmentManager,
                                        "HomeGoodJobDialogFragment");
                                VdsAgent.showDialogFragment(mHomeGoodJobDialogFragment, fragmentManager,
                                        "HomeGoodJobDialogFragment");
                            } else {
                                long distanceMills1 = TransitionTime.distanceMills(Long.parseLong(weekTime));
                                if (distanceMills1 >= 0) {
                                    NoteDialogFragement mHomeGoodJobDialogFragment = new NoteDialogFragement();
                                    FragmentManager fragmentManager = getFragmentManager();
                                    mHomeGoodJobDialogFragment.show(fragmentManager,
                                            "HomeGoodJobDialogFragment");
                                    VdsAgent.showDialogFragment(mHomeGoodJobDialogFragment, fragmentManager,
                                            "HomeGoodJobDialogFragment");
                                }
                            }
                        }
                    }
                }
            }

            TextUtils.equals(personalCenterInfo.getCvPercentage(), "100");

            // An empty name shows a single space, which differs from the login/register prompt of
            // the logged-out state.
            if (TextUtils.isEmpty(personalCenterInfo.getFullName())){
                tv_username.setText(" ");
            }else {
                tv_username.setText(personalCenterInfo.getFullName());
            }

            if (TextUtils.equals(personalCenterInfo.getEmploymentStatus(),"1")||
                    TextUtils.equals(personalCenterInfo.getEmploymentStatus(),"2")){
                tv_look_user_home.setText("在职");
            }else {
                tv_look_user_home.setText("离职");
            }
            tv_look_user_home.setVisibility(View.GONE);

            if (TextUtils.isEmpty(personalCenterInfo.getExpectIndustryName())) {
                rl_intent_layout.setVisibility(View.GONE);
                tv_intention_job.setText("尚未填写");
            } else {
                rl_intent_layout.setVisibility(View.GONE);
                // Only one trailing slash is removed, taking the text before the last "/". For
                // example "IT/" shows as "IT", while "IT/Finance" stays unchanged.
                if (personalCenterInfo.getExpectIndustryName().endsWith("/")) {
                    int position = personalCenterInfo.getExpectIndustryName().lastIndexOf("/");
                    String substring = personalCenterInfo.getExpectIndustryName().substring(0, position);
                    tv_intention_job.setText(substring);
                }else {
                    tv_intention_job.setText(personalCenterInfo.getExpectIndustryName());
                }
            }

            // An empty gender and "男" both give the male icon and default avatar, and "女" gives
            // the female ones. Any other value leaves the icon and avatar as they were. A remote
            // avatar falls back to the matching default image on load error.
            if (TextUtils.isEmpty(personalCenterInfo.getGender())) {
                iv_sexual.setImageResource(R.mipmap.img_male_new);
                if (TextUtils.isEmpty(personalCenterInfo.getAvatar())) {
                    Glide.with(_mActivity).load(R.mipmap.img_default_male).into(img_user_avatar);
                } else {
                    Glide.with(_mActivity).load(personalCenterInfo.getAvatar()).centerCrop().error(R.mipmap.img_default_male).into(img_user_avatar);

                }
            } else {
                if (TextUtils.equals(personalCenterInfo.getGender(), "男")) {
                    iv_sexual.setImageResource(R.mipmap.img_male_new);
                    if (TextUtils.isEmpty(personalCenterInfo.getAvatar())) {
                        Glide.with(_mActivity).load(R.mipmap.img_default_male).into(img_user_avatar);
                    } else {
                        Glide.with(_mActivity).load(personalCenterInfo.getAvatar()).centerCrop().error(R.mipmap.img_default_male).into(img_user_avatar);

                    }
                } else if (TextUtils.equals(personalCenterInfo.getGender(), "女")) {
                    iv_sexual.setImageResource(R.mipmap.img_female_new);
                    if (TextUtils.isEmpty(personalCenterInfo.getAvatar())) {
                        Glide.with(_mActivity).load(R.mipmap.img_default_femal).into(img_user_avatar);
                    } else {
                        Glide.with(_mActivity).load(personalCenterInfo.getAvatar()).centerCrop().error(R.mipmap.img_default_femal).into(img_user_avatar);
                    }
                }
            }

            // An empty integral shows as zero. Otherwise the raw text gets the unit suffix.
            if (TextUtils.isEmpty(personalCenterInfo.getIntegral())) {
                item_my_gold.setRightText("0个");
            } else {
                item_my_gold.setRightText(personalCenterInfo.getIntegral() + "个");
            }
            if (TextUtils.isEmpty(personalCenterInfo.getCashBalance())) {
                item_my_balance.setRightText("0.00元");
            }else {
                // Truncates to at most two decimals without rounding. For "12.3456" the point is
                // at 2 and the length is 7; since 7 > 4, substring(0, 5) gives "12.34". "12.3" has
                // length 4, is not over 4, and is shown as is.
                if (personalCenterInfo.getCashBalance().contains(".")){
                    int poiont = personalCenterInfo.getCashBalance().indexOf(".");
                    int length = personalCenterInfo.getCashBalance().length();
                    if (length>poiont+2){
                        int i = poiont + 2;
                        String substring = personalCenterInfo.getCashBalance().substring(0, i + 1);
                        item_my_balance.setRightText(substring+"元");
                    }else {
                        item_my_balance.setRightText(personalCenterInfo.getCashBalance()+"元");
                    }
                }else {
                    item_my_balance.setRightText(personalCenterInfo.getCashBalance()+"元");
                }
            }

            ll_certified.setVisibility(View.VISIBLE);
            // isCertified takes the same value that picks the badge styling, so the click check
            // and the badge always agree after a reply.
            isCertified = personalCenterInfo.isValidation();
            if (personalCenterInfo.isValidation()){
                tv_certified.setTextColor(getResources().getColor(R.color.white));
                tv_certified.setText("已认证");
                img_certified.setVisibility(View.GONE);
                ll_certified.setBackgroundResource(R.drawable.shape_certified_bg);
            }else {
                tv_certified.setText("实名认证");
                tv_certified.setTextColor(getResources().getColor(R.color.color_818d8d));
                img_certified.setVisibility(View.VISIBLE);
                ll_certified.setBackgroundResource(R.drawable.shape_uncertified_bg);
            }

        } else {
            // Logged-out defaults: zero counts, a login/register prompt as the name, the
            // certification row hidden with unverified styling, and isCertified false so a later
            // tap cannot report a stale certification.
            item_my_gold.setRightText("0个");
            item_my_balance.setRightText("0.00" + "元");
            tv_username.setText("登录/注册");
            tv_look_user_home.setVisibility(View.GONE);
            rl_intent_layout.setVisibility(View.GONE);
            tv_intention_job.setText("");
            ll_certified.setVisibility(View.GONE);
            isCertified = false;

            tv_certified.setText("实名认证");
            tv_certified.setTextColor(getResources().getColor(R.color.color_818d8d));
            img_certified.setVisibility(View.VISIBLE);
            ll_certified.setBackgroundResource(R.drawable.shape_uncertified_bg);
            Glide.with(_mActivity).load(R.mipmap.img_default_male).into(img_user_avatar);
            iv_sexual.setImageResource(R.mipmap.img_male_new);
            iv_sexual.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches RefreshUrl events by value: a logout value, the login/bind pairs of gated
     * actions, and a few fixed values. Each branch returns after acting, so at most one action
     * runs per event, and unknown values do nothing.
     */
    @Subscribe
    public void refreshData(RefreshUrl mBus) {
        if (mBus == null) {
            return;
        }
        // Resets exactly as the logged-out path of onResume does: header views, the red dot and
        // the adviser data.
        if (mBus.getmValue() == 1290823) {//登出
            refreshUserCenterInfo(null);
            everyday_redpoint.setVisibility(View.GONE);
            mAdviserInfo = null;
            return;
        }

        // For the archive, social-insurance and contract pairs, login only refreshes isOnJob. The
        // page itself opens on the user's next tap.
        if(mBus.getmValue()==mLoginEmployeeArchives||mBus.getmValue()==mBindEmployeeArchives){
            requestWorkInfo();
            return;
        }

        if (mBus.getmValue()==mLoginEmployeeSocial||mBus.getmValue()==mBindEmployeeSocial){
            requestWorkInfo();
            return;
        }

        if (mBus.getmValue()==mLoginEmployeeContract||mBus.getmValue()==mBindEmployeeContract){
            requestWorkInfo();
            return;
        }

        if (mBus.getmValue()==mLoginFavoritorJob||mBus.getmValue()==mBindFavoritorJob){
            startActivity(new Intent(_mActivity,UserCollectionListActivity.class));
            return;
        }
        if (mBus.getmValue()==mToLoginFollowTopic||mBus.getmValue()==mToBindFollowTopic){
            Bundle mBase=new Bundle();
            mBase.putInt("type", 49);
            PlatformForFragmentActivity.newInstance(_mActivity, mBase);
            return;
        }
        if (mBus.getmValue()==mLoginShoppingIntegral||mBus.getmValue()==mBindShoppingIntegral){
            getDuiBaUrl();
            return;
        }
        if (mBus.getmValue()==mToLoginCheckIn||mBus.getmValue()==mToBindCheckIn){
            // The check-in pair checks login again before signing in, so an event arriving while
            // still not bound restarts the same check.
            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCheckIn, mToBindCheckIn)) {
                signIn();
            }
            return;
        }
        if (mBus.getmValue()==mLoginZWValue||mBus.getmValue()==mBindZWValue){
            // The favorites page gets its query from UserUtils.getWaparameters. No click in this
            // class uses this pair, so only an event carrying it reaches this branch.
            String com_url = "https://m.jobs.example/app/job/favorite?"+UserUtils.getWaparameters(_mActivity);
            WebViewWithTitleActivity.newIntance(_mActivity, com_url,Res.getString(R.string.job_collect),"h5_postcollect");
            return;
        }

        if (mBus.getmValue()==mToLoginInterviewAssisant||mBus.getmValue()==mToBindInterviewAssisant){
            Bundle mBundle=new Bundle();
            mBundle.putInt("type", 60);
            PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
            return;
        }
        if (mBus.getmValue()==mLoginWelfareExchange||mBus.getmValue()==mBindWelfareExchange){
            requestWelfareExchangeUrl();
            return;
        }

        if (mBus.getmValue()==mLoginVault||mBus.getmValue()==mBindVault){
            Bundle mBundle=new Bundle();
            mBundle.putInt("type", 69);
            PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
            return;
        }
        if (mBus.getmValue()==mToLoginHXFriend||mBus.getmValue()==mToBindHXFriend) {
            connectServerOnLine();
            return;
        }

        if (mBus.getmValue() == mToLoginJD || mBus.getmValue() == mToBindJD) {
            userBaseResumeInformation();
            return;
        }

        if (mBus.getmValue() == mTocheckResumeLoginJD || mBus.getmValue() == mToheckResumeBindJD) {
            isCheckPersonInfoAndApplyIntention();
            return;
        }

        if (mBus.getmValue() == mToLoginUserGold || mBus.getmValue() == mToBindUserGold) {
            // Reloads mUserInfo from the app cache entry "USERINFO" because getuserInfo may not
            // have answered since login. If the cache holds nothing, ylGold falls back to "0" and
            // "".
            mUserInfo = (UserInfo) MyApplication.getAcache().getAsObject("USERINFO");
            ylGold();
            return;
        }

        if (mBus.getmValue() == mToLoginCommunity || mBus.getmValue() == mToBindCommunity) {
            mineCommunity();
            return;
        }

        if (mBus.getmValue() == mToLoginMessage || mBus.getmValue() == mToBindMessage) {
            toMessageNotice();
            return;
        }
        if (mBus.getmValue()==mToLoginSalaryCheck||mBus.getmValue()==mToBindSalaryCheck){
            isCheckSalaryPasswordSet();
            return;
        }
        if (mBus.getmValue()==mToAdvisorLogin||mBus.getmValue()==mToAdvisorBind){

            // After adviser login only the adviser data is fetched. Opening the adviser page waits
            // for the user's next tap.
            getUseradviserInfo();
            return;
        }
        if (mBus.getmValue() == 744601) {
            // Uses the static bottom bar, so setBaseBottomBar must have run before this event
            // arrives.
            mBottomBar.setCurrentItem(0);
            return;
        }
        if (mBus.getmValue() == 1314550) {
            // Opens the intention page with the resume id that isCheckPersonInfoAndApplyIntention
            // last stored under "person_resume_id".
            intoApplyIntenttion(AbSharedUtil.getString("person_resume_id"));
            return;
        }
        if (mBus.getmValue() == 1314551) {
            startActivity(new Intent(_mActivity, MyResumeBaseInfoActivity.class));
            return;
        }
    }

    /**
     * GET with appkey and branch id, tagged for cancellation. Only the first list item is used.
     * Its resource's link opens WebviewForPaltformActivity as type 15, and any other success shape
     * gives the same generic error toast.
     */
    private void requestWelfareExchangeUrl() {
        TaskHelper mTask = new TaskHelper<WelfareExchangeUrlData, String>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v6/index/findCompanyWelfareBanner").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("branch_id", ParamUtils.getBranchId());
        mTask.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestWelfareExchangeUrl", Request.Method.GET, WelfareExchangeUrlData.class));
        mTask.setCallback(new Callback<WelfareExchangeUrlData, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int numBytes, long totalBytes, long percent, Object data) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, WelfareExchangeUrlData welfareExchangeUrlData, String s) {
                switch (code) {
                    case SUCESS://成功
                        if (welfareExchangeUrlData != null) {
                            if (TextUtils.equals(welfareExchangeUrlData.getStatus(), "success")) {
                                if (welfareExchangeUrlData.getData() != null && welfareExchangeUrlData.getData().size()!=0) {
                                    if (welfareExchangeUrlData.getData().get(0).getResource() != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("weburl", welfareExchangeUrlData.getData().get(0).getResource().getLinkUrl());
                                        bundle.putString("title", "福利兑换");
                                        bundle.putInt("type", 15);
                                        WebviewForPaltformActivity.newIntance(_mActivity, bundle);
                                    }else {
                                        Toast tst=Toast.makeText(_mActivity, "出错了！", Toast.LENGTH_SHORT);
                                        tst.show();
                                        VdsAgent.showToast(tst);
                                    }

                                } else {
                                    Toast tst=Toast.makeText(_mActivity, "出错了！", Toast.LENGTH_SHORT);
                                    tst.show();
                                    VdsAgent.showToast(tst);
                                }

                            } else {
                                Toast tst=Toast.makeText(_mActivity, "出错了！", Toast.LENGTH_SHORT);
                                tst.show();
                                VdsAgent.showToast(tst);
                            }
                        } else {
                            Toast tst=Toast.makeText(_mActivity, "出错了！", Toast.LENGTH_SHORT);
                            tst.show();
                            VdsAgent.showToast(tst);
                        }

                        break;
                    case FAIL://失败
                    case EXCEPTION://异常
                        // Network failure and exception share one toast that differs from the
                        // generic error shown for malformed successful replies.
                        Toast tst=Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        tst.show();
                        VdsAgent.showToast(tst);
                        break;
                }
            }
        });
        mTask.execute();
    }

    /**
     * POST to the sign-count endpoint with client id and token. The reply goes to the shared
     * signInCallBack field, so each sign-in reuses one callback object.
     */
    private void signIn() {
        TaskHelper taskHelper = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/sign/continuousSignCount").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        Log.d("userGold==", builder.build().getPath());
        taskHelper.setTask(new RequestBasicTask(_mActivity, "sign", builder, Request.Method.POST));
        taskHelper.setCallback(signInCallBack);
        taskHelper.execute();
    }

    /**
     * On success it opens SigndActivity with the returned count, or "0" when empty, plus "1". FAIL
     * and EXCEPTION show the same network-error toast through two separate cases.
     */
    Callback<BasicRequestResult, String> signInCallBack = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int numBytes, long totalBytes, long percent, Object data) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {


            switch (code) {
                case SUCESS:
                     mSigninCount = basicRequestResult.getCount();
                    if (TextUtils.isEmpty(mSigninCount)) {
                        SigndActivity.newIntance(_mActivity, "0", "1");
                    } else {
                        SigndActivity.newIntance(_mActivity, mSigninCount, "1");
                    }
                    break;
                case FAIL:
                    Toast tst=Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT);
                    tst.show();
                    VdsAgent.showToast(tst);
                    break;
                case EXCEPTION:
                    Toast tst1=Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT);
                    tst1.show();
                    VdsAgent.showToast(tst1);
                    break;

            }
        }
    };

    /**
     * Validates the resume with an empty id and decides where to send the user. A loading dialog
     * is shown before the request and stopped first in onPostExecute for every code. Success
     * requires the exact message text, code 10000 and non-null data; otherwise nothing happens.
     */
    public void isCheckPersonInfoAndApplyIntention() {
        Uri.Builder builder = Uri.parse("https://api.recruit.example/rest/v2/resumeInfo/valiteResumeInfo").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("id", "");
        Log.d("builder===", builder.build().getPath());
        TaskHelper mTaskHelper = new TaskHelper<ResumeCheckBean, String>();
        mTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "resume_valite", Request.Method.GET, ResumeCheckBean.class));
        mTaskHelper.setCallback(new Callback<ResumeCheckBean, String>() {
            @Override
            public void onProgressUpdate(int numBytes, long totalBytes, long percent, Object data) {

            }

            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code arg0, Exception arg1, ResumeCheckBean o, String arg3) {
                CustomProgressDialog.stopLoading();
                switch (arg0) {
                    case SUCESS:
                        if (o == null) {
                            return;
                        }
                        if (!TextUtils.equals("操作成功", o.getMsg())) {
                            return;
                        }
                        if (o.getCode() != 10000) {
                            return;
                        }
                        if (o.getData() == null) {
                            return;
                        }
                        String baseisValid = o.getData().getIsCompleteBasic();
                        String isInvestValid = o.getData().getIsCompleteIntention();
                        String resumeId = o.getData().getResumeId();
                        // The resume id is stored before branching, which lets the 1314550 event
                        // in refreshData open the intention page later.
                        AbSharedUtil.putString(_mActivity, "person_resume_id", resumeId);
                        // Checks run in order: any basic-info value other than "1" opens basic
                        // info; otherwise an intention value other than "1" opens the intention
                        // page when the id is non-empty. For example, basic "1", intention "0" and
                        // id "r1" open the intention page with "r1". When both are "1", the resume
                        // screen opens.
                        if (!baseisValid.equals("1")) {//基本资料
                            userResumeBaseInfo();
                        } else if (!isInvestValid.equals("1")) {//求职意向
                            if (!StringUtils.isEmpty(resumeId)) {
                                intoApplyIntenttion(resumeId);
                            }
                        } else {
                            userBaseResumeInformation();
                        }
                        break;
                    case FAIL:

                    case EXCEPTION:

                        break;
                    default:
                        break;
                }

            }
        });
        mTaskHelper.execute();
    }

    /**
     * Opens type 75 with the given resume id and the fixed applyType "USER_Resume_info".
     */
    public void intoApplyIntenttion(String resumeid) {
        Bundle mb = new Bundle();
        mb.putInt("type", 75);
        mb.putString("resumeid", resumeid);
        mb.putString("applyType", "USER_Resume_info");
        PlatformForFragmentActivity.newInstance(_mActivity, mb);
    }
    /**
     * POST for the salary page. The reply code must be "10000" and carry data. Status "200" opens
     * the returned URL as type 17; "100", "101", "103" and "104" open type 77 with formType 1;
     * "102" shows a no-permission toast; anything else shows a generic error.
     */
    private void isCheckSalaryPasswordSet(){

        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/account/salaryquery/lanbei/getSalaryUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());

        TaskHelper task = new TaskHelper<LanBeiUrlData, String>();
        task.setTask(new JoneBaseRequestTask(_mActivity, builder, "isCheckSalaryPasswordSet", Request.Method.POST, LanBeiUrlData.class));
        task.setCallback(new Callback<LanBeiUrlData, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, LanBeiUrlData lanBeiUrlData, String s) {
                switch (code) {
                    case SUCESS:
                        if (lanBeiUrlData!=null&&TextUtils.equals(lanBeiUrlData.getCode(),"10000")){
                            LanBeiSalaryUrl data = lanBeiUrlData.getData();
                            if (data!=null){
                                if (TextUtils.equals(data.getStatus(),"200")){
                                    Bundle mb=new Bundle();
                                    mb.putString("weburl",data.getLanBeiSalaryUrl());
                                    mb.putString("title", "工资详情");
                                    mb.putInt("type", 17);
                                    WebViewForIntroInfoActivity.newIntance(_mActivity, mb);
                                }else if (TextUtils.equals(data.getStatus(),"100")||TextUtils.equals(data.getStatus(),"103")||TextUtils.equals(data.getStatus(),"104")||TextUtils.equals(data.getStatus(),"101")){
                                    Bundle mBundle=new Bundle();
                                    mBundle.putInt("type",77);
                                    mBundle.putInt("formType",1);
                                    PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
                                }else if (TextUtils.equals(data.getStatus(),"102")){
                                    Toast tst=Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT);
                                    tst.show();
                                    VdsAgent.showToast(tst);
                                }else {
                                    Toast tst=Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                                    tst.show();
                                    VdsAgent.showToast(tst);
                                }
                            }else {
                                Toast tst=Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                                tst.show();
                                VdsAgent.showToast(tst);
                            }
                        }else {
                            // This branch uses ToastUtilMsg, while the others show the toast
                            // directly and report it to VdsAgent.
                            ToastUtilMsg.showToast(_mActivity,"出错了");
                        }
                        break;
                    case EXCEPTION:
                    case FAIL:

                        Toast tst=Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        tst.show();
                        VdsAgent.showToast(tst);
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int numBytes, long totalBytes, long percent, Object data) {
            }
        });
        task.execute();
    }

    /**
     * Writes the static field, so the most recent call wins for every instance of the fragment.
     */
    public static void setBaseBottomBar(BottomBar base_bottom_bar) {
        mBottomBar = base_bottom_bar;
    }

    /**
     * Gated by the JD pair, so refreshData's JD branch re-enters here after login and the check
     * then passes.
     */
    private void userBaseResumeInformation() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginJD, mToBindJD)) {
            startActivity(new Intent(_mActivity, MyResumeBaseInfoActivity.class));
        }
    }
    private void emploHelper() {
        startActivity(new Intent(_mActivity, EmploHelperActivity.class));
    }

    @Subscribe
    public void changeButtonColor(ChangeBtnColor mBus){
    }

    /**
     * Asks for the employee's work status and updates only isOnJob. The loading dialog can be
     * cancelled, and cancelling both stops it and cancels the queue tagged "requestWorkInfo", the
     * same tag given to the task.
     */
    private void requestWorkInfo(){
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/hro/employeeserver/employeeServerHome").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper task = new TaskHelper<WorkInfoData, String>();
        Log.d("sam builder=",builder.build().getPath());
        task.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestWorkInfo", Request.Method.GET, WorkInfoData.class));
        task.setCallback(new Callback<WorkInfoData, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("requestWorkInfo");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, WorkInfoData workInfoData, String s) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (workInfoData!=null){
                            // Any reply other than status success with isEntry "1" leaves isOnJob
                            // unchanged rather than setting it to false.
                            if (workInfoData.getStatus()!=null&&workInfoData.getStatus().equals("success")){
                                if (workInfoData.getIsEntry()!=null&&workInfoData.getIsEntry().equals("1")){
                                    isOnJob = true;
                                }
                            }
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast tst=Toast.makeText(_mActivity, Res.getString(R.string.networkfailure),  Toast.LENGTH_SHORT);
                        tst.show();
                        VdsAgent.showToast(tst);
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int numBytes, long totalBytes, long percent, Object data) {

            }
        });
        task.execute();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isHidden is updated before the requests start, so a personal-center reply arriving while
        // the page is visible can show the 180-day prompt.
        isHidden = hidden;
        if (!hidden) {
            // A non-empty stored token counts as logged in. This path starts four requests;
            // requestWorkInfo runs only from onResume.
            boolean isLogin = !TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"));//是否登录

            if (isLogin) {//已登录
                Log.d("code==32242424",hidden+"");
                getPersonalCenterInfo();
                getuserInfo();
                getUseradviserInfo();
                requestEveryDayRedPoint();
            } else {
                refreshUserCenterInfo(null);
                everyday_redpoint.setVisibility(View.GONE);
                mAdviserInfo =null;
            }
        }
    }

    /**
     * POST by uid with status "0". Success stores the body whatever its code, and failure clears
     * it, so item_job_consultant sees only data from the latest completed request.
     */
    private void getUseradviserInfo() {
        TaskHelper mTaskHelper = new TaskHelper<AdviserInfo, String>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v2/customer/getInnovateCustomerInfo").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("uid", ParamUtils.getUid());
        builder.appendQueryParameter("status","0");
        Log.v("TAG", "builder==" + builder);
        mTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getUseradviserInfo", Request.Method.POST, AdviserInfo.class));
        mTaskHelper.setCallback(new Callback<AdviserInfo, String>() {
            @Override
            public void onProgressUpdate(int numBytes, long totalBytes, long percent, Object data) {

            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code arg0, Exception arg1, AdviserInfo o, String arg3) {
                switch (arg0) {
                    case SUCESS:
                        mAdviserInfo = o;
                        if (mAdviserInfo!=null&&mAdviserInfo.getCode()!=null){
                            if (TextUtils.equals("0",mAdviserInfo.getCode())){
                            }
                        }
                        break;
                    case EXCEPTION:
                    case FAIL:
                        mAdviserInfo =null;
                        break;
                }
            }
        });
        mTaskHelper.execute();
    }

    /**
     * Fetches an auto-login URL for the points mall. The reply needs the success status string and
     * a non-empty url; otherwise it returns silently. The page opens in CreditActivity with fixed
     * navigation and title colours.
     */
    private void getDuiBaUrl(){
        TaskHelper mTaskHelper = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v2/duiba/integral/duibaMallAutoLoginUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity,"token"));
        Log.v("TAG", "builder==" + builder.build().getPath());
        mTaskHelper.setTask(new BasicRequestTask(builder, Request.Method.GET));
        mTaskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onProgressUpdate(int numBytes, long totalBytes, long percent, Object data) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code arg0, Exception arg1, BasicRequestResult info, String arg3) {
                switch (arg0) {
                    case SUCESS:
                        if (!info.status.equals(Res.getString(R.string.sucess))) {
                            return;
                        }
                        if (TextUtils.isEmpty(info.getUrl())) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(_mActivity, CreditActivity.class);
                        intent.putExtra("navColor", "#26c4b6");
                        intent.putExtra("titleColor", "#ffffff");
                        intent.putExtra("url", info.getUrl());
                        startActivity(intent);
                        break;
                    case EXCEPTION:
                    case FAIL:

                        Toast tst=Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        tst.show();
                        VdsAgent.showToast(tst);
                        break;
                }
            }
        });
        mTaskHelper.execute();
    }

    /**
     * Success with status "success" makes isShowIntegral alone decide the dot. A null body or
     * another status hides it, and FAIL or EXCEPTION keep whatever visibility it had.
     */
    private void requestEveryDayRedPoint() {
        TaskHelper mTaskHelper = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v6/showIntegral/isShowIntegral").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity,"token"));
        Log.v("TAG", "builder==" + builder.build().getPath());
        mTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestEveryDayRedPoint", Request.Method.GET, BasicRequestResult.class));
        mTaskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onProgressUpdate(int numBytes, long totalBytes, long percent, Object data) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code arg0, Exception arg1, BasicRequestResult o, String arg3) {
                switch (arg0) {
                    case SUCESS:
                        if (o!=null){
                            if (TextUtils.equals(o.getStatus(),"success")){
                                if (o.isShowIntegral()){
                                    everyday_redpoint.setVisibility(View.VISIBLE);
                                }else {
                                    everyday_redpoint.setVisibility(View.GONE);
                                }
                            }else {
                                everyday_redpoint.setVisibility(View.GONE);
                            }
                        }else {
                            everyday_redpoint.setVisibility(View.GONE);
                        }
                        break;
                    case EXCEPTION:
                    case FAIL:
                        break;
                }
            }
        });
        mTaskHelper.execute();
    }
    /**
     * Runs on every resume, so returning from any sub-screen refreshes the header and flags.
     * Compared with onHiddenChanged, it also calls requestWorkInfo, which feeds isOnJob.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isLogin = !TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"));//是否登录

        if (isLogin) {//已登录
            getPersonalCenterInfo();
            getuserInfo();
            getUseradviserInfo();
            requestEveryDayRedPoint();
            requestWorkInfo();
        } else {
            refreshUserCenterInfo(null);
            everyday_redpoint.setVisibility(View.GONE);
            mAdviserInfo =null;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests by the same tag strings given to their tasks, before the views are
        // unbound, so a cancelled callback cannot touch views after unbind.
        MyVolley.cancleQueue("getuserInfo");
        MyVolley.cancleQueue("getPersonalCenterInfo");
        MyVolley.cancleQueue("getUseradviserInfo");
        MyVolley.cancleQueue("requestWorkInfo");
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
        MyVolley.cancleQueue("requestWelfareExchangeUrl");
        MyVolley.cancleQueue("requestEveryDayRedPoint");
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        if (mRedPacketTipDialog!=null){
            mRedPacketTipDialog.dismiss();
        }

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    private void changeIdentity() {

    }
}
