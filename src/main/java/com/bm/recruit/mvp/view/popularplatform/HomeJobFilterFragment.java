/*
 * Shows a paged, filterable job list for one of three job categories, chosen by the "type"
 * argument, which also picks the request endpoint and the title. Lazy init takes the city and any
 * preset filter from arguments or saved preferences, then wires the filter view, app bar and list
 * adapter, and starts a refresh. Every filter change resets the page to 1 and restarts the
 * refresh; the refresh listener calls getAdResources, which builds the query from the shared
 * filter fields. Results replace the list on refresh or are appended on load-more. The robot icon
 * checks login and phone binding, and an EventBus event resumes that flow after binding.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.CompanyAdvertising;
import com.bm.recruit.mvp.model.enties.platform.HomeJobLabelsData;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.model.enties.platform.YanlanShopList;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.bm.recruit.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterHomeHourTypeView;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.LoadingLayout;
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
 * 综合工作列表
 */
public class HomeJobFilterFragment extends BaseFragment {
    /**
     * Values of the "type" argument that initToolbar and emptyTip compare mType against; any other
     * value leaves mCurrentApi empty, so getAdResources returns without requesting.
     */
    public static final int StudenworkFLAG = 0;//学生工
    public static final int HourWorkFlag = 1;//小时工
    public static final int HightBackFlag = 2;//高返费
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.flite_view)
    FilterHomeHourTypeView mFliteView;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * 1-based page number sent as pageNumber. Refresh and every filter change reset it to 1,
     * load-more increments it, and a failed load-more rolls it back.
     */
    private int mIndex = 1;
    /**
     * Index of the filter tab whose panel is open, or -1 when none is; tapping the open tab again
     * closes it.
     */
    private int filterPosition = -1;
    /**
     * Whether pull-to-refresh may be enabled. It is set by the filter layout's hide callback and
     * read by the app bar offset listener, so refresh stays off while a filter panel is open.
     */
    private boolean isRefreshing = true;
    private String mLabel_Free_eat;//包吃
    private String mLabel_Free_live;//包住
    /**
     * initData uses this value to decide which request field receives mTypeName or mTypeId.
     */
    private String mEnglishName;//根据英文名可以区分搜索时的来源
    private String mTypeName;//搜索带过来的类型值
    private String mTypeId;
    private String mBranchId;//外部带过来的城市ID
    private String mBranchId_Init;
    private String mBundleBranchId;
    /**
     * Filter fields sent with every list request; they hold these starting values until a filter
     * selection or an argument replaces them.
     */
    private String mLable = "";
    private String mJobType = "不限";
    private String mEducation = "不限";
    private String mSalary = "0";
    private String mOderType = "0";//排序方式
    private String mWorkType = "";//工作类型
    private String mContractType = "";//合同类型
    private String jiesuantype = "0";//结算方式
    private String salaryTypes = "2";//工资类型
    private int preSelectPosition = -1;
    private int preTypeSelectPosition = -1;
    private JoneBaseAdapter<HomeJobLabelsData> hotLabAdapter;
    private JoneBaseAdapter<HomeJobLabelsData> hotTypeAdapter;
    private JoneBaseAdapter<JobDataModel.JobModel> mHomeJobListDataAdapter;
    /**
     * Request codes passed to BindMobileActivity and IsLoginAndBindPhone; refreshData matches
     * incoming events against mToBindBestJOBValue and mBestJobBindValue.
     */
    private static final int mBestJobLoginValue = 4449002;
    private static final int mToBindBestJOBValue = 4449001;
    private static final int mBestJobBindValue = 4449003;
    private String mCityName;
    @Bind(R.id.empty_tip)
    TextView empty_tip;
    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    private String mCurrentApi = "";  //当前请求哪种工作类型 学生工 小时工 高返佣
    private FilterHomeData filterData;
    /**
     * Backing list handed to the adapter; a refresh clears and refills it, while load-more appends
     * through the adapter.
     */
    List<JobDataModel.JobModel> mJObListData;
    /**
     * True for a pull-to-refresh and false for load-more; the request callback reads it to choose
     * between replacing and appending, and between finishRefreshing and finishLoadmore.
     */
    private boolean mIsRefresh;
    private final int mPageSize = 20;
    private CompanyAdvertising.CompanyAdvertisingInfo companyAdvertisingInfo;
    private int mType = -1;

    private ArrayList<String> mSubsidyCities; //有补贴的城市

    /**
     * Only the type goes into the arguments, so the other keys read in onCreate are absent, those
     * fields stay null, and initData falls through to the saved city code.
     */
    public static HomeJobFilterFragment newInstance(int type) {
        HomeJobFilterFragment fragment = new HomeJobFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on non-null arguments, which newInstance provides; a missing "type" yields -1,
        // which matches none of the three flags.
        mType = getArguments().getInt("type", -1);
        mLabel_Free_eat = getArguments().getString("free_eat");
        mLabel_Free_live = getArguments().getString("free_live");
        mEnglishName = getArguments().getString("type_english_name");
        mTypeName = getArguments().getString("type_value");
        mTypeId = getArguments().getString("type_id");
        mBundleBranchId = getArguments().getString("branch_id");

        mSubsidyCities = getArguments().getStringArrayList("mSubsidyCities");
        // Falls back to the saved city name when the argument is absent.
        mCityName = getArguments().getString("CityName", AbSharedUtil.getString(_mActivity, "cityName"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_filtrace_three_type, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refreshData receives events only
        // while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Student and hourly types share one endpoint; getAdResources adds the workType parameter
     * whenever that endpoint is in use.
     */
    private void initToolbar() {
        if (mType == StudenworkFLAG) {
            mCurrentApi = "https://api.recruit.example/rest/job/v1/findJobListByworkType";
            mTvTitle.setText("学生工");
        } else if (mType == HourWorkFlag) {
            mCurrentApi = "https://api.recruit.example/rest/job/v1/findJobListByworkType";
            mTvTitle.setText("小时工");
        } else if (mType == HightBackFlag) {
            mCurrentApi = "https://api.recruit.example/rest/job/v1/findHighReturnFeeJobList";
            mTvTitle.setText("高返费");
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initData();
        getHasShops(mBranchId);
        initFilterView();
        initAppBarChangeListener();
        initJobListAdapter();
        initRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests by the tags their tasks were created with, so their callbacks
        // stop before ButterKnife clears the bound views.
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("getgoodjobs");
        MyVolley.cancleQueue("getHotCompany");
        MyVolley.cancleQueue("getHasShops");
        MyVolley.cancleQueue("getHotLabsData");
        MyVolley.cancleQueue("requestHotTypeData");
        ButterKnife.unbind(this);
    }

    /**
     * Precedence: an explicit branch_id argument comes first; otherwise mEnglishName picks which
     * filter receives the search value; otherwise the saved second-level city code is used.
     * Example: mEnglishName "label" with mTypeName "X" sets mLable to "X" and the branch to the
     * saved code.
     */
    private void initData() {
        //根据传递过来的参数做出相应的设置
        if (!TextUtils.isEmpty(mBundleBranchId)) {
            mBranchId = mBundleBranchId;
            mBranchId_Init = mBundleBranchId;
        } else if (!TextUtils.isEmpty(mEnglishName) && TextUtils.isEmpty(mTypeName) == false) {
            if (TextUtils.equals(mEnglishName, "job_type")) {
                mJobType = mTypeName;
                mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
            } else if (TextUtils.equals(mEnglishName, "label")) {
                mLable = mTypeName;
                mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
            } else if (TextUtils.equals(mEnglishName, "work_type")) {
                mWorkType = mTypeId;
                mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
            } else if (TextUtils.equals(mEnglishName, "branch_id")) {
                mBranchId = mTypeId;//地区id
                mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
            } else if (TextUtils.equals(mEnglishName, "contract_type")) {
                mContractType = mTypeId;
                // contract_type clears the branch, so getHasShops queries with the saved city code
                // instead.
                mBranchId = "";
                mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
            }
        } else {
            mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
            mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
        }
    }

    //获取城市是否有店铺
    private void getHasShops(String mBranchId) {
        Uri.Builder builder = Uri.parse("https://api.recruit.example/rest/v1/storeInfo/hasStore").buildUpon();
        if (TextUtils.isEmpty(mBranchId)) {
            builder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        } else {
            builder.appendQueryParameter("branch_id", mBranchId);
        }
        TaskHelper<YanlanShopList, String> help = new TaskHelper<>();
        help.setTask(new JoneBaseRequestTask<YanlanShopList>(_mActivity, builder, "getHasShops", 0, YanlanShopList.class));
        help.setCallback(new Callback<YanlanShopList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, YanlanShopList who, String msg) {
                // FAIL and EXCEPTION are ignored; on SUCESS, a missing body or a code other than
                // "10000" returns early.
                switch (code) {
                    case FAIL:
                        break;
                    case SUCESS:
                        if (who == null) {
                            return;
                        } else if (!who.getCode().equals("10000")) {
                            return;
                        }
                        break;
                    case EXCEPTION:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long fileSize, long speed, Object tag) {
            }
        });
        help.execute();
    }

    /**
     * Makes the view visible unless it already is; a null view is ignored. setViewGone works the
     * same way for GONE.
     */
    private void setViewInvisable(View view) {
        if (view != null) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setViewGone(View view) {
        if (view != null) {
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the sort and category options into the filter view, then registers callbacks that
     * store each selection in the request fields and restart the refresh from page 1.
     */
    private void initFilterView() {
        filterData = new FilterHomeData();
        //加载排序 筛选  行业数据
        filterData.setSorts(ModelUtil.getSortBackCost());
        filterData.setCategorys(ModelUtil.getHomeCategoryData());
        mFliteView.setFilterData(filterData);
        mFliteView.setOnFilterClickListener(new FilterHomeHourTypeView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tapping the tab that is already open resets all panels and clears
                // filterPosition; any other tab opens its own panel. Either way the app bar is
                // then collapsed.
                if (filterPosition == position) {
                    mFliteView.resetAllStatus();
                    filterPosition = -1;
                } else {
                    filterPosition = position;
                    mFliteView.showFilterLayout(position);
                }
                //关闭appbar布局
                mAppbar.setExpanded(false);
            }
        });
        mFliteView.setHideChange(new FilterHomeHourTypeView.hideChange() {
            @Override
            public void change(boolean isHide) {
                // When the panel hides, refresh is re-enabled and filterPosition is cleared; while
                // a panel shows, refresh is disabled. Over-scroll stays off in both cases.
                if (isHide) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                    filterPosition = -1;
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
                isRefreshing = isHide;
            }
        });

        mFliteView.setOnItemCategoryClickListener(new FilterHomeHourTypeView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity entity) {
                filterPosition = -1;
                mJobType = entity.getValue();
                mIndex = 1;
                // startRefresh goes through the refresh listener's onRefresh, which sets
                // mIsRefresh and requests the list again with the new jobType.
                mRefreshLayout.startRefresh();
            }
        });
        mFliteView.setOnItemSortClickListener(new FilterHomeHourTypeView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
                filterPosition = -1;

                mOderType = entity.getValue();
                mIndex = 1;
                mRefreshLayout.startRefresh();

            }
        });
        mFliteView.setOnItemFilterClickListener(new FilterHomeHourTypeView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(List<FilterEntity> labels, List<FilterEntity> edectionDatas, List<FilterEntity> salaryDatas, List<FilterEntity> settlementTypes, String defaultSalaryType) {
                filterPosition = -1;
                // Joins label values with commas and no trailing comma: values "a" and "b" give
                // "a,b"; an empty selection clears mLable.
                if (labels.isEmpty() == false) {
                    mLable = "";
                    for (int i = 0; i < labels.size(); i++) {
                        if (i == (labels.size() - 1)) {
                            mLable = mLable + labels.get(i).getValue();
                        } else {
                            mLable = mLable + labels.get(i).getValue() + ",";
                        }
                    }
                } else {
                    mLable = "";
                }
                // Only the first selected education entry and the first salary entry are used; an
                // empty selection restores the default.
                if (edectionDatas.isEmpty() == false) {
                    mEducation = edectionDatas.get(0).getValue();
                } else {
                    mEducation = "不限";
                }
                //结算方式
                if (settlementTypes.isEmpty() == false) {
                    jiesuantype = settlementTypes.get(0).getValue();
                    salaryTypes=jiesuantype;
                } else {
                    salaryTypes=defaultSalaryType;
                }
                //工资
                if (salaryDatas.isEmpty() == false) {
                    mSalary = salaryDatas.get(0).getValue();
                } else {
                    mSalary = "0";
                }
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
        //预设包住、包吃标签
        if (TextUtils.isEmpty(mLabel_Free_eat) == false && TextUtils.isEmpty(mLabel_Free_live) == false) {
            List<FilterEntity> tempTabLists = new ArrayList<>();
            tempTabLists.add(new FilterEntity("包住宿", "包住"));
            tempTabLists.add(new FilterEntity("包用餐", "包吃"));
            mFliteView.setFilterAdapter(tempTabLists);
            if (tempTabLists.isEmpty() == false) {
                mLable = "";
                for (int i = 0; i < tempTabLists.size(); i++) {
                    if (i == (tempTabLists.size() - 1)) {
                        mLable = mLable + tempTabLists.get(i).getValue();
                    } else {
                        mLable = mLable + tempTabLists.get(i).getValue() + ",";
                    }
                }
            } else {
                mLable = "";
            }
        }
    }

    private void initAppBarChangeListener() {
        // Refresh is allowed only while the offset is not negative, that is with the app bar fully
        // expanded, and only while no filter panel is open.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticaloffset) {
                Log.d("offfect==", "" + verticaloffset);
                if (verticaloffset >= 0 && isRefreshing) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
            }
        });
    }

    /**
     * The recycler shows the adapter's header/footer wrapper around mJObListData.
     */
    private void initJobListAdapter() {
        mJObListData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity,
                LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(linearLayoutManager);
        initPlanDAdapter();
        mHomeJobListDataAdapter.setData(mJObListData);
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mHomeJobListDataAdapter.getHeaderAndFooterAdapter());
        mHomeJobListDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Negative positions are ignored, and isFastDoubleClick drops repeated taps.
                // Otherwise the tapped job's type is recorded, and its jobId and branchId are
                // passed to PlatformForFragmentActivity.
                if (position < 0) {
                    return;
                }
                if (!CommonUtils.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveJobName(mHomeJobListDataAdapter.getData().get(position).getJobType());
                    String finalUrl = UserUtils.getWaparameter(_mActivity, false) + "&cc=" + MyApplication.getmAppQD();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", mHomeJobListDataAdapter.getData().get(position).getJobId());
                    bundle.putString("branchId", mHomeJobListDataAdapter.getData().get(position).getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);


                }
            }
        });
    }

    /**
     * Binds one job row: the hot badge when isHot is "1", the full-pay badge when the title
     * contains "满天薪", the salary range, reward, place and time line, up to three labels, title,
     * company name and logo.
     */
    private void initPlanDAdapter() {
        mHomeJobListDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(mRecycler, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel item) {
                if (TextUtils.equals(item.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(item.getTitle()) == false && item.getTitle().contains("满天薪")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }

                // Rows with workType "5" show the hourly range with the per-hour unit; other rows
                // show the monthly range. Either range is hidden unless both of its ends are
                // non-empty.
                if (TextUtils.equals(item.getWorkType(), "5")) {
                    if (TextUtils.isEmpty(item.getHourSalaryFrom()) == false && TextUtils.isEmpty(item.getHourSalaryTo()) == false) {
                        helper.setText(R.id.tv_money, item.getHourSalaryFrom() + "-" + item.getHourSalaryTo());
                        helper.setText(R.id.unit_money, "元/小时");
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    }
                } else {
                    if (TextUtils.isEmpty(item.getMonthSalaryFrom()) == false && TextUtils.isEmpty(item.getMonthSalaryTo()) == false) {
                        helper.setText(R.id.tv_money, item.getMonthSalaryFrom() + "-" + item.getMonthSalaryTo());
                        helper.setText(R.id.unit_money, "元/月");
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    }
                }

                // INVISIBLE rather than GONE keeps the reward slot's space in the row.
                if (TextUtils.isEmpty(item.getRewardPrice())) {
                    helper.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward, item.getRewardPrice() + "元");
                }

                // The county is preferred over the city, and the time is appended after a middle
                // dot. County "A" and time "T" give "A·T"; with no place at all the text is "·T".
                String areaJobTime = "";
                if (TextUtils.isEmpty(item.getCountyText())) {
                    if (TextUtils.isEmpty(item.getCityText()) == false) {
                        areaJobTime = areaJobTime + item.getCityText();
                    }
                } else {
                    areaJobTime = areaJobTime + item.getCountyText();
                }

                if (TextUtils.isEmpty(item.getTimeString()) == false) {
                    areaJobTime = areaJobTime + "·" + item.getTimeString();
                }
                helper.setText(R.id.tv_focus, areaJobTime);
                if (TextUtils.isEmpty(item.getJobLabel())) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    // At most three comma-separated labels are shown, and any further ones are
                    // dropped. "a,b" fills the first two slots and leaves the third invisible.
                    if (item.getJobLabel().contains(",")) {
                        String[] splitObj = item.getJobLabel().split(",");
                        helper.getView(R.id.tv_label01).setVisibility(splitObj.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label01, splitObj.length >= 1 ? splitObj[0] : "");

                        helper.getView(R.id.tv_label02).setVisibility(splitObj.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label02, splitObj.length >= 2 ? splitObj[1] : "");

                        helper.getView(R.id.tv_label03).setVisibility(splitObj.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label03, splitObj.length >= 3 ? splitObj[2] : "");
                    } else {
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, item.getJobLabel());

                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }
                // When both the tag row and the salary are GONE, the tag row is switched to
                // INVISIBLE so the row keeps that space.
                if (helper.getView(R.id.ll_tag_layout).getVisibility() == View.GONE && helper.getView(R.id.tv_money).getVisibility() == View.GONE) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.tv_company_name, item.getTitle());
                if (TextUtils.isEmpty(item.getCompanyName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, item.getCompanyName());
                }
                // The placeholder image shows while the logo loads and when loading fails;
                // dontAnimate skips the transition animation.
                Glide.with(_mActivity).load(item.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
    }

    //刷新相关
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);

        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts at page 1, while load-more advances mIndex before requesting;
                // the request callback undoes that advance if the request fails.
                mIsRefresh = true;
                mIndex = 1;
                getAdResources();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mIndex = mIndex + 1;
                getAdResources();
            }
        });
        mRefreshLayout.startRefresh();
    }

    /**
     * 详细的职位数据
     */
    private void getAdResources() {
        if (TextUtils.isEmpty(mCurrentApi) || mFliteView == null) {
            return;
        }
        Uri.Builder builder = Uri.parse(mCurrentApi).buildUpon();
        builder.appendQueryParameter("jobLabel", mLable);
        builder.appendQueryParameter("jobType", mJobType);
        builder.appendQueryParameter("education", mEducation);
        builder.appendQueryParameter("salarytotal", mSalary);
        builder.appendQueryParameter("sort", mOderType);
        builder.appendQueryParameter("pageNumber", mIndex + "");
        builder.appendQueryParameter("pageSize", mPageSize + "");
        builder.appendQueryParameter("salaryType", salaryTypes);
        if (mCurrentApi.equals("https://api.recruit.example/rest/job/v1/findJobListByworkType")) {
            builder.appendQueryParameter("workType", "5");//只取小时工类型
        }
        Log.d("url==", builder.toString());
        TaskHelper<JobDataModel, String> help = new TaskHelper<>();
        help.setTask(new JoneBaseRequestTask<JobDataModel>(_mActivity, builder, "getgoodjobs", 0, JobDataModel.class));
        help.setCallback(new Callback<JobDataModel, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel who, String msg) {
                // On failure a toast is shown. A refresh simply finishes, while a load-more also
                // steps the page back one, so the next load-more asks for the same page again.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mIndex = mIndex - 1;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                    case SUCESS:
                        // Stops here when the views were unbound before the response arrived.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        // A non-empty page replaces the list on refresh or is appended on
                        // load-more. An empty refresh shows the type-specific empty tip; an empty
                        // load-more just finishes. Load-more stays enabled in every success case.
                        if (who != null && who.getData() != null && who.getData().size() > 0) {
                            if (mIsRefresh) {
                                setViewViable(true);
                                mJObListData.clear();
                                mJObListData.addAll(who.getData());
                                mHomeJobListDataAdapter.setData(mJObListData);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mHomeJobListDataAdapter.addMoreData(who.getData());
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            if (mIsRefresh) {
                                emptyTip();
                                setViewViable(false);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long fileSize, long speed, Object tag) {
            }
        });
        help.execute();
    }

    /**
     * Status 0 is used when a refresh returned jobs and 1 when it came back empty.
     */
    private void setViewViable(boolean isViewVisable) {
        if (isViewVisable) {
            ll_loading.setStatus(0);
        } else {
            ll_loading.setStatus(1);
        }
    }

    @OnClick({R.id.fl_close, R.id.iv_filter_chat_findjob, R.id.tv_save, R.id.tv_gojob_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_gojob_home:
                _mActivity.onBackPressed();
                break;
            case R.id.iv_filter_chat_findjob:
                MobclickAgent.onEvent(_mActivity, "work_robot");
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    Intent intent = new Intent(_mActivity, ResumeGuidanceActivity.class);
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                    } else {
                        Intent intent = new Intent(_mActivity, BestJobActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mToBindBestJOBValue || refreshUrl.getmValue() == mBestJobBindValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobLoginValue, mBestJobBindValue)) {
                Intent intent = new Intent(getActivity(), BestJobActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Sets the tip text for the current type; any other type leaves the text unchanged.
     */
    private void emptyTip() {
        if (mType == StudenworkFLAG) {
            empty_tip.setText("暂无“学生工”搜索结果");
        } else if (mType == HourWorkFlag) {
            empty_tip.setText("暂无“小时工”搜索结果");
        } else if (mType == HightBackFlag) {
            empty_tip.setText("暂无“高返费”搜索结果");
        }
    }
}
