/*
 * Hosts a home screen made of four child pages switched by a bottom tab bar, a right-hand drawer
 * of job filter tag groups that is locked closed, and a login banner. Tab selection and EventBus
 * RefreshUrl codes both move between pages through showHideFragment, with mShowPostion and
 * mHiddenPostion tracking which child to hide. Tabs 1 and 2 switch only after
 * IsLoginAndBindPhone.isLoginOrBind passes. Tag listeners write string fields that the confirm and
 * reset buttons package into a ChangeDataHomePage event. onViewCreated also logs into the chat
 * service with stored credentials and adds a connection listener, and onLazyInitView registers
 * push aliases and tags for the stored uid.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bm.recruit.R;
import com.bm.recruit.dao.UserDao;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeDataHomePage;
import com.bm.recruit.mvp.data.ChangeDataHomePageOpen;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.SetValue;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.rxmvp.data.Intermediatekey.ToHomePage;
import com.bm.recruit.rxmvp.ui.fragment.FullskySalaryNewFragment;
import com.bm.recruit.rxmvp.ui.fragment.HomeMessageFragment;
import com.bm.recruit.rxmvp.ui.fragment.PlatformHomeJobListFragment;
import com.bm.recruit.rxmvp.ui.fragment.PlatformUserCenterFragment;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AppUtils;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.domian.User;
import com.bm.recruit.util.statusbar.SystemBarTintManager;
import com.bm.recruit.witgets.BottomBar;
import com.bm.recruit.witgets.BottomBarTab;
import com.bm.recruit.witgets.tagview.StringTagAdapter;
import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class PopularPlatformHomeFragment extends BaseFragment {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;
    public static final int FIVE = 4;
    @Bind(R.id.rl_login)
    RelativeLayout rl_login;
    /**
     * The Message, ShouYe and Sign pairs are passed to IsLoginAndBindPhone.isLoginOrBind, and
     * refreshData switches on these same values with one case per pair.
     */
    public static final int mToBindMessage = 99891;//绑定之后跳转消息界面
    public static final int mToLoginMessage = 99892;//登录之后跳转消息界面
    public static final int mToBindSheQu = 99893;//绑定之后跳转社区界面
    public static final int mToLoginSheQu = 99894;//登录之后跳转社区界面
    public static final int mToBindShouYe = 99895;//绑定之后跳转首页界面
    public static final int mToLoginShouYe = 99896;//登录之后跳转首页界面
    public static final int mToBindSign = 99897;//绑定之后跳转打卡分页
    public static final int mToLoginSign = 99898;//登录之后跳转打卡分页
    @Bind(R.id.bottombar)//底部导航栏
    BottomBar mBottombar;
    @Bind(R.id.dl_left)
    DrawerLayout lin_drawlayout;
    private SystemBarTintManager tintManager;//状态栏

    @Bind(R.id.flow_jobs)//选择工种
    TagFlowLayout flow_jobs;
    @Bind(R.id.flow_basic_welfare)//筛选岗位
    TagFlowLayout flow_basic_welfare;
    @Bind(R.id.flow_academic_requirements)//筛选学历
    TagFlowLayout flow_academic_requirements;
    @Bind(R.id.flow_settlement_method)//结算方式
    TagFlowLayout flow_settlement_method;
    @Bind(R.id.flow_salary_range)//月薪
    TagFlowLayout flow_salary_range;
    @Bind(R.id.flow_salary_day)//日薪
    TagFlowLayout flow_salary_day;
    @Bind(R.id.flow_salary_hour)//时薪
    TagFlowLayout flow_salary_hour;
    @Bind(R.id.btn_reset)//重置
    Button btn_reset;
    @Bind(R.id.btn_ok)//确定
    Button btn_ok;
    /**
     * 定义筛选适配器
     */
    private StringTagAdapter mJobsAdapter,//选择工种 jobStyle
            mBeaseWarfeAdapter,//基本福利 customerLable
            mAcademicRequirementsAdapter,//学历要求 candidateDemand
            mSettlementMethodAdapter,//结算方式
            mSalaryRangeAdapter,//月薪范围

    mAdapterSalaryDay,//平均日薪范围
            mAdapterSalaryHour;//平均时薪范围
    /**
     * 设置筛选传参数
     */
    private int index = 0;
    /**
     * Every ChangeDataHomePage event carries this filter state. btn_reset writes these same
     * defaults back, so a change to one place must also be made in the other.
     */
    private String
            mLable = "",//自定义标签(多选)
            mJobType = "不限",//选择工种 jobStyle
            mEducation = "不限",//学历要求 candidateDemand
            mSalary = "0",///平均日薪/时薪/月薪范围
            mOderType = "0",//排序方式
            jiesuantype = "0",//结算方式
            salaryTypes = "2";//结算方式
    /**
     * 登陆跳转页面
     */
    private int mToLogin = 78652323;//更多标记登录、绑定手机之后去往的页面

    /**
     * initArrayListData fills each option list once. A label's position here is the position used
     * to read its value from the matching UserUtils list.
     */
    private List<String> mSelectJobData = new ArrayList<>();//选择工种数据集合
    private List<String> mBeseWafareData = new ArrayList<>();//基本福利 customerLable
    private List<String> mSalaryRangeData = new ArrayList<>();//月薪范围 salayMontn
    private List<String> mAcademicRequirements = new ArrayList<>();//学历要求 candidateDemand
    private List<String> mSettlementMethod = new ArrayList<>();//结算方式 gettletype
    private List<String> mSalaryDay = new ArrayList<>();//平均日薪范围
    private List<String> mSalaryHour = new ArrayList<>();//平均时薪范围


    public static PopularPlatformHomeFragment newInstance() {
        PopularPlatformHomeFragment fragment = new PopularPlatformHomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {//*****第一个执行的生命周期
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {//*****第二个执行的生命周期

        // The view is inflated without attaching, and ButterKnife fills the bound fields before
        // onViewCreated uses them.
        View rootView = inflater.inflate(R.layout.fragment_popular_platform_home, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private BottomBar.OnTabSelectedListener listener;
    /**
     * Tab positions index straight into this array, and the fresh-start branch fills only indices
     * 0 to 3.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];
    /**
     * mShowPostion is the page currently shown. mHiddenPostion is the page that was shown when the
     * last tab was selected.
     */
    private int mShowPostion = 0;
    private int mHiddenPostion = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
// 解决重叠
        if (savedInstanceState == null) {
            // Children are created only on a fresh start and loaded into fl_tab_container with
            // index 0 shown. After a restore the library has already re-added them, so only
            // references are looked up.
            mFragments[0] = PlatformHomeJobListFragment.newInstance();
            mFragments[1] = FullskySalaryNewFragment.newInstance(false);
            mFragments[2] = HomeMessageFragment.newInstance();//消息
            mFragments[3] = PlatformUserCenterFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_tab_container, 0,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2],
                    mFragments[3]);
        } else {// 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题
            // 这里我们需要拿到mFragments的引用,也可以通过getChildFragmentManager.getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些
            mFragments[0] = findChildFragment(PlatformHomeJobListFragment.class);
            mFragments[1] = findChildFragment(FullskySalaryNewFragment.class);
            mFragments[2] = findChildFragment(WebViewWithTitleFragment.class);
            mFragments[3] = findChildFragment(HomeMessageFragment.class);
            mFragments[4] = findChildFragment(PlatformUserCenterFragment.class);//向导首页第一次安装，存在内存重启问题

            // These four lookups overwrite the ones above. After a restore the slots therefore
            // follow the fresh-start order: job list, salary, message, user center.
            mFragments[0] = findChildFragment(PlatformHomeJobListFragment.class);
            mFragments[1] = findChildFragment(FullskySalaryNewFragment.class);
            mFragments[2] = findChildFragment(HomeMessageFragment.class);
            mFragments[3] = findChildFragment(PlatformUserCenterFragment.class);//向导首页第一次安装，存在内存重启问题
        }
        // Registered here and unregistered in onDestroyView, so subscribers run only while the
        // bound views exist.
        EventBus.getDefault().register(this);
        // initView adds the tabs and the tab listener. initArrayListData must fill the option
        // lists before the tag adapters are built from them.
        initView();
        initArrayListData();
        //设置禁止滑动打开菜单
        lin_drawlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //初始化侧滑菜单
        lin_drawlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                //禁止点击侧滑菜单的Line进行穿透点击
                lin_drawlayout.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        initStatusBar(R.color.theme_color);//更新状态栏
        // The connection listener added here is removed in onDestroy.
        addHXListener();
//登陆
        checkLoginHX();
    }

    /**
     * 侧滑菜单打开或关闭
     *
     * @param refreshUrl
     */
    @Subscribe
    public void changeData(ChangeDataHomePageOpen refreshUrl) {
        // true opens the right-side drawer. Because the drawer is locked closed, it cannot be
        // opened by a swipe.
        if (refreshUrl.isOpen()) {
            lin_drawlayout.openDrawer(Gravity.RIGHT);
        } else {
            lin_drawlayout.closeDrawers();
        }
    }

    /**
     * 岗位列表数据
     */
    private void initArrayListData() {
        // Order matters here. Listeners find a picked label's position in these lists and read the
        // same position from the matching UserUtils list.
        mSelectJobData.add("\u666e\u5de5");//工种
        mSelectJobData.add("\u5ba2\u670d");//工种
        mSelectJobData.add("\u9500\u552e");//工种
        mSelectJobData.add("\u670d\u52a1\u5458");//工种
        mSelectJobData.add("\u7269\u6d41\u4ed3\u50a8");//工种
        mSelectJobData.add("\u53f8\u673a");//工种
        mSelectJobData.add("\u53f8\u673a\u8f66\u5e8a\u5de5");//工种
        mSelectJobData.add("\u673a\u68b0\u6c7d\u4fee");//工种
        mSelectJobData.add("\u7535\u710a\u5de5");//工种
        mSelectJobData.add("\u8425\u4e1a\u5458");//工种
        mSelectJobData.add("\u5e02\u573a\u516c\u5173");//工种
        mSelectJobData.add("\u8d22\u52a1\u4f1a\u8ba1");//工种
        mSelectJobData.add("\u884c\u653f\u540e\u52e4");//工种
        mSelectJobData.add("\u8d38\u6613\u91c7\u8d2d");//工种
        mSelectJobData.add("\u5efa\u7b51\u5de5");//工种
        mSelectJobData.add("\u540e\u53a8");//工种
        mSelectJobData.add("\u5bb6\u653f\u4fdd\u6d01");//工种
        mSelectJobData.add("\u5370\u5237\u5de5");//工种
        mSelectJobData.add("\u7eba\u7ec7\u5de5");//工种
        mSelectJobData.add("\u5176\u5b83");//工种

        mBeseWafareData.add("\u5305\u4f4f\u5bbf");//基本福利
        mBeseWafareData.add("\u5305\u7528\u9910");//基本福利
        mBeseWafareData.add("\u7f34\u7eb3\u793e\u4fdd");//基本福利
        mBeseWafareData.add("\u514d\u8d39\u4f53\u68c0");//基本福利
        mBeseWafareData.add("\u7528\u9910\u8865\u8d34");//基本福利
        mBeseWafareData.add("\u4f4f\u623f\u8865\u8d34");//基本福利
        mBeseWafareData.add("\u73ed\u8f66\u63a5\u9001");//基本福利

        mAcademicRequirements.add("\u5b66\u5386\u4e0d\u9650");//学历要求
        mAcademicRequirements.add("\u521d\u4e2d");//学历要求
        mAcademicRequirements.add("\u9ad8\u4e2d");//学历要求
        mAcademicRequirements.add("\u4e2d\u4e13/\u6280\u6821");//学历要求
        mAcademicRequirements.add("\u5927\u4e13");//学历要求
        mAcademicRequirements.add("\u672c\u79d1\u53ca\u4ee5\u4e0a");//学历要求

        // The settlement listener's switch matches these three labels literally, so changing one
        // here needs the same change there.
        mSettlementMethod.add("\u6309\u6708\u7ed3");//结算方式
        mSettlementMethod.add("\u6309\u5929\u7ed3");//结算方式
        mSettlementMethod.add("\u6309\u5c0f\u65f6\u7ed3");//结算方式

        mSalaryRangeData.add("\u85aa\u8d44\u4e0d\u9650");//月薪范围
        mSalaryRangeData.add("2000\u4ee5\u4e0b");//月薪范围
        mSalaryRangeData.add("2000-3000");//月薪范围
        mSalaryRangeData.add("3000-4000");//月薪范围
        mSalaryRangeData.add("4000-5000");//月薪范围
        mSalaryRangeData.add("5000-6000");//月薪范围
        mSalaryRangeData.add("6000-7000");//月薪范围
        mSalaryRangeData.add("7000-8000");//月薪范围
        mSalaryRangeData.add("8000\u4ee5\u4e0a");//月薪范围

        mSalaryDay.add("\u85aa\u8d44\u4e0d\u9650");//日薪范围
        mSalaryDay.add("100\u4ee5\u4e0b");//日薪范围
        mSalaryDay.add("100~150");//日薪范围
        mSalaryDay.add("150~200");//日薪范围
        mSalaryDay.add("200~250");//日薪范围
        mSalaryDay.add("250~300");//日薪范围
        mSalaryDay.add("300\u4ee5\u4e0a");//日薪范围

        mSalaryHour.add("\u85aa\u8d44\u4e0d\u9650");//时薪范围
        mSalaryHour.add("10\u4ee5\u4e0b");//时薪范围
        mSalaryHour.add("10~15");//时薪范围
        mSalaryHour.add("15~20");//时薪范围
        mSalaryHour.add("20~25");//时薪范围
        mSalaryHour.add("25~30");//时薪范围
        mSalaryHour.add("30\u4ee5\u4e0a");//时薪范围

        // Tag adapters are built only after every list is filled.
        initTagScreenData();
    }

    @Subscribe
    public void refreshData(RefreshUrl url) {
        // Page codes move to a child page and keep mShowPostion and the tab indicator in step. The
        // other codes update the message badge or handle a session timeout.
        switch (url.getmValue()) {
            case mToBindMessage://消息页
            case mToLoginMessage://消息页
                // Shows the target page, hides the page currently shown, then moves the tab
                // indicator to match.
                showHideFragment(mFragments[2], mFragments[mShowPostion]);
                mShowPostion = 2;
                mBottombar.setCurrentItem(2);
                break;
            case mToBindShouYe:
            case mToLoginShouYe:
                // The banner is hidden and tab 0 selected only when the check passes; otherwise
                // nothing changes here.
                if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLoginShouYe, mToBindShouYe)) {
                    rl_login.setVisibility(View.GONE);
                    mBottombar.setCurrentItem(0);
                }
                break;
            case mToBindSheQu:
            case mToLoginSheQu:

                showHideFragment(mFragments[1], mFragments[mShowPostion]);
                mShowPostion = 1;
                mBottombar.setCurrentItem(1);
                // Page 1 is shown first, then RefreshUrl(4449491) is posted to other subscribers.
                EventBus.getDefault().post(new RefreshUrl(4449491));

                break;
            case 10009921://更新气泡数量
                // Any failure inside the bar is swallowed. Tab 2 is the message tab, and the
                // unread count comes from the event.
                try {
                    if (mBottombar != null) {
                        mBottombar.getItem(2).setUnreadCount("2", url.getunReadCount());
                    }
                } catch (Exception e) {
                }
                break;
            case mToBindSign:
            case mToLoginSign:
                showHideFragment(mFragments[1], mFragments[mShowPostion]);
                mShowPostion = 1;
                mBottombar.setCurrentItem(1);

                break;

            case 744602://登录超时
                try {
                    // Stored credentials are cleared on every timeout event. The toast, login
                    // screen and logout happen only once, because setting the app-wide login index
                    // to 1 blocks repeats until setTovalue's dialog click sets it back to 0.
                    deleteUserInfo(_mActivity);
                    if (MyApplication.getmToLoginIndex() == 0 && !isShowDialog) {
                        ToastUtil(Res.getString(R.string.msg));

                        LoginWithThirdActivity.newIntent(_mActivity, 1000023, true);
                        MyApplication.getInstance().logout(false, null);
                        MyApplication.setmToLoginIndex(1);
                        MyApplication.setIsShowDialog(true);
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    @OnClick({R.id.btn_reset, R.id.btn_ok, R.id.tv_login, R.id.rl_login})
    public void onViewClicked(View view) {
        // Rapid repeat clicks return early, on top of the debouncing listener the binder installs.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_ok://确定
                // Confirm sends the current filter fields and then closes the drawer.
                EventBus.getDefault().post(new ChangeDataHomePage(mJobType, mLable, mEducation, jiesuantype, mSalary, salaryTypes, mOderType));
                lin_drawlayout.closeDrawers();
                break;
            case R.id.btn_reset://重置
                // Reset restores the starting defaults and rebuilds every tag group. It sends the
                // reset filter at once and leaves the drawer open.
                mLable = "";
                mJobType = "\u4e0d\u9650";
                mEducation = "\u4e0d\u9650";
                mSalary = "0";
                mOderType = "0";
                jiesuantype = "0";
                salaryTypes = "2";
                initTagScreenData();
                EventBus.getDefault().post(new ChangeDataHomePage(mJobType, mLable, mEducation, jiesuantype, mSalary, salaryTypes, mOderType));
                break;
            /**
             * 立即登录
             */
            case R.id.tv_login:
                // The result is not used here. The ShouYe codes passed in are the ones refreshData
                // answers by hiding the banner.
                IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLoginShouYe, mToBindShouYe);
                break;
        }
    }

    /**
     * 初始化岗位筛选数据
     */
    private void initTagScreenData() {
        //选择工种
        flow_jobs.setMode(0);//多选
        // Each call replaces every group's adapter and listener. Mode 0 groups allow several picks
        // and mode 1 groups allow one.
        mJobsAdapter = new StringTagAdapter(_mActivity, mSelectJobData, null, 104);
        mJobsAdapter.setLineNum(3);//设置每行个数
        flow_jobs.setAdapter(mJobsAdapter);

        mJobsAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                // Job types are sent as the picked labels themselves, not as mapped values. Each
                // pick is prepended and the trailing comma dropped, so picks [A, B] give "A,",
                // then "B,A,", then "B,A". No pick restores the default.
                if (list != null && list.size() > 0) {
                    mJobType = "";
                    String str1 = "";
                    if (list.size() == 1) {
                        str1 = list.get(0);
                        mJobType = str1;
                    } else {
                        for (String str : list) {
                            str1 = str + ",";
                            mJobType = str1 + mJobType;
                        }

                        if (!TextUtils.isEmpty(mJobType)) {
                            if (mJobType.endsWith(",")) {
                                mJobType = mJobType.substring(0, mJobType.length() - 1);
                            }
                        }
                    }

                } else {
                    mJobType = "\u4e0d\u9650";
                }
            }
        });

        //待遇福利
        flow_basic_welfare.setMode(0);//多选
        mBeaseWarfeAdapter = new StringTagAdapter(_mActivity, mBeseWafareData, null, 104);
        mBeaseWarfeAdapter.setLineNum(3);//设置每行个数
        flow_basic_welfare.setAdapter(mBeaseWarfeAdapter);
        mBeaseWarfeAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                // Each welfare label is mapped by position: indexOf in mBeseWafareData picks the
                // entry of UserUtils.getJobWarfa(), so both lists must share order. Values are
                // prepended like job types, so values x then y give "y,x". No pick gives an empty
                // string.
                int index = 0;
                if (list != null && list.size() > 0) {
                    mLable = "";
                    for (String str : list) {
                        index = mBeseWafareData.indexOf(str);//-- 取下标
                        mLable = UserUtils.getJobWarfa().get(index).getValue() + "," + mLable;
                    }

                    if (!TextUtils.isEmpty(mLable)) {
                        if (mLable.endsWith(",")) {
                            mLable = mLable.substring(0, mLable.length() - 1);
                        }
                    }
                } else {
                    mLable = "";
                }
            }
        });

        //学历要求
        flow_academic_requirements.setMode(1);//单选
        // Only this group passes an empty selection list instead of null.
        List<String> selectlist = new ArrayList<>();
        mAcademicRequirementsAdapter = new StringTagAdapter(_mActivity, mAcademicRequirements, selectlist, 104);
        mAcademicRequirementsAdapter.setLineNum(3);//设置每行个数
        flow_academic_requirements.setAdapter(mAcademicRequirementsAdapter);
        mAcademicRequirementsAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                // Single choice: the pick's position selects the value from
                // UserUtils.getEducaion(). Clearing the pick restores the default.
                if (list != null && list.size() > 0) {
                    mEducation = "";
                    int index = 0;//
                    index = mAcademicRequirements.indexOf(list.get(0));//-- 取下标
                    mEducation = UserUtils.getEducaion().get(index).getValue();
                } else {
                    mEducation = "\u4e0d\u9650";
                }
            }
        });

        //结算方式
        flow_settlement_method.setMode(1);//单选
        mSettlementMethodAdapter = new StringTagAdapter(_mActivity, mSettlementMethod, null, 104);
        mSettlementMethodAdapter.setLineNum(3);//设置每行个数
        flow_settlement_method.setAdapter(mSettlementMethodAdapter);
        mSettlementMethodAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {

                // Only a pick changes anything. salaryTypes takes the value at the label's
                // position in UserUtils.getAccount(), and exactly one salary group is made
                // visible. Clearing keeps the last salaryTypes and visibility.
                if (list != null && list.size() > 0) {
                    int index = 0;
                    index = mSettlementMethod.indexOf(list.get(0));//-- 取下标
                    salaryTypes = UserUtils.getAccount().get(index).getValue();
                    // 按结算方式切换显示的薪资范围
                    switch (list.get(0)) {
                        case "\u6309\u6708\u7ed3":
                            flow_salary_range.setVisibility(View.VISIBLE);
                            flow_salary_day.setVisibility(View.GONE);
                            flow_salary_hour.setVisibility(View.GONE);
                            break;
                        case "\u6309\u5929\u7ed3":
                            flow_salary_range.setVisibility(View.GONE);
                            flow_salary_day.setVisibility(View.VISIBLE);
                            flow_salary_hour.setVisibility(View.GONE);
                            break;
                        case "\u6309\u5c0f\u65f6\u7ed3":
                            flow_salary_range.setVisibility(View.GONE);
                            flow_salary_day.setVisibility(View.GONE);
                            flow_salary_hour.setVisibility(View.VISIBLE);
                            break;
                    }

                }
            }
        });

        //月薪范围
        flow_salary_range.setMode(1);//单选
        mSalaryRangeAdapter = new StringTagAdapter(_mActivity, mSalaryRangeData, null, 104);
        mSalaryRangeAdapter.setLineNum(3);//设置每行个数
        flow_salary_range.setAdapter(mSalaryRangeAdapter);
        mSalaryRangeAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                // All three salary groups write the same mSalary, so the value sent comes from
                // whichever group changed last, even a group now hidden. Clearing a group gives
                // "0".
                int index = 0;
                mSalary = "";
                if (list != null && list.size() > 0) {
                    index = mSalaryRangeData.indexOf(list.get(0));//-- 取下标
                    mSalary = UserUtils.getSalayMontn().get(index).getValue();
                } else {
                    mSalary = "0";
                }


            }
        });
        //平均日薪范围
        flow_salary_day.setMode(1);//单选
        // Same position mapping as the monthly group, read from UserUtils.getSalayDay().
        mAdapterSalaryDay = new StringTagAdapter(_mActivity, mSalaryDay, null, 104);
        mAdapterSalaryDay.setLineNum(3);//设置每行个数
        flow_salary_day.setAdapter(mAdapterSalaryDay);
        mAdapterSalaryDay.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                int index = 0;
                mSalary = "";
                if (list != null && list.size() > 0) {
                    index = mSalaryDay.indexOf(list.get(0));//-- 取下标
                    mSalary = UserUtils.getSalayDay().get(index).getValue();
                } else {
                    mSalary = "0";
                }
            }
        });
        //平均时薪范围
        flow_salary_hour.setMode(1);//单选
        // Same position mapping again, read from UserUtils.getSalayhour().
        mAdapterSalaryHour = new StringTagAdapter(_mActivity, mSalaryHour, null, 104);
        mAdapterSalaryHour.setLineNum(3);//设置每行个数
        flow_salary_hour.setAdapter(mAdapterSalaryHour);
        mAdapterSalaryHour.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                int index = 0;
                mSalary = "";
                if (list != null && list.size() > 0) {
                    index = mSalaryHour.indexOf(list.get(0));//-- 取下标
                    mSalary = UserUtils.getSalayhour().get(index).getValue();
                } else {
                    mSalary = "0";
                }
            }
        });


    }

    /**
     * inint HX登陆
     */

    private void checkLoginHX() {
        // Chat login runs only with a non-empty token and both stored chat credentials.
        // deleteUserInfo blanks those credentials on session timeout.
        if (!TextUtils.isEmpty(ParamUtils.getToken())) {
            String HX_username = AbSharedUtil.getString(_mActivity, "HXUSERNAME");
            String HX_userpassword = AbSharedUtil.getString(_mActivity, "HXPASSWORD");
            if (!TextUtils.isEmpty(HX_username) && !TextUtils.isEmpty(HX_userpassword)) {
                Log.d("EMConnectionListener", "hx login");
                loginHX(HX_username, HX_userpassword);
            }
        }
    }

    public void loginHX(final String username, final String userpassword) {
        // UI work inside these callbacks is posted through runOnUiThread.
        EMChatManager.getInstance().login(username, userpassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                // 登陆成功，保存用户名密码
                MyApplication.getInstance().setUserName(username);
                MyApplication.getInstance().setPassword(userpassword);

                try {
                    _mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                        }
                    });
                    // ** 第一次登录或者之前logout后再登录，加载所有本地群和会话
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    // 处理好友和群组
                    processContactsAndGroups();
                } catch (Exception e) {
                    e.printStackTrace();
                    // 取好友或者群聊失败，不让进入主页面
                    _mActivity.runOnUiThread(new Runnable() {
                        public void run() {

                            MyApplication.getInstance().logout(false, null);
                        }
                    });
                    return;
                }
                // 更新当前用户的nickname 此方法的作用是在ios离线推送时能够显示用户nick
                boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
                        MyApplication.currentUserNick.trim());
                // A failed nickname update is only logged.
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }

            }

            @Override
            public void onError(final int code, final String message) {
                try {
                    _mActivity.runOnUiThread(new Runnable() {
                        public void run() {

                        }
                    });
                } catch (Exception e) {
                }

            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void processContactsAndGroups() throws EaseMobException {
        // 每次登陆都去获取好友username
        List<String> usernames = EMContactManager.getInstance().getContactUserNames();
        EMLog.d("roster", "contacts size: " + usernames.size());
        Map<String, User> userlist = new HashMap<String, User>();
        for (String username : usernames) {
            User user = new User();
            user.setUsername(username);
            setUserHearder(username, user);
            userlist.put(username, user);
        }
        // 添加user"申请与通知"
        User newFriends = new User();
        newFriends.setUsername("item_new_friends");
        String strChat = getResources().getString(
                R.string.Application_and_notify);
        newFriends.setNick(strChat);

        userlist.put("item_new_friends", newFriends);
        // 添加"群聊"
        User groupUser = new User();
        String strGroup = getResources().getString(R.string.group_chat);
        groupUser.setUsername("item_groups");
        groupUser.setNick(strGroup);
        groupUser.setHeader("");
        userlist.put("item_groups", groupUser);

        // 存入内存
        MyApplication.getInstance().setContactList(userlist);
        // 存入db
        UserDao dao = new UserDao(_mActivity);
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);

        // 获取黑名单列表
        List<String> blackList = EMContactManager.getInstance()
                .getBlackListUsernamesFromServer();
        // 保存黑名单
        EMContactManager.getInstance().saveBlackList(blackList);
    }

    /**
     * 设置hearder属性，方便通讯中对联系人按header分类显示，以及通过右侧ABCD...字母栏快速定位联系人
     */
    protected void setUserHearder(String username, User user) {
        // The header comes from the nick when set, else from the username. Contacts built in
        // processContactsAndGroups have no nick yet, so their username is used.
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        // item_new_friends gets an empty header, and a leading digit gives "#", so "7abc" files
        // under #. Otherwise the header is the uppercased first letter of the first character's
        // pinyin, falling back to "#" when that letter is outside a to z.
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1)
                    .toUpperCase());
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {//*****在onViewCreated之后执行的生命周期
        super.onLazyInitView(savedInstanceState);
        //注册极光推送Alias
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "uid"))) {
            String uid = AbSharedUtil.getString(_mActivity, "uid");
            Log.d("useruid", "uid=" + uid);
            JPushInterface.setAlias(_mActivity, 0, uid);
        }
        //注册友盟推送别名
        try {
            // Reading the registration id is wrapped so that a failure is only logged.
            Log.d("userToken", mPushAgent.getRegistrationId());
        } catch (Exception e) {
            Log.d("userToken", "\u5931\u8d25\u4e86");
        }
        // With a uid, an alias of type QQ and the tags "user" plus the device brand are
        // registered. Results are only logged, posted through handler.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "uid"))) {
            mPushAgent.addAlias(AbSharedUtil.getString(_mActivity, "uid"), "QQ", new UTrack.ICallBack() {
                @Override
                public void onMessage(final boolean isSuccess, final String message) {
                    Log.i("sss", "isSuccess:" + isSuccess + "," + message);
                    if (Boolean.TRUE.equals(isSuccess)) {
                        Log.i("sss", "exclusive alias was set successfully.");
                    }
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            Log.d("userSucess", isSuccess + "");
                        }
                    });
                }
            });
            //注册友盟自定义tag
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (isSuccess) {
                                Log.d("Add Tag:", result.toString());
                            } else {
                                Log.d("Add Tag:", "\u52a0\u5165tag\u5931\u8d25");
                            }
                        }
                    });
                }
            }, "user", UserUtils.getDeviceBrand());
        } else {
            Log.d("userToken", "\u5931\u8d25\u4e86UID");
        }
    }

    /**
     * Built with the default constructor, so it uses the looper of the thread that constructs the
     * fragment. It only logs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("woshi ssss", "asdas");
        }
    };

    @Override
    public void onResume() {
        super.onResume();


        // Without a token, the banner shows only on tab 0. Tabs 1 and 2 need login, so from them
        // the view falls back to page 0, hiding the page in mHiddenPostion and selecting tab 0.
        if (TextUtils.isEmpty(ParamUtils.getToken())) {
            if (mBottombar.getCurrentItemPosition() == 0) {
                rl_login.setVisibility(View.VISIBLE);
            } else {
                rl_login.setVisibility(View.GONE);
            }

            if (mBottombar.getCurrentItemPosition() == 2) {
                showHideFragment(mFragments[0], mFragments[mHiddenPostion]);
                mBottombar.setCurrentItem(0);
            } else if (mBottombar.getCurrentItemPosition() == 1) {
                showHideFragment(mFragments[0], mFragments[mHiddenPostion]);
                mBottombar.setCurrentItem(0);

            }
        } else {
            // With a token the banner is hidden and RefreshUrl(1242123) is posted on every resume.
            rl_login.setVisibility(View.GONE);
            EventBus.getDefault().post(new RefreshUrl(1242123));
        }

    }

    /**
     * 初始化底部导航栏
     */
    private void initView() {
        //工作 打卡 消息  我的
        mBottombar.addItem(new BottomBarTab(_mActivity, R.mipmap.tab_jobicon_pressed, R.mipmap.tab_jobicon_normal, "\u5de5\u4f5c", true))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.tab_trainicon_pressed, R.mipmap.tab_trainicon_normal, "\u6253\u5361",false))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.tab_findicon_pressed, R.mipmap.tab_findicon_normal, "\u6d88\u606f",false))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.tab_meicon_pressed, R.mipmap.tab_meicon_normal, Res.getString(R.string.home_me),false));
        // The banner shows only on tab 0 while there is no token. mHiddenPostion is saved before
        // switching. Tabs 2 and 1 switch only after their login/bind check passes; otherwise the
        // old page stays and mShowPostion is unchanged. Example: showing page 0, picking tab 3
        // hides page 0, shows page 3 and sets mShowPostion to 3.
        listener = new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                if (position == 0) {
                    if (TextUtils.isEmpty(ParamUtils.getToken())) {
                        rl_login.setVisibility(View.VISIBLE);
                    } else {
                        rl_login.setVisibility(View.GONE);

                    }
                } else {
                    rl_login.setVisibility(View.GONE);
                }
                // mHiddenPostion takes the page actually shown, and mShowPostion changes only when
                // the page switches.
                mHiddenPostion = mShowPostion;
                if (position == 2) {
                    if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLoginMessage, mToBindMessage)) {
                        showHideFragment(mFragments[position], mFragments[mHiddenPostion]);
                        mShowPostion = position;

                    }
                } else if (position == 1) {
                    if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLoginSign, mToBindSign)) {
                        showHideFragment(mFragments[position], mFragments[mHiddenPostion]);
                        mShowPostion = position;
                    }
                } else {
                    showHideFragment(mFragments[position], mFragments[mHiddenPostion]);
                    mShowPostion = position;
                }
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        };
        mBottombar.setOnTabSelectedListener(listener);
        // Hands the bar to PlatformUserCenterFragment through a static setter.
        PlatformUserCenterFragment.setBaseBottomBar(mBottombar);//底部标签实例
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addHXListener in onViewCreated.
        removeHXListener();
    }

    @Override
    public void onDestroyView() {//*****倒数第二个执行的生命周期
        super.onDestroyView();
        // Both steps happen here so that no subscriber runs against the unbound views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press after APPConfig.exit.
        APPConfig.exit(_mActivity);
        return true;
    }

    private void addHXListener() {
        connectionListener = new MyConnectionListener();
        EMChatManager.getInstance().addConnectionListener(connectionListener);
    }

    private void removeHXListener() {
        // The null check covers the case where addHXListener never ran.
        if (connectionListener != null) {
            EMChatManager.getInstance().removeConnectionListener(connectionListener);
        }
    }

    private MyConnectionListener connectionListener;

    private boolean isShowDialog;

    /**
     * Only logs connection changes. The UI-thread post is skipped when _mActivity is null.
     */
    public class MyConnectionListener implements EMConnectionListener {

        @Override
        public void onConnected() {
            LogJoneUtil.e("EMConnectionListener", "<onConnected>");
        }

        @Override
        public void onDisconnected(final int error) {
            LogJoneUtil.e("EMConnectionListener", "<onDisconnected>" + error + "<thread>" + Thread.currentThread().getName());
            if (_mActivity != null) {//  当前是否前台
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }
    }

    @Subscribe//写法1.
    public void setTovalue(SetValue setValue) {
        // Value 1 selects tab 0. Any other value selects the last tab (index 3 with four tabs)
        // unless it is already selected, then shows a dialog. Its click clears the app-wide login
        // index and dialog flag, which re-enables the timeout prompt in refreshData, and posts
        // RefreshUrl(1290823).
        if (mBottombar != null && setValue.getmValue() == 1) {
            mBottombar.setCurrentItem(0);
        } else {
            if (mBottombar != null && mBottombar.getCurrentItemPosition() == mBottombar.getItemCount() - 1) {

            } else if (mBottombar != null && mBottombar.getItemCount() - 1 >= 0) {
                mBottombar.setCurrentItem(mBottombar.getItemCount() - 1);
            }
            if (mBottombar != null) {
                AppUtils.showDialog(_mActivity, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.setmToLoginIndex(0);
                        MyApplication.setIsShowDialog(false);
                        EventBus.getDefault().post(new RefreshUrl(1290823));

                    }
                });
            }
        }
    }

    /**
     * 清楚用户信息
     */

    private void deleteUserInfo(Context context) {
        // Blanks the stored login, chat and profile keys.
        AbSharedUtil.putString(context, "ISFRIST", "0");
        AbSharedUtil.putString(context, "uid", "");
        AbSharedUtil.putString(context, "token", "");
        AbSharedUtil.putString(context, "USERGOLD", "");
        // These flags default to true when absent. Whenever a flag is not already false, it is set
        // false and its nickname is blanked.
        if (AbSharedUtil.getBoolean(context, "is_qq_logined", true)) {
            AbSharedUtil.putBoolean(context, "is_qq_logined", false);
            AbSharedUtil.putString(context, "qq_nickname", "");
        }
        if (AbSharedUtil.getBoolean(context, "is_wx_logined", true)) {
            AbSharedUtil.putBoolean(context, "is_wx_logined", false);
            AbSharedUtil.putString(context, "wx_nickname", "");
        }
        AbSharedUtil.putString(context, "broker_id", "");
        AbSharedUtil.putString(context, "alex_make_money_s", "");
        AbSharedUtil.putString(context, "USERGETMESSAGE", "0");
        AbSharedUtil.putBoolean(context, "alex_make_money_improveinfo", false);
        AbSharedUtil.putBoolean(context, "alex_make_money_withdrawals", false);
        AbSharedUtil.putString(context, "HXUSERNAME", "");
        AbSharedUtil.putString(context, "HXPASSWORD", "");
        AbSharedUtil.putString(context, "resume_id", "");
        AbSharedUtil.putString(context, "userId", "");
        AbSharedUtil.putString(context, "securityMobile", "");
        // Afterwards logs out through the application, clears WebView cookies and deletes the
        // JPush alias.
        MyApplication.getInstance().logout(false, null);
        MyApplication.getInstance().removeAllWebViewCookie();
        //取消注册别名
        JPushInterface.deleteAlias(context, 0);

    }

    /**
     * 切换到首页
     *
     * @param clickLogin
     */

    @Subscribe//写法1.
    public void ToHomePage(ToHomePage clickLogin) {
        // Selects tab 0 only while the bar is bound.
        if (mBottombar != null) {
            mBottombar.setCurrentItem(0);
        }
    }

    private void initStatusBar(@Nullable int colorRe) {//初始化状态栏

    }
}
