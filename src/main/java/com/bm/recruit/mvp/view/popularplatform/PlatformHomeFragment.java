/*
 * Builds and runs the home screen of a job-search app. The screen is a pull-to-refresh list: one
 * header holds a top banner, shortcut tiles, a job-label grid and a recommendation strip, and
 * paged advert rows follow it. Lazy init wires the refresh layout, the header views, the banners
 * and the label adapter, starts location, writes the resolved branch into shared preferences and
 * then starts a refresh, which fires the banner, label, advert, behaviour and subsidy requests.
 * All list callbacks share the mIsRefresh flag and the mIndex page counter to decide whether to
 * replace or append. Taps that need an account pass a request-code pair to IsLoginAndBindPhone,
 * and RefreshUrl events carrying the same codes re-run that action in refreshData.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChageNumber;
import com.bm.recruit.mvp.data.ChangeHomeTabVisalbe;
import com.bm.recruit.mvp.data.CompanyData;
import com.bm.recruit.mvp.data.LoadMessage;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.TongLianPayTokenData;
import com.bm.recruit.mvp.data.changeCity;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CityId;
import com.bm.recruit.mvp.model.enties.SubsidyCitiesInfo;
import com.bm.recruit.mvp.model.enties.UserBehaviorHabits;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.WorkingLife;
import com.bm.recruit.mvp.model.enties.platform.FreeEducation;
import com.bm.recruit.mvp.model.enties.platform.GamesInfoData;
import com.bm.recruit.mvp.model.enties.platform.HomeBottomAdvData;
import com.bm.recruit.mvp.model.enties.platform.HomeBottomAdvsList;
import com.bm.recruit.mvp.model.enties.platform.HomeJobLabelsData;
import com.bm.recruit.mvp.model.enties.platform.HomeJobLabelsList;
import com.bm.recruit.mvp.model.enties.platform.HomeMidBannerData;
import com.bm.recruit.mvp.model.enties.platform.HomeMidBannerDataList;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.PlatformPostList;
import com.bm.recruit.mvp.model.enties.platform.WelfareUrl;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.GetBannerListTask;
import com.bm.recruit.mvp.model.task.GetUserInfoTask;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.CityPickerActivity;
import com.bm.recruit.mvp.view.activity.CreditActivity;
import com.bm.recruit.mvp.view.activity.EmployeeServicesActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.activity.SearcCompanyActivity;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.mvp.view.activity.UserInterviewSignInActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.HomeBottomAdvAdapter;
import com.bm.recruit.mvp.view.popularplatform.adapter.HomeMiddleBannerDelegate;
import com.bm.recruit.mvp.view.popularplatform.adapter.HomePostAdapter;
import com.bm.recruit.mvp.view.popularplatform.adapter.MiddleBannerAdapter;
import com.bm.recruit.mvp.view.popularplatform.adapter.TopBannerAdapter;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LocationMyaddress;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.util.applib.controller.HXSDKHelper;
import com.bm.recruit.util.update.UpdateChecker;
import com.bm.recruit.witgets.BottomBar;
import com.bm.recruit.witgets.DividerGridItemDecoration;
import com.bm.recruit.witgets.TranslateRecyclerView;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class PlatformHomeFragment extends BaseFragment implements LocationMyaddress.locatioMyAddress, EMEventListener, View.OnClickListener {

    @Bind(R.id.edt_search_job)
    TextView mEdtSearchJob;
    @Bind(R.id.tv_home_city)
    TextView mTvHomeCity;
    @Bind(R.id.iv_down_arrow)
    ImageView mIvDownArrow;
    @Bind(R.id.lin_select_city)
    LinearLayout mLinSelectCity;
    @Bind(R.id.iv_home_message)
    ImageView mIvHomeMessage;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.view_unread)
    View mViewUnread;

    //显示置顶按钮所需的首个可见条目位置
    private int topShowNeedNum = 14;
    @Bind(R.id.recycler_advs)
    TranslateRecyclerView mRecyclerAdvs;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_top_layout)
    LinearLayout mLlTopLayout;
    private View mView;

    private GestureDetector mGestureDetector;
    /**
     * Refresh header created in initRefresh; a global layout listener watches its height to decide
     * whether the top title container is shown.
     */
    private ProgressLayout mHeaderView;
    private boolean isBottomBanner;

    /**
     * Static and never assigned in this class; onResume and onPause treat null the same as the
     * first tab being selected, so the page statistics are still recorded when it is absent.
     */
    private static BottomBar mBottomBar;
    private HomeBottomAdvAdapter mHomeBottomAdvAdapter;
    /**
     * Layout manager of the outer list; the scroll listener reads the first visible position from
     * it to decide whether the back-to-top button is shown.
     */
    private LinearLayoutManager mGlobalLLmanager;

    /**
     * Running sum of the vertical dy values passed to onScrolled, used as the list's offset from
     * the top; it drives the top bar's alpha and colours and is reset to 0 by linSearchToDefault.
     */
    private int mScrollHeight;
    @Bind(R.id.tv_signd)
    TextView mTvSignd;
    @Bind(R.id.fl_top_title_container)
    FrameLayout mFlTopTitleContainer;
    @Bind(R.id.lin_serch)
    LinearLayout mLinSerch;
    /**
     * Image URLs handed to the top banner, built in the same order as mTopBannerLists so that one
     * banner position indexes both lists.
     */
    private List<String> mToplist;
    private List<String> mBottomlist;
    private LinearLayout mLlSalaryBill;
    private LinearLayout mLlWelfareExchange;
    private LinearLayout mLlLife;

    /**
     * Request codes passed to IsLoginAndBindPhone.isLoginOrBind and matched again in refreshData;
     * each guarded action owns one login value and one bind value, so every value must stay
     * distinct for the switch there to pick the right action.
     */
    private static final int mBestJobValue = 444604;
    private static final int mBestJobBindValue = 444605;
    public final static int mToBindBestJOBValue = 444603;

    /**
     * Records behind the top banner, cleared and refilled on each non-empty banner response;
     * TopBannerDelegate indexes it with the clicked banner position.
     */
    private List<AdvResourcePubRecord> mTopBannerLists = new ArrayList<>();
    /**
     * Read by BottomBannerDelegate, which indexes it with the clicked banner position.
     */
    private List<AdvResourcePubRecord> mBottomBannerLists = new ArrayList<>();

    private RecyclerView mRecycler;

    private HomePostAdapter mPostAdapter;
    /**
     * Label data shown by mPostAdapter; seeded from the cache in initPostAdapter, replaced only on
     * a refresh, and bounds-checked by the label click listener before indexing.
     */
    List<HomeJobLabelsData> mJobLabelsList;
    /**
     * Labels read from ACache under PLATFORM_HOME_LABELS, used only to seed mJobLabelsList before
     * the network answers.
     */
    private List<HomeJobLabelsData> mHomeJobLabelsCache;
    /**
     * True for pull-to-refresh, false for load-more; the refresh listener sets it, and every list
     * callback reads it to choose between replacing and appending and between finishRefreshing and
     * finishLoadmore.
     */
    private boolean mIsRefresh = true;

    /**
     * Page number sent to the advert request; starts at 1, goes back to 1 on refresh, is
     * incremented before each load-more and decremented again if that load fails.
     */
    private int mIndex = 1;

    private LinearLayout mLlRecordOvertime;
    private LinearLayout mLlSamedayInterview;
    private LinearLayout mLlYoulanShop;
    private LinearLayout mLlHighSalary;
    private LinearLayout mLlMoreWorks;
    private LinearLayout mLlBroker;
    /**
     * Application-wide cache taken in initGlobalRecycler; initPostAdapter reads labels from it, so
     * initGlobalRecycler has to run first.
     */
    private ACache mAcache;

    /**
     * Backing list of the advert adapter; advItem indexes it with the clicked position, a refresh
     * clears and refills it, and load-more hands new items to the adapter's addMoreData.
     */
    List<HomeBottomAdvData> mBottomAdvsList;
    private List<HomeBottomAdvData> mBottomAdvsCache;
    private ImageView img_subsidy;
    private LinearLayout img_subsidy_layout;
    private TextView tv_findjob;
    private LinearLayout mLlFreeEatLive;
    private LinearLayout mLlLanJobWant;
    private LinearLayout mLlTrainLearn;
    private LinearLayout mLlFamousClass;
    private LinearLayout mEmploymentRecommend;
    private LinearLayout mLlProfessionTrain;
    private LinearLayout mLlBlueSchool;
    private LinearLayout mEmployeeService;
    private LinearLayout mLlPhyExam;
    private LinearLayout mLlWelfareCenter;
    private LinearLayout mLlInnerRecommend;
    private LinearLayout mLlBorrowMoney;
    private LinearLayout mAdvsTitle;
    private MiddleBannerAdapter mMiddleBannerAdapter;
    private BGABanner mBannerMiddleRecommend;
    /**
     * Items of the middle recommendation banner; getRecommendPost clears and refills it in place
     * before passing it to the banner's setData.
     */
    private List<HomeMidBannerData> mMiddleBannerData;
    private LinearLayout mLlHomeSign;
    private LinearLayout mRlHomeTopType;
    private BGABanner mBannerHomeTop;
    private LinearLayout mLlNoBanner;
    private LinearLayout mLlAdvanceWages;
    private RelativeLayout mRlMidBanner;
    private LinearLayout mLlHealthReport;
    private RelativeLayout mLlRecommendMsg;
    private TextView mTvRecommendMsg;
    private TextView mTvRecommendGoto;
    private TextView mTvRemainTime;
    /**
     * Behaviour summaries built by obtainBehaviorDatas: city names joined by "、" and ids by ",",
     * while job names get the "、" form for display and the "," form in mBehaviorJobNamesP for the
     * request.
     */
    private String mBehaviorCityNames = "";
    private String mBehaviorCityIds = "";
    private String mBehaviorJobNames;
    private String mBehaviorJobNamesP;
    private LinearLayout mLlTongLianPay;
    private TongLianPayTokenData tongLianPayTokenData;
    /**
     * Created once in initLoacationAddress and reused; this fragment is its callback, so results
     * arrive in onSuccess and onFailue.
     */
    private LocationMyaddress mLocationMyAddress;
    /**
     * More login/bind code pairs, one pair per guarded action; refreshData dispatches each pair to
     * its action.
     */
    public static final int mToLoginUserGold = 444601;
    public static final int mToBindUserGold = 444602;
    private static final int mLoginShopping = 444608;
    private static final int mBandShopping = 444609;
    private static final int mToLoginServerCard = 444606;
    private static final int mToBindServerCard = 444607;
    private static final int mToLoginWelfare = 444610;
    private static final int mToBindWelfare = 444611;
    private static final int mToLoginMessage = 444612;
    private static final int mToBindMessage = 444613;
    private static final int mToLoginSign = 444614;
    private static final int mToBindSign = 444615;
    private static final int mToLoginSalaryCheck = 444616;
    private static final int mToBindSalaryCheck = 444617;
    private static final int mLoginHealthReport = 444618;
    private static final int mBindHealthReport = 444619;
    private static final int mLoginPhysicalExamination = 444620;
    private static final int mBindPhysicalExamination = 444621;
    private static final int mLoginStaffService = 444622;
    private static final int mBindStaffService = 444623;
    private static final int mLoginJiaoYuReport = 444624;
    private static final int mBindJiaoYuReport = 444625;
    private static final int mLoginClassReport = 444626;
    private static final int mBindClassReport = 444627;
    private static final int mLoginTrainReport = 444628;
    private static final int mBindTrainReport = 444629;
    private static final int mLoginTongLianPay = 444630;
    private static final int mBindTongLianPay = 444631;
    private static final int mLoginWelfareExchange = 444632;
    private static final int mBindWelfareExchange = 444633;
    private static final int mLoginGames = 444634;
    private static final int mBindGames = 444635;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Creates the fragment with no arguments; all of its state comes from shared preferences, the
     * network and lazy init.
     */
    public static PlatformHomeFragment newInstance() {
        PlatformHomeFragment patternFragment = new PlatformHomeFragment();
        return patternFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached to the container. Binding and EventBus
        // registration happen here and are undone in onDestroyView, so the @Subscribe methods only
        // receive events while the view exists.
        mView = inflater.inflate(R.layout.fragment_platform_home, container, false);
        ButterKnife.bind(this, mView);
        EventBus.getDefault().register(this);
        return mView;
    }

    /**
     * Order matters here. initGlobalRecycler inflates the header, finds the banner and label views
     * that initBannerView and initPostAdapter use, and sets mAcache before initPostAdapter reads
     * the cache. initLoacationAddress fills cityIds before getBranchId looks names up.
     * startRefresh comes after getBranchId, so the refresh listener fires its requests with the
     * branch just stored.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefresh();
        initGlobalRecycler();
        initBannerView();
        initPostAdapter();
        initLoacationAddress();
        getBranchId();
        getSubsidyCities();
        mRefreshLayout.startRefresh();
        mTvHomeCity.setText(AbSharedUtil.getString(_mActivity, "USERADDRESS"));
        UpdateChecker.checkForDialog(_mActivity, 0);
        // Stores the list display template in the "plan_type" preference.
        getJobListShowTypeInfo();
    }

    /**
     * Fetches the branch ids that get the subsidy label, stores them in mSubsidyCityCodes and the
     * SUBSIDYCITIES preference, and relabels the header tile for the stored "citycode". Only
     * SUCESS is handled, so on failure the list and label keep their previous values.
     */
    private void getSubsidyCities() {
        TaskHelper<SubsidyCitiesInfo, String> subsidyCitiesInfoTaskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri
                .parse("https://api.jobs-platform.example/api/platform/v2/branch/getRecommdBranchIds")
                .buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        Log.v("TAG", "builder==" + builder);
        subsidyCitiesInfoTaskHelper.setTask(new JoneBaseRequestTask<SubsidyCitiesInfo>(_mActivity, builder, "getSubsidyCities",
                1, SubsidyCitiesInfo.class));
        subsidyCitiesInfoTaskHelper.setCallback(new Callback<SubsidyCitiesInfo, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SubsidyCitiesInfo result, String extra) {
                switch (code) {
                    case SUCESS:
                        if (result != null && result.getData() != null) {
                            // The list is cleared before refilling so ids from an earlier response
                            // do not linger; a response without an id list leaves it empty, and
                            // then every city shows "找工作".
                            mSubsidyCityCodes.clear();
                            if (result.getData().getRecommdBranchIds() != null) {
                                mSubsidyCityCodes.addAll(result.getData().getRecommdBranchIds());
                            }
                            AbSharedUtil.putStringList(_mActivity, "SUBSIDYCITIES", mSubsidyCityCodes);
                            String citycode = AbSharedUtil.getString(_mActivity, "citycode");
                            // Example: with ids ["2","5"] and a stored citycode of "5" the tile
                            // reads "拿补贴"; a citycode of "1" gives "找工作".
                            if (mSubsidyCityCodes != null && mSubsidyCityCodes.contains(citycode)) {
                                tv_findjob.setText("拿补贴");
                            } else {
                                tv_findjob.setText("找工作");
                            }
                        } else {
                            tv_findjob.setText("找工作");
                        }

                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        subsidyCitiesInfoTaskHelper.execute();
    }

    /**
     * 初始化全局滚动布局
     */
    private void initGlobalRecycler() {
        // The outer list has one header view holding everything above the advert rows; adverts are
        // bound through HomeBottomAdvAdapter, which starts with the empty mBottomAdvsList until
        // the first page arrives.
        mBottomAdvsList = new ArrayList<>();
        mAcache = MyApplication.getAcache();
        mHomeBottomAdvAdapter = new HomeBottomAdvAdapter(mRecyclerAdvs);
        mGlobalLLmanager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerAdvs.setLayoutManager(mGlobalLLmanager);
        mHomeBottomAdvAdapter.setData(mBottomAdvsList);
        //添加顶部头部
        mHomeHeaderView = LayoutInflater.from(_mActivity).inflate(R.layout.content_platform_home, null);
        // Must run right after inflation: every header field it fills, including mBannerHomeTop,
        // mLlNoBanner and mRecycler, is used by later init steps and by the scroll listener below.
        findHeaderView();
        mHomeBottomAdvAdapter.addHeaderView(mHomeHeaderView);
        // The list gets the adapter's header-and-footer wrapper rather than the bare adapter, so
        // the header view is part of what the list shows.
        mRecyclerAdvs.setAdapter(mHomeBottomAdvAdapter.getHeaderAndFooterAdapter());
        //item点击
        mHomeBottomAdvAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The position comes straight from the adapter's item click; advItem uses it as an
                // index into mBottomAdvsList.
                advItem(position);
            }
        });

        mRecyclerAdvs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The back-to-top button is only updated when scrolling settles, not on every
                // scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mGlobalLLmanager == null) {
                        return;
                    }
                    // Positions are those of the wrapper adapter set on the list. Example: a first
                    // visible position of 14 or more shows the button, and 13 or less hides it.
                    int firstCompetelyVisiblePosition = mGlobalLLmanager.findFirstVisibleItemPosition();
                    //判断是否需要显示置顶按钮
                    if (firstCompetelyVisiblePosition >= topShowNeedNum) {
                        //显示 top按钮
                        ViewUtils.setViewVisable(mIvHomeTop);
                    } else {
                        ViewUtils.setViewGone(mIvHomeTop);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollY = recyclerView.getScrollY();
                // The offset is kept by summing dy. A jump made with scrollToPosition reports dy
                // as 0 here, which is why linSearchToDefault resets the sum itself.
                mScrollHeight += dy;

                Log.d("recyclerView:", String.valueOf(mScrollHeight));

                int topCoverHeight = 0;
                int topLayoutHeight = 0;
                // The fade distance uses whichever header top is showing, the banner or the
                // no-banner placeholder, minus the height of the fixed top bar.
                if (mBannerHomeTop.getVisibility() == View.VISIBLE) {
                    topCoverHeight = mBannerHomeTop.getHeight();
                    topLayoutHeight = mLlTopLayout.getHeight();
                } else {
                    topCoverHeight = mLlNoBanner.getHeight();
                    topLayoutHeight = mLlTopLayout.getHeight();
                }

                float toScrollHeight = topCoverHeight - topLayoutHeight;
                // Example: a 600 px banner and a 150 px top bar give 450. After 225 px of
                // scrolling, rate = 1 - 225/450 = 0.5. At 450 px or more, the max clamps the
                // fraction to 0, so rate reaches 1.0 and the next check caps it at 0.9.
                float rate = 1 - Math.max((toScrollHeight - mScrollHeight) / toScrollHeight, 0.0f);

                if (rate >= 1.0) {
                    rate = (float) 0.9;
                }

                // The top bar's alpha follows the rate, so it fades in as the header scrolls away
                // and never becomes fully opaque.
                mLlTopLayout.setAlpha(rate);
                // At an offset of 0 or less, the white search background, white city and sign
                // texts and the first arrow icon are used; any positive offset switches to the
                // gray background, the title colour and the other arrow.
                if (mScrollHeight <= 0) {
                    mLinSerch.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.bg_home_good_job_search_white));
                    mTvHomeCity.setTextColor(Color.parseColor("#ffffff"));
                    mTvSignd.setTextColor(Color.parseColor("#ffffff"));
                    mIvDownArrow.setImageResource(R.mipmap.icon_allrow_down);
                } else {
                    mLinSerch.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.bg_home_good_job_search_gray));
                    mTvHomeCity.setTextColor(Res.getColor(R.color.title_color));
                    mTvSignd.setTextColor(Res.getColor(R.color.title_color));
                    mIvDownArrow.setImageResource(R.mipmap.city_down_arrow);
                }
            }
        });
    }

    /**
     * Routes a tap on an advert row by its resource's type string. Most types open
     * PlatformForFragmentActivity with a numeric type and an id from getResourceValue. Types 4 and
     * 9 open web pages built from that value, and 5 and 12 first pass the login/bind check. 88888
     * builds an activity URL gated on the app version. A null resource, type 6 or any unlisted
     * type does nothing.
     */
    private void advItem(int position) {
        // Precondition: position is a valid index into mBottomAdvsList.
        HomeBottomAdvData entity = mBottomAdvsList.get(position);
        HomeBottomAdvData.ResourceBean resource = entity.getResource();
        if (resource == null) {
            return;
        }
        //resourceType
        //1 职位详情 2 圈子详情 3 文章详情 4 H5页面 5 工资详情 8 最佳职位机器人 12 游戏 88888 活动页
        String userType = resource.getResourceType();
        Log.d("userType==", userType);
        switch (userType) {
            case "1":
                // isFastDoubleClick keeps quick repeated taps from opening the same screen twice;
                // each branch of this switch applies it before navigating.
                if (!CommonUtils.isFastDoubleClick()) {
                    UserUtils.getWaparameter(_mActivity, false);
                    Bundle b = new Bundle();
                    b.putInt("type", 55);
                    b.putString("jobId", resource.getResourceValue());
                    b.putString("branchId", ParamUtils.getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case "2":
                if (!CommonUtils.isFastDoubleClick()) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        Bundle b = new Bundle();
                        b.putInt("type", 30);
                        b.putString("circle_id", resource.getResourceValue());
                        PlatformForFragmentActivity.newInstance(_mActivity, b);
                    }
                }
                break;
            case "3":
                if (!CommonUtils.isFastDoubleClick()) {
                    Bundle b = new Bundle();
                    b.putInt("type", 21);
                    b.putString("article_id", resource.getResourceValue());
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case "4":
                if (!CommonUtils.isFastDoubleClick()) {
                    // The resource value becomes a full URL through getWaparameters and opens in
                    // CircledoingActivity with empty extra arguments.
                    String user_url = UserUtils.getWaparameters(_mActivity, resource.getResourceValue(), true);
                    Log.d("user_url ==", user_url);
                    CircledoingActivity.newIntance(_mActivity, user_url, "", "");
                }
                break;
            case "5":
                if (!CommonUtil.isFastDoubleClick()) {
                    // When the user is not logged in or has no bound phone, isLoginOrBind returns
                    // false and nothing more happens here; a RefreshUrl event carrying either
                    // salary code re-runs the same check in refreshData.
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                        isCheckSalaryPasswordSet();
                    }
                }
                break;
            case "6":
                if (!CommonUtil.isFastDoubleClick()) {

                }
                break;
            case "7":
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle b = new Bundle();
                    b.putInt("type", 14);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case "8":
                if (!CommonUtil.isFastDoubleClick()) {
                    // Records the current city and branch as browsing behaviour, then has three
                    // outcomes: no token opens ResumeGuidanceActivity; a token with no stored
                    // securityMobile opens phone binding with mToBindBestJOBValue, which
                    // refreshData matches; otherwise BestJobActivity opens.
                    UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                    MobclickAgent.onEvent(_mActivity, "work_robot");
                    //最佳职位机器人
                    String token = AbSharedUtil.getString(_mActivity, "token");
                    if (TextUtils.isEmpty(token)) {
                        startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                        return;
                    }
                    String securityMobile = AbSharedUtil.getString(_mActivity, "securityMobile");
                    if (TextUtils.isEmpty(securityMobile)) {
                        BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                    } else {
                        startActivity(new Intent(_mActivity, BestJobActivity.class));
                    }
                }
                break;
            case "9":
                if (!CommonUtil.isFastDoubleClick()) {
                    // Online-course entries are built by getWaparameterOnLineCource and open in a
                    // titled web view.
                    String user_url = UserUtils.getWaparameterOnLineCource(_mActivity, resource.getResourceValue(), false);
                    Log.d("user_url ==", user_url);
                    WebViewWithTitleActivity.newIntance(_mActivity, user_url, "在线课堂", "");
                }
                break;
            case "10":
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle b = new Bundle();
                    b.putInt("type", 45);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case "11":
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle b = new Bundle();
                    b.putInt("type", 52);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case "88888":
                if (!CommonUtil.isFastDoubleClick()) {
                    String mUserVersionCodeString = null;
                    // Chooses the last argument of getParamsforActivities. No version number gives
                    // "4". Otherwise the app version is compared with it: a version at least as
                    // high gives the activeStatus value "1" or "2", and a lower one gives "3".
                    // Example: app 120 with required "118" and status "2" gives "2"; required
                    // "125" gives "3". Any other activeStatus leaves the argument null.
                    int mUserVersionCode = APPConfig.getVersionNumber(_mActivity);
                    String url_data = resource.getResourceValue();
                    if (TextUtils.isEmpty(resource.getVersionNumber())) {
                        url_data = UserUtils.getParamsforActivities(_mActivity, url_data, "4");
                    } else {
                        int showVersionCoder = Integer.valueOf(resource.getVersionNumber());
                        //未过期
                        if (mUserVersionCode >= showVersionCoder) {
                            // When a version number is present, getActiveStatus must be non-null,
                            // since equals is called on it directly; a non-numeric version makes
                            // Integer.valueOf throw NumberFormatException.
                            if (resource.getActiveStatus().equals("1")) {
                                mUserVersionCodeString = "1";
                            } else if (resource.getActiveStatus().equals("2")) {
                                mUserVersionCodeString = "2";
                            }
                            url_data = UserUtils.getParamsforActivities(_mActivity, url_data, mUserVersionCodeString);
                        } else {
                            //已过期
                            url_data = UserUtils.getParamsforActivities(_mActivity, url_data, "3");
                        }
                    }
                    WebViewWithTitleActivity.newIntance(_mActivity, url_data, "", "");
                }
                break;
            case "12":
                if (!CommonUtils.isFastDoubleClick()) {
                    goToGames();
                }
                break;
        }
    }

    /**
     * Header view inflated in initGlobalRecycler and added to the outer list; every header field
     * is looked up from it rather than from mView.
     */
    private View mHomeHeaderView;

    /**
     * 顶部 头部
     */
    private void findHeaderView() {
        // Looks up the header's child views and registers this fragment as click listener for the
        // tiles, so onClick dispatches them by view id. The ButterKnife-bound top bar views are
        // handled by onViewClicked instead.
        mLlAdvanceWages = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_advance_wages);
        mLlYoulanShop = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_youlan_shop);
        mLlBroker = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_broker);
        mLlNoBanner = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_no_banner);
        mLlRecordOvertime = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_record_overtime);
        mLlSamedayInterview = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_sameday_interview);
        mLlLanJobWant = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_lan_job_want);
        mLlHighSalary = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_high_salary);
        mLlMoreWorks = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_more_works);
        mLlFreeEatLive = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_free_eat_live);
        mRecycler = (RecyclerView) mHomeHeaderView.findViewById(R.id.recycler);
        mBannerMiddleRecommend = (BGABanner) mHomeHeaderView.findViewById(R.id.banner_middle_recommend);
        mBannerHomeTop = (BGABanner) mHomeHeaderView.findViewById(R.id.banner_home_top);
        mRlHomeTopType = (LinearLayout) mHomeHeaderView.findViewById(R.id.rl_home_top_type);
        mLlHomeSign = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_home_sign);
        mAdvsTitle = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_advs_title);

        mLlTrainLearn = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_train_learn);
        mLlFamousClass = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_famous_class);
        mEmploymentRecommend = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_employment_recommend);
        mLlProfessionTrain = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_profession_train);
        mLlBlueSchool = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_blue_collar_school);
        mEmployeeService = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_employee_service);
        mLlSalaryBill = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_salary_bill);
        mLlPhyExam = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_physical_examination);
        mLlWelfareCenter = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_welfare_center);
        mLlWelfareExchange = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_welfare_exchange);
        mLlLife = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_life);
        mLlBorrowMoney = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_borrow_money);
        mLlInnerRecommend = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_inner_recommend);
        mRlMidBanner = (RelativeLayout) mHomeHeaderView.findViewById(R.id.rl_mid_banner);
        mLlHealthReport = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_health_report);
        mLlRecommendMsg = (RelativeLayout) mHomeHeaderView.findViewById(R.id.ll_recommend_msg);
        mTvRecommendMsg = (TextView) mHomeHeaderView.findViewById(R.id.tv_recommend_msg);
        mTvRecommendGoto = (TextView) mHomeHeaderView.findViewById(R.id.tv_recommend_goto);
        mLlTongLianPay = (LinearLayout) mHomeHeaderView.findViewById(R.id.ll_tonglian_pay);
        img_subsidy = (ImageView) mHomeHeaderView.findViewById(R.id.img_subsidy);
        img_subsidy_layout = (LinearLayout) mHomeHeaderView.findViewById(R.id.img_subsidy_layout);
        tv_findjob = (TextView) mHomeHeaderView.findViewById(R.id.tv_findjob);

        // All tiles share this fragment as listener, so a new tile needs both a registration here
        // and a case in onClick.
        mLlWelfareExchange.setOnClickListener(this);
        img_subsidy_layout.setOnClickListener(this);
        mLlTongLianPay.setOnClickListener(this);
        mLlHealthReport.setOnClickListener(this);
        mLlHomeSign.setOnClickListener(this);
        mLlMoreWorks.setOnClickListener(this);
        mLlYoulanShop.setOnClickListener(this);
        mLlLanJobWant.setOnClickListener(this);
        mLlHighSalary.setOnClickListener(this);
        mLlSamedayInterview.setOnClickListener(this);
        mLlRecordOvertime.setOnClickListener(this);
        mLlFreeEatLive.setOnClickListener(this);
        mLlTrainLearn.setOnClickListener(this);
        mLlFamousClass.setOnClickListener(this);
        mEmploymentRecommend.setOnClickListener(this);
        mLlProfessionTrain.setOnClickListener(this);
        mLlBlueSchool.setOnClickListener(this);
        mEmployeeService.setOnClickListener(this);
        mLlSalaryBill.setOnClickListener(this);
        mLlPhyExam.setOnClickListener(this);
        mLlWelfareCenter.setOnClickListener(this);
        mLlLife.setOnClickListener(this);
        mLlBorrowMoney.setOnClickListener(this);
        mLlInnerRecommend.setOnClickListener(this);
        mTvRecommendGoto.setOnClickListener(this);
    }

    /**
     * Builds the staff service page URL by concatenating the app key, token, client id, user id
     * and phone from ParamUtils, then opens it with type 14.
     */
    private void gotoStaffService() {
        String url = "https://life.career-portal.example/staff/test.html?appSource=android&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() + "&client_id=" + ParamUtils.getClientId() + "&user_id=" + ParamUtils.getUserId() + "&phone=" + ParamUtils.getMobilePhone();
        Bundle b = new Bundle();
        b.putString("weburl", url);
        b.putString("title", "员工服务");
        b.putInt("type", 14);
        WebviewForPaltformActivity.newIntance(_mActivity, b);
    }

    /**
     * Same pattern as gotoStaffService for the physical examination page, opened with type 13.
     */
    private void gotoPhysicalExamination() {
        String url = "https://life.career-portal.example/staff/health1.html?appSource=android&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() + "&client_id=" + ParamUtils.getClientId() + "&user_id=" + ParamUtils.getUserId() + "&phone=" + ParamUtils.getMobilePhone();
        Bundle b = new Bundle();
        b.putString("weburl", url);
        b.putString("title", "体检");
        b.putInt("type", 13);
        WebviewForPaltformActivity.newIntance(_mActivity, b);
    }

    /**
     * Dispatches clicks on the header tiles registered in findHeaderView. Most tiles apply the
     * fast-double-click guard; the subsidy, training, borrow and online-class tiles open at once.
     * Tiles that need an account call isLoginOrBind with their own code pair. The list screens
     * receive mSubsidyCityCodes under "list".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_subsidy_layout:
                // Opens type 53 with a fixed branch_id of "2" and the current subsidy id list.
                Bundle b11 = new Bundle();
                b11.putInt("type", 53);
                b11.putString("branch_id", "2");
                b11.putStringArrayList("list", mSubsidyCityCodes);

                PlatformForFragmentActivity.newInstance(_mActivity, b11);
                break;
            case R.id.ll_train_learn:
                String webUrl1 = "https://h5.jobs-platform.example/train/#/?appSource=android&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() + "&branchId=" + ParamUtils.getBranchId() + "&version=" + APPConfig.getVersionNumber(_mActivity);
                WebViewWithTitleActivity.newIntance(_mActivity, webUrl1, "教育培训", "");
                break;
            case R.id.ll_borrow_money:
                //借款 预支工资
                String borrowurl = "https://h5.jobs-platform.example/app/blue1/lbdownld.html?" + "appSource" + "=android";
                // Opens a fixed page with appSource as its only query parameter; no login check is
                // made.
                WebViewWithTitleActivity.newIntance(_mActivity, borrowurl, "预支工资", "");
                break;
            case R.id.ll_inner_recommend:
                if (!CommonUtil.isFastDoubleClick()) {

                }
                break;
            case R.id.ll_famous_class:
                String url1 = "https://life.career-portal.example/education/views/online_course.html?appSource=android&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() + "&branchId=" + ParamUtils.getBranchId();
                WebViewWithTitleActivity.newIntance(_mActivity, url1, "在线课堂", "");
                break;
            case R.id.ll_employment_recommend:
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle b = new Bundle();
                    b.putInt("type", 28);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case R.id.ll_life:
                if (!CommonUtil.isFastDoubleClick()) {
                    // getDuiBaUrl runs only once the user is logged in with a bound phone;
                    // otherwise the mLoginShopping and mBandShopping codes let refreshData run it
                    // later.
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginShopping, mBandShopping)) {
                        getDuiBaUrl();
                    }
                }
                break;
            case R.id.ll_profession_train:
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle b = new Bundle();
                    b.putInt("type", 51);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case R.id.ll_blue_collar_school:
                //工匠学校
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle b = new Bundle();
                    b.putInt("type", 14);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case R.id.ll_employee_service:
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle b = new Bundle();
                    b.putInt("type", 50);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case R.id.ll_salary_bill:
                // 工资详情 跳转到蓝臂
                if (!CommonUtil.isFastDoubleClick()) {
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                        isCheckSalaryPasswordSet();
                    }
                }
                break;
            case R.id.ll_physical_examination:
                if (!CommonUtil.isFastDoubleClick()) {
                    gotoPhysicalExamination();
                }
                break;
            case R.id.ll_welfare_center:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginWelfare, mToBindWelfare)) {
                        getWelfareUrl();
                    }
                }
                break;
            case R.id.ll_welfare_exchange:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginWelfareExchange, mBindWelfareExchange)) {
                        Bundle b = new Bundle();
                        // Opens a fixed URL with type 15; no request is made for it.
                        b.putString("weburl", "http://welfare.exchange-mall.example");
                        b.putString("title", "福利兑换");
                        b.putInt("type", 15);
                        WebviewForPaltformActivity.newIntance(_mActivity, b);
                    }
                }
                break;
            case R.id.ll_home_sign:
                if (!CommonUtils.isFastDoubleClick()) {
                    // When user info has not loaded or has no profile, the gold page opens with
                    // "0" and an empty id; otherwise it gets the profile's integral, or "0" if
                    // that is null, and the entity id.
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginUserGold, mToBindUserGold)) {
                        if (mUserInfo == null || (mUserInfo != null && mUserInfo.profile == null)) {
                            UserGoldDetailActivity.newInstance(_mActivity, "0", "");
                        } else {
                            UserGoldDetailActivity.newInstance(_mActivity, mUserInfo.profile.getIntegral() != null ? mUserInfo.profile.getIntegral() : "0", mUserInfo.entity.id);
                        }
                    }
                }
                break;
            case R.id.ll_more_works:
                if (!CommonUtil.isFastDoubleClick()) {
                    // Each job-list tile records the current city and branch through
                    // UserBehaviorHabitsUtil.saveBranchId before opening; obtainBehaviorDatas
                    // later reads cities back from the same utility.
                    UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                    Bundle b = new Bundle();
                    b.putInt("type", 1);
                    b.putStringArrayList("list", mSubsidyCityCodes);

                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case R.id.ll_youlan_shop:
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle b = new Bundle();
                    b.putInt("type", 4);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case R.id.ll_high_salary:
                if (!CommonUtil.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                    Bundle b = new Bundle();
                    b.putInt("type", 25);
                    b.putStringArrayList("list", mSubsidyCityCodes);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case R.id.ll_sameday_interview:
                if (!CommonUtil.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                    Bundle b = new Bundle();
                    b.putInt("type", 2);
                    b.putStringArrayList("list", mSubsidyCityCodes);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case R.id.ll_lan_job_want:
                if (!CommonUtil.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                    MobclickAgent.onEvent(_mActivity, "work_robot");
                    String token = AbSharedUtil.getString(_mActivity, "token");
                    if (TextUtils.isEmpty(token)) {
                        //未登录
                        startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                        return;
                    }
                    String securityMobile = AbSharedUtil.getString(_mActivity, "securityMobile");
                    if (TextUtils.isEmpty(securityMobile)) {
                        //未绑定手机号
                        BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                    } else {
                        //最佳职位
                        startActivity(new Intent(_mActivity, BestJobActivity.class));
                    }
                }
                break;
            case R.id.ll_record_overtime:
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle b = new Bundle();
                    b.putInt("type", 23);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case R.id.ll_free_eat_live:
                if (!CommonUtil.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                    Bundle b = new Bundle();
                    b.putInt("type", 26);
                    b.putStringArrayList("list", mSubsidyCityCodes);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case R.id.ll_health_report:
                if (!CommonUtil.isFastDoubleClick()) {
                    // This tile builds the health page URL locally and opens
                    // WebViewForIntroInfoActivity with type 16, while the health-report codes in
                    // refreshData use getHealthReportUrl, which asks the server for the URL.
                    String healthReportUrl = "https://life.career-portal.example/education/apppage/health.html?appSource=android&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() + "&client_id=" + ParamUtils.getClientId() + "&user_id=" + ParamUtils.getUserId() + "&phone=" + ParamUtils.getMobilePhone();
                    Bundle b = new Bundle();
                    b.putString("weburl", healthReportUrl);
                    b.putString("title", "健康报告");
                    b.putInt("type", 16);
                    WebViewForIntroInfoActivity.newIntance(_mActivity, b);
                }
                break;
            case R.id.tv_recommend_goto:
                if (!CommonUtil.isFastDoubleClick()) {
                    // The button's own text picks the target. setRecommendMgsInfo sets "去查看" when
                    // a recommendation count exists, and that text opens the recommendation list
                    // (type 35) with the subsidy ids; any other text opens the intent form (type
                    // 40).
                    if (TextUtils.equals("去查看", mTvRecommendGoto.getText())) {
                        //跳到推荐职位
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 35);
                        bundle.putStringArrayList("list", mSubsidyCityCodes);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    } else {
                        //添加工作意向
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 40);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    }
                }
                break;
            case R.id.ll_tonglian_pay:
                // 通联支付
                if (!CommonUtil.isFastDoubleClick()) {
                    // Only the login/bind check runs for this tile; its return value is not used
                    // and no screen is opened here.
                    IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginTongLianPay, mBindTongLianPay);
                }
                break;
        }
    }

    /**
     * 校验蓝臂是否设置密码
     */
    private void isCheckSalaryPasswordSet() {
        // Requests the salary page URL with the client id and token. The response is used only
        // when its code is "10000" and it carries data. Status "200" opens the returned URL with
        // type 17; "100", "101", "103" or "104" open type 77 with formType 1; "102" shows a
        // no-permission toast; anything else shows a generic error.
        Uri.Builder builder = Uri.parse("https://api.jobs-platform.example/api/v1/account/salaryquery/lanbei/getSalaryUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper<LanBeiUrlData, String> loadingHelpers = new TaskHelper<>();
        loadingHelpers.setTask(new JoneBaseRequestTask<LanBeiUrlData>(_mActivity, builder, "isCheckSalaryPasswordSet", 1, LanBeiUrlData.class));
        loadingHelpers.setCallback(new Callback<LanBeiUrlData, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, LanBeiUrlData result, String extra) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        if (result != null && TextUtils.equals(result.getCode(), "10000")) {
                            LanBeiSalaryUrl data = result.getData();
                            if (data == null) {
                                Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String status = data.getStatus();
                            if (TextUtils.equals(status, "200")) {
                                Bundle b = new Bundle();
                                b.putString("weburl", data.getLanBeiSalaryUrl());
                                b.putString("title", "工资详情");
                                b.putInt("type", 17);
                                WebViewForIntroInfoActivity.newIntance(_mActivity, b);
                            } else if (TextUtils.equals(status, "100") || TextUtils.equals(status, "103") || TextUtils.equals(status, "104")
                                    || TextUtils.equals(status, "101")) {
                                Bundle b = new Bundle();
                                b.putInt("type", 77);
                                b.putInt("formType", 1);
                                PlatformForFragmentActivity.newInstance(_mActivity, b);
                            } else if (TextUtils.equals(status, "102")) {
                                Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ToastUtilMsg.showToast(_mActivity, "出错了");
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        loadingHelpers.execute();
    }

    /**
     * Loads page mIndex of the adverts, ten per page, for the branch stored in "cityCodeSecond",
     * and replaces or appends depending on mIsRefresh. The tag "getbottomadvlist" lets
     * onDestroyView cancel it.
     */
    private void getBottomAdvsList() {
        Uri.Builder builder = Uri
                .parse("https://api.jobs-platform.example/api/platform/v2/adv/homePageByBranchId")
                .buildUpon();
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        // Example: after two load-mores mIndex is 3, so this asks for the third page of 10.
        builder.appendQueryParameter("page", "" + mIndex);
        builder.appendQueryParameter("limit", "10");
        Log.d("builder==", builder.toString());
        TaskHelper<HomeBottomAdvsList, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<HomeBottomAdvsList>(_mActivity, builder, "getbottomadvlist", 0, HomeBottomAdvsList.class));
        helper.setCallback(new Callback<HomeBottomAdvsList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, HomeBottomAdvsList result, String extra) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // mRefreshLayout is null after ButterKnife.unbind, so a response that
                        // arrives after the view is destroyed stops here instead of touching
                        // views.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            // Undoes the increment made in onLoadMore so a retry asks for the same
                            // page. Example: loading page 3 fails, mIndex goes back to 2, and the
                            // next load-more asks for 3 again.
                            mIndex -= 1;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                    case SUCESS:
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            ViewUtils.setViewVisable(mAdvsTitle);
                            if (mIsRefresh) {
                                // Refresh clears the old rows first, so a shorter first page
                                // leaves nothing stale behind; load-more is then re-enabled
                                // because this page had data.
                                mBottomAdvsList.clear();

                                mBottomAdvsList.addAll(result.getData());
                                mHomeBottomAdvAdapter.setData(mBottomAdvsList);

                                mRefreshLayout.finishRefreshing();

                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                // Load-more appends through the adapter and keeps load-more
                                // enabled while pages keep arriving.
                                mHomeBottomAdvAdapter.addMoreData(result.getData());
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            // With a missing or empty page, a refresh clears the rows and hides
                            // the advert title. In both modes load-more is disabled until a later
                            // non-empty page enables it again.
                            if (mIsRefresh) {
                                mBottomAdvsList.clear();
                                mHomeBottomAdvAdapter.notifyDataSetChanged();
                                ViewUtils.setViewGone(mAdvsTitle);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                            }

                        }

                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        helper.execute();
    }

    /**
     * Loads the middle recommendation banner for the current branch. With data, it refills
     * mMiddleBannerData, removes the banner's old views and rebinds it with the item layout.
     */
    private void getRecommendPost() {
        Uri.Builder builder = Uri
                .parse("https://api.jobs-platform.example/api/platform/v2/interviewJob/findHomeJobByComIdV215")
                .buildUpon();
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        Log.d("builder==", builder.toString());
        TaskHelper<HomeMidBannerDataList, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<HomeMidBannerDataList>(_mActivity, builder, "getrecommendpost", 0, HomeMidBannerDataList.class));
        helper.setCallback(new Callback<HomeMidBannerDataList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, HomeMidBannerDataList result, String extra) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // A failure also ends the running refresh or load-more, chosen by
                        // mIsRefresh, like the other list requests.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mRefreshLayout.finishLoadmore();
                        }
                        ViewUtils.setViewGone(mRlMidBanner);
                        break;
                    case SUCESS:
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            ViewUtils.setViewGone(mRlMidBanner);
                            ViewUtils.setViewVisable(mRecycler);
                            mMiddleBannerData.clear();
                            mMiddleBannerData.addAll(result.getData());
                            mBannerMiddleRecommend.removeAllViews();
                            mBannerMiddleRecommend.setData(R.layout.item_home_recommend, mMiddleBannerData, null);
                        } else {
                            ViewUtils.setViewGone(mRlMidBanner);
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        helper.execute();
    }

    /**
     * 获取首页职位标签
     */
    private void getAdResources() {
        // Fetches the job labels for the current branch. On refresh, a non-empty result replaces
        // mJobLabelsList, is cached under PLATFORM_HOME_LABELS so initPostAdapter can show it on
        // the next start, and goes to mPostAdapter. On load-more a non-empty result changes
        // nothing. An empty result hides the label grid.
        Uri.Builder builder = Uri.parse("https://api.jobs-platform.example/api/platform/v2/branchLabel/findSettingBranchLabelList").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        TaskHelper<HomeJobLabelsList, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<HomeJobLabelsList>(_mActivity, builder, "getpostlabels", 0, HomeJobLabelsList.class));
        helper.setCallback(new Callback<HomeJobLabelsList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, HomeJobLabelsList result, String extra) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                    case SUCESS:
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            ViewUtils.setViewVisable(mRecycler);
                            if (mIsRefresh) {
                                mJobLabelsList.clear();
                                mJobLabelsList.addAll(result.getData());
                                if (mAcache != null) {
                                    // Remove then put replaces the cached entry. The list is an
                                    // ArrayList, so the Serializable cast holds. A cache failure
                                    // is only logged, so the labels still display.
                                    try {
                                        mAcache.remove("PLATFORM_HOME_LABELS");
                                        mAcache.put("PLATFORM_HOME_LABELS", (Serializable) mJobLabelsList);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                mPostAdapter.setData(mJobLabelsList);
                            }
                        } else {
                            ViewUtils.setViewGone(mRecycler);
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        helper.execute();

    }

    /**
     * Sets up the label grid inside the header. Cached labels fill mJobLabelsList first, so the
     * grid has content before the network request answers. Taps open the search result screen
     * (type 27) with the label's English type name, name, id and the subsidy ids.
     */
    private void initPostAdapter() {
        mJobLabelsList = new ArrayList<>();
        if (mAcache != null) {
            // Unchecked cast; null when nothing was cached, which leaves the list empty until
            // getAdResources fills it.
            mHomeJobLabelsCache = (List<HomeJobLabelsData>) mAcache.getAsObject("PLATFORM_HOME_LABELS");
            if (mHomeJobLabelsCache != null && !mHomeJobLabelsCache.isEmpty()) {// 缓存的标签信息不为空
                mJobLabelsList.addAll(mHomeJobLabelsCache);
            }
        }
        mPostAdapter = new HomePostAdapter(mRecycler);
        // Two rows scrolling horizontally, so labels flow left to right across both rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(staggeredGridLayoutManager);
        mRecycler.addItemDecoration(new DividerGridItemDecoration(_mActivity, R.drawable.bg_flow_divider_width));
        mRecycler.setHasFixedSize(false);
        mPostAdapter.setData(mJobLabelsList);
        mRecycler.setAdapter(mPostAdapter.getHeaderAndFooterAdapter());
        //标签点击跳转到搜索结果
        mPostAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Ignores positions outside mJobLabelsList, such as -1 or size(), before indexing.
                if (position > mJobLabelsList.size() - 1 || position < 0) {
                    return;
                }
                HomeJobLabelsData labelsData = mJobLabelsList.get(position);
                // Labels of kind job_type are saved as a job name; labels of kind branch_id are
                // saved as a branch, with "招聘" removed from the name, so "X招聘" is stored as "X".
                if (TextUtils.equals(labelsData.getTypeEnglishName(), "job_type")) {
                    UserBehaviorHabitsUtil.saveJobName(labelsData.getTypeName());
                } else if (TextUtils.equals(labelsData.getTypeEnglishName(), "branch_id")) {
                    UserBehaviorHabitsUtil.saveBranchId(labelsData.getTypeName().replace("招聘", ""), labelsData.getTypeId() + "");
                }
                Bundle b = new Bundle();
                b.putInt("type", 27);
                b.putString("type_english_name", labelsData.getTypeEnglishName());
                b.putString("type_value", labelsData.getTypeName());
                b.putString("type_id", String.valueOf(labelsData.getTypeId()));
                b.putStringArrayList("list", mSubsidyCityCodes);
                PlatformForFragmentActivity.newInstance(_mActivity, b);


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start only when the bottom bar is absent or on its first tab, the same
        // test onPause uses to end them.
        if (mBottomBar == null || mBottomBar.getCurrentItemPosition() == 0) {
            MobclickAgent.onPageStart(MobEventConstant.APP_shouye);
        }
        // Listens only for new and offline messages while resumed; onPause unregisters it.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage});

        // The header's views are found on lazy init, which runs after the first resume.
        if (tv_findjob != null) {
            // Re-resolves the branch from the stored city name or address each time the fragment
            // resumes after lazy init.
            getBranchId();
        }
        // Reloads user info; getuserInfo returns at once when there is no token.
        getuserInfo();


    }


    @Override
    public void onPause() {
        super.onPause();
        EMChatManager.getInstance().unregisterEventListener(this);
        if (mBottomBar == null || mBottomBar.getCurrentItemPosition() == 0) {
            MobclickAgent.onPageEnd(MobEventConstant.APP_shouye);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    /**
     * 获取用户的历史浏览行为
     */
    private void obtainBehaviorDatas() {
        // All four summary strings are reset first, so repeated refreshes do not keep extending
        // them.
        mBehaviorCityNames = "";
        mBehaviorCityIds = "";
        mBehaviorJobNames = "";
        mBehaviorJobNamesP = "";
        // Asks UserBehaviorHabitsUtil for recent cities and job names, each with an argument of 3.
        List<UserBehaviorHabits> cityList = UserBehaviorHabitsUtil.getCitys(3);
        List<UserBehaviorHabits> postList = UserBehaviorHabitsUtil.getJobNames(3);
        if (cityList != null && cityList.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                UserBehaviorHabits data = cityList.get(i);
                String cityId = data.getBranchId();
                String cityName = data.getCityName();
                // The separator is skipped after the last item. Example: cities A (id 3) and B (id
                // 7) give "A、B" and "3,7"; jobs X and Y give "X、Y" and "X,Y".
                if (i == cityList.size() - 1) {
                    mBehaviorCityNames += cityName;
                    mBehaviorCityIds += cityId;
                } else {
                    mBehaviorCityNames = mBehaviorCityNames + cityName + "、";
                    mBehaviorCityIds = mBehaviorCityIds + cityId + ",";
                }
            }
        }
        if (postList != null && postList.size() > 0) {
            for (int i = 0; i < postList.size(); i++) {
                UserBehaviorHabits data = postList.get(i);
                String postName = data.getJobName();
                if (i == postList.size() - 1) {
                    mBehaviorJobNames += postName;
                    mBehaviorJobNamesP += postName;
                } else {
                    mBehaviorJobNames = mBehaviorJobNames + postName + "、";
                    mBehaviorJobNamesP = mBehaviorJobNamesP + postName + ",";
                }
            }
        }
        Log.d("TAG==", "citynames:" + mBehaviorCityNames + "  jobnames:" + mBehaviorJobNames);
        if (TextUtils.isEmpty(mBehaviorCityNames) || TextUtils.isEmpty(mBehaviorJobNames)) {
            //无浏览记录，提示添加工作意向
            setRecommendMgsInfo(false, "");
        } else {
            //查询条数
            obtainPostCount();
        }
    }

    /**
     * 根据用户行为  查询符合信息的 职位个数
     */
    private void obtainPostCount() {
        // Uses the fields set by obtainBehaviorDatas, so it must run after that method. The total
        // count is formatted into home_recommend_post_msg as city names, count and job names. A
        // null result or a count of 0 falls back to the add-intent prompt. A failure only shows a
        // toast and leaves the strip as it was.
        Uri.Builder builder = Uri.parse("https://api.jobs-platform.example/api/platform/v2.1.4/screenJob/findRecommendJobList").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("branch_id", mBehaviorCityIds);
        builder.appendQueryParameter("job_type", mBehaviorJobNamesP);
        builder.appendQueryParameter("type", "1");
        Log.d("builder==", builder.toString());
        TaskHelper<PlatformPostList, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<PlatformPostList>(_mActivity, builder, "getrecommendpostcount", 1, PlatformPostList.class));
        helper.setCallback(new Callback<PlatformPostList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, PlatformPostList result, String extra) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // Example: cities "A、B", 12 jobs and names "X、Y" fill the three
                        // placeholders of the message in that order.
                        if (result == null || result.getTotalCount() <= 0) {
                            setRecommendMgsInfo(false, "");
                        } else {
                            String info = Res.getString(R.string.home_recommend_post_msg);
                            String msg = String.format(info, mBehaviorCityNames, result.getTotalCount(), mBehaviorJobNames);
                            //设置信息
                            setRecommendMgsInfo(true, msg);
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        helper.execute();
    }

    private void getJobListShowTypeInfo() {
        Uri.Builder builder = Uri.parse("https://api.jobs-platform.example/api/platform/v2/adv/templateType").buildUpon();
        Log.d("url==", builder.toString());
        TaskHelper<FreeEducation, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<FreeEducation>(_mActivity, builder, "getJobListShowTypeInfo", 0, FreeEducation.class));
        helper.setCallback(new Callback<FreeEducation, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, FreeEducation result, String extra) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // On failure "plan_type" becomes "B"; a success without a type leaves the
                        // stored value unchanged.
                        AbSharedUtil.putString(_mActivity, "plan_type", "B");
                        break;
                    case SUCESS:
                        if (result != null && result.type != null) {
                            AbSharedUtil.putString(_mActivity, "plan_type", result.type);
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        helper.execute();
    }

    /**
     * 设置推荐信息
     *
     * @param hasRecomend 是否有推荐职位
     * @param info        信息
     */
    private void setRecommendMgsInfo(boolean hasRecomend, String info) {
        // The strip is always shown. The button text set here is what onClick later compares to
        // pick the target, so the texts here and in onClick must match.
        ViewUtils.setViewVisable(mLlRecommendMsg);
        //根据是否有推荐  显示不同的信息
        if (hasRecomend) {
            mTvRecommendMsg.setText(info);
            mTvRecommendGoto.setText("去查看");
        } else {
            mTvRecommendMsg.setText("设置你想去哪里找啥工作，第一时间获取新职位推荐");
            mTvRecommendGoto.setText("去添加");
        }

    }

    /**
     * 获取社区未读消息
     */
    private void getCommunityUnReadMessage() {
        // Returns at once without a token. On success, the unread count is parsed with
        // Integer.valueOf; a count of 1 or more posts ChangeHomeTabVisalbe(1), and 0 posts
        // ChangeHomeTabVisalbe(0). A non-numeric count throws NumberFormatException.
        String token = AbSharedUtil.getString(_mActivity, "token");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs-platform.example/api/platform/v1/unRead").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        helper.setTask(new RequestBasicTask(_mActivity, "getCommunityunreadmessage", builder, Request.Method.GET));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        int unReadCount = Integer.valueOf(result.getUnReadCount());
                        if (unReadCount >= 1) {
                            EventBus.getDefault().post(new ChangeHomeTabVisalbe(1));
                        } else {
                            EventBus.getDefault().post(new ChangeHomeTabVisalbe(0));
                        }
                        break;
                }

            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        helper.execute();
    }

    /**
     * Posted with runOnUiThread so callers on any thread can use it. The chat unread total toggles
     * the dot and is posted as ChageNumber with the same value in both arguments, or (0, 0) when
     * there are no unread messages.
     */
    public void refreshUIWithMessage() {
        _mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // 刷新bottom bar消息未读数
                Log.d("userUnReadMessage==", getUnreadMsgCountTotal() + "");
                if (getUnreadMsgCountTotal() != 0) {
                    // mViewUnread is a ButterKnife field and is null after unbind, hence the
                    // checks.
                    if (mViewUnread != null) {
                        mViewUnread.setVisibility(View.VISIBLE);
                    }
                    EventBus.getDefault().post(new ChageNumber(getUnreadMsgCountTotal(), getUnreadMsgCountTotal()));
                } else {
                    if (mViewUnread != null) {
                        mViewUnread.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post(new ChageNumber(0, 0));
                }
            }
        });
    }

    /**
     * 获取未读消息数
     *
     * @return 未读消息数
     */
    public int getUnreadMsgCountTotal() {
        // Reads the total from EMChatManager on every call; nothing is cached here.
        int unreadMsgCountTotal = 0;
        unreadMsgCountTotal = EMChatManager.getInstance().getUnreadMsgsCount();
        Log.d("unreadMsgCountTotal==", unreadMsgCountTotal + "");
        return unreadMsgCountTotal;

    }

    /**
     * Receives the chat events registered in onResume. Only new messages are acted on, and only
     * while the app is in the background, when the chat helper's notifier is given the message.
     */
    @Override
    public void onEvent(EMNotifierEvent emNotifierEvent) {
        switch (emNotifierEvent.getEvent()) {
            case EventNewMessage:
                EMMessage message = (EMMessage) emNotifierEvent.getData();
                // 提示新消息
                if (APPConfig.isBackground(_mActivity)) {
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                }
                break;
        }
    }

    // 顶部banner广告
    public class TopBannerDelegate implements BGABanner.Delegate<ImageView, String> {
        /**
         * Uses the same routing as advItem, keyed on the clicked record's resource type, but reads
         * from mTopBannerLists. The banner position indexes that list because mToplist, which the
         * banner was given, was built from it in the same order.
         */
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            AdvResourcePubRecord advResourcePubRecord = mTopBannerLists.get(position);
            if (advResourcePubRecord == null) {
                return;
            }
            String userType = advResourcePubRecord.getResource().getResourceType();
            Log.d("userType==", userType);
            switch (userType) {
                case "1":
                    if (!CommonUtils.isFastDoubleClick()) {
                        UserUtils.getWaparameter(_mActivity, false);
                        Bundle b = new Bundle();
                        b.putInt("type", 55);
                        b.putString("jobId", advResourcePubRecord.getResource().getResourceValue());
                        b.putString("branchId", ParamUtils.getBranchId());
                        PlatformForFragmentActivity.newInstance(_mActivity, b);
                    }
                    break;
                case "2":
                    if (!CommonUtils.isFastDoubleClick()) {
                        Bundle b = new Bundle();
                        b.putInt("type", 30);
                        b.putString("circle_id", advResourcePubRecord.getResource().getResourceValue());
                        PlatformForFragmentActivity.newInstance(_mActivity, b);
                    }
                    break;
                case "3":
                    if (!CommonUtils.isFastDoubleClick()) {
                        Bundle b = new Bundle();
                        b.putInt("type", 21);
                        b.putString("article_id", advResourcePubRecord.getResource().getResourceValue());
                        PlatformForFragmentActivity.newInstance(_mActivity, b);
                    }

                    break;
                case "4":
                    if (!CommonUtils.isFastDoubleClick()) {
                        String user_url = UserUtils.getWaparameters(_mActivity, advResourcePubRecord.getResource().getResourceValue(), true);
                        Log.d("user_url ==", user_url);
                        CircledoingActivity.newIntance(_mActivity, user_url, "", "");
                    }
                    break;
                case "5":
                    if (!CommonUtil.isFastDoubleClick()) {
                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                            isCheckSalaryPasswordSet();
                        }
                    }
                    break;
                case "6":
                    if (!CommonUtil.isFastDoubleClick()) {

                    }

                    break;
                case "7":
                    if (!CommonUtil.isFastDoubleClick()) {
                        Bundle b = new Bundle();
                        b.putInt("type", 14);
                        PlatformForFragmentActivity.newInstance(_mActivity, b);
                    }
                    break;
                case "8":
                    if (!CommonUtil.isFastDoubleClick()) {
                        UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                        MobclickAgent.onEvent(_mActivity, "work_robot");
                        //最佳职位机器人
                        String token = AbSharedUtil.getString(_mActivity, "token");
                        if (TextUtils.isEmpty(token)) {
                            startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                            return;
                        }
                        String securityMobile = AbSharedUtil.getString(_mActivity, "securityMobile");
                        if (TextUtils.isEmpty(securityMobile)) {
                            BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                        } else {
                            startActivity(new Intent(_mActivity, BestJobActivity.class));
                        }
                    }
                    break;
                case "9":
                    if (!CommonUtil.isFastDoubleClick()) {
                        String user_url = UserUtils.getWaparameterOnLineCource(_mActivity, advResourcePubRecord.getResource().getResourceValue(), false);
                        Log.d("user_url ==", user_url);
                        WebViewWithTitleActivity.newIntance(_mActivity, user_url, "在线课堂", "");
                    }

                    break;
                case "10":
                    if (!CommonUtil.isFastDoubleClick()) {
                        Bundle b = new Bundle();
                        b.putInt("type", 45);
                        PlatformForFragmentActivity.newInstance(_mActivity, b);
                    }
                    break;
                case "11":
                    if (!CommonUtil.isFastDoubleClick()) {
                        Bundle b = new Bundle();
                        b.putInt("type", 52);
                        PlatformForFragmentActivity.newInstance(_mActivity, b);
                    }
                    break;
                case "88888":
                    if (!CommonUtil.isFastDoubleClick()) {
                        String mUserVersionCodeString = null;
                        int mUserVersionCode = APPConfig.getVersionNumber(_mActivity);
                        String url_data = advResourcePubRecord.getResource().getResourceValue();
                        if (TextUtils.isEmpty(advResourcePubRecord.getResource().getVersionNumber())) {
                            url_data = UserUtils.getParamsforActivities(_mActivity, url_data, "4");
                        } else {
                            // Same version gate as advItem: no version gives "4", a new enough app
                            // gives the activeStatus value, and an older one gives "3".
                            int showVersionCoder = Integer.valueOf(advResourcePubRecord.getResource().getVersionNumber());
                            //未过期
                            if (mUserVersionCode >= showVersionCoder) {
                                if (advResourcePubRecord.getResource().getActiveStatus().equals("1")) {
                                    mUserVersionCodeString = "1";
                                } else if (advResourcePubRecord.getResource().getActiveStatus().equals("2")) {
                                    mUserVersionCodeString = "2";
                                }
                                url_data = UserUtils.getParamsforActivities(_mActivity, url_data, mUserVersionCodeString);
                            } else {
                                //已过期
                                url_data = UserUtils.getParamsforActivities(_mActivity, url_data, "3");
                            }
                        }
                        WebViewWithTitleActivity.newIntance(_mActivity, url_data, "", "");
                    }
                    break;
            }
        }
    }

    // 底部banner广告
    public class BottomBannerDelegate implements BGABanner.Delegate<ImageView, String> {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            // Routes bottom banner taps for types 1 to 4; any other type does nothing. Type 1
            // opens a job web page whose address joins the resource value and the suffix from
            // getWaparameter. Type 2 opens a circle list, type 3 a topic detail, and type 4 a page
            // built by getWaparameters.
            AdvResourcePubRecord advResourcePubRecord = mBottomBannerLists.get(position);
            if (advResourcePubRecord == null) {
                return;
            }
            String userType = advResourcePubRecord.getResource().getResourceType();
            Log.d("userType==", userType);
            switch (userType) {
                case "1":
                    if (!CommonUtils.isFastDoubleClick()) {
                        String user_url = UserUtils.getWaparameter(_mActivity, false);
                        // The URL is a fixed prefix, the resource value, ".html" and the string
                        // returned by getWaparameter, in that order.
                        CircledoingActivity.newIntance(_mActivity, "https://m.career-portal.example/app/zhaopin_" + advResourcePubRecord.getResource().getResourceValue() + ".html" + user_url, "", "");
                    }
                    break;
                case "2":
                    if (!CommonUtils.isFastDoubleClick()) {
                        CircleHomeCircleListActivity.newInstance(_mActivity, advResourcePubRecord.getResource().getResourceValue(), "", "", "");
                    }

                    break;
                case "3":
                    if (!CommonUtils.isFastDoubleClick()) {
                        CircleFindTpoicDetailActivity.newIntance(_mActivity, advResourcePubRecord.getResource().getResourceValue(), "2", null, "");
                    }
                    break;
                case "4":
                    if (!CommonUtils.isFastDoubleClick()) {
                        String user_url = UserUtils.getWaparameters(_mActivity, advResourcePubRecord.getResource().getResourceValue(), true);
                        Log.d("user_url ==", user_url);
                        CircledoingActivity.newIntance(_mActivity, user_url, "", "");
                    }
                    break;
            }

        }
    }

    /**
     * Attaches adapters and click delegates to the top and middle banners. It must run after
     * findHeaderView because both banners live in the header.
     */
    private void initBannerView() {
        mToplist = new ArrayList<>();
        mBottomlist = new ArrayList<>();
        //初始化顶部广告栏
        mBannerHomeTop.setAdapter(new TopBannerAdapter());
        mBannerHomeTop.setDelegate(new TopBannerDelegate());
        //初始化 中部推荐职位广告栏
        mMiddleBannerData = new ArrayList<>();
        mMiddleBannerAdapter = new MiddleBannerAdapter(_mActivity, mMiddleBannerData);
        mBannerMiddleRecommend.setAdapter(mMiddleBannerAdapter);
        mBannerMiddleRecommend.setDelegate(new HomeMiddleBannerDelegate<View, HomeMidBannerData>() {
            @Override
            protected void onBannerClick(BGABanner banner, View itemView, HomeMidBannerData model, int position) {
                // The middle banner's delegate only applies the double-click guard; it opens
                // nothing.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
            }
        });

    }

    private List<CityId> cityIds = new ArrayList<>();

    /**
     * Loads the branch list from "branch.json" through UserUtils.getProvince into cityIds,
     * clearing it first so repeated calls do not duplicate entries. The locator is created once
     * with this fragment as callback, and locating starts each time.
     */
    private void initLoacationAddress() {
        cityIds.clear();
        cityIds.addAll(UserUtils.getProvince("branch.json"));
        if (mLocationMyAddress == null) {
            mLocationMyAddress = new LocationMyaddress();
            mLocationMyAddress.setmLoactionMyAddress(this);
        }
        mLocationMyAddress.initLocation();
    }

    /**
     * Location failure is ignored; the city resolved earlier from preferences stays as it is.
     */
    @Override
    public void onFailue(String msg) {

    }

    /**
     * Sets the pull header and footer sizes and makes the advert list the refresh target.
     * onRefresh resets paging and the top bar, then fires the banner, label, advert, behaviour and
     * subsidy requests. onLoadMore only fetches the next advert page.
     */
    private void initRefresh() {
        mHeaderView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(mHeaderView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRecyclerAdvs);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // mIsRefresh and mIndex must be set before any request starts, because the
                // callbacks read both to decide between replacing and appending.
                mIsRefresh = true;
                mIndex = 1;
                linSearchToDefault();
                //获取顶部广告 刷新数据
                getTopBannerList();
                //label 刷新数据
                getAdResources();
                getBottomAdvsList();
                obtainBehaviorDatas();
                getSubsidyCities();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more leaves the labels, banners and recommendations alone; only the advert
                // page advances.
                mIsRefresh = false;
                mIndex += 1;
                getBottomAdvsList();
            }

        });
        // Runs on every layout pass of the header. At zero height, meaning not pulled, the top
        // title container is shown; once the header has height, the container is hidden.
        mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int headerHeight = mHeaderView.getHeight();
                if (headerHeight == 0) {
                    ViewUtils.setViewVisable(mFlTopTitleContainer);
                } else {
                    ViewUtils.setViewGone(mFlTopTitleContainer);
                }

            }
        });

    }


    /**
     * Handles the ButterKnife-bound top bar views. The city label and the city row both open
     * CityPickerActivity with request code 233, and its result comes back in onActivityResult. The
     * search row opens type 46 without the double-click guard. The top button hides itself and
     * resets the list through linSearchToDefault.
     */
    @OnClick({R.id.iv_home_top, R.id.lin_select_city, R.id.lin_serch, R.id.tv_home_city, R.id.tv_signd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_city:
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(_mActivity, CityPickerActivity.class);
                    startActivityForResult(intent, 233);
                }
                break;
            case R.id.tv_signd:
                //去面试签到
                if (!CommonUtil.isFastDoubleClick()) {
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSign, mToBindSign)) {
                        UserInterviewSignInActivity.newInstance(_mActivity, 0, "", true);
                    }
                }
                break;
            case R.id.lin_select_city:
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(_mActivity, CityPickerActivity.class);
                    startActivityForResult(intent, 233);
                }
                break;
            case R.id.lin_serch:
                // Passes the type as an intent extra directly instead of a Bundle through
                // newInstance.
                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                //搜索
                intent.putExtra("type", 46);
                startActivity(intent);
                break;
            case R.id.iv_home_top:
                if (mRecyclerAdvs != null) {
                    ViewUtils.setViewGone(mIvHomeTop);
                    linSearchToDefault();
                }
                break;
        }
    }


    /**
     * Requests the game URL only after the login/bind check passes; refreshData calls this method
     * again for mLoginGames and mBindGames.
     */
    private void goToGames() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginGames, mBindGames)) {
            requestGamesUrl();
        }
    }

    /**
     * Shows a cancelable loading dialog. Cancelling it stops the dialog and cancels the Volley tag
     * "requestGamesUrl", the same tag given to the task. A "success" status opens the returned
     * URL; any other status shows the server's message.
     */
    private void requestGamesUrl() {
        Uri.Builder builder = Uri.parse("https://api.jobs-platform.example/api/avoidLanding/game/getGameUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper<GamesInfoData, String> tongLianPayTokenTaskHelper = new TaskHelper<>();
        tongLianPayTokenTaskHelper.setTask(new JoneBaseRequestTask<GamesInfoData>(_mActivity, builder, "requestGamesUrl", 0, GamesInfoData.class));
        tongLianPayTokenTaskHelper.setCallback(new Callback<GamesInfoData, String>() {
            @Override
            public void onPreExecute() {
                // The dialog is dismissed in onPostExecute for every outcome.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("requestGamesUrl");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, GamesInfoData result, String extra) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        if (result == null) {
                            Toast.makeText(_mActivity, "出错了！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TextUtils.equals(result.getStatus(), "success")) {
                            WebViewWithTitleActivity.newIntance(_mActivity, result.getGameUrl(), "闪电玩", "");
                        } else {
                            Toast.makeText(_mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        tongLianPayTokenTaskHelper.execute();
    }

    /**
     * Returns the list and top bar to their resting state. It scrolls to item 0 and resets
     * mScrollHeight to 0 because the jump does not reach onScrolled as a matching dy. It restores
     * the white styling and sets the top layout's alpha to 0.
     */
    private void linSearchToDefault() {
        if (mRecyclerAdvs == null) {
            return;
        }
        mRecyclerAdvs.scrollToPosition(0);
        mScrollHeight = 0;
        mLinSerch.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.bg_home_good_job_search_white));
        mTvHomeCity.setTextColor(Color.parseColor("#ffffff"));
        mTvSignd.setTextColor(Color.parseColor("#ffffff"));
        mIvDownArrow.setImageResource(R.mipmap.icon_allrow_down);
        mLlTopLayout.setAlpha(0);
    }

    /**
     * 获取福利商城 URL
     */
    private void getWelfareUrl() {
        // Requests the welfare mall login URL with the stored token, bound phone and user name; a
        // progress dialog shows until the answer arrives.
        TaskHelper<WelfareUrl, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs-platform.example/api/platform/v1/store/trade/zfl/login").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("phone", AbSharedUtil.getString(_mActivity, "securityMobile"));
        builder.appendQueryParameter("name", AbSharedUtil.getString(_mActivity, "USERNAME"));
        helper.setTask(new JoneBaseRequestTask<WelfareUrl>(_mActivity, builder, "getWelfareUrl", 1, WelfareUrl.class));
        helper.setCallback(new Callback<WelfareUrl, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code code, Exception e, WelfareUrl result, String extra) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        // A result with a non-empty URL opens it with type 11 and the result's
                        // status; a missing result or empty URL does nothing.
                        if (result != null && !TextUtils.isEmpty(result.getUrl())) {
                            Bundle b = new Bundle();
                            b.putString("weburl", result.getUrl());
                            b.putString("title", "福利商城");
                            b.putString("status", result.getStatus());
                            b.putInt("type", 11);
                            WebviewForPaltformActivity.newIntance(_mActivity, b);
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        helper.execute();
    }

    private void startEmployeeService() {
        // Needs an enterprise id in the loaded user info. Without one, a dialog offers to open
        // company search. refreshCompanyData handles a CompanyData event of type 100001 by storing
        // the company in mUserInfo and calling this method again, which then opens
        // EmployeeServicesActivity.
        if (mUserInfo == null || mUserInfo.entity == null || mUserInfo.entity.workingLife == null || TextUtils.isEmpty(mUserInfo.entity.workingLife.getEnterpriseId())) {
            //开通员工服务
            final AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
            builder.setMessage("你还未开通员工服务功能，是否需要开通");
            builder.setPositiveButton("开通", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    //先搜索出公司
                    SearcCompanyActivity.newIntance(_mActivity, "111");
                    dialog.cancel();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            setDiologTheme(alert);
        } else {
            // Both values come from the workingLife just checked, so the id is non-empty here.
            EmployeeServicesActivity.newIntent(_mActivity, mUserInfo.entity.workingLife.enterpriseId, mUserInfo.entity.workingLife.enterpriseName);
        }
    }

    /**
     * Subsidy branch ids from getSubsidyCities. It is an ArrayList because it goes into
     * string-array-list extras for several screens. An empty list makes every city show "找工作".
     */
    private ArrayList<String> mSubsidyCityCodes = new ArrayList<>();

    /**
     * 城市选择返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the city picker result. Any OK result with both a name and an id is applied,
        // whatever the request code. The name and id are written to cityName, citycode and
        // cityCodeSecond, and the tile label is recomputed against mSubsidyCityCodes.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (!TextUtils.isEmpty(data.getStringExtra("picked_city")) && !TextUtils.isEmpty(data.getStringExtra("picked_city_id"))) {// 城市
            String pickedCityname = data.getStringExtra("picked_city");
            String pickedCityid = data.getStringExtra("picked_city_id");
            mTvHomeCity.setText(pickedCityname);//设置定位地址，设置cityCode

            AbSharedUtil.putString(_mActivity, "cityName", pickedCityname);
            AbSharedUtil.putString(_mActivity, "citycode", pickedCityid);
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", pickedCityid);//统一使用cityCodeSecond
            if (mSubsidyCityCodes != null && mSubsidyCityCodes.contains(pickedCityid)) {
                tv_findjob.setText("拿补贴");
            } else {
                tv_findjob.setText("找工作");
            }

            // This fragment subscribes to changeCity itself, so posting here reaches changeCityd,
            // which starts a refresh; every request then reloads with the new branch.
            EventBus.getDefault().post(new changeCity(data.getStringExtra("picked_city")));

        }
    }


    /**
     * Resolves which branch the page shows, trying in order the chosen "cityName" preference, the
     * located "USERADDRESS" with "市" removed, and finally the R.string.sh default with code "1". A
     * name counts only if isContant finds it in cityIds. Each outcome writes the same code to
     * citycode and cityCodeSecond and updates the city text and the subsidy label.
     */
    private void getBranchId() {
        String selectedCityName = AbSharedUtil.getString(_mActivity, "cityName");
        String userAddress = AbSharedUtil.getString(_mActivity, "USERADDRESS");

        // Example: a located "X市" becomes "X" so it can match the branch names.
        userAddress = userAddress.replace("市", "");
        Log.d("tag", "获取的定位信息《userSelectAddress》" + selectedCityName + "<userAddress>" + userAddress);

        // A stored name that is not found falls back to the default city; the located address is
        // not tried in that case.
        if (!TextUtils.isEmpty(selectedCityName)) {
            if (isContant(cityIds, selectedCityName)) {
                String id = getCityId(selectedCityName);
                AbSharedUtil.putString(_mActivity, "cityName", selectedCityName);
                AbSharedUtil.putString(_mActivity, "citycode", id);
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", id);//统一使用cityCodeSecond
                mTvHomeCity.setText(selectedCityName);
                if (mSubsidyCityCodes != null && mSubsidyCityCodes.contains(id)) {
                    tv_findjob.setText("拿补贴");
                } else {
                    tv_findjob.setText("找工作");
                }
            } else {
                mTvHomeCity.setText(Res.getString(R.string.sh));//设置定位地址，设置cityCode
                AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
                AbSharedUtil.putString(_mActivity, "citycode", "1");
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");//统一使用cityCodeSecond
                tv_findjob.setText("找工作");
            }
        } else if (!TextUtils.isEmpty(userAddress)) {
            if (isContant(cityIds, userAddress)) {
                String id = getCityId(userAddress);
                AbSharedUtil.putString(_mActivity, "cityName", userAddress);
                AbSharedUtil.putString(_mActivity, "citycode", id);
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", id);//统一使用cityCodeSecond
                mTvHomeCity.setText(userAddress);
                if (mSubsidyCityCodes != null && mSubsidyCityCodes.contains(id)) {
                    tv_findjob.setText("拿补贴");
                } else {
                    tv_findjob.setText("找工作");
                }
            } else {
                mTvHomeCity.setText(Res.getString(R.string.sh));//设置定位地址，设置cityCode
                AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
                AbSharedUtil.putString(_mActivity, "citycode", "1");
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");//统一使用cityCodeSecond
                tv_findjob.setText("找工作");
            }
        } else {
            mTvHomeCity.setText(Res.getString(R.string.sh));//设置定位地址，设置cityCode
            AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
            AbSharedUtil.putString(_mActivity, "citycode", "1");
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");//统一使用cityCodeSecond
            tv_findjob.setText("找工作");
        }
    }

    /**
     * Compares key with the part of each branch name before its first "&". Example: an entry "A&B"
     * matches "A" but not "B". Returns false for a null list.
     */
    private boolean isContant(List<CityId> ids, String key) {
        if (ids == null)
            return false;
        for (int i = 0; i < ids.size(); i++) {
            CityId city = ids.get(i);
            String cityNameString = city.getCityName().split("\\&")[0];
            if (cityNameString.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查询与查询字符串匹配的城市ID
     *
     * @param key 查询字符串
     * @return 城市ID
     */
    public String getCityId(String key) {
        // Returns the id of the first branch whose full name equals key or contains it, scanning
        // cityIds in order; with no match it returns "1", the same code the default city uses.
        // Example: key "A" matches an entry "A&B" through contains.
        for (int j = 0; j < cityIds.size(); j++) {
            CityId city = cityIds.get(j);
            if (TextUtils.equals(city.getCityName(), key)) {
                return city.getId();
            }
            if (city.getCityName().contains(key)) {
                return city.getId();
            }
        }
        return "1";
    }

    /**
     * Location success re-resolves the branch and restarts the refresh so the data follows the new
     * location; any exception from either step is swallowed.
     */
    @Override
    public void onSuccess() {
        try {
            getBranchId();
            mRefreshLayout.startRefresh();
        } catch (Exception e) {

        }
    }

    private boolean isTopBanner;

    /**
     * Loads the top banner through GetBannerListTask. Failure or an empty list hides the banner
     * and shows the mLlNoBanner placeholder, which the scroll listener then measures for its fade
     * distance. Otherwise the record list and the URL list are rebuilt in the same order and given
     * to the banner.
     */
    private void getTopBannerList() {
        TaskHelper<List<AdvResourcePubRecord>, String> helper = new TaskHelper<>();
        helper.setTask(new GetBannerListTask(_mActivity));
        helper.setCallback(new Callback<List<AdvResourcePubRecord>, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, List<AdvResourcePubRecord> result, String extra) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        ViewUtils.setViewVisable(mFlTopTitleContainer);
                        isTopBanner = false;
                        ViewUtils.setViewGone(mBannerHomeTop);
                        ViewUtils.setViewVisable(mLlNoBanner);
                        break;
                    case SUCESS:
                        ViewUtils.setViewVisable(mFlTopTitleContainer);
                        if (mBannerHomeTop == null) {
                            return;
                        }
                        if (result == null || result.isEmpty()) {
                            isTopBanner = false;
                            ViewUtils.setViewGone(mBannerHomeTop);
                            ViewUtils.setViewVisable(mLlNoBanner);
                            return;
                        }
                        ViewUtils.setViewVisable(mBannerHomeTop);
                        ViewUtils.setViewGone(mLlNoBanner);
                        isTopBanner = true;
                        mTopBannerLists.clear();
                        mTopBannerLists.addAll(result);
                        mToplist.clear();
                        for (AdvResourcePubRecord bean : mTopBannerLists) {
                            // Each record's resource must be non-null; its thumbnail URL becomes
                            // the banner image at the same index.
                            mToplist.add(bean.getResource().getThumbImageUrl());
                        }
                        mBannerHomeTop.setData(mToplist, null);
                        break;
                }

            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        helper.execute();
    }

    /**
     * Receives RefreshUrl events whose value is one of this fragment's request codes. Each pair
     * re-runs isLoginOrBind with its codes and, if the check now passes, performs the action its
     * tap handler guards. The value 50015 only re-resolves the branch.
     */
    @Subscribe
    public void refreshData(RefreshUrl eventt) {
        switch (eventt.getmValue()) {
            case mToLoginServerCard:
            case mToBindServerCard:
                //员工服务
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginServerCard, mToBindServerCard)) {
                    startEmployeeService();
                }
                break;
            case mToLoginWelfare:
            case mToBindWelfare:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginWelfare, mToBindWelfare)) {
                    getWelfareUrl();
                }

                break;
            case mToBindBestJOBValue:
            case mBestJobBindValue:
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
                    startActivity(new Intent(getActivity(), BestJobActivity.class));
                }
                break;
            case mLoginShopping:
            case mBandShopping:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginShopping, mBandShopping)) {
                    getDuiBaUrl();
                }
                break;
            case mToLoginSalaryCheck:
            case mToBindSalaryCheck:
                //结算工资
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;
            case mToLoginMessage:
            case mToBindMessage:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginMessage, mToBindMessage)) {
                    Bundle b = new Bundle();
                    b.putInt("type", 6);
                    PlatformForFragmentActivity.newInstance(_mActivity, b);
                }
                break;
            case mToLoginUserGold:
                // The login case reads profile and entity from mUserInfo, so it does nothing until
                // user info has loaded; the bind case opens with "0" and the stored "uid" instead.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginUserGold, mToBindUserGold) && mUserInfo != null) {
                    UserGoldDetailActivity.newInstance(_mActivity,
                            mUserInfo.profile.getIntegral() != null ? mUserInfo.profile.getIntegral() : "0",
                            mUserInfo.entity.id);
                }
                break;
            case mToBindUserGold:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginUserGold, mToBindUserGold)) {
                    UserGoldDetailActivity.newInstance(_mActivity, "0", AbSharedUtil.getString(_mActivity, "uid"));
                }
                break;
            case mToBindSign:
            case mToLoginSign:
                //去面试签到
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSign, mToBindSign)) {
                    UserInterviewSignInActivity.newInstance(_mActivity, 0, "", true);
                }
                break;
            case mLoginHealthReport:
            case mBindHealthReport:
                //去检测报告
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginHealthReport, mBindHealthReport)) {
                    // Unlike the health tile, this path fetches the report URL from the server
                    // before opening it.
                    getHealthReportUrl();
                }
                break;
            case mLoginPhysicalExamination:
            case mBindPhysicalExamination:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginPhysicalExamination, mBindPhysicalExamination)) {
                    gotoPhysicalExamination();
                }
                break;
            case mLoginStaffService:
            case mBindStaffService:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginStaffService, mBindStaffService)) {
                    gotoStaffService();
                }
                break;
            case mLoginJiaoYuReport:
            case mBindJiaoYuReport:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginJiaoYuReport, mBindJiaoYuReport)) {
                    String trainurl = "https://h5.jobs-platform.example/train/#/?appSource=android&appkey=" + ParamUtils.getAppKey() +
                            "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() + "&branchId=" + ParamUtils.getBranchId();
                    WebViewWithTitleActivity.newIntance(_mActivity, trainurl, "教育培训", "");
                }
                break;
            case mLoginClassReport:
            case mBindClassReport:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginClassReport, mBindClassReport)) {
                    String bestcoursebackurl11 = "https://life.career-portal.example/education/views/online_course.html?appSource=android&appkey=" + ParamUtils.getAppKey() +
                            "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() + "&branchId=" + ParamUtils.getBranchId();
                    WebViewWithTitleActivity.newIntance(_mActivity, bestcoursebackurl11, "在线课堂", "");
                }
                break;
            case mLoginTrainReport:
            case mBindTrainReport:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginTrainReport, mBindTrainReport)) {
                    String skillurl = "https://life.career-portal.example/education/views/homepage_training.html?appSource=android&appkey=" + ParamUtils.getAppKey() +
                            "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() + "&branchId=" + ParamUtils.getBranchId();
                    WebViewWithTitleActivity.newIntance(_mActivity, skillurl, "技能学校", "");
                }
                break;
            case mLoginTongLianPay:
            case mBindTongLianPay:
                // 通联支付
                IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginTongLianPay, mBindTongLianPay);
                break;
            case mLoginWelfareExchange:
            case mBindWelfareExchange:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginWelfareExchange, mBindWelfareExchange)) {
                    Bundle b = new Bundle();
                    b.putString("weburl", "http://welfare.exchange-mall.example");
                    b.putString("title", "福利兑换");
                    b.putInt("type", 15);
                    WebviewForPaltformActivity.newIntance(_mActivity, b);
                }
                break;
            case mLoginGames:
            case mBindGames:
                goToGames();
                break;
            case 50015:
                //定位授权后重新定位完成
                Log.d("tag", "定位授权获取后重新定位完成的回调，确定是有授权的，求职者页面");
                // Rewrites the branch preferences and the city label; no refresh is started here.
                getBranchId();
                break;
        }
    }

    @Subscribe
    public void changeCityd(changeCity messageModel) {
        if (messageModel != null && !TextUtils.isEmpty(messageModel.getmCityName())) {
            mTvHomeCity.setText(messageModel.getmCityName());
            mIsRefresh = true;
            mRefreshLayout.startRefresh();
        }
    }


    /**
     * 更新员工服务公司
     */
    @Subscribe
    public void refreshCompanyData(CompanyData data) {
        // Only type 100001 is handled, and only when user info with an entity has loaded.
        if (data == null) {
            return;
        }
        if (data.getType() == 100001) {
            //员工服务
            if (mUserInfo == null || mUserInfo.entity == null) {
                return;
            }
            if (mUserInfo.entity.workingLife != null) {
                mUserInfo.entity.workingLife.setEnterpriseId(data.getCompanyId());
                mUserInfo.entity.workingLife.setEnterpriseName(data.getCompanyName());
            } else {
                // A missing workingLife is created so that startEmployeeService finds the
                // enterprise id and skips its dialog.
                WorkingLife workingLife = new WorkingLife();
                workingLife.setEnterpriseId(data.getCompanyId());
                workingLife.setEnterpriseName(data.getCompanyName());
                mUserInfo.entity.setWorkingLife(workingLife);
            }
            startEmployeeService();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Undoes onCreateView. It unregisters EventBus, unbinds ButterKnife, which nulls the bound
        // fields the callbacks check, and cancels pending Volley requests by the tags given to
        // their tasks.
        super.onDestroyView();
        UpdateChecker.cancleCheckUpdateTask();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("getHomeUserInfo");
        MyVolley.cancleQueue("getBanner");
        MyVolley.cancleQueue("getWelfareUrl");
        MyVolley.cancleQueue("getpostlabels");
        MyVolley.cancleQueue("getrecommendpost");
        MyVolley.cancleQueue("getbottomadvlist");
        MyVolley.cancleQueue("getrecommendpostcount");
        MyVolley.cancleQueue("requestTongLianPayToken");
        MyVolley.cancleQueue("getHealthReportUrl");
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
        MyVolley.cancleQueue("requestTongLianPayToken");
        MyVolley.cancleQueue("getJobListShowTypeInfo");
        MyVolley.cancleQueue("getSubsidyCities");
        MyVolley.cancleQueue("requestGamesUrl");

    }

    /**
     * Latest user info loaded by getuserInfo; null until the first successful response, and
     * several click paths check for that.
     */
    private UserInfo mUserInfo;

    /**
     * 用户信息 获取成功时
     */
    private com.bm.recruit.mvp.task.Callback<UserInfo, String> getUserInfoCallback = new com.bm.recruit.mvp.task.Callback<UserInfo, String>() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, UserInfo result, String extra) {
            switch (code) {
                case SUCESS:
                    // 返回的用户信息
                    mUserInfo = result;

                    if (mUserInfo == null) {
                        return;
                    }
                    if (mUserInfo.getStatus().equals(Res.getString(R.string.statusfaliure))) {

                        return;
                    }
                    try {
                        // The chat nickname update runs on its own thread and its errors are
                        // ignored, so a failure there does not affect the preference writes below.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    EMChatManager.getInstance()
                                            .updateCurrentUserNick(
                                                    mUserInfo.entity.nickName);
                                } catch (Exception e) {
                                }
                            }
                        }).start();
                        if (result.resume != null && !TextUtils.isEmpty(result.resume.getFullName())) {
                            AbSharedUtil.putString(_mActivity, "USERNAME", result.resume.getFullName());
                        } else {
                            AbSharedUtil.putString(_mActivity, "USERNAME", "");
                        }
                        if (result.resume != null && !TextUtils.isEmpty(result.resume.getGender())) {
                            AbSharedUtil.putString(_mActivity, "gender", result.resume.getGender());
                        } else {
                            AbSharedUtil.putString(_mActivity, "gender", "");
                        }
                        if (result.resume != null && !TextUtils.isEmpty(result.resume.getAvatar())) {
                            AbSharedUtil.putString(_mActivity, "USERIMGPATH", result.resume.getAvatar());
                        } else {
                            AbSharedUtil.putString(_mActivity, "USERIMGPATH", "");
                        }
                        // "uid" is written from entity.id; getuserInfo and the gold bind path read
                        // it back.
                        AbSharedUtil.putString(_mActivity, "uid", result.entity.id);
                        if (result.getProfile() != null && !TextUtils.isEmpty(result.getProfile().getUserId())) {
                            AbSharedUtil.putString(_mActivity, "userId", result.getProfile().getUserId());
                        }
                        if (result.profile != null) {
                            AbSharedUtil.putString(_mActivity, "USERGOLD", result.profile.getIntegral() + "");
                        }
                        if (result.agentAccount != null) {
                            AbSharedUtil.putString(_mActivity, "broker_id", result.agentAccount.getId() + "");
                            if (!TextUtils.isEmpty(result.agentAccount.getIdCardFrontImg())) {
                                AbSharedUtil.putBoolean(_mActivity, "mia_make_money_improveinfo", true);
                            } else {
                                AbSharedUtil.putBoolean(_mActivity, "mia_make_money_improveinfo", false);
                            }
                            // Agent account types 2 and 1 map to two fixed marker strings; any
                            // other type stores an empty string.
                            if (result.agentAccount.type == 2) {
                                AbSharedUtil.putString(_mActivity, "mia_make_money_s", "mia_make_money_company");

                            } else if (result.agentAccount.type == 1) {
                                AbSharedUtil.putString(_mActivity, "mia_make_money_s", "mia_make_money_oneself");

                            } else {
                                AbSharedUtil.putString(_mActivity, "mia_make_money_s", "");

                            }
                        } else {
                            AbSharedUtil.putString(_mActivity, "broker_id", "");
                            AbSharedUtil.putString(_mActivity, "mia_make_money_s", "");
                            AbSharedUtil.putBoolean(_mActivity, "mia_make_money_improveinfo", false);
                        }
                        if (result.sign != null && result.sign.status) {
                            AbSharedUtil.putBoolean(_mActivity, "mia_make_money_withdrawals", true);
                        } else {
                            AbSharedUtil.putBoolean(_mActivity, "mia_make_money_withdrawals", false);
                        }

                        // securityMobile is written only when non-empty, so an existing value
                        // survives a response without one; the best-job paths read this key to
                        // decide whether binding is needed.
                        if (mUserInfo.entity.userSecurity != null) {
                            try {
                                if (!TextUtils.isEmpty(mUserInfo.entity.userSecurity.getSecurityMobile())) {
                                    AbSharedUtil.putString(_mActivity, "securityMobile", mUserInfo.entity.userSecurity.getSecurityMobile());
                                }
                            } catch (Exception ex) {
                                LogJoneUtil.d("ex==", ex.toString());
                            }

                        }
                        // Province and city ids are written only when both are present; a missing
                        // location clears both.
                        if (mUserInfo.entity.location != null) {
                            if (!TextUtils.isEmpty(mUserInfo.entity.location.provinceId) && !TextUtils.isEmpty(mUserInfo.entity.location.cityId)) {
                                AbSharedUtil.putString(_mActivity, "PROVINCEID", mUserInfo.entity.location.provinceId);
                                AbSharedUtil.putString(_mActivity, "CITYID", mUserInfo.entity.location.cityId);
                            }
                        } else {
                            AbSharedUtil.putString(_mActivity, "PROVINCEID", "");
                            AbSharedUtil.putString(_mActivity, "CITYID", "");

                        }
                        // ISCOMPLETE is set to true only when nickname, icon and gender are all
                        // non-empty; nothing here sets it back to false.
                        if (!(TextUtils.isEmpty(mUserInfo.entity.nickName) || TextUtils.isEmpty(mUserInfo.entity.icon) || TextUtils.isEmpty(mUserInfo.entity.gender))) {
                            MyApplication.getInstance().getAcache().put("ISCOMPLETE", true);
                        }
                    } catch (Exception ex) {
                        LogJoneUtil.d("userinfo==", ex.toString());
                    }
                    break;

            }

        }

        @Override
        public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

        }

    };

    /**
     * 更新用户信息
     */
    private void getuserInfo() {
        // Returns at once without a token. Uses the stored "uid" and the shared
        // getUserInfoCallback, and the tag "getHomeUserInfo" lets onDestroyView cancel it.
        String token = AbSharedUtil.getString(_mActivity, "token");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        TaskHelper<UserInfo, String> helper = new TaskHelper<UserInfo, String>();
        helper.setTask(new GetUserInfoTask(_mActivity, "getHomeUserInfo", AbSharedUtil.getString(_mActivity, "uid")));
        helper.setCallback(getUserInfoCallback);
        helper.execute();
    }

    /**
     * 获取兑吧积分商城URL
     */
    private void getDuiBaUrl() {
        // Asks for the mall's auto-login URL with the device id and token. Nothing opens unless
        // the status equals the sucess string and the URL is non-empty. The page opens in
        // CreditActivity with fixed navigation and title colours.
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs-platform.example/api/v2/duiba/integral/duibaMallAutoLoginUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        helper.setTask(new BasicRequestTask(builder, Request.Method.GET));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // result is dereferenced directly, so a SUCESS code is expected to come
                        // with a result.
                        if (!result.status.equals(Res.getString(R.string.sucess))) {
                            return;
                        }
                        if (TextUtils.isEmpty(result.getUrl())) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(_mActivity, CreditActivity.class);
                        intent.putExtra("navColor", "#26c4b6");
                        intent.putExtra("titleColor", "#ffffff");
                        intent.putExtra("url", result.getUrl());
                        startActivity(intent);
                        // Replaces CreditActivity's static listener with one whose callbacks all
                        // do nothing.
                        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {
                            @Override
                            public void onCopyCode(WebView webView, String url) {
                            }

                            @Override
                            public void onLoginClick(WebView webView, String url) {
                            }

                            @Override
                            public void onLocalRefresh(WebView webView, String url) {
                            }

                            @Override
                            public void onShareClick(WebView webView, String url, String s0, String s1, String s2) {
                            }
                        };
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {
            }
        });
        helper.execute();
    }

    /**
     * 获取用户是否有没有阅读的单子
     */
    private void getUserUnReadMessage() {
        // Returns at once without a token. A true hasUnRead posts ChangeHomeTabVisalbe(1) and
        // false posts ChangeHomeTabVisalbe(0), the same events getCommunityUnReadMessage posts.
        String token = AbSharedUtil.getString(_mActivity, "token");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs-platform.example/api/v7/notice/hasUnReadApply").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        helper.setTask(new RequestBasicTask(_mActivity, "getUserUnReadMessage", builder, Request.Method.GET));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // result is read directly; a SUCESS code is expected to come with a
                        // result.
                        if (result.isHasUnRead()) {
                            EventBus.getDefault().post(new ChangeHomeTabVisalbe(1));
                        } else {
                            EventBus.getDefault().post(new ChangeHomeTabVisalbe(0));
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        helper.execute();
    }

    /**
     * 获取健康报告 URL
     */
    private void getHealthReportUrl() {
        // POST request tagged "getHealthReportUrl"; cancelling the loading dialog cancels that
        // tag.
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs-platform.example/api/platform/v1/furthermedReport/findFurthermedReport").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        helper.setTask(new RequestBasicTask(_mActivity, "getHealthReportUrl", builder, Request.Method.POST));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("getHealthReportUrl");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // A status of "error" shows the no-report toast and stops; any other
                        // status opens the returned URL with type 12.
                        if (result.status.equals("error")) {
                            Toast.makeText(_mActivity, "您还没有健康报告，请到星河门店进行免费检测哦", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Bundle b = new Bundle();
                        b.putString("weburl", result.getUrl());
                        b.putString("title", "健康报告");
                        b.putInt("type", 12);
                        WebviewForPaltformActivity.newIntance(_mActivity, b);
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long fileSize, Object obj) {

            }
        });
        helper.execute();
    }

    private void initScrollView() {

    }

    /**
     * Subscribed but empty, so LoadMessage events have no effect on this screen.
     */
    @Subscribe
    public void LoadHXMesage(LoadMessage message) {

    }
}
