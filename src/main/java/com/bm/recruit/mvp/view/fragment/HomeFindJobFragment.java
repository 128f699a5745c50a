/*
 * Runs a home screen whose list shows pages of advertisement records under a banner header and a
 * filter header, with a second filter bar (fvTopFilter) pinned over the list once the in-list
 * filter scrolls under the title bar. onActivityCreated calls initData, initView and initListener
 * in that order: initData builds the filter header and starts the first network loads, initView
 * creates the adapter and the headers those loads fill, and initListener wires taps and scrolling.
 * Reloads from pull-to-refresh, filter picks or a city change set mindex to 1 and isRefresh to
 * true before calling getAdResources, while load-more increments mindex and clears isRefresh. The
 * ad callback reads isRefresh to replace or append mAdList, then posts a Handler message that
 * stops the matching indicator. Token, city name and branch code live in AbSharedUtil preferences
 * shared with other screens, and EventBus events bring red-dot changes, hide-filter requests and
 * login or bind results into the fragment.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.HomeJobADVAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.HidView;
import com.bm.recruit.mvp.data.RedShowHide;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.ShowShare;
import com.bm.recruit.mvp.model.enties.AdvResource;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CityId;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.model.enties.FindCityByBranchId;
import com.bm.recruit.mvp.model.enties.FindCityByBranchIdItem;
import com.bm.recruit.mvp.model.enties.FindDistrictByCity;
import com.bm.recruit.mvp.model.enties.FindDistrictByCityItem;
import com.bm.recruit.mvp.model.enties.ShareRule;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.FindCityByBrachIdTask;
import com.bm.recruit.mvp.model.task.GetBannerListTask;
import com.bm.recruit.mvp.model.task.GetEnterPriseListDataTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.model.task.getAdResourcesTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.ChannelEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterData;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.OperationEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.TravelingEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.util.ColorUtil;
import com.bm.recruit.mvp.view.StickyHeaderListView.util.DensityUtil;
import com.bm.recruit.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterView;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.HeaderAdView;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.HeaderBannerView;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.HeaderChannelViewView;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.HeaderFilterViewView;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.SmoothListView.SmoothListView;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.CityListViewActivity;
import com.bm.recruit.mvp.view.activity.CreditActivity;
import com.bm.recruit.mvp.view.activity.InterviewScheduleActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.MessageActivity;
import com.bm.recruit.mvp.view.activity.NerarCompnayActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.activity.SearchCompanyAttarchActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 找工作
 */
public class HomeFindJobFragment extends BaseFragment implements OnFilterDoneListener, SmoothListView.ISmoothListViewListener, HeaderChannelViewView.onItemLisenter, FilterView.onChangeCityIds, HeaderBannerView.onViewPageItemLisenter {
    /**
     * Bundle keys that onCreate reads into mParam1 and mParam2 when arguments exist.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * These bound fields stay package-private so that HomeFindJobFragment$$ViewBinder, in the same
     * package, can assign them in bind and null them in unbind, which onDestroyView triggers.
     */
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.recycler)
    ListView smoothListView; // 列表控件
    @Bind(R.id.textView20)
    TextView textView20;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_earn_gold)
    LinearLayout rlEarnGold;
    @Bind(R.id.edt_search_job)
    TextView edtSearchJob;
    @Bind(R.id.lin_serch)
    LinearLayout linSerch;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.rl_more_detail)
    RelativeLayout rlMoreDetail;
    @Bind(R.id.rl_bar)
    RelativeLayout rlBar;
    @Bind(R.id.fv_top_filter)
    FilterView fvTopFilter;
    @Bind(R.id.tv_red_pornt)
    TextView tvRedPornt;
    @Bind(R.id.fram_detail)
    FrameLayout frameLayout;
    private Context mContext;
    private Activity mActivity;
    private int mScreenHeight; // 屏幕高度
    private FilterData filterData; // 封装筛选数据源融合体
    private List<ChannelEntity> channelList = new ArrayList<>(); // 频道数据源
    private List<AdvResourcePubRecord> mBannerLists = new ArrayList<>(); // banner广告数据源
    private HeaderAdView headerAdView;
    private List<OperationEntity> operationList = new ArrayList<>(); // 运营数据源
    private List<TravelingEntity> travelingList = new ArrayList<>(); // 行游数据源
    private List<EnterpriseItem> enterpriseItemlist;
    /**
     * True while the list scroll state is 0, the idle state; onScroll skips all header measuring
     * when the list is idle and the banner header's top is already above the list top.
     */
    private boolean isScrollIdle = true;
    private boolean isStickyTop = false; // 标记当前过滤菜单栏是否在置顶状态
    /**
     * Set by a tap on the in-list filter tabs. onScroll opens fvTopFilter's menu at filterPosition
     * once the bar turns sticky and then clears this flag, so the menu opens only after the smooth
     * scroll has brought the bar into place.
     */
    private boolean isSmooth = false;
    /**
     * Heights and offsets here are in dp: titleViewHeight is the threshold the filter header's top
     * is compared with, and adViewHeight starts at 180 until onScroll measures the banner header.
     */
    private int titleViewHeight = 50;
    /**
     * Index of the last tapped filter tab; -1 until a tab is tapped.
     */
    private int filterPosition = -1;
    private int adViewHeight = 180;
    /**
     * Both are refreshed in onScroll from the cached header views and converted from pixels to dp.
     * They go negative once a header scrolls above the list top.
     */
    private int adViewTopSpace;
    private int filterViewTopSpace;
    /**
     * Starts at 4, but initView replaces it with the index of the last list header, which is the
     * target scrolled to the top before a filter menu opens.
     */
    private int filterViewPosition = 4;
    private HeaderFilterViewView headerFilterViewView;
    private HeaderBannerView listViewAdHeaderView;
    /**
     * Looked up in onScroll only while null; once found, the same view object is reused for every
     * later measurement.
     */
    private View itemHeaderAdView;
    private View itemHeaderFilterView;
    private FilterView fvFilter;
    private AlertDialog alertDialog = null;
    /**
     * Guards the first visibility call. It becomes false in onCreateView, and after that each
     * setUserVisibleHint(true) call refreshes the interview count.
     */
    private boolean isFirstUsed = true;
    private List<AdvResourcePubRecord> mAdList = new ArrayList<>();
    private HomeJobADVAdapter mAdapter;
    private TaskHelper<List<EnterpriseItem>, String> mEnterPriseList;
    private TaskHelper<FindCityByBranchId, String> findCityByBranchIdTaskHelper;
    private TaskHelper<FindDistrictByCity, String> findDistrictByCityTaskHelper;
    private List<FindCityByBranchIdItem> findCityByBranchIdItems;
    private List<CityId> cityIds;
    /**
     * Chooses how the next ad or enterprise result is applied: true replaces the list and finishes
     * pull-to-refresh, false appends and finishes load-more. It also picks which indicator message
     * 111112 stops after a failure.
     */
    private boolean isRefresh;
    /**
     * True only after getBannerList receives a non-empty list; while false, onScroll leaves the
     * title bar colors alone.
     */
    private boolean isBanner;
    /**
     * Request values handed to the login and bind screens and to the chat check. When a RefreshUrl
     * event comes back carrying one of them, refreshData matches it to choose the follow-up
     * action.
     */
    public static int mLoginChatValue = 1232156;
    public static int mToLoginMessage = 254521;
    public static int mToLoginDuiBa = 567123234;
    public static int mToBindBestJOBValue = 2104750;
    public static int mBestJobValue = 12309099;
    public static int mBestJobBindValue = 12309009;
    public static int mToBindDuiBa = 561233234;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. Task callbacks post to it to stop the refresh indicators and to continue flows
     * after login or binding.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Follow-up after login for the message screen: it opens MessageActivity only if a
                // token is now stored, and hides the red dot first.
                case 12:
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "token"))) {
                        EventBus.getDefault().post(new RedShowHide(false));
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                    }
                    break;
                // 11110 ends pull-to-refresh and 11111 ends load-more. 111112 is posted after
                // failures and ends whichever of the two isRefresh says is running.
                case 11110:
                    refreshLayout.finishRefreshing();
                    break;
                case 11111:
                    refreshLayout.finishLoadmore();
                    break;
                case 111112:
                    if (isRefresh) {
                        refreshLayout.finishRefreshing();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                    break;
                // Follow-up after login for getDuiBaUrl. A logged-in user without securityMobile
                // goes to the bind screen with mToBindDuiBa, a user with both values fetches the
                // URL, and a missing token does nothing.
                case 121:
                    //绑定页面
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "token")) && TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "securityMobile"))) {
                        BindMobileActivity.newInstance(getActivity(), mToBindDuiBa);
                    } else if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "token")) && !TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "securityMobile"))) {
                        getDuiBaUrl();
                    }
                    break;
                // Follow-up after binding: fetches the URL only when both token and securityMobile
                // are now present.
                case 1212:
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "token")) && !TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "securityMobile"))) {
                        getDuiBaUrl();
                    }
                    break;
            }

        }
    };
    private String mParam1;
    private String mParam2;

    /**
     * Current 1-based page number, sent as page by getAdResources.
     */
    private int mindex = 1;


    /**
     * Returns a fragment with an empty argument Bundle.
     */
    public static HomeFindJobFragment newInstance() {
        HomeFindJobFragment fragment = new HomeFindJobFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Registration happens here and unregistration in onDestroy, so the fragment keeps
        // receiving events after onDestroyView has nulled its views. That is why changStatus
        // checks tvRedPornt for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_home_find_job, container, false);
        // Views must be bound before onActivityCreated, because initData and initView use
        // fvTopFilter, refreshLayout and smoothListView.
        ButterKnife.bind(this, view);
        // If the fragment is already visible when its view is built, isFirstUsed is cleared first
        // and setUserVisibleHint(true) runs again, so that call fetches the interview count. If it
        // is not visible, clearing isFirstUsed lets the next visible hint do the fetch.
        if (getUserVisibleHint()) {
            if (isFirstUsed) {
                isFirstUsed = false;
                setUserVisibleHint(true);
            }
        } else {
            isFirstUsed = false;
        }

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData must run before initView and initListener: it creates headerFilterViewView,
        // which both of them use, and it loads cityIds, which getBranchId needs.
        initData();
        initView();
        initListener();
        getInterViewCount();
    }


    private void initData() {
        // The filter header is created here, before initView adds it to the list; fvFilter is the
        // filter view held inside it.
        headerFilterViewView = new HeaderFilterViewView(getActivity());
        fvFilter = headerFilterViewView.getFilterView();
        enterpriseItemlist = new ArrayList<>();
        findCityByBranchIdItems = new ArrayList<>();
        // cityIds is read from branch.json and is the list getBranchId checks the stored city name
        // against, so it must be loaded before getBranchId runs below.
        cityIds = UserUtils.getProvince("branch.json");
        mContext = getActivity();
        mActivity = getActivity();
        mScreenHeight = DensityUtil.getWindowHeight(getActivity());
        filterData = new FilterData();
        findCityByBranchid();
        filterData.setSorts(ModelUtil.getSortData());
        filterData.setCategorys(ModelUtil.getCatesxData());
        fvTopFilter.setFilterData(mActivity, filterData);
        fvTopFilter.setOnFilterDoneListener(this);
        fvTopFilter.setOnChangeCityIds(this);
        isBanner = false;
        channelList = ModelUtil.getChannelData();
        operationList = ModelUtil.getOperationData();

        // getBranchId runs before getAdResources, so a fallback cityCodeSecond of "1" is already
        // stored when the request reads branch_id from preferences.
        getBranchId();
        // isRefresh is set so the first page replaces mAdList; the page "1" is passed directly
        // instead of through mindex.
        isRefresh = true;
        getAdResources("1");
        getBannerList();
        travelingList = ModelUtil.getTravelingData();
    }

    /**
     * 按分站分页获取首页广告资源
     */
    private void getAdResources(String page) {
        // token and branch_id are read from preferences at call time, so a city saved by
        // getBranchId or by the city list applies to the next call. The page size is fixed at 25.
        Uri.Builder builder = Uri.parse("https://api.recruit-app.example/api/v5/adv/homePageByBranchId").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(mContext, "cityCodeSecond"));
        builder.appendQueryParameter("page", page);
        builder.appendQueryParameter("limit", "25");
        // A new TaskHelper is built per call, and the callback reads isRefresh when the result
        // arrives, not when the request was made.
        TaskHelper<AdvResourcePubRecordList, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new getAdResourcesTask(mContext, builder));
        taskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<AdvResourcePubRecordList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long complete, long total, Object mark) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, AdvResourcePubRecordList result, String message) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // Failure shows a toast and posts 111112 so that the active refresh or
                        // load-more indicator stops; mAdList is left unchanged.
                        Toast.makeText(getActivity(), Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        mHandler.sendEmptyMessage(111112);
                        break;
                    case SUCESS:
                        // A page counts only when data is non-null and non-empty; anything else
                        // takes the empty branch below.
                        if (result.data != null && result.data.size() > 0) {
                            if (isRefresh) {
                                // Refresh replaces the contents in place; mAdList is the same list
                                // object handed to the adapter's constructor in initView.
                                mAdList.clear();
                                mAdList.addAll(result.data);
                                mHandler.sendEmptyMessage(11110);
                                // Load-more is enabled after a first page of 15 or more records:
                                // 25 records enable it, 14 disable it.
                                if (result.data.size() > 14) {
                                    refreshLayout.setEnableLoadmore(true);
                                } else {
                                    refreshLayout.setEnableLoadmore(false);
                                }
                                mAdapter.setData(mAdList, false, false);
                            } else {
                                // Appends the new page and keeps load-more enabled whatever its
                                // size; only an empty page turns it off.
                                mAdList.addAll(result.data);
                                mAdapter.setData(mAdList, false, false);
                                mHandler.sendEmptyMessage(11111);
                                refreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            // An empty first page keeps mAdList as it was, passes it to the
                            // adapter with the first flag true, and disables load-more.
                            if (isRefresh) {
                                mHandler.sendEmptyMessage(11110);
                                refreshLayout.setEnableLoadmore(false);
                                mAdapter.setData(mAdList, true, false);
                            } else {
                                mAdapter.setData(mAdList, false, false);
                                mHandler.sendEmptyMessage(11111);
                                refreshLayout.setEnableLoadmore(false);
                            }
                        }
                        break;
                }
            }

        });
        taskHelper.execute();
    }

    private void initView() {
        // The pinned filter starts hidden; onScroll shows it once the in-list filter header
        // reaches the title bar.
        fvTopFilter.setVisibility(View.GONE);
        // Sets the pull header and footer sizes and makes smoothListView the view whose scrolling
        // the refresh layout tracks.
        ProgressLayout progressLayout = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(progressLayout);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(100);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        refreshLayout.setMaxBottomHeight(80);
        refreshLayout.setTargetView(smoothListView);
        // A single record with an empty thumb URL is placed in mBannerLists so the banner header
        // has one item to fill with. getBannerList later clears it and either refills the list or
        // hides the header.
        AdvResourcePubRecord pubRecord = new AdvResourcePubRecord();
        AdvResource advResource = new AdvResource();
        advResource.setThumbImageUrl("");
        pubRecord.setResource(advResource);
        mBannerLists.add(pubRecord);
        listViewAdHeaderView = new HeaderBannerView(getActivity());
        listViewAdHeaderView.fillView(mBannerLists, smoothListView);
        listViewAdHeaderView.setOnViewPageItemLisenter(this);
        headerFilterViewView.fillView(new Object(), smoothListView);

        // Pull-to-refresh and load-more from the refresh layout: refresh restarts at page 1 and
        // load-more asks for the next page, and isRefresh tells the ad callback which indicator to
        // finish.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                mindex = 1;
                Log.d("index====", "" + mindex);
                getAdResources("" + mindex);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                ++mindex;
                Log.d("index====", "" + mindex);
                getAdResources("" + mindex);
            }
        });
        if (!TextUtils.isEmpty(AbSharedUtil.getString(getContext(), "cityName"))) {
            AbSharedUtil.getString(getActivity(), "cityName").replace("市", "");
        }
        // The adapter shares the mAdList object with this fragment and receives the fragment
        // itself; setData is then called with both flags true before any page has arrived.
        mAdapter = new HomeJobADVAdapter(getActivity(), mAdList, this);
        smoothListView.setAdapter(mAdapter);
        mAdapter.setData(mAdList, true, true);
        // Computed after both headers have been filled into the list, so it points at the last
        // header. Header taps and sticky-bar taps scroll this position to the top.
        filterViewPosition = smoothListView.getHeaderViewsCount() - 1;
        // Opens the city list with request code 20. onActivityResult reacts to its RESULT_OK
        // rather than to the code, and reloads ads and banners.
        rlEarnGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivityForResult(new Intent(getActivity(), CityListViewActivity.class), 20);
                    MobclickAgent.onEvent(getActivity(), "home_index_xiugaicity");
                }

            }
        });
    }

    private void initListener() {

        rlMoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to the login screen with mToLoginMessage. After login,
                // refreshData turns that value into handler message 12, which opens the messages
                // screen.
                if (!CommonUtil.isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "token"))) {
                        EventBus.getDefault().post(new RedShowHide(false));
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                    } else {
                        LoginWithThirdActivity.newIntent(getActivity(), mToLoginMessage);
                    }
                }

            }
        });
        // A tap on the in-list filter only records the tab and scrolls the filter header to the
        // top. The menu itself opens in onScroll once the bar is sticky, triggered by isSmooth.
        headerFilterViewView.setOnFilterClickListener(new HeaderFilterViewView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                isSmooth = true;
                // 平滑控制展开过滤栏
                smoothListView.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(mContext, 0));
            }
        });
        fvTopFilter.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // The pinned bar reacts only while sticky. The list is scrolled again only when
                // the filter header's top is more than 3 dp from titleViewHeight: with 50, a top
                // of 49 dp leaves the list alone and 60 dp scrolls it.
                if (isStickyTop) {
                    filterPosition = position;
                    fvTopFilter.showFilterLayout(position);

                    if (titleViewHeight - 3 > filterViewTopSpace || filterViewTopSpace > titleViewHeight + 3) {
                        // 平滑控制展开过滤栏
                        smoothListView.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(mContext, 0));
                    }
                }
            }
        });

        fvTopFilter.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FindDistrictByCityItem findDistrictByCityItem) {
                // Stores the chosen district's number under district_no and reloads from page 1.
                AbSharedUtil.putString(getActivity(), "district_no", findDistrictByCityItem.getDivisionsNo());
                mindex = 1;
                isRefresh = true;
                getAdResources("" + mindex);

            }
        });
        fvTopFilter.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity filterEntity) {
                // Stores the chosen sort value under SEQUENCE and reloads from page 1.
                AbSharedUtil.putString(getActivity(), "SEQUENCE", filterEntity.getValue());
                mindex = 1;
                isRefresh = true;
                getAdResources("" + mindex);
            }
        });

        fvTopFilter.setOnItemFilterClickListener(new FilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(FilterEntity filterEntity) {

            }
        });
        // listview 的滚动监听
        smoothListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {
            @Override
            public void onSmoothScrolling(View view) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 0 is AbsListView.SCROLL_STATE_IDLE.
                isScrollIdle = scrollState == 0;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skips all work when scrolling has stopped and the banner header's top is already
                // above the list, so an idle list past the banner keeps its last sticky state and
                // title colors.
                if (isScrollIdle && adViewTopSpace < 0) {
                    return;
                }
                // getChildAt takes an index among the visible children, so list position 1 is
                // child 1 - firstVisibleItem: child 1 when the first visible item is 0, and child
                // 0 when it is 1. When position 1 is off screen the index is out of range and
                // getChildAt returns null, so the lookup is tried again on the next scroll.
                if (itemHeaderAdView == null) {
                    itemHeaderAdView = smoothListView.getChildAt(1 - firstVisibleItem);
                }
                if (itemHeaderAdView != null) {
                    // Top and height are read in pixels and converted to dp to match
                    // titleViewHeight and the 60 dp fade range.
                    adViewTopSpace = DensityUtil.px2dip(mContext, itemHeaderAdView.getTop());
                    adViewHeight = DensityUtil.px2dip(mContext, itemHeaderAdView.getHeight());
                }

                if (itemHeaderFilterView == null) {
                    // The filter header is found the same way, at filterViewPosition minus
                    // firstVisibleItem.
                    itemHeaderFilterView = smoothListView.getChildAt(filterViewPosition - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    // 22 pixels are added before conversion, so the header's real top has to rise
                    // 22 pixels past the point where it equals titleViewHeight before the bar
                    // turns sticky.
                    filterViewTopSpace = DensityUtil.px2dip(mContext, itemHeaderFilterView.getTop() + 22);
                }

                // The bar is sticky when the filter header's top is at or above titleViewHeight:
                // with 50 dp, a top of 40 dp shows fvTopFilter and a top of 80 dp hides it.
                if (filterViewTopSpace > titleViewHeight) {
                    isStickyTop = false;
                    fvTopFilter.setVisibility(View.GONE);
                } else {
                    isStickyTop = true;
                    fvTopFilter.setVisibility(View.VISIBLE);
                }

                // Once the first visible row is past the filter header, the bar stays sticky
                // whatever the cached header's last measured top was.
                if (firstVisibleItem > filterViewPosition) {
                    isStickyTop = true;
                    fvTopFilter.setVisibility(View.VISIBLE);
                }

                // Opens the menu that a header tap deferred, once, now that the pinned bar is in
                // place.
                if (isSmooth && isStickyTop) {
                    isSmooth = false;
                    fvTopFilter.showFilterLayout(filterPosition);
                }
                fvTopFilter.setStickyTop(isStickyTop);

                // The title bar fades only over a banner; without one, getBannerList gives it a
                // solid color.
                if (isBanner) {
                    handleTitleBarColorEvaluate();
                }

            }
        });
        linSerch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastDoubleClick()) {
                    SearchCompanyAttarchActivity.newInstance(getActivity(), "");
                }
            }
        });

    }


    /**
     * Blends the title bar and search box colors from the banner header's position. With
     * adViewHeight 180 and titleViewHeight 50, a top of 30 dp gives 1 - 30/60 = 0.5 toward white,
     * a top of -65 dp gives 65/130 = 0.5 toward theme_color, and -130 dp or lower gives 1.
     */
    private void handleTitleBarColorEvaluate() {
        float fraction;
        if (adViewTopSpace > 0) {
            // While the banner's top is above 0, the fraction falls from 1 toward 0 as the top
            // nears 60 dp and is clamped at 0 from there; only rlBar changes in this branch.
            fraction = 1f - adViewTopSpace * 1.0f / 60;
            fraction = fraction < 0 ? 0 : fraction;
            rlBar.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(mContext, fraction, R.color.transparent, R.color.white));
            Log.d("rlbar1==", "" + fraction);
        } else {
            // At or below zero, the fraction grows with how far the banner has scrolled above the
            // list, measured over the banner height minus the title height, and is clamped to
            // 0..1.
            fraction = Math.abs(adViewTopSpace) * 1.0f / (adViewHeight - titleViewHeight);
            fraction = fraction < 0 ? 0 : fraction;
            fraction = fraction > 1 ? 1 : fraction;

            rlBar.setAlpha(1);
            // At a full fraction or while sticky, the bar takes solid theme_color and isStickyTop
            // is forced true, so later calls stay in this branch until onScroll sets it false
            // again.
            if (fraction >= 1 || isStickyTop) {
                isStickyTop = true;
                rlBar.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                linSerch.setBackground(mContext.getResources().getDrawable(R.drawable.lin_search));
                edtSearchJob.setTextColor(mContext.getResources().getColor(R.color.text_color));
                Log.d("rlbar2==", "" + fraction);
            } else {
                rlBar.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(mContext, fraction, R.color.transparent, R.color.theme_color));
                linSerch.setBackground(mContext.getResources().getDrawable(R.drawable.lin_search));
                Log.d("rlbar3==", "" + fraction);
                // The search text switches from white to text_color at fraction 0.8, and the
                // search box background never blends less than 0.3 of the way toward white.
                if (fraction < 0.8) {
                    edtSearchJob.setTextColor(Res.getColor(R.color.white));
                } else {
                    edtSearchJob.setTextColor(Res.getColor(R.color.text_color));
                }

                if (fraction < 0.3f) {
                    linSerch.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(mContext, 0.3f, R.color.transparent, R.color.white));
                } else {
                    linSerch.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(mContext, fraction, R.color.transparent, R.color.white));

                }
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound views; event handlers and task callbacks that arrive after this point
        // find those fields null.
        ButterKnife.unbind(this);
    }

    /**
     * Saves positionTitle as nature and maps urlValue to a server value: 在招 to recruit, 借贷 to
     * loan, 返现 to kickback, and anything else to an empty string. It then reloads page 1.
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue, String title) {
        Toast.makeText(getActivity(), "FilterUrl.instance().toString()" + positionTitle, Toast.LENGTH_SHORT).show();
        AbSharedUtil.putString(getActivity(), "nature", positionTitle);
        if (urlValue.equals("在招")) {
            AbSharedUtil.putString(getActivity(), "server", "recruit");
        } else if (urlValue.equals("借贷")) {
            AbSharedUtil.putString(getActivity(), "server", "loan");
        } else if (urlValue.equals("返现")) {
            AbSharedUtil.putString(getActivity(), "server", "kickback");
        } else {
            AbSharedUtil.putString(getActivity(), "server", "");
        }
        mindex = 1;
        isRefresh = true;
        getAdResources("" + mindex);
    }

    /**
     * SmoothListView listener versions of pull-to-refresh and load-more, with the same page and
     * isRefresh handling as the refresh layout's listener.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        mindex = 1;
        getAdResources("" + mindex);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        ++mindex;
        Log.d("index====", "" + mindex);
        getAdResources("" + mindex);
    }

    /**
     * groupPosition picks one of four entries and other values do nothing; each entry ignores a
     * fast double click.
     */
    @Override
    public void onSelectItem(int groupPosition, int childPosition, String url) {
        // 扩展栏四个选项
        switch (groupPosition) {
            case 0:
                if (!CommonUtil.isFastDoubleClick()) {
                    MobclickAgent.onEvent(getActivity(), "work_robot");
                    // Entry 0 sends a guest to the resume guide and a logged-in user without
                    // securityMobile to the bind screen with mToBindBestJOBValue, which
                    // refreshData later turns into BestJobActivity. Anyone else goes straight to
                    // BestJobActivity.
                    if (TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "token"))) {
                        startActivity(new Intent(getActivity(), ResumeGuidanceActivity.class));
                    } else {
                        if (TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "securityMobile"))) {
                            BindMobileActivity.newInstance(getActivity(), mToBindBestJOBValue);

                        } else {
                            startActivity(new Intent(getActivity(), BestJobActivity.class));
                        }
                    }
                }

                break;
            case 1:
                if (!CommonUtil.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), InterviewScheduleActivity.class));
                }
                break;
            case 2:
                if (!CommonUtil.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), NerarCompnayActivity.class));
                    MobclickAgent.onEvent(getActivity(), "work_company");
                }

                break;
            case 3:
                if (!CommonUtil.isFastDoubleClick()) {
                    MobclickAgent.onEvent(getActivity(), "work_alljob");
                    // Entry 3 opens a web page whose URL UserUtils.getWaparameter builds from a
                    // fixed base address.
                    String url1 = UserUtils.getWaparameter(mActivity, "https://m.jobsite.example/app/search/list?", true);
                    CircledoingActivity.newIntance(mActivity, url1, "", "h5_job_fastinterview");
                }

                break;
        }
    }

    /**
     * Requests a page of enterprises filtered by city, district, nature, server and sort, with the
     * same isRefresh and indicator handling as getAdResources.
     */
    private void getEnterPriseListData(String cityno, String districtno, String seach, String nature, String server, String index, String sort) {
        mEnterPriseList = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit-app.example/api/v5/enterprise/findByKeyword").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getActivity()));
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        builder.appendQueryParameter("baidu_city_id", AbSharedUtil.getString(getActivity(), "CITYCODE"));
        builder.appendQueryParameter("keyword", "");
        builder.appendQueryParameter("city_no", cityno);
        builder.appendQueryParameter("district_no", districtno);
        builder.appendQueryParameter("nature", nature);
        builder.appendQueryParameter("server", server);
        builder.appendQueryParameter("page", index);
        builder.appendQueryParameter("sort", sort);
        builder.appendQueryParameter("limit", "25");
        Log.d("url-----", "" + builder.build().getPath());


        mEnterPriseList.setTask(new GetEnterPriseListDataTask(getActivity(), builder));
        mEnterPriseList.setCallback(new com.bm.recruit.mvp.task.Callback<List<EnterpriseItem>, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long complete, long total, Object mark) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, List<EnterpriseItem> result, String message) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(getActivity(), Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        mHandler.sendEmptyMessage(111112);
                        break;
                    case SUCESS:
                        // On success, load-more is enabled for any non-empty page and disabled for
                        // an empty one, and a refresh clears enterpriseItemlist.
                        mAdapter.setFirst(false);
                        if (result != null && !result.isEmpty()) {
                            if (isRefresh) {
                                enterpriseItemlist.clear();

                                mHandler.sendEmptyMessage(11110);
                                refreshLayout.setEnableLoadmore(true);
                            } else {
                                mHandler.sendEmptyMessage(11111);
                                refreshLayout.setEnableLoadmore(true);
                            }

                        } else {
                            if (isRefresh) {
                                mHandler.sendEmptyMessage(11110);
                                enterpriseItemlist.clear();
                                refreshLayout.setEnableLoadmore(false);
                            } else {
                                mHandler.sendEmptyMessage(11111);
                                refreshLayout.setEnableLoadmore(false);
                            }

                        }
                        break;
                }
            }
        });
        mEnterPriseList.execute();
    }

    /**
     * Loads the branch city list. Success replaces findCityByBranchIdItems, a null or empty list
     * clears it, and failure only logs and leaves the previous items.
     */
    public void findCityByBranchid() {
        findCityByBranchIdTaskHelper = new TaskHelper<>();
        findCityByBranchIdTaskHelper.setTask(new FindCityByBrachIdTask(getActivity()));
        findCityByBranchIdTaskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<FindCityByBranchId, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long complete, long total, Object mark) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, FindCityByBranchId result, String message) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Log.d("城市分站size", "失败了");
                        break;
                    case SUCESS:
                        if (result.data != null && !result.data.isEmpty()) {

                            findCityByBranchIdItems.clear();
                            findCityByBranchIdItems.addAll(result.data);

                            Log.d("城市分站size", "" + result.data.size());
                        } else {
                            Log.d("城市分站size", "为空了");

                            findCityByBranchIdItems.clear();
                        }

                        break;
                }
            }

        });
        findCityByBranchIdTaskHelper.execute();
    }

    @Override
    public void onStop() {
        // The banner loop is stopped in onStop and queued again in onResume, so it does not keep
        // cycling while the fragment is stopped.
        super.onStop();
        listViewAdHeaderView.removeBannerLoopMessage();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("work_index");
        listViewAdHeaderView.enqueueBannerLoopMessage();
        // Each resume stores ISFRIST as "1", refreshes the interview count and re-validates the
        // city label, so a city saved by another screen shows up here.
        AbSharedUtil.putString(getActivity(), "ISFRIST", "1");
        getInterViewCount();
        getBranchId();
    }

    /**
     * 获取AbsharedPreferences中存储的city名字
     */
    private void getBranchId() {
        // The label comes from the saved cityName first, then from the stored USERADDRESS with
        // every 市 removed. It falls back to R.string.sh with cityCodeSecond "1" when neither is
        // set or the chosen name is not in cityIds. A valid cityName leaves cityCodeSecond
        // untouched.
        String cityname = AbSharedUtil.getString(getActivity(), "cityName");
        String baidu = AbSharedUtil.getString(getActivity(), "USERADDRESS");
        baidu = baidu.replace("市", "");
        if (!TextUtils.isEmpty(cityname)) {
            if (isContant(cityIds, cityname)) {
                tvAddress.setText(cityname);
            } else {
                tvAddress.setText(Res.getString(R.string.sh));
                AbSharedUtil.putString(getActivity(), "cityName", Res.getString(R.string.sh));
                AbSharedUtil.putString(getActivity(), "cityCodeSecond", "1");

            }

        } else if (!TextUtils.isEmpty(baidu)) {
            if (isContant(cityIds, baidu)) {
                tvAddress.setText(baidu);
            } else {
                tvAddress.setText(Res.getString(R.string.sh));
                AbSharedUtil.putString(getActivity(), "cityName", Res.getString(R.string.sh));
                AbSharedUtil.putString(getActivity(), "cityCodeSecond", "1");
            }

        } else {
            tvAddress.setText(Res.getString(R.string.sh));
            AbSharedUtil.putString(getActivity(), "cityName", Res.getString(R.string.sh));
            AbSharedUtil.putString(getActivity(), "cityCodeSecond", "1");
        }

        Log.d("城市分站onResume", "" + AbSharedUtil.getString(getActivity(), "cityName").replace("市", ""));


    }

    /**
     * Exact, case-sensitive comparison of cityname with each CityId name, and an empty list gives
     * false, so a name with an extra suffix is not found.
     */
    private boolean isContant(List<CityId> cityIds, String cityname) {
        for (int i = 0; i < cityIds.size(); i++) {
            if (cityIds.get(i).getCityName().equals(cityname)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so any child activity returning RESULT_OK
        // reloads ads and banners. The reload starts again from page 1.
        switch (resultCode) {
            case Activity.RESULT_OK:

                // Unlike getBranchId, this path shows the stored name with 市 removed and does not
                // check it against cityIds.
                tvAddress.setText(AbSharedUtil.getString(getActivity(), "cityName").replace("市", ""));
                mindex = 1;
                isRefresh = true;
                getAdResources("" + mindex);
                getBannerList();
                Log.d("城市分站", AbSharedUtil.getString(getActivity(), "cityName").replace("市", ""));
                break;
        }
    }

    /**
     * Fetches an interview page URL. When the result says open, the {branchId} placeholder is
     * replaced with cityCodeSecond, or "1" if none is stored; otherwise the URL is opened
     * unchanged with a different page tag.
     */
    private void getUrl() {
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit-app.example/api/v3/schedule/interview/url").buildUpon();
        taskHelper.setTask(new RequestBasicTask(getActivity(), "geturl", builder, Request.Method.GET));
        taskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long complete, long total, Object mark) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, final BasicRequestResult result, String message) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:

                        Toast.makeText(getActivity(), Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:

                        if (result.isOpen()) {
                            String cityCodeSecondAb = AbSharedUtil.getString(getActivity(), "cityCodeSecond");
                            String cityCodeSecond = TextUtils.isEmpty(cityCodeSecondAb) ? "1" : cityCodeSecondAb;
                            String url = UserUtils.getWaparameters(getActivity(), result.getUrl().replace("{branchId}", cityCodeSecond), true);
                            CircledoingActivity.newIntance(getActivity(), url, "直招", "h5_job_fastinterview");
                        } else {

                            String urlString = UserUtils.getWaparameters(getActivity(), result.getUrl(), true);
                            CircledoingActivity.newIntance(getActivity(), urlString, "直招", "h5_job_alllist");
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Requests the credit page's login URL using the stored token. The only callers are handler
     * messages 121 and 1212, which both check for a token and securityMobile first.
     */
    private void getDuiBaUrl() {
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit-app.example/api/v2/duiba/integral/duibaMallAutoLoginUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getActivity()));
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        taskHelper.setTask(new BasicRequestTask(builder, Request.Method.GET));
        taskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long complete, long total, Object mark) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, final BasicRequestResult result, String message) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:

                        Toast.makeText(getActivity(), Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // Success requires status to equal R.string.sucess and a non-empty URL;
                        // otherwise nothing opens and no message is shown.
                        if (!result.status.equals(Res.getString(R.string.sucess))) {
                            return;
                        }
                        if (TextUtils.isEmpty(result.getUrl()))
                            return;
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CreditActivity.class);
                        // CreditActivity gets its nav color, title color and URL as extras.
                        // Afterwards the static CreditActivity.creditsListener is replaced with
                        // one whose four callbacks do nothing.
                        intent.putExtra("navColor", "#26c4b6");
                        intent.putExtra("titleColor", "#ffffff");
                        intent.putExtra("url", result.getUrl());
                        startActivity(intent);
                        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {
                            @Override
                            public void onShareClick(WebView webView, String title, String imgUrl, String link, String content) {


                            }

                            @Override
                            public void onLoginClick(WebView webView, String url) {

                            }

                            @Override
                            public void onCopyCode(WebView webView, String code) {

                            }

                            @Override
                            public void onLocalRefresh(WebView webView, String url) {

                            }


                        };
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Subscribe
    public void changStatus(RedShowHide redShowHide) {
        // tvRedPornt is null after onDestroyView, while this subscriber stays registered until
        // onDestroy.
        if (tvRedPornt == null) {
            return;
        }
        if (redShowHide.isShow()) {
            tvRedPornt.setVisibility(View.VISIBLE);
        } else {
            tvRedPornt.setVisibility(View.GONE);
        }

    }

    @Subscribe
    public void hidView(HidView hidView) {
        // Collapses the pinned filter's open menu when a HidView event arrives.
        if (fvTopFilter.isShowing()) {
            fvTopFilter.hide();
        }
    }

    /**
     * 城市变更
     */
    @Override
    public void changeCityIds() {
        // A city picked in the filter view reloads ads from page 1.
        mindex = 1;
        isRefresh = true;
        getAdResources("" + mindex);

    }

    public void showShare(ShowShare showShare) {
        MyApplication.getInstance();
        // Reads a cached ShareRule, and with none cached no dialog appears. The dialog takes its
        // title, image and share text from the first data entry.
        final ShareRule shareData = (ShareRule) MyApplication.getAcache().getAsObject("shareRule");

        if (shareData != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View contentView = inflater.inflate(R.layout.view_jayne_hat, null);

            ImageView imgContent = (ImageView) contentView.findViewById(R.id.img_content);
            TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
            TextView tv_share = (TextView) contentView.findViewById(R.id.tv_share);
            TextView tvTitle = (TextView) contentView.findViewById(R.id.title);
            tvTitle.setText(shareData.data.get(0).getAppShareTitle());
            Glide.with(getActivity()).load(shareData.data.get(0).appShareImgPath).error(R.mipmap.bg_default).into(imgContent);

            // alertDialog is a field because these listeners are created before the dialog exists
            // and read it only when clicked. Both buttons dismiss it and set isShare to true, and
            // only the share button calls ViewUtils.sharApp.
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    AbSharedUtil.putBoolean(getActivity(), "isShare", true);
                }
            });
            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    ViewUtils.sharApp(shareData.data.get(0).getAppShareDesc(), shareData.data.get(0).getAppShareTitle(), getActivity());
                    AbSharedUtil.putBoolean(getActivity(), "isShare", true);

                }
            });

            builder.setView(contentView);
            builder.create();
            // builder.show() creates the dialog, shows it and returns it.
            alertDialog = builder.show();
            alertDialog.show();
        }
    }

    /**
     * 刷新
     *
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Routes RefreshUrl values coming back from login or bind screens. The message and credit
        // values go through the handler, the two BestJob values ask isLoginOrBind before opening
        // BestJobActivity, and mToBindBestJOBValue opens it directly; any other value is ignored.
        if (refreshUrl.getmValue() == mToLoginMessage) {
            mHandler.sendEmptyMessage(12);
        } else if (refreshUrl.getmValue() == mToLoginDuiBa) {
            mHandler.sendEmptyMessage(121);
        } else if (refreshUrl.getmValue() == mToBindDuiBa) {
            mHandler.sendEmptyMessage(1212);
        } else if (refreshUrl.getmValue() == mBestJobBindValue || refreshUrl.getmValue() == mBestJobValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {

                startActivity(new Intent(getActivity(), BestJobActivity.class));
            }
        } else if (refreshUrl.getmValue() == mToBindBestJOBValue) {
            startActivity(new Intent(getActivity(), BestJobActivity.class));

        }
    }

    /**
     * 广告位置获取
     */
    private void getBannerList() {
        // Loads the banner records. Each outcome ends in a UI-thread block that sets
        // smoothListView's top margin and the banner header's visibility.
        TaskHelper<List<AdvResourcePubRecord>, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new GetBannerListTask(getActivity()));
        taskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<List<AdvResourcePubRecord>, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long complete, long total, Object mark) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, List<AdvResourcePubRecord> result, String message) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(getActivity(), Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        // On failure the banner is emptied and hidden, and the list gets a 48 dp
                        // top margin so it sits below the title bar. The bar takes solid
                        // theme_color with text_color search text.
                        isBanner = false;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) smoothListView.getLayoutParams();
                                layoutParams.setMargins(0, DensityUtil.dip2px(getActivity(), 48), 0, 0);
                                smoothListView.setLayoutParams(layoutParams);
                                mBannerLists.clear();
                                listViewAdHeaderView.notifyData(mBannerLists);
                                listViewAdHeaderView.setGone();
                                rlBar.setBackgroundColor(Res.getColor(R.color.theme_color));
                                edtSearchJob.setTextColor(Res.getColor(R.color.text_color));
                            }
                        });
                        break;
                    case SUCESS:
                        Log.d("userLog", "index");
                        // A non-empty result replaces mBannerLists, including the placeholder from
                        // initView, and sets isBanner, which turns on the title fade in onScroll;
                        // an empty result clears isBanner.
                        if (result != null && !result.isEmpty()) {
                            isBanner = true;
                            mBannerLists.clear();
                            mBannerLists.addAll(result);
                            Log.d("usersize===", "" + mBannerLists.size());
                            listViewAdHeaderView.notifyData(mBannerLists);
                            listViewAdHeaderView.setVisable();
                        } else {
                            isBanner = false;
                        }
                        // runOnUiThread keeps the layout changes on the main thread whichever
                        // thread delivers this callback, and runs the block at once if it is
                        // already there.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With a banner, the list has no top margin so the banner sits
                                // under the title bar, and the loop message is removed before
                                // being queued again. Without one, the list moves down 48 dp and
                                // the banner is cleared and hidden.
                                if (isBanner) {
                                    rlBar.setBackgroundResource(Res.getColor(R.color.transparent));
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) smoothListView.getLayoutParams();
                                    layoutParams.setMargins(0, 0, 0, 0);
                                    smoothListView.setLayoutParams(layoutParams);
                                    listViewAdHeaderView.removeBannerLoopMessage();
                                    listViewAdHeaderView.enqueueBannerLoopMessage();
                                    listViewAdHeaderView.setVisable();

                                } else {
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) smoothListView.getLayoutParams();
                                    layoutParams.setMargins(0, DensityUtil.dip2px(getActivity(), 48), 0, 0);
                                    smoothListView.setLayoutParams(layoutParams);
                                    mBannerLists.clear();
                                    listViewAdHeaderView.notifyData(mBannerLists);
                                    listViewAdHeaderView.setGone();
                                }
                            }
                        });
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Override
    public void onViewPageSelectItem(int position) {
        // position indexes mBannerLists directly. Resource type 1 builds a page URL from the
        // resource value, types 2 and 3 pass the value to the circle list or topic detail screen,
        // type 4 uses the value as a URL, and other types do nothing.
        AdvResourcePubRecord record = mBannerLists.get(position);
        if (record != null) {
            String userType = record.getResource().getResourceType();
            Log.d("userType==", userType);
            switch (userType) {
                case "1":
                    if (!CommonUtils.isFastDoubleClick()) {
                        String url = UserUtils.getWaparameter(mActivity, false);
                        CircledoingActivity.newIntance(mActivity, "https://m.jobsite.example/app/zhaopin_" + record.getResource().getResourceValue() + ".html" + url, record.getResource().getTitle(), "");
                    }
                    break;
                case "2":
                    if (!CommonUtils.isFastDoubleClick())

                        CircleHomeCircleListActivity.newInstance(mActivity, record.getResource().getResourceValue(), "", "", "");

                    break;
                case "3":
                    if (!CommonUtils.isFastDoubleClick())
                        CircleFindTpoicDetailActivity.newIntance(mActivity, record.getResource().getResourceValue(), "2", null, "");
                    break;
                case "4":

                    if (!CommonUtils.isFastDoubleClick()) {
                        String bannerUrl = UserUtils.getWaparameters(mActivity, record.getResource().getResourceValue(), true);
                        Log.d("user_url ==", "" + bannerUrl);
                        CircledoingActivity.newIntance(mActivity, bannerUrl, record.getResource().getTitle(), "");
                    }
                    break;

            }
        }
    }

    /**
     * Fetches the interview count and shows it as the tips of channelList entry 1, so channelList
     * must hold at least two entries. It runs from onActivityCreated, from onResume and on visible
     * hints.
     */
    private void getInterViewCount() {
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit-app.example/api/v5/interview/getInterviewInfoCount").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getActivity()));
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        Log.d("userintviewcount===", "" + builder.build().getPath());
        taskHelper.setTask(new RequestBasicTask(getActivity(), "getInterViewCount", builder, Request.Method.GET));
        taskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long complete, long total, Object mark) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, final BasicRequestResult result, String message) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(getActivity(), Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        Log.d("userCount==", "userCount==" + result.getInterviewCount());
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "token")) && result.getStatus().equals(Res.getString(R.string.faliure))) {
                            if (result.getMsg().contains(Res.getString(R.string.msg))) {


                            }
                        }
                        channelList.get(1).setTips(result.getInterviewCount());
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the view exists; isFirstUsed holds back the count request until
        // onCreateView has cleared it.
        if (getUserVisibleHint()) {
            LogUtil.e("CartVisible   one");
            if (isFirstUsed == false) {
                getInterViewCount();
            }
            MobclickAgent.onPageStart("browse_index");
        } else {
            LogUtil.e("CartGone");
        }
    }

    public void goChat() {
        // The chat opens only when isLoginOrBind, asked with mLoginChatValue, returns true, and
        // userLogo is added only when a stored image path exists.
        if (IsLoginAndBindPhone.isLoginOrBind(false, getActivity(), mLoginChatValue, 0)) {
            MobclickAgent.onEvent(getActivity(), "home_index_qiuzhiguwen");
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "YOUR_SERVICE_IM_ID");
            intent.putExtra("userid", "YOUR_SERVICE_IM_ID");
            intent.putExtra("fromUserid", "YOUR_SERVICE_IM_ID");
            intent.putExtra("nickName", AbSharedUtil.getString(getActivity(), "USERNAME"));

            if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(getActivity(), "USERIMGPATH"));
            }

            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }

    }
}
