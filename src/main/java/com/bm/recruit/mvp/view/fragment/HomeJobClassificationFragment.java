/*
 * Drives a home job-list screen: a collapsing header with an image banner, a city label and a
 * filter bar above a paged, pull-to-refresh list of jobs. onLazyInitView wires the views and then
 * starts a refresh. The refresh listener resets the page to 1 and calls getAdResources, whose
 * callback either replaces the list or appends a page, chosen by isRefresh. Filter picks set the
 * fields that getAdResources sends as query parameters. City changes from the picker, the location
 * callback and onResume write the branch id to shared preferences, where both requests read it.
 * The fragment stays an EventBus subscriber from onCreate to onDestroy, which outlives its views,
 * so handlers null-check bound views.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.HomeJobListDataAdapter;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.changeCity;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CityId;
import com.bm.recruit.mvp.model.task.GetBannerListTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.model.task.getAdResourcesTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.ChannelEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.bm.recruit.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterHomeView;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.CityPickerActivity;
import com.bm.recruit.mvp.view.activity.MyResumeBaseInfoActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.activity.UserInterviewSignInActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LocationMyaddress;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.update.UpdateChecker;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as its own banner adapter and click delegate, and as the listener for the location lookup
 * started in initLoacationAddress.
 */
public class HomeJobClassificationFragment extends BaseFragment implements  BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String>, LocationMyaddress.locatioMyAddress {

    @Bind(R.id.banner_guide_content)
    BGABanner mBanner;
    /**
     * Set by the banner request callback; the final UI-thread step in getBannerList shows the
     * banner when true and hides it when false.
     */
    private boolean isBanner;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.news_collapsing_toolbar)
    CollapsingToolbarLayout newsCollapsingToolbar;

    @Bind(R.id.recycler)
    RecyclerView recycler;
    private HomeJobListDataAdapter contentAdapter;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.flite_view)
    FilterHomeView fliteView;

    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.iv_home_top)
    ImageView iv_home_top;
//    让老听工帮我找工作
    @Bind(R.id.lin_let_tolke)
    LinearLayout mLetTolke;
    /**
     * mlist holds the banner image URLs in the same order as mBannerLists, so a banner position
     * indexes both lists; mlist1 gets one empty string per banner.
     */
    private List<String> mlist;
    private List<String> mlist1;

    /**
     * The filter state sent by getAdResources; these defaults are the values sent when nothing is
     * filtered, and onItemFilterClick restores them when a filter group comes back empty.
     */
    private String mLable = "";
    //    "不限",
    private String mJobType = "不限";
    //   "不限",
    private String mEducation = "不限";
    //     "0-0"
    private String mSalary = "0-0";
    /**
     * Sort order value taken from the chosen sort entry; it is sent as order_type.
     */
    private String mOderType = "0";
    /**
     * Index of the open filter tab, or -1 when none is open; onFilterClick compares against it to
     * toggle a tab shut on a second click.
     */
    private int filterPosition = -1;
    /**
     * True while the filter dropdown is hidden. The app-bar offset listener only enables
     * pull-to-refresh when this is true, so the list cannot refresh under an open filter.
     */
    private boolean isRefreshing = true;
    private int mOffset = 0;
    /**
     * Tells the request callback what the in-flight call was: true replaces the list and cache,
     * false appends a page and rolls back mindex on failure.
     */
    private boolean isRefresh;

    /**
     * One-based page number sent as page. Every new query (refresh, filter pick, city change)
     * resets it to 1 before requesting.
     */
    private int mindex = 1;
    //第一个可见条目达到该位置时显示返回顶部
    private int topShowNeedNum = 16;

    /**
     * Banner records in display order; onBannerItemClick reads the record at the clicked position.
     */
    private List<AdvResourcePubRecord> mBannerLists = new ArrayList<>();
    @Bind(R.id.ll_job_list_no)
    LinearLayout ll_job_list_no;
    @Bind(R.id.rl_job_list_has)
    RelativeLayout rl_job_list_has;
    @Bind(R.id.ll_home_newjob_sum)
    LinearLayout ll_home_newjob_sum;
    @Bind(R.id.tv_home_refresh_num)
    TextView tv_home_refresh_num;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout ll_bottom_float_content;
    @Bind(R.id.tv_signd)
    TextView tvSignd;
    /**
     * Backing list for the job adapter: preloaded from the cache, replaced on each successful
     * refresh, and written back to the cache.
     */
    List<AdvResourcePubRecord> advResourcePubRecords;
    private ACache aCache;
    List<AdvResourcePubRecord> advResourcePubRecordsCache;
    /**
     * City names and ids loaded from branch.json; getBranchId checks addresses against it before
     * storing an id.
     */
    private List<CityId> cityIds = new ArrayList<>();
    private boolean ischangeIng;
    private FilterHomeData filterData;
    /**
     * Arguments are an empty bundle; all state is built in onLazyInitView.
     */
    public static HomeJobClassificationFragment newInstance(){
        Bundle args = new Bundle();
        HomeJobClassificationFragment fragment = new HomeJobClassificationFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onCreateView, so events can arrive while the views are
        // unbound; refreshData checks tv_address and mLetTolke for null for that reason.
        EventBus.getDefault().register(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_frist_job_view, container, false);
        // Runs the generated binder; every @Bind field is non-null from here until onDestroyView
        // unbinds.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Order matters: initJobListAdapter must run before refresh.startRefresh, because the
        // refresh listener calls getAdResources, whose callback writes to advResourcePubRecords
        // and contentAdapter.
        super.onLazyInitView(savedInstanceState);
        mlist = new ArrayList<>();
        mlist1 = new ArrayList<>();
        initRefresh();
        initBannerView();
        initLetTolke();
        Log.d("tag", "首页进入 直接开始初始化定位，有无权限并不知道");
        initLoacationAddress();
        initFilterView();
        initJobListAdapter();
        initAppBarChangeListener();
        // Starting the refresh programmatically fires onRefresh, which sets isRefresh, resets the
        // page and loads page 1.
        refresh.startRefresh();
        getBannerList();
        cheJobRefreshNum();
        // Shows the stored address until getBranchId, from onResume or the location callback,
        // overwrites the label.
        tv_address.setText(AbSharedUtil.getString(_mActivity, "USERADDRESS"));
        UpdateChecker.checkForDialog(_mActivity,0);

    }
    /**
     * 首页显示用户悄悄的帮我找工作
     */
    private void initLetTolke() {
        if (!AbSharedUtil.getString(_mActivity, "ISFRIST").equals("1")) {
            if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity,"uid"))){
                ShowUserEditResume();
                AbSharedUtil.putString(_mActivity, "ISFRIST", "1");
            }

        }
        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity,"PROFESSIONABROKER"))){
            AbSharedUtil.putString(_mActivity,"PROFESSIONABROKER","helper_find_job");
            setViewInvisable(mLetTolke);
        }else {
            setViewGone(mLetTolke);
        }

    }
    /**
     * Request codes handed to IsLoginAndBindPhone.isLoginOrBind and BindMobileActivity. They come
     * back as RefreshUrl events, and refreshData resumes the interrupted action by matching them;
     * the literals in its cases equal these constants.
     */
    public static final int mBestJobValue = 12309099;
    private static final int mLoginValue = 3453674;
    private static final int mBindResuemValue = 23534566;
    private static final int mLoginResuemValue = 907866;
    private static final int mBaindValue = 34536741;
    public static final int mBestJobBindValue= 123090039;
    public static final int mToBindBestJOBValue= 2104750;

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() != 50015) {
            if (mLetTolke != null && mLetTolke.getVisibility() == View.VISIBLE) {
                mLetTolke.setVisibility(View.GONE);
            }
        }
        switch (refreshUrl.getmValue()) {
            // Resume codes: after login or binding, the resume editor opens.
            case 907866:
            case 23534566:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginResuemValue, mBindResuemValue)) {
                    startActivity(new Intent(_mActivity, MyResumeBaseInfoActivity.class));

                }
                break;
//                签到刷新
            case 3453674:

            case 34536741:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginValue, mBaindValue)) {
                    UserInterviewSignInActivity.newInstance(_mActivity,0,"",true);
                }
                break;
            // mBestJobValue is passed to isLoginOrBind here but has no case of its own; only these
            // two values lead on to the best-job screen.
            case mBestJobBindValue:
            case mToBindBestJOBValue:
                if (IsLoginAndBindPhone.isLoginOrBind(true,getActivity(),mBestJobValue,mBestJobBindValue)){
                    startActivity(new Intent(getActivity(), BestJobActivity.class));
                }
                break;
            // Sent after location permission is granted and the location is fixed again;
            // tv_address being null means the view is unbound, so the city is not re-resolved.
            case 50015:
                Log.d("tag","定位授权获取后重新定位完成的回调，确定是有授权的，求职者页面");
                if (tv_address != null) {
                    getBranchId();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出点击了我的找工作提示框
     */
    private void ShowUserEditResume() {
        UserResumeDialogFragment userResumeDialogFragment = UserResumeDialogFragment.getInstance(1);
        userResumeDialogFragment.setEditUserResume(new UserResumeDialogFragment.EditUserResume() {
            @Override
            public void colose(int type) {
                userResumeDialogFragment.dismiss();
            }

            @Override
            public void edtiResume(int type) {
                userResumeDialogFragment.dismiss();
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginResuemValue, mBindResuemValue)){
                    startActivity(new Intent(_mActivity,MyResumeBaseInfoActivity.class));
                }

            }
        });
        FragmentManager childFragmentManager = getChildFragmentManager();
        userResumeDialogFragment.show(childFragmentManager,"test_time_dialog_tag");
        VdsAgent.showDialogFragment(userResumeDialogFragment, childFragmentManager, "test_time_dialog_tag");

    }

    /**
     * 检查是否需要显示每天刷新多少
     * 存入
     */
    private void cheJobRefreshNum() {

        if (checkNeedShowJobRefresh()) {
            getJobCount();
        } else {
            setViewGone(ll_home_newjob_sum);
        }

    }

    private void initAppBarChangeListener() {

        // AppBarLayout reports 0 when fully expanded and negative values as it collapses.
        // Pull-to-refresh is allowed only at offset 0 or more with the filter hidden, so a pull on
        // a collapsed header scrolls rather than refreshes. Overscroll stays off in both branches.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("offfect==", verticalOffset + "");
                mOffset = verticalOffset;
                if (verticalOffset >= 0 && isRefreshing) {
                    refresh.setEnableRefresh(true);
                    refresh.setEnableOverScroll(false);
                } else {
                    refresh.setEnableRefresh(false);
                    refresh.setEnableOverScroll(false);
                }


            }
        });
    }

    private void initBannerView() {
        // The banner calls fillBannerItem to draw each image and onBannerItemClick on taps.
        mBanner.setAdapter(this);
        mBanner.setDelegate(this);
    }


    private void initRefresh() {
        // The header grows from 100 to at most 120 and the footer from 40 to at most 80; floating
        // refresh keeps the list in place while the header shows.
        ProgressLayout header = new ProgressLayout(_mActivity);
        refresh.setHeaderView(header);
        refresh.setFloatRefresh(true);
        refresh.setEnableOverScroll(false);
        refresh.setHeaderHeight(100);
        refresh.setMaxHeadHeight(120);
        refresh.setBottomHeight(40);
        refresh.setMaxBottomHeight(80);
        // The recycler is the content the refresh layout watches for pull and load-more gestures.
        refresh.setTargetView(recycler);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The spinner is closed at once; the reload continues in the background, and the
                // success callback calls finishRefreshing again when the data lands.
                super.onRefresh(refreshLayout);
                isRefresh = true;
                if (refresh != null) {
                    refresh.finishRefreshing();
                }
                mindex = 1;
                getAdResources();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                // The page advances before the request. A failed load-more lowers it again, so
                // the next attempt asks for the same page.
                mindex++;
                Log.d("mindex==", "" + mindex);
                getAdResources();
            }
        });
    }

    private LinearLayoutManager jobLineLayoutManager;

    /**
     * Builds the list from the cache so content shows before the first request returns; the cached
     * object is cast unchecked and ignored when null or empty.
     */
    private void initJobListAdapter() {
        advResourcePubRecords = new ArrayList<>();
        aCache = MyApplication.getAcache();
        advResourcePubRecordsCache = (List<AdvResourcePubRecord>) aCache.getAsObject("LISTCACHE");
        if (advResourcePubRecordsCache != null && !advResourcePubRecordsCache.isEmpty()) {
            advResourcePubRecords.addAll(advResourcePubRecordsCache);
        }
        jobLineLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(jobLineLayoutManager);
        contentAdapter = new HomeJobListDataAdapter(recycler);
        // The header layout is added as a header view, so the recycler gets the wrapping adapter
        // from getHeaderAndFooterAdapter rather than contentAdapter itself.
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.home_head_temp, null);
        contentAdapter.addHeaderView(headView);
        recycler.setAdapter(contentAdapter.getHeaderAndFooterAdapter());
        contentAdapter.setData(advResourcePubRecords);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is the idle state, so the back-to-top control only changes when
                // scrolling stops. With topShowNeedNum at 16, a first visible position of 16 shows
                // it and hides the prompt view; 15 hides it.
                if (newState == 0) {
                    if (jobLineLayoutManager != null) {
                        if (jobLineLayoutManager.findFirstVisibleItemPosition() >= topShowNeedNum) {
                            setViewInvisable(iv_home_top);
                            setViewGone(mLetTolke);
                        } else {
                            setViewGone(iv_home_top);
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        contentAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Guards against a double tap; the detail URL is the job's baseId page plus the
                // parameter string and the channel value as cc.
                if (!CommonUtils.isFastDoubleClick()) {
                    String waparameter = UserUtils.getWaparameter(_mActivity, false);
                    String url = waparameter + "&cc=" + MyApplication.getmAppQD();
                    CircledoingActivity.newIntance(_mActivity, "https://m.jobs-portal.example/app/zhaopin_" + contentAdapter.getData().get(position).getBaseId() + ".html" + url, "", "");

                }
            }
        });
    }

    /**
     * Fills the filter bar with sort and category data, then wires its callbacks. Each pick clears
     * filterPosition, sets a query field and page 1, and restarts the refresh.
     */
    private void initFilterView() {

        filterData = new FilterHomeData();

        filterData.setSorts(ModelUtil.getSortData());

        filterData.setCategorys(ModelUtil.getHomeCategoryData());

        fliteView.setFilterData(filterData);

        fliteView.setOnFilterClickListener(new FilterHomeView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int i) {
                // Clicking the open tab again closes everything; another tab switches to it. The
                // app bar is collapsed in both cases so the dropdown has room.
                if (filterPosition == i) {
                    fliteView.resetAllStatus();
                    filterPosition = -1;
                } else {
                    filterPosition = i;
                    fliteView.showFilterLayout(i);
                }

                appbar.setExpanded(false);

            }


        });
        fliteView.setHideChange(new FilterHomeView.hideChange() {
            @Override
            public void change(boolean isHide) {
                // Hiding the dropdown re-enables pull-to-refresh and shows the bottom float bar;
                // showing it disables refresh and hides the bar. isRefreshing records the state
                // for the app-bar offset listener.
                if (isHide) {
                    refresh.setEnableRefresh(true);
                    refresh.setEnableOverScroll(false);
                    setViewInvisable(ll_bottom_float_content);
                    filterPosition = -1;
                } else {
                    refresh.setEnableRefresh(false);
                    refresh.setEnableOverScroll(false);
                    setViewGone(ll_bottom_float_content);
                }
                isRefreshing = isHide;
            }
        });
        fliteView.setOnItemCategoryClickListener(new FilterHomeView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity entity) {
                filterPosition = -1;
                // A category pick replaces the job type; sort and filter values stay as they were.
                mJobType = entity.getValue();
                mindex = 1;
                refresh.startRefresh();
            }
        });
        fliteView.setOnItemSortClickListener(new FilterHomeView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
                filterPosition = -1;
                Log.d("tag", "onItemSortClick<>" + entity.getKey());
                mOderType = entity.getValue();
                mindex = 1;
                refresh.startRefresh();

            }
        });
        fliteView.setOnItemFilterClickListener(new FilterHomeView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(List<FilterEntity> list1, List<FilterEntity> list2, List<FilterEntity> list3) {
                filterPosition = -1;
                Log.d("tag", "onItemFilterClick<>" + list1.size() + ":" + list2.size() + ":" + list3.size());
                // Labels are joined with a trailing comma, e.g. values "a" and "b" give "a,b,".
                // Education and salary take only the first entry of their lists and fall back to
                // the defaults when a list is empty.
                if (!list1.isEmpty()) {
                    mLable = "";
                    for (FilterEntity filterEntity : list1) {
                        mLable = mLable + filterEntity.getValue() + ",";

                    }
                } else {
                    mLable = "";
                }
                if (!list2.isEmpty()) {
                    mEducation = list2.get(0).getValue();
                } else {
                    mEducation = "不限";
                }
                if (!list3.isEmpty()) {
                    mSalary = list3.get(0).getValue();
                } else {
                    mSalary = "0-0";
                }
                mindex = 1;
                refresh.startRefresh();

            }
        });
    }

    /**
     * cityIds is reloaded on each call; the location helper is created and registered once, then
     * asked to locate again.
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

    @OnClick({R.id.lin_select_city, R.id.lin_serch, R.id.tv_signd, R.id.lin_let_tolke, R.id.iv_home_top, R.id.iv_home_one_job, R.id.btn_home_fast_find_job})
    @Instrumented
    protected void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_select_city:
                Intent intent = new Intent(_mActivity, CityPickerActivity.class);
                // onActivityResult switches only on resultCode, so this request code is not
                // checked there.
                startActivityForResult(intent, 233);
                break;
            case R.id.lin_serch:
                String search_url = StringUtils.getSearchUrl(_mActivity);
                String wa = Res.getString(R.string.job_search);
                WebViewWithTitleActivity.newIntance(_mActivity, search_url, wa, "JOBSEARCH");
                break;
            case R.id.tv_signd:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginValue, mBaindValue)) {
                        UserInterviewSignInActivity.newInstance(_mActivity,0,"",true);
                    }
                }

                break;
            case R.id.iv_home_top:
                if (recycler != null) {
                    // Jumps to the top without animation and hides the control until the scroll
                    // listener shows it again.
                    recycler.scrollToPosition(0);
                    setViewGone(iv_home_top);
                }
                break;
            case R.id.lin_let_tolke:
                setViewGone(mLetTolke);
                break;
            case R.id.iv_home_one_job:
                MobclickAgent.onEvent(_mActivity, "work_robot");
                // Routes by account state. With no token the guidance screen opens, with a token
                // but no bound mobile the bind screen opens, carrying mToBindBestJOBValue so
                // refreshData can resume, and otherwise the best-job screen opens.
                mLetTolke.setVisibility(View.GONE);
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
//                    未登录
                    startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                } else {
                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);

                    } else {
                        startActivity(new Intent(_mActivity, BestJobActivity.class));
                    }
                }
                break;
            case R.id.btn_home_fast_find_job:
                // Same routing as iv_home_one_job, but the prompt view is left as it is.
                MobclickAgent.onEvent(_mActivity, "work_robot");
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
//                    未登录
                    startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                } else {
                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);

                    } else {
                        startActivity(new Intent(_mActivity, BestJobActivity.class));
                    }
                }
                break;
            default:
                break;

        }
    }


    @Subscribe
    public void setemptyView(ChannelEntity channelEntity) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound field is null; pending requests under these three tags are
        // cancelled so their callbacks are less likely to reach the destroyed views.
        ButterKnife.unbind(this);
        UpdateChecker.cancleCheckUpdateTask();
        MyVolley.cancleQueue("getUserList");
        MyVolley.cancleQueue("getBanner");
        MyVolley.cancleQueue("getJobCount");

    }

    private void getAdResources() {
        // The request asks for 20 jobs per page. branch_id comes from preferences, so getBranchId
        // or onActivityResult must have stored it first; the filter fields are sent as they stand.
        Uri.Builder builder = Uri.parse("https://api.jobs-portal.example/api/v8.1/job/findHomePageJobs").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        builder.appendQueryParameter("page", "" + mindex);
        builder.appendQueryParameter("size", "20");
        builder.appendQueryParameter("label", mLable);
        builder.appendQueryParameter("job_type", mJobType);
        builder.appendQueryParameter("education", mEducation);
        builder.appendQueryParameter("salary", mSalary);
        builder.appendQueryParameter("order_type", mOderType);
        Log.d("getadresouce==", builder.toString());
        TaskHelper<AdvResourcePubRecordList, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new getAdResourcesTask(_mActivity, builder));
        taskHelper.setCallback(new Callback<AdvResourcePubRecordList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, AdvResourcePubRecordList result, String message) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // On failure a refresh just closes its spinner. A load-more closes the
                        // footer and lowers mindex again, so the next attempt asks for the same
                        // page. The null check covers views unbound before the reply.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (refresh == null)
                            break;
                        if (isRefresh) {
                            refresh.finishRefreshing();
                        } else {
                            mindex--;
                            refresh.finishLoadmore();
                        }

                        break;
                    case SUCESS:
                        // The view may be unbound already, as on failure, so refresh is
                        // checked for null first.
                        if (refresh == null)
                            return;
                        if (result.data != null && result.data.size() > 0) {

                            // A refresh swaps in the new page, shows the list instead of the empty
                            // view, and replaces the cache entry. Cache write errors are
                            // swallowed, so the list still updates.
                            if (isRefresh) {

                                setJobListVisable(true);
                                advResourcePubRecords.clear();
                                advResourcePubRecords.addAll(result.data);
                                if (aCache != null) {
                                    try {
                                        aCache.remove("LISTCACHE");
                                        aCache.put("LISTCACHE",
                                                (Serializable) advResourcePubRecords);
                                    } catch (Exception ex) {
                                    }
                                }
                                // Auto load-more is set from the first page's size. With 20 per
                                // page, 20 results turn it on and 10 turn it off.
                                if (result.data.size() > 14) {
//                                    还有数据能加载
                                    refresh.setAutoLoadMore(true);
                                } else {
//                                  没有多余的数据加载了
                                    refresh.setAutoLoadMore(false);
                                }
                                contentAdapter.setData(advResourcePubRecords);
                                refresh.finishRefreshing();

                            } else {
                                // A load-more appends to the adapter's data and keeps load-more
                                // enabled.
                                contentAdapter.addMoreData(result.data);
                                refresh.setEnableLoadmore(true);
                                refresh.finishLoadmore();


                            }
                        } else {
                            // An empty refresh shows the empty view and disables load-more; an
                            // empty load-more only disables further loading. The list and cache
                            // are left as they were.
                            if (isRefresh) {
                                refresh.finishRefreshing();
                                refresh.setEnableLoadmore(false);
                                setJobListVisable(false);
                                ToastUtil(Res.getString(R.string.not_find_jobs));
                            } else {
                                refresh.finishLoadmore();
                                refresh.setEnableLoadmore(false);
                            }
                        }
                        break;

                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Loads the banner records. On failure the banner is hidden; on success the URLs are rebuilt
     * and the banner's visibility follows isBanner.
     */
    private void getBannerList() {
        TaskHelper<List<AdvResourcePubRecord>, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new GetBannerListTask(_mActivity));
        taskHelper.setCallback(new Callback<List<AdvResourcePubRecord>, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, List<AdvResourcePubRecord> result, String message) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        isBanner = false;

                        setViewGone(mBanner);

                        _mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });


                        break;
                    case SUCESS:
                        Log.d("userLog", "index");
                        if (result != null && !result.isEmpty()) {
                            // A banner hidden by an earlier failure or empty result is shown again
                            // before new data arrives.
                            if (mBanner != null && mBanner.getVisibility() == View.GONE) {
                                mBanner.setVisibility(View.VISIBLE);
                            }
                            isBanner = true;
                            mBannerLists.clear();
                            mBannerLists.addAll(result);
                            mlist.clear();
                            Log.d("usersize===", "" + mBannerLists.size());
                            // URLs are added in record order, so a click position maps back to the
                            // same record in mBannerLists.
                            for (AdvResourcePubRecord mBannerList : mBannerLists) {
                                mlist.add(mBannerList.getResource().getThumbImageUrl());
                                mlist1.add("");
                            }
                            _mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mBanner != null) {
                                        // Null is passed in place of the captions.
                                        mBanner.setData(mlist, null);
                                    }
                                }
                            });
                        } else {
                            isBanner = false;
                        }

                        // Runs on both success branches; it reads isBanner, which was set above,
                        // and returns early if the view is unbound.
                        _mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mBanner == null) {
                                    return;
                                }
                                if (isBanner) {
                                    mBanner.setVisibility(View.VISIBLE);
                                } else {
                                    mBanner.setVisibility(View.GONE);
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
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        Glide.with(_mActivity).load(model).placeholder(R.mipmap.ic_action_more).error(R.mipmap.ic_action_more).dontAnimate().centerCrop().into(itemView);

    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // The position indexes mBannerLists, which matches mlist order. Resource type "1" opens a
        // job page, "2" a circle list, "3" a post detail and "4" a URL built from the value; other
        // types do nothing.
        AdvResourcePubRecord advResourcePubRecord = mBannerLists.get(position);
        if (advResourcePubRecord != null) {
            String resourceType = advResourcePubRecord.getResource().getResourceType();
            Log.d("userType==",resourceType);
            switch (resourceType) {
//                    单个职位
                case "1":
                    if (!CommonUtils.isFastDoubleClick()) {
                        String waparameter = UserUtils.getWaparameter(_mActivity, false);
                        CircledoingActivity.newIntance(_mActivity, "https://m.jobs-portal.example/app/zhaopin_" + advResourcePubRecord.getResource().getResourceValue() + ".html" + waparameter, "", "");
                    }
                    break;
//                    圈子列表
                case "2":
                    if (!CommonUtils.isFastDoubleClick()) {
                        CircleHomeCircleListActivity.newInstance(_mActivity, advResourcePubRecord.getResource().getResourceValue(), "", "","");
                    }

                    break;
                case "3":
//                    跳转到帖子详情

                    if (!CommonUtils.isFastDoubleClick())
                        CircleFindTpoicDetailActivity.newIntance(_mActivity, advResourcePubRecord.getResource().getResourceValue(), "2", null, "");
                    break;
                case "4":
//                      地址
                    if (!CommonUtils.isFastDoubleClick()) {
                        String waparameters = UserUtils.getWaparameters(_mActivity, advResourcePubRecord.getResource().getResourceValue(), true);
                        Log.d("user_url ==", waparameters);
                        CircledoingActivity.newIntance(_mActivity, waparameters, "","");
                    }

                    break;
                default:
                    break;
            }


        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                if(!TextUtils.isEmpty(data.getStringExtra("picked_city"))&&!TextUtils.isEmpty(data.getStringExtra("picked_city_id"))){
                    String city = data.getStringExtra("picked_city");
                    String city_id = data.getStringExtra("picked_city_id");
                    tv_address.setText(city);
                    AbSharedUtil.putString(_mActivity, "cityName", city);
                    AbSharedUtil.putString(_mActivity, "citycode", city_id);
                    AbSharedUtil.putString(_mActivity, "cityCodeSecond", city_id);
                    isRefresh=true;
                    mindex = 1;
                    getAdResources();
                    getBannerList();
                    EventBus.getDefault().post(new changeCity(data.getStringExtra("picked_city")));
                }
                break;
            default:
                break;

        }
    }

    /**
     * Returns the id of the first entry whose name equals cityName or contains it, else "1". For
     * example, "X" matches an entry named "X&Y" on the contains test, and an unmatched name gives
     * "1".
     */
    public String getCityId(String cityName) {

        for (int i = 0; i < cityIds.size(); i++) {
            CityId send = cityIds.get(i);
            if (TextUtils.equals(send.getCityName(), cityName) || send.getCityName().contains(cityName)) {
                return send.getId();
            }
        }
        return "1";
    }

    @Override
    public void onSuccess() {
        try {
            getBranchId();
            if (refresh != null) {
                refresh.startRefresh();
            }

        } catch (Exception e) {

        }
    }


    @Override
    public void onFailue(String msg) {

    }

    /**
     * The stored cityName wins over the located address, which has 市 removed before matching. When
     * neither matches cityIds, or both are empty, the R.string.sh name is stored with branch id
     * "1"; that name then counts as the user's choice on the next call.
     */
    private void getBranchId() {
        String userSelectAddress = AbSharedUtil.getString(_mActivity, "cityName");
        String address = AbSharedUtil.getString(_mActivity, "USERADDRESS").replace("市", "");
        Log.d("tag", "获取的定位信息《userSelectAddress》" + userSelectAddress + "<userAddress>" + address);
        if (!TextUtils.isEmpty(userSelectAddress)) {
            if (isContant(cityIds, userSelectAddress)) {
                String cityId = getCityId(userSelectAddress);
                AbSharedUtil.putString(_mActivity, "cityName", userSelectAddress);
                AbSharedUtil.putString(_mActivity, "citycode", cityId);
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", cityId);
                tv_address.setText(userSelectAddress);
            } else {
                tv_address.setText(Res.getString(R.string.sh));
                AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
            }
            return;
        }
        if (!TextUtils.isEmpty(address)) {
            if (isContant(cityIds, address)) {
                String cityId = getCityId(address);
                AbSharedUtil.putString(_mActivity, "cityName", address);
                AbSharedUtil.putString(_mActivity, "citycode", cityId);
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", cityId);
                tv_address.setText(address);
            } else {
                tv_address.setText(Res.getString(R.string.sh));
                AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
            }


        } else {
            tv_address.setText(Res.getString(R.string.sh));
            AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
        }
    }

    /**
     * Compares only the part of each city name before the first "&", exactly. For example, "X&Y"
     * matches "X" but not "Y" or "X&Y". A null list gives false.
     */
    private boolean isContant(List<CityId> cityIds, String address) {
        if (cityIds == null) {
            return false;
        }
        for (int i = 0; i < cityIds.size(); i++) {
            CityId cityId = cityIds.get(i);
            String string = cityId.getCityName();
            String[] split = string.split("\\&");
            if (split[0].equals(address)) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-resolves the city each time the fragment resumes, so a city stored elsewhere updates
        // the label and the branch id.
        getBranchId();
    }

    /**
     * Makes the view VISIBLE if it is not already; null views from an unbound fragment are
     * ignored.
     */
    private void setViewInvisable(View mLetTolke) {
        if (mLetTolke != null && mLetTolke.getVisibility() != View.VISIBLE) {
            mLetTolke.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the view GONE if it is not already, with the same null tolerance.
     */
    private void setViewGone(View mLetTolke) {
        if (mLetTolke != null && mLetTolke.getVisibility() != View.GONE) {
            mLetTolke.setVisibility(View.GONE);
        }
    }

    /**
     * @param isShow 当isShow时为true 时为有数据显示 false 无数据显示
     */
    private void setJobListVisable(boolean isShow) {

        if (isShow) {
            setViewGone(ll_job_list_no);
            setViewInvisable(rl_job_list_has);
        } else {
            setViewGone(rl_job_list_has);
            setViewInvisable(ll_job_list_no);

        }

    }

    /*
  检查今天是否需要显示新增职位数量
   */
    private boolean checkNeedShowJobRefresh() {
        int currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int preTimes = AbSharedUtil.getInt(_mActivity, "home_job_refresh_day");
        AbSharedUtil.putInt(_mActivity, "home_job_refresh_day", currentDayOfYear);
        Log.d("tag", "checkNeedShowJobRefresh<currentDayOfYear>" + currentDayOfYear + "<preTimes>" + preTimes);
        if (preTimes == 0) {
            return true;
        } else {
            return currentDayOfYear != preTimes;
        }
    }

    /*
获取今日新增职位数量
 */
    private void getJobCount() {
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs-portal.example/api/v8/job/findTodayJobCount").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        builder.appendQueryParameter("date", DateUtils.getDate(new Date()));
        Log.d("getjobcount==", builder.toString());
        taskHelper.setTask(new RequestBasicTask(_mActivity,"getJobCount", builder,Request.Method.GET));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String message) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        setViewGone(ll_home_newjob_sum);

                        break;
                    case SUCESS:
                        // An empty or "0" count hides the view; any other count is shown and
                        // hidden again 3000 ms later.
                        if (!TextUtils.isEmpty(result.getUnReadCount()) && !result.getUnReadCount().equals("0")) {
                            setViewInvisable(ll_home_newjob_sum);
                            if (tv_home_refresh_num != null) {
                                tv_home_refresh_num.setText(result.getUnReadCount());
                                ll_home_newjob_sum.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setViewGone(ll_home_newjob_sum);
                                    }
                                }, 3000);
                            }
                        } else {
                            setViewGone(ll_home_newjob_sum);
                        }
                        break;
                    default:
                        break;

                }
            }
        });
        taskHelper.execute();
    }

//    处理fanhui键

    @Override
    public boolean onBackPressedSupport() {
        // An open filter dropdown takes the back press and closes; otherwise the base class
        // handles it.
        if (fliteView.isShowing()) {
            fliteView.hide();
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Created lazily in initLoacationAddress and reused across calls.
     */
    private LocationMyaddress mLocationMyAddress;
}
