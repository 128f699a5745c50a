/*
 * Drives the profile tab. It shows the user's name, gender and age taken from the ID card, years
 * of work experience, avatar and pending interview count, and routes taps on its rows to other
 * screens. With a saved token, onResume and onHiddenChanged start GetUserInfoTask. Its callback
 * stores the result in userInfos, fills the header through setUserBaseInfo and caches many fields
 * in shared preferences; with no token, the header shows a logged-out state. Taps that need login
 * or a bound phone pass request codes to IsLoginAndBindPhone or BindMobileActivity, and
 * refreshData matches RefreshUrl events against those codes to carry on. View binding, EventBus
 * registration and the three tagged requests all live from onCreateView to onDestroyView, and
 * userInfos stays null until the first successful fetch.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.CompanyData;
import com.bm.recruit.mvp.data.RedShowHide;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.WorkingLife;
import com.bm.recruit.mvp.model.task.GetUserInfoTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.AboutYolanActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CommonServiceActivity;
import com.bm.recruit.mvp.view.activity.DailyRewardsActivity;
import com.bm.recruit.mvp.view.activity.EmployeeServicesActivity;
import com.bm.recruit.mvp.view.activity.EverydayTaskActivity;
import com.bm.recruit.mvp.view.activity.InterviewScheduleActivity;
import com.bm.recruit.mvp.view.activity.LoanApplicationActivity;
import com.bm.recruit.mvp.view.activity.MessageActivity;
import com.bm.recruit.mvp.view.activity.MyResumeBaseInfoActivity;
import com.bm.recruit.mvp.view.activity.SearcCompanyActivity;
import com.bm.recruit.mvp.view.activity.SearchCompanyAttarchActivity;
import com.bm.recruit.mvp.view.activity.SystemAnnountActivitys;
import com.bm.recruit.mvp.view.activity.SystemSettingsActivitys;
import com.bm.recruit.mvp.view.activity.UseGoldRecordingActivity;
import com.bm.recruit.mvp.view.activity.UserCollectionListActivity;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IdcardInfoExtractor;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.easemob.chat.EMChatManager;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFourFragment extends BaseFragment {

    /**
     * ButterKnife fills these six views through the generated binder in onCreateView and sets them
     * back to null in onDestroyView, so they hold views only while a view exists.
     */
    @Bind(R.id.tv_interview_tips)
    TextView tvInterviewTips;//面试通知
    @Bind(R.id.img_user_avatar)
    SelectableRoundedImageView imgUserAvatar;//用户头像
    @Bind(R.id.tv_username)
    TextView tvUsername;//用户名字
    @Bind(R.id.tv_look_user_home)
    TextView tvLookUserHome;//查看个人中心
    @Bind(R.id.rl_open_jjr)
    RelativeLayout mRlOpenJjr;//开通季节工会员
    @Bind(R.id.tv_user_identity)
    TextView tv_user_identity;//用户身份

    /**
     * A fresh helper replaces this on every getuserInfo call, so only the latest request's helper
     * is kept.
     */
    TaskHelper<UserInfo, String> getUserInfoHelper;
    /**
     * This is the user info shared by the click paths, the event handlers and
     * startPageEmpleyeeServer. getUserInfoCallback and refreshData replace it, and
     * refreshCompanyData edits its workingLife in place.
     */
    private UserInfo userInfos;
    private int indexs = 0;
    /**
     * These request codes are handed to the login and binding helpers and later compared in
     * refreshData against RefreshUrl.getmValue(). They must stay distinct from one another,
     * because refreshData takes the first branch whose code matches.
     */
    public static int mToLoginValue = 908655;//金币使用记录未登录
    public static int mToBindValue = 897866;//金币使用记录需要绑定
    public static int mToLoginValuesave = 901118655;//未登录收藏夹登录
    public static int mBindSaveValue = 6435282;//绑定收藏夹
    public static int mToLoginJD = 120523362;
    public static int mToBindJD = 1205233642;
    public static int mToLoginUserGold = 9089897;//点击积分钱包登录
    public static int mToBindUserGold = 908765;//点击绑定
    public static int mToLoginUserInfo = 233532432;//点击头像
    public static int mToLoginMessage = 34354364;
    public static int mToLoginMeValue = 89766;//点击查看个人中心
    /**
     * These codes are used only inside this fragment, for the employee-service card row.
     */
    private int mToLoginServerCard = 6435283;
    private int mToBindServerCard = 6435284;
    /**
     * refreshData sets this after the service card's login or binding succeeds.
     * checkUserEmployeeCardInfo reads and resets it after the next successful user-info fetch, so
     * the service page opens at most once per set.
     */
    private boolean serverCardLogin = false;//登录后是否检查员工服务
    public static int mToLoginEveryTask = 892225328;//点击赚取金币
    public static int mToBindEveryTask = 112225328;//点击赚取金币
    public static int toLoginLookGold = 895768;//积分钱包内点击查看日记金币钱包
    public static int toLoginLookGoldBind = 892225768;//积分钱包钱包没有绑定点击日记金币查看。
    /**
     * These two codes are private and final. They are passed to the login check from the
     * open-membership branch of refreshData.
     */
    private static final int mBindOPenJJR = 983453543;//点击开通季节工
    private static final int mLoginopenJJR = 9084535;//点击开通季节工


    public HomeFourFragment() {
        super();
    }

    /**
     * The bundle is empty; it is attached here because setArguments must be called before the
     * fragment is added.
     */
    public static HomeFourFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFourFragment homeOne = new HomeFourFragment();
        homeOne.setArguments(bundle);
        return homeOne;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreateView and unregistered in onDestroyView, so each new view registers
        // again.
    }

    /**
     * Views are bound before registering with EventBus, so a subscriber method that touches the
     * bound views finds them set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_home_me_child, container, false);
        ButterKnife.bind(this, rootView);
        // EventBus rejects a second registration of the same subscriber, so this depends on
        // onDestroyView unregistering before the next onCreateView runs.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * Order here: unbind the views, stop receiving events, then cancel the in-flight requests.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // These tags match the ones given to the tasks in getInterViewCount, getuserInfo and
        // getMoneyUrl. Renaming a tag in one place without the other leaves that request
        // uncancelled.
        MyVolley.cancleQueue("getInterViewCount");
        MyVolley.cancleQueue("getuserInfo");
        MyVolley.cancleQueue("getsuerMoneyUrl");
    }

    /**
     * Handles all eighteen rows in one switch on the view ID. Most cases first drop fast repeat
     * taps. Two utility classes (CommonUtils and CommonUtil) do this check, and return and break
     * have the same effect because nothing follows the switch.
     */
    @OnClick({R.id.lin_user_interface, R.id.rl_user_topic, R.id.lin_user_home, R.id.lin_user_info, R.id.rl_me_topic,
            R.id.rl_job_coletion, R.id.rl_earn_gold, R.id.rl_me_savetopic, R.id.rl_company_hz, R.id.rl_connect_server,
            R.id.rl_about_youlan, R.id.rl_me_gold, R.id.rl_invate, R.id.ll_user_server_card, R.id.rl_more_detail, R
            .id.rl_daliy_a, R.id.rl_open_jjr, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // The gold wallet needs a login and a bound phone. If not, the login helper gets
            // mToLoginUserGold or mToBindUserGold, which refreshData handles afterwards.
            case R.id.rl_me_gold://点击积分钱包
                if (CommonUtils.isFastDoubleClick())
                    return;

                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginUserGold, mToBindUserGold))
                    return;

                String size = "0";
                // With a loaded profile, the integral (or "0" when it is null) and the entity id
                // are passed on. With no profile yet, the wallet opens with "0" and an empty id.
                if (userInfos != null && userInfos != null && userInfos.getProfile() != null) {
                    UserGoldDetailActivity.newInstance(_mActivity, userInfos.getProfile().getIntegral() == null ? size
                            : userInfos.getProfile().getIntegral(), userInfos.entity.id);
                } else {
                    UserGoldDetailActivity.newInstance(_mActivity, "0", "");
                }
                break;
            case R.id.rl_invate://问题反馈
                if (CommonUtils.isFastDoubleClick())
                    return;
                // The feedback page gets the saved cityCodeSecond as parameter b, or "1" when
                // nothing is saved; for example, a saved value "21" gives b=21.
                if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityCodeSecond"))) {
                    WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.example/app/feedback.html?appSource=android&b=" + AbSharedUtil.getString(_mActivity, "cityCodeSecond"), Res.getString(R.string.fkyi), "h5_feedback");
                } else {
                    WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.example/app/feedback.html?appSource=android&b=1", Res.getString(R.string.fkyi), "h5_feedback");
                }
                break;
            // Both rows open the resume screen behind the same login and bind gate. If the gate
            // stops them, refreshData picks up mToLoginJD or mToBindJD and rechecks.
            case R.id.rl_user_topic://点击面试反馈
            case R.id.lin_user_interface://点击建立身份
                if (CommonUtil.isFastDoubleClick()) //判断是否重复点击
                    break;
                //判断用户是否登录或绑定过手机号
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginJD, mToBindJD))
                    startActivity(new Intent(_mActivity, MyResumeBaseInfoActivity.class));
                break;
            // Unlike the wallet, the favorites list opens with no login check here.
            case R.id.lin_user_info://我的收藏
                if (CommonUtils.isFastDoubleClick())
                    return;
                startActivity(new Intent(_mActivity, UserCollectionListActivity.class));
                break;
            case R.id.lin_user_home:
                if (CommonUtil.isFastDoubleClick()) //判断是否重复点击
                    break;
                startActivity(new Intent(_mActivity, InterviewScheduleActivity.class));
                break;
            // The analytics event is sent on every tap, including taps the double-click check has
            // dropped.
            case R.id.rl_me_topic://我的简历
                if (!CommonUtils.isFastDoubleClick())
                    startActivity(new Intent(_mActivity, MyResumeBaseInfoActivity.class));
                MobclickAgent.onEvent(_mActivity, "ucenter_index_wodejianli");
                break;
            case R.id.rl_earn_gold://贷款申请
                if (CommonUtils.isFastDoubleClick())
                    return;
                startActivity(new Intent(_mActivity, LoanApplicationActivity.class));
                break;
            case R.id.rl_me_savetopic:
                if (CommonUtils.isFastDoubleClick())
                    return;
                startActivity(new Intent(_mActivity, CommonServiceActivity.class));
                break;
            // Sharing uses the invite title and content strings together with a fixed invite page
            // URL.
            case R.id.rl_company_hz:
                //分享
                if (CommonUtil.isFastDoubleClick())
                    break;
                ViewUtils.invalidFriend(Res.getString(R.string.invalide_friend_content), Res.getString(R.string
                        .invalide_friend_title), _mActivity, "http://share.example/o/introduce/invite.html");
                break;
            case R.id.rl_about_youlan://关于我们
                if (CommonUtil.isFastDoubleClick())
                    return;
                startActivity(new Intent(_mActivity, AboutYolanActivity.class));
                break;
            // Logs an analytics event, then asks for confirmation before dialing a fixed service
            // number.
            case R.id.rl_connect_server://联系客服
                if (CommonUtils.isFastDoubleClick())
                    return;
                MobclickAgent.onEvent(_mActivity, "ucenter_index_call400");
                AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
                builder.setMessage(Res.getString(R.string.call_s));

                // The negative button places the call. If CALL_PHONE is missing, this tap only
                // requests it, so the user must tap again after granting. With no SIM card, a
                // toast is shown instead.
                builder.setNegativeButton(Res.getString(R.string.call_phone), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (PermissionsUtil.lacksPermission(_mActivity,
                                "android.permission.CALL_PHONE")) {
                            PermissionsUtil.checkPermissions(_mActivity,
                                    "android.permission.CALL_PHONE");
                        } else {
                            if (UserUtils.hasSimCard()) {

                                Intent intent = new Intent("android.intent.action.CALL", Uri.parse
                                        ("tel:" + "4000000000"));
                                startActivity(intent);
                            } else {
                                Toast.makeText(_mActivity, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
                // A null listener still dismisses the dialog when the cancel button is pressed.
                builder.setPositiveButton(Res.getString(R.string.cancel), null);
                builder.create().show();

                break;
            // The member service card needs a login and a bound phone. When the gate stops it,
            // refreshData sets serverCardLogin so the page opens after the next user-info load.
            case R.id.ll_user_server_card://会员服务
                if (CommonUtils.isFastDoubleClick())
                    return;
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginServerCard, mToBindServerCard))
                    return;
                startPageEmpleyeeServer();

                break;
            // The payroll page address is not fixed; getMoneyUrl asks the server for it, then
            // opens it.
            case R.id.rl_daliy_a://工资单
                if (CommonUtil.isFastDoubleClick())
                    break;
                getMoneyUrl();
                break;
            case R.id.rl_search://搜索员工服务
                if (CommonUtil.isFastDoubleClick())
                    break;
                // An empty string is passed as the search argument.
                SearchCompanyAttarchActivity.newInstance(_mActivity, "");
                break;
            case R.id.rl_open_jjr://开通季节工
                if (CommonUtil.isFastDoubleClick())
                    break;
                break;
            case R.id.rl_more_detail://系统设置
                if (CommonUtils.isFastDoubleClick())
                    return;
                MobclickAgent.onEvent(_mActivity, "ucenter_index_shezhi");
                // Settings opens with no login check after the analytics event is sent.
                startActivity(new Intent(_mActivity, SystemSettingsActivitys.class));
                break;
            case R.id.rl_job_coletion://系统通知
                if (CommonUtils.isFastDoubleClick())
                    return;
                TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"));
                //跳转系统通知页面
                MobclickAgent.onEvent(_mActivity, "work_findcircle");
                MobclickAgent.onEvent(_mActivity, "message_index_activity");
                // Sends two analytics events, then opens the system notices screen.
                startActivity(new Intent(_mActivity, SystemAnnountActivitys.class));

                break;
        }

    }

    /*
   检查用户员工服务
    */
    private void startPageEmpleyeeServer() {

        // No loaded user, or no entity, gives a failure toast. A missing workingLife or an empty
        // enterprise id gives a dialog offering to search for a company. Otherwise the employee
        // services screen opens with the enterprise id and name. onClick,
        // checkUserEmployeeCardInfo and refreshCompanyData all call this.
        if (userInfos != null && userInfos.entity != null) {
            if (userInfos.entity.workingLife == null || TextUtils.isEmpty(userInfos.entity
                    .workingLife.getEnterpriseId())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
                builder.setMessage("你还未开通员工服务功能，是否需要开通");
                builder.setPositiveButton("开通", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The "111" argument is passed through to the company search screen
                        // unchanged.
                        SearcCompanyActivity.newIntance(_mActivity, "111");
                        dialog.cancel();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                AlertDialog ad = builder.create();
                ad.show();
                return;

            }
            // Reached only when workingLife is non-null and its enterprise id is non-empty, so
            // these field reads are guarded by the check above.
            EmployeeServicesActivity.newIntent(_mActivity, userInfos.entity.workingLife.enterpriseId,
                    userInfos.entity.workingLife.enterpriseName);

        } else {
            ToastUtil("获取用户信息失败");
        }


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show and hide tab switching does not fire onResume. This path therefore refreshes the
        // profile whenever the tab becomes visible again, and unlike onResume it also refreshes
        // the interview count.
        if (!hidden) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                getuserInfo();
                getInterViewCount();
                Log.d("user==", "getuserinfo");
            } else {
                setUserBaseInfo(false);
                Log.d("user==", "getuserinfo==null");
            }

        }

    }

    /*
    设置用户基本信息
     */
    private void setUserBaseInfo(boolean netSuccess) {
        // There are three outcomes. A successful fetch with a resume fills the real data. A
        // successful fetch with no resume falls back to the logged-out view. Anything else shows
        // the default avatar and the login prompt.
        Integer defaultAvatarId = R.mipmap.icon_user_avator_default;
        if (netSuccess && userInfos != null && userInfos.resume != null) {
            // 请求成功，且用户信息未过期，有简历
            UserInfo.UserResumeInof resumeInof = userInfos.resume;
            tvUsername.setText(null == resumeInof.getFullName() ? " " : resumeInof.getFullName());
            if (!TextUtils.isEmpty(resumeInof.getFullName())) {
                tvUsername.setText(resumeInof.getFullName());
                // The full name and ID card are also cached in preferences, with "" written when
                // they are absent, so stale values from an earlier user are overwritten.
                AbSharedUtil.putString(_mActivity, "full_name", resumeInof.getFullName());
            } else {
                tvUsername.setText(" ");
                AbSharedUtil.putString(_mActivity, "full_name", "");
            }
            // Builds the subtitle from parts. With an ID card it starts as gender " | " age; the
            // work-start year is then appended with a separator, or alone if there is no ID card.
            // For example, gender G, age A and year Y give "G | A | Y工作经验", while Y alone gives
            // "Y工作经验".
            String sex_age = "";
            if (!TextUtils.isEmpty(resumeInof.getIdCard())) {
                IdcardInfoExtractor idcardInfoExtractor = new IdcardInfoExtractor(resumeInof.getIdCard());
                sex_age = idcardInfoExtractor.getGender() + " | " + idcardInfoExtractor.getAge();
                AbSharedUtil.putString(_mActivity, "id_card", resumeInof.getIdCard());
            } else {
                AbSharedUtil.putString(_mActivity, "id_card", "");
            }
            if (!TextUtils.isEmpty(resumeInof.getStartWorkingYear())) {
                if (TextUtils.isEmpty(sex_age))
                    sex_age = sex_age + resumeInof.getStartWorkingYear() + "工作经验";
                else
                    sex_age = sex_age + " | " + resumeInof.getStartWorkingYear() + "工作经验";
            }
            tvLookUserHome.setText(sex_age);
            // If the avatar URL fails to load, Glide shows the default avatar. An empty URL loads
            // the default avatar directly.
            if (!TextUtils.isEmpty(resumeInof.getAvatar())) {
                Glide.with(_mActivity).load(resumeInof.getAvatar()).centerCrop().error(R.mipmap
                        .icon_user_avator_default)
                        .into(imgUserAvatar);
            } else {
                Glide.with(_mActivity).load(defaultAvatarId).into(imgUserAvatar);
            }
        } else if (netSuccess && userInfos != null && userInfos.resume == null) {
            // 请求成功，且用户信息未过期，未创建简历
            setUserBaseInfo(false);
        } else {
            // 未登录、过期
            Glide.with(_mActivity).load(defaultAvatarId).into(imgUserAvatar);
            // No resume, no login and failed fetches all end here, and the subtitle is cleared.
            tvUsername.setText(Res.getString(R.string.login_find_job));
            tvLookUserHome.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches the user info while a token is saved. Otherwise the header is
        // reset to the logged-out state.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
            getuserInfo();
            Log.d("user==", "getuserinfo");
        } else {
            setUserBaseInfo(false);
            Log.d("user==", "getuserinfo==null");
        }
    }

    //获取用户基本信息
    public void getuserInfo() {
        // The request is tagged "getuserInfo" for cancellation in onDestroyView and uses the uid
        // saved in preferences.
        getUserInfoHelper = new TaskHelper<>();
        getUserInfoHelper.setTask(new GetUserInfoTask(_mActivity, "getuserInfo", AbSharedUtil.getString(_mActivity,
                "uid")));
        getUserInfoHelper.setCallback(getUserInfoCallback);
        getUserInfoHelper.execute();
    }

    /**
     * The callback is created once per fragment and shared by every getuserInfo call, so each
     * response writes the shared userInfos.
     */
    Callback<UserInfo, String> getUserInfoCallback = new Callback<UserInfo, String>() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, final UserInfo result, String s) {
            switch (code) {
                case SUCESS:
                    // userInfos is assigned before the null check, so a null result also clears
                    // any previously loaded info.
                    userInfos = result;
                    if (userInfos == null) {
                        Toast.makeText(_mActivity, Res.getString(R.string.getuserinf_failue), Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    // A status equal to the failure string resource shows the same toast and
                    // leaves the header as it was.
                    if (userInfos.getStatus().equals(Res.getString(R.string.statusfaliure))) {
                        Toast.makeText(_mActivity, Res.getString(R.string.getuserinf_failue), Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    try {
                        // Sends the nickname to the chat SDK on a separate thread and discards any
                        // error, so the rest of this callback does not wait for it or fail with
                        // it.
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    //更新用户昵称到环信
                                    EMChatManager.getInstance().updateCurrentUserNick(result.entity.nickName);
                                } catch (Exception e) {
                                    //异常不作处理
                                }
                            }
                        }).start();
                        // The header is filled first, then any pending service-card action runs.
                        // Both read the userInfos that was just stored.
                        setUserBaseInfo(true);
                        checkUserEmployeeCardInfo();
                        if (result.resume != null && !TextUtils.isEmpty(result.resume.getFullName())) {
                            AbSharedUtil.putString(_mActivity, "USERNAME", result.resume.getFullName());
                        } else {
                            AbSharedUtil.putString(_mActivity, "USERNAME", "");
                        }
                        if (result.resume != null && !TextUtils.isEmpty(result.resume.getAvatar())) {
                            AbSharedUtil.putString(_mActivity, "USERIMGPATH", result.resume.getAvatar());
                        } else {
                            AbSharedUtil.putString(_mActivity, "USERIMGPATH", "");
                        }
                        // The preference keys written below are read elsewhere. For example,
                        // refreshData uses securityMobile to decide whether phone binding is still
                        // needed.
                        AbSharedUtil.putString(_mActivity, "uid", result.entity.id);
                        //保存userId
                        if (result.getProfile() != null && !TextUtils.isEmpty(result.getProfile().getUserId())) {
                            AbSharedUtil.putString(_mActivity, "userId", result.getProfile().getUserId());
                        }
                        if (result.profile != null) {
                            AbSharedUtil.putString(_mActivity, "USERGOLD", result.profile
                                    .getIntegral() + "");
                        }

                        // A missing userSecurity clears securityMobile, so later checks treat the
                        // phone as unbound.
                        if (result.entity.userSecurity == null)
                            AbSharedUtil.putString(_mActivity, "securityMobile", "");
                        else {
                            try {
                                Log.d("tag", "我的中心获取用户信息<手机缓存>" + result.entity.userSecurity
                                        .getSecurityMobile());
                                //保存手机号信息
                                if (!TextUtils.isEmpty(result.entity.userSecurity.getSecurityMobile())) {
                                    AbSharedUtil.putString(_mActivity, "securityMobile", result.entity
                                            .userSecurity.getSecurityMobile());
                                } else {
                                    AbSharedUtil.putString(_mActivity, "securityMobile", "");
                                }
                            } catch (Exception ex) {
                                Log.d("ex==", ex.toString());
                            }
                        }
                        //把用户城市存下来
                        if (result.entity.location != null) {
                            if (!TextUtils.isEmpty(result.entity.location.provinceId) && !TextUtils
                                    .isEmpty(result.entity.location.cityId)) {
                                AbSharedUtil.putString(_mActivity, "PROVINCEID", result.entity
                                        .location.provinceId);
                                AbSharedUtil.putString(_mActivity, "CITYID", result.entity.location
                                        .cityId);
                            }
                        } else {
                            AbSharedUtil.putString(_mActivity, "PROVINCEID", "");
                            AbSharedUtil.putString(_mActivity, "CITYID", "");
                        }
                        // The completeness flag is only ever set to true here, once nickname, icon
                        // and gender are all present. Nothing in this class resets it.
                        if (!TextUtils.isEmpty(result.entity.nickName) && !TextUtils.isEmpty(result
                                .entity.icon) && !TextUtils.isEmpty(result.entity.gender)) {
                            ACache aCache = MyApplication.getInstance().getAcache();
                            if (aCache != null)
                                aCache.put("ISCOMPLETE", true);
                        }
                    } catch (Exception e1) {
                        Log.d("userinfo==", e1.toString());
                    }

                    break;
                // Failure and timeout show the same network error toast, and userInfos keeps its
                // previous value.
                case FAIL:

                    //网络请求失败，处理逻辑
                    Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
                case EXCEPTION:
                    //网络请求超时，处理逻辑
                    Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object extra) {

        }
    };

    /*
         检查用户是否登录会员服务看查看产品
     */
    private void checkUserEmployeeCardInfo() {

        // This is a one-shot flag: it is cleared before opening the page, so later fetches do not
        // reopen it.
        if (serverCardLogin) {
            serverCardLogin = false;
            startPageEmpleyeeServer();
        }
    }


    /**
     * 公司订阅成功后
     */
    @Subscribe
    public void refreshCompanyData(CompanyData companyData) {
        // Only CompanyData events with type 100001 are handled. The in-memory workingLife is
        // updated, or created if missing, with the company id and name, and the services page
        // opens straight away without refetching. If no user info is loaded, the event is ignored.
        if (null != companyData && companyData.getType() == 100001) {
            if (userInfos != null && userInfos.entity != null) {
                if (userInfos.entity.workingLife != null) {
                    userInfos.entity.workingLife.setEnterpriseId(companyData.getCompanyId());
                    userInfos.entity.workingLife.setEnterpriseName(companyData.getCompanyName());
                } else {
                    WorkingLife workingLife = new WorkingLife();
                    workingLife.setEnterpriseId(companyData.getCompanyId());
                    workingLife.setEnterpriseName(companyData.getCompanyName());
                    userInfos.entity.setWorkingLife(workingLife);
                }
                startPageEmpleyeeServer();
            }

        }
    }


    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // The incoming value is compared against each request code in turn, and the first match
        // wins. Most branches hand their navigation to BaseFragment's enqueueAction instead of
        // starting it directly.
        indexs = refreshUrl.getmValue();
        // After binding for the gold usage record, the record screen opens with no further checks.
        if (refreshUrl.getmValue() == mToBindValue) {
            startActivity(new Intent(_mActivity, UseGoldRecordingActivity.class));//金币使用记录

        } else if (refreshUrl.getmValue() == mToLoginValue) {//登录后点击金币使用记录
            //判断是否绑定过手机
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                // A saved securityMobile means the phone is bound, so the record opens; otherwise
                // binding starts with mToBindValue, which the branch above handles.
                enqueueAction(new Runnable() {

                    @Override
                    public void run() {
                        startActivity(new Intent(_mActivity, UseGoldRecordingActivity.class));//金币使用记录

                    }
                });
            } else {
                //绑定手机号
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        BindMobileActivity.newInstance(_mActivity, mToBindValue);
                    }
                });
            }
        } else if (refreshUrl.getmValue() == mToLoginMeValue) {
            //查看个人主页
            enqueueAction(new Runnable() {
                @Override
                public void run() {
                    // The personal home page opens only once user info is loaded; with none, the
                    // action does nothing.
                    if (null != userInfos)
                        UserHomeActivity.newIntance(_mActivity, userInfos, userInfos.entity.id);
                }
            });

        } else if (refreshUrl.getmValue() == toLoginLookGold) {//绑定完手机点击日记钱包使用记录
            //判断是否绑定过手机
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                // A bound phone opens the daily rewards record. Otherwise binding starts with
                // toLoginLookGoldBind, which leads to the next branch.
                enqueueAction(new Runnable() {

                    @Override
                    public void run() {
                        startActivity(new Intent(_mActivity, DailyRewardsActivity.class));//日记钱包使用记录

                    }
                });
            } else {
                //绑定手机号
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        BindMobileActivity.newInstance(_mActivity, toLoginLookGoldBind);
                    }
                });
            }

        } else if (refreshUrl.getmValue() == toLoginLookGoldBind) {//绑定完手机点击日记钱包使用记录
            //判断是否绑定过手机
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                // If the phone is still unbound after binding, nothing happens, rather than
                // reopening the binding screen.
                enqueueAction(new Runnable() {

                    @Override
                    public void run() {
                        startActivity(new Intent(_mActivity, DailyRewardsActivity.class));//日记钱包使用记录

                    }
                });
            }

        } else if (refreshUrl.getmValue() == mToLoginValuesave) {
            //收藏岗位
            enqueueAction(new Runnable() {
                // The favorites page needs both a token and a bound phone. A token with no phone
                // restarts binding with mBindSaveValue, and no token does nothing.
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token")) &&
                            !TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        //登录成功
                        String strUrl = "https://m.example/app/job/favorite?" + UserUtils.getWaparameters
                                (_mActivity);
                        // The page URL is the favorites path plus the parameters from
                        // UserUtils.getWaparameters.
                        WebViewWithTitleActivity.newIntance(_mActivity, strUrl, Res.getString(R.string.job_collect),
                                "h5_postcollect");
                    } else if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token")) && TextUtils
                            .isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        //没绑定手机号，跳绑定手机
                        BindMobileActivity.newInstance(_mActivity, mBindSaveValue);
                    }
                }
            });

        } else if (refreshUrl.getmValue() == mBindSaveValue) {
            //收藏岗位
            enqueueAction(new Runnable() {
                // This repeats the login branch above, so finishing a binding rechecks both
                // conditions before opening favorites.
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token")) &&
                            !TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        //登录成功
                        String strUrl = "https://m.example/app/job/favorite?" + UserUtils.getWaparameters
                                (_mActivity);
                        WebViewWithTitleActivity.newIntance(_mActivity, strUrl, Res.getString(R.string.job_collect),
                                "h5_postcollect");
                    } else if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token")) && TextUtils
                            .isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        //没绑定手机号，跳绑定手机
                        BindMobileActivity.newInstance(_mActivity, mBindSaveValue);
                    }
                }
            });

        } else if (refreshUrl.getmValue() == mToLoginMessage) {//点击消息
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With a token, a RedShowHide(false) event is posted before the message screen
                    // opens.
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                        EventBus.getDefault().post(new RedShowHide(false));
                        startActivity(new Intent(_mActivity, MessageActivity.class));//要将头部消息显示去除

                    }
                }
            });

        } else if (refreshUrl.getmValue() == mToLoginEveryTask) {//点击我要赚金币

            if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {//判断是否已经登錄

            } else {
                // Logged in but unbound starts binding with mToBindEveryTask, which the next
                // branch handles. A bound phone opens the task screen.
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {//判断是否绑定手机
                    //没绑定手机号，跳绑定手机
                    BindMobileActivity.newInstance(_mActivity, mToBindEveryTask);
                } else {
                    startActivity(new Intent(_mActivity, EverydayTaskActivity.class));
                }
            }
        } else if (refreshUrl.getmValue() == mToBindEveryTask) {//点击我要赚金币

            if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {//判断是否绑定手机
            } else {
                startActivity(new Intent(_mActivity, EverydayTaskActivity.class));
            }
        } else if (refreshUrl.getmValue() == mToLoginUserGold) {//点击积分钱包登录绑定跳转
            // Here the user info is reloaded from the ACache entry "USERINFO", not from the last
            // network fetch, and its integral or "0" is passed to the wallet.
            if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginUserGold, mToBindUserGold))
                return;
            userInfos = (UserInfo) MyApplication.getAcache().getAsObject("USERINFO");
            String size = "0";
            UserGoldDetailActivity.newInstance(_mActivity, userInfos.profile.getIntegral() == null ? size :
                    userInfos.profile.getIntegral(), userInfos.entity.id);
        } else if (refreshUrl.getmValue() == mToBindUserGold) {//绑定积分钱包跳转

            // The wallet opens with "0" and the uid from preferences, and any exception is
            // swallowed.
            try {
                userInfos = (UserInfo) MyApplication.getAcache().getAsObject("USERINFO");
                String size = "0";
                UserGoldDetailActivity.newInstance(_mActivity, size, AbSharedUtil.getString(_mActivity, "uid"));
            } catch (Exception ex) {

            }

        } else if (refreshUrl.getmValue() == mToLoginJD || refreshUrl.getmValue() == mToBindJD) {
            //判断用户是否登录或绑定过手机号
            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginJD, mToBindJD))
                startActivity(new Intent(_mActivity, MyResumeBaseInfoActivity.class));
        } else if (refreshUrl.getmValue() == mToLoginUserInfo) {//登录跳转
            //判断用户是否登录或绑定过手机号
            if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLoginUserInfo, 0)) {
                getuserInfo();
                UserHomeActivity.newIntance(_mActivity, userInfos, AbSharedUtil.getString(_mActivity, "uid"));
            }
        } else if (refreshUrl.getmValue() == mToLoginServerCard || refreshUrl.getmValue() == mToBindServerCard) {
            if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginServerCard, mToBindServerCard))
                return;
            // This only marks the pending action. The page opens from checkUserEmployeeCardInfo
            // once the next getuserInfo succeeds.
            serverCardLogin = true;
        } else if (refreshUrl.getmValue() == mLoginopenJJR || refreshUrl.getmValue() == mBindOPenJJR) {
            // The result of this check is not used, and this branch starts no screen.
            IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginopenJJR, mBindOPenJJR);
        }

    }

    /*
    获取工资单链接
     */
    private void getMoneyUrl() {

        // Builds a GET request with appkey, client_id and the saved token, tagged
        // "getsuerMoneyUrl" so onDestroyView can cancel it.
        TaskHelper getSuerMoneyTaskHelper = new TaskHelper();

        // Uri.Builder percent-encodes each query value as it is appended.
        Uri.Builder builder = Uri.parse("https://api.example/api/v5/account/getMyPayrollUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        // The saved login token is sent here.
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));

        getSuerMoneyTaskHelper.setTask(new RequestBasicTask(_mActivity, "getsuerMoneyUrl", builder, Request.Method.GET));
        getSuerMoneyTaskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception ex, BasicRequestResult basicRequestResult, String s) {

                // Only success is handled. A non-empty URL opens in the titled web view, and an
                // empty one shows a load failure toast. Failure and timeout show nothing.
                switch (code) {
                    case SUCESS:
                        if (!TextUtils.isEmpty(basicRequestResult.getUrl())) {
                            WebViewWithTitleActivity.newIntance(_mActivity, basicRequestResult
                                    .getUrl(), Res.getString(R.string.money_list), "look_money");
                        } else {
                            Toast.makeText(_mActivity, Res.getString(R.string.load_failues), Toast
                                    .LENGTH_SHORT).show();
                        }

                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {

            }
        });

        getSuerMoneyTaskHelper.execute();

    }

    /*
    获取面试数量
     */
    private void getInterViewCount() {
        // Same request pattern as getMoneyUrl, tagged "getInterViewCount". Only onHiddenChanged
        // calls it, so it runs when the tab is shown again, not on resume.
        TaskHelper getInterViewHelper = new TaskHelper();
        Uri.Builder builder = Uri.parse("https://api.example/api/v5/interview/getInterviewInfoCount")
                .buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));

        // 只记录路径，不记录带 token 的查询参数
        Log.d("userintviewcount===", builder.build().getPath());
        getInterViewHelper.setTask(new RequestBasicTask(_mActivity, "getInterViewCount", builder, Request.Method.GET));
        getInterViewHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception ex, BasicRequestResult basicRequestResult, String s) {

                switch (code) {

                    // Failure and timeout both show the network error toast and leave the badge as
                    // it was.
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        Log.d("userCount==", "userCount==" + basicRequestResult.getInterviewCount());
                        // A non-empty count other than "0" shows the badge with that text, so "3"
                        // shows a visible badge reading 3. An empty value or "0" hides the badge.
                        if (!TextUtils.isEmpty(basicRequestResult.getInterviewCount()) && !basicRequestResult
                                .getInterviewCount().equals("0")) {
                            tvInterviewTips.setVisibility(View.VISIBLE);
                            tvInterviewTips.setText(basicRequestResult.getInterviewCount());
                        } else {
                            tvInterviewTips.setVisibility(View.GONE);
                        }

                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {

            }
        });

        // The result arrives asynchronously through the callback above. Nothing holds on to the
        // helper after execute is called.
        getInterViewHelper.execute();

    }
}
