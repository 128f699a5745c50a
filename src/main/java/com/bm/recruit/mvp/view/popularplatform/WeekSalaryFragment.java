/*
 * Shows one paged, filterable job list whose mode (high return fee, hourly work or daily pay)
 * comes from the type argument, with a region strip, filter bar, ticker and a staggered animation
 * on the first rows. Every load runs through the refresh layout: onRefresh fetches regions first
 * (refreshRegionCity then calls getAdResources) or goes straight to getAdResources, and onLoadMore
 * raises the page and calls getAdResources. The presenter answers through the
 * WeekSalaryContract.View callbacks, which close the spinner and fill or empty the list.
 * mIsRefresh, mIndex and isRequestRegion carry the in-flight load's kind, its page and whether
 * regions are refetched.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.changeCity;
import com.bm.recruit.mvp.model.enties.platform.CitySeletedModel;
import com.bm.recruit.mvp.model.enties.platform.DanMuModel;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.bm.recruit.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterHomeHourTypeView;
import com.bm.recruit.mvp.view.activity.CityPickerActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.WeekSalaryContract;
import com.bm.recruit.rxmvp.presenter.WeekSalaryPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.DanMuView;
import com.bm.recruit.witgets.LoadingLayout;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.collection.GrowingIO;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 高返费、小时工、日结 岗位列表
 * 根据 type 区分
 */

public class WeekSalaryFragment extends BaseMvpFragment<WeekSalaryPresenter> implements WeekSalaryContract.View {
    /**
     * Filled by the generated ViewBinder and nulled again by its unbind. This is why the presenter
     * callbacks check mRefreshLayout or view_danmu for null before touching any view.
     */
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    @Bind(R.id.view_danmu)
    DanMuView view_danmu;
    @Bind(R.id.recyclerView_city)
    RecyclerView recyclerView_city;
    @Bind(R.id.flite_view)
    FilterHomeHourTypeView fliteView;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.img_banner)
    ImageView img_banner;
    @Bind(R.id.tv_gojob_home)
    TextView tv_gojob_home;
    @Bind(R.id.empty_tip)
    TextView empty_tip;
    @Bind(R.id.tv_show_return)
    TextView tv_show_return;
    @Bind(R.id.ll_show_return)
    LinearLayout ll_show_return;
    @Bind(R.id.ll_otherlayout)
    LinearLayout ll_otherlayout;
    @Bind(R.id.ll_hour_layout)
    LinearLayout ll_hour_layout;
    @Bind(R.id.img_daka)
    ImageView img_daka;
    //高返费
    public static final int FLAG_HIGH_RETURN = 1;
    //小时工
    public static final int FLAG_HOUR_WORK = 2;
    //日结
    public static final int FLAG_WEEK_SALARY = 3;
    /**
     * Regions shown in the horizontal strip. refreshRegionCity refills it and notifies
     * joneBaseAdapter, and getAdResources reads it to find the selected region's city id. An empty
     * list makes getAdResources skip the request.
     */
    ArrayList<CitySeletedModel.CityModel> cityModelList = new ArrayList<>();
    /**
     * One of the FLAG_ constants, read from the arguments in onCreate, or -1 when no type was
     * stored. With -1 no endpoint is set in onLazyInitView, so getAdResources never issues a job
     * request.
     */
    private int mType;
    /**
     * Job rows. Refresh replaces its data and load-more appends to it; the click listener and the
     * animation handler index into the same data.
     */
    private JoneBaseAdapter<JobDataModel.JobModel> mJobDataAdapter;
    private JoneBaseAdapter<CitySeletedModel.CityModel> joneBaseAdapter;
    /**
     * True while a pull-to-refresh load is running and false for load-more. Every callback uses it
     * to choose between finishRefreshing and finishLoadmore, and between replacing and appending
     * rows. The filter panel's hideChange callback and onRefresh also set it, and
     * initAppBarChangeListener reads it.
     */
    private boolean mIsRefresh = true;
    /**
     * 1-based page number sent as pageNumber. It is reset to 1 by onRefresh and by every filter
     * pick, raised by onLoadMore, and lowered again when a load-more fails.
     */
    private int mIndex = 1;
    /**
     * Sent as pageSize. A response with exactly this many rows is taken to mean another page may
     * exist.
     */
    private int mPageSize = 20;
    private FilterHomeData filterData;
    /**
     * Index of the filter tab whose panel is open, or -1 when none is. Comparing against it lets a
     * second tap on the same tab close the panel.
     */
    private int filterPosition = -1;
    /**
     * Label filter sent as jobLabel. Each picked value is followed by a comma, and an empty string
     * means no label filter.
     */
    private String mLable = "";
    /**
     * Category and education start at the "unlimited" value and are sent as jobType and education
     * until the user picks something else.
     */
    private String mJobType = "不限";
    private String mEducation = "不限";
    private String mSalary = "";
    /**
     * Sort value from the sort panel, sent as sort.
     */
    private String mOderType = "0";//排序规则
    /**
     * Last settlement value picked in the filter panel. When one is picked it is copied into
     * salaryTypes, which is what the request actually sends.
     */
    private String jiesuantype = "0";//结算方式
    /**
     * Sent as salaryType. Overwritten on each filter confirmation, either with the picked
     * settlement value or with the value the filter view passes.
     */
    private String salaryTypes = "2";

    /**
     * Endpoint for the current type, set in onLazyInitView. An empty value makes getAdResources
     * skip the request, and the hourly endpoint also gets a workType parameter.
     */
    private String mCurrentApi = "";
    /**
     * Decides whether the next onRefresh fetches regions before the jobs. It is true for the first
     * load and after a city pick, and false after filter or region-strip changes, which reuse the
     * regions already loaded.
     */
    private boolean isRequestRegion = true;

    //根据 type 创建 fragment
    public static WeekSalaryFragment newInstance(int type) {
        // Stores the type under "type" in the arguments, so that onCreate can read it back,
        // including when the fragment is recreated from its saved arguments.
        WeekSalaryFragment fragment = new WeekSalaryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_week_salary;
    }

    @Override
    protected WeekSalaryPresenter getPresenter() {
        // The presenter reports back through this fragment's WeekSalaryContract.View methods.
        // Requests go out through getPresenter() in requestRegionCity, getAdResources and
        // requestDanMu.
        return new WeekSalaryPresenter(_mActivity, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type before any view is built, because onLazyInitView, the adapters and the
        // click handlers all branch on mType. It needs arguments, which newInstance sets, and it
        // falls back to -1 when the key is absent.
        mType = this.getArguments().getInt("type", -1);
        // Uses the type number as this fragment's page name for analytics.
        GrowingIO.getInstance().setPageName(this, mType + "");
    }

    /**
     * One handler serves every clickable view. The ids listed here are the ones the ViewBinder
     * attaches listeners to, so a new clickable view needs both an id here and a case below.
     */
    @OnClick({R.id.ll_show_return, R.id.tv_gojob_home, R.id.img_banner, R.id.tv_city, R.id.img_back, R.id.fl_banner, R.id.img_daka, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_city:
                // isFastDoubleClick stops the picker from opening twice. The picked city comes
                // back in onActivityResult, which checks only the result code and not the request
                // code.
                if (!CommonUtils.isFastDoubleClick()) {
                    //跳转到选择地区
                    Intent intent = new Intent(_mActivity, CityPickerActivity.class);
                    startActivityForResult(intent, 233);
                }
                break;
            // Any type other than the first two, including -1, opens the search page in the
            // daily-pay mode.
            case R.id.et_search:
                //去搜索页面
                if (mType == FLAG_HIGH_RETURN)
                    start(WeekSearchFragment.newInstance(FLAG_HIGH_RETURN));
                else if (mType == FLAG_HOUR_WORK)
                    start(WeekSearchFragment.newInstance(FLAG_HOUR_WORK));
                else
                    start(WeekSearchFragment.newInstance(FLAG_WEEK_SALARY));
                break;
            // fl_banner and img_banner open the same intro page for the current type. A type
            // outside the three flags opens nothing.
            case R.id.fl_banner:
            case R.id.img_banner:
                //banner图
                if (mType == FLAG_HIGH_RETURN) {
                    WebViewWithTitleActivity.newIntance(_mActivity, "https://pages.example/aroundIntro/index.html", "什么是高返费", "");
                } else if (mType == FLAG_HOUR_WORK) {
                    WebViewWithTitleActivity.newIntance(_mActivity, "https://pages.example/aroundIntro/hourlyWork.html ", "什么是小时工", "");
                } else if (mType == FLAG_WEEK_SALARY) {
                    WebViewWithTitleActivity.newIntance(_mActivity, "https://pages.example/moneyStrategy/index.html", "什么是满天薪", "");
                }
                break;
            case R.id.img_daka:
                //日结 打卡
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLogindaka, mToBinddaka)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 74);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            // tv_gojob_home is hidden for every type in onLazyInitView; if it is shown, it just
            // goes back.
            case R.id.tv_gojob_home:
                //跳转到找工作 fragment
                _mActivity.onBackPressed();
                break;
            case R.id.ll_show_return:
                //我要发表
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSay, mToBindSay)) {
                    Intent intent = new Intent(getActivity(), PostTopicActivity.class);
                    intent.putExtra("TYPE", "2");
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //设置请求接口 并根据type设置banner
        if (mType == FLAG_HOUR_WORK) {
            mCurrentApi = "https://service.example/rest/job/v1/findJobListByworkType";
            img_banner.setImageResource(R.mipmap.img_banner_hourwork);
            ll_show_return.setVisibility(View.GONE);
            img_daka.setVisibility(View.GONE);
        } else if (mType == FLAG_HIGH_RETURN) {
            mCurrentApi = "https://service.example/rest/job/v1/findHighReturnFeeJobList";
            img_banner.setImageResource(R.mipmap.img_banner_highreturn);
            ll_show_return.setVisibility(View.GONE);
            img_daka.setVisibility(View.GONE);
        } else if (mType == FLAG_WEEK_SALARY) {
            // Only the daily-pay type shows the clock-in button; the post button is hidden for all
            // three.
            mCurrentApi = "https://service.example/rest/job/v2/findBabysbreathJobListInfo";
            img_banner.setImageResource(R.mipmap.weeksalary_banner_img);
            ll_show_return.setVisibility(View.GONE);
            img_daka.setVisibility(View.VISIBLE);
        }

        tv_gojob_home.setVisibility(View.GONE);
        // With no stored city name, the label shows a fixed default city.
        if (TextUtils.isEmpty(ParamUtils.getCityName())){
            tv_city.setText("上海");
        }else {
            tv_city.setText(ParamUtils.getCityName());
        }

        empty_tip.setText(getString(R.string.noJob_tips));
        //初始 化annimation
        initAnim();
        initRecycleView();
        initCityRecycleView();
        // Passes 0, which is not FLAG_HIGH_RETURN, so the sort options here come from
        // ModelUtil.getSortBackCost() whatever mType is.
        initFilterView(0);
        initAppBarChangeListener();
        initRefresh();
    }

    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity, msg);
    }

    //region 请求回调

    @Override
    public void refreshRegionCity(CitySeletedModel cityModel) {
        // The null check skips all work when the response arrives after the view was unbound.
        if (mRefreshLayout == null) {
            return;
        }
        // The code "10000" counts as success. On success with data, the first region is
        // preselected and the job request is chained through getAdResources.
        if (cityModel != null && TextUtils.equals(cityModel.getCode(), "10000")) {
            if (cityModel.getData() != null && cityModel.getData().size() > 0) {
                //设置 地址
                cityModelList.clear();
                // Selecting index 0 gives getAdResources a city id to send. Without any selected
                // entry it would fall back to "1".
                cityModel.getData().get(0).setSeleted(true);
                cityModelList.addAll(cityModel.getData());
                joneBaseAdapter.notifyDataSetChanged();
                //请求广告
                getAdResources();
            } else {
                //地址数据为空无需请求招聘数据 当前页面显示没数据
                if (mIsRefresh) {

                    mRefreshLayout.finishRefreshing();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
                // An empty region list leaves getAdResources nothing to query, so the strip is
                // cleared and the empty state is shown without a job request.
                cityModelList.clear();
                joneBaseAdapter.notifyDataSetChanged();
                setViewViable(false);
            }
        } else {
            // A null or non-success response is handled the same way as an empty region list.
            if (mIsRefresh) {
                mRefreshLayout.finishRefreshing();
            } else {
                mRefreshLayout.finishLoadmore();
            }
            cityModelList.clear();
            joneBaseAdapter.notifyDataSetChanged();
            setViewViable(false);
        }
    }

    @Override
    public void requestRegionCityException() {
        //地址接口请求异常
        if (mRefreshLayout == null) {
            return;
        }
        // A failed region request closes whichever spinner belongs to the current load, clears the
        // strip and shows the empty state.
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
        cityModelList.clear();
        joneBaseAdapter.notifyDataSetChanged();
        setViewViable(false);
    }

    @Override
    public void doRequestRegionCityFinally() {
        // Runs the same spinner close as the other region callbacks, whatever the outcome.
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Sends the stored branch id, or "1" when none is stored, together with the list type. The
     * answer arrives in refreshRegionCity or requestRegionCityException.
     */
    private void requestRegionCity() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(ParamUtils.getBranchId())){
            params.put("branchId",ParamUtils.getBranchId());
        }else {
            params.put("branchId","1");
        }
        params.put("type", mType + "");
        getPresenter().requestRegionCity(params);
    }

    @Override
    public void refreshWeekSalaryJobList(JobDataModel jobDataModel) {
        // Closes the spinner first, so it is closed whether or not the page has rows.
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
        // A non-empty page shows content. Refresh replaces the rows and load-more appends them.
        if (jobDataModel != null && jobDataModel.getData() != null && jobDataModel.getData().size() > 0
                ) {
            setViewViable(true);
            if (mIsRefresh) {
                mJobDataAdapter.getData().clear();
                mJobDataAdapter.getData().addAll(jobDataModel.getData());
            } else {
                //加载更多数据
                mJobDataAdapter.getData().addAll(jobDataModel.getData());
            }
            mJobDataAdapter.notifyDataSetChanged();
            // A full page enables load-more: 20 rows with mPageSize 20 allows another page, while
            // 7 rows disables it. If the last page holds exactly 20 rows, the next request comes
            // back empty and the else branch turns load-more off.
            if (jobDataModel.getData().size() == mPageSize) {
                //可以加载
                mRefreshLayout.setEnableLoadmore(true);
            } else {
                //不能加载更多
                mRefreshLayout.setEnableLoadmore(false);
            }
        } else {
            //显示空视图
            if (mIsRefresh) {
                // An empty refresh clears the list and shows the empty state. An empty load-more
                // keeps the rows already shown.
                setViewViable(false);
                mJobDataAdapter.getData().clear();
                mJobDataAdapter.notifyDataSetChanged();
            }
            //不能加载更多
            mRefreshLayout.setEnableLoadmore(false);
        }
    }

    @Override
    public void doRequestWeekSalaryFianlly() {
        // Closes the spinner after the job request ends, however it ended.
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void requestWeekSalaryJobListException() {
        // The network-error toast is shown even when the view has already been unbound.
        ToastUtil(Res.getString(R.string.nrtwork_erro));
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
            setViewViable(false);
        } else {
            mRefreshLayout.finishLoadmore();
            // Takes back the page increment from onLoadMore, so the next load-more asks for the
            // same page again. For example, page 3 fails, mIndex returns to 2, and the retry
            // raises it to 3 again.
            mIndex--;
        }
    }

    //endregion

    //region 填充数据

    /**
     * 初始化过滤器
     */
    private void initFilterView(int type) {
        //排序
        filterData = new FilterHomeData();
        // type picks the sort options: FLAG_HIGH_RETURN gets getSortData, and any other value gets
        // getSortBackCost.
        if (type == FLAG_HIGH_RETURN) {
            filterData.setSorts(ModelUtil.getSortData());
        } else {
            filterData.setSorts(ModelUtil.getSortBackCost());
        }
        //类别
        filterData.setCategorys(ModelUtil.getHomeCategoryData());
        fliteView.setFilterData(filterData);
        fliteView.setOnFilterClickListener(new FilterHomeHourTypeView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tapping the open tab closes all panels and resets filterPosition. Tapping
                // another tab opens that tab's panel. The app bar is collapsed in both cases.
                if (filterPosition == position) {
                    fliteView.resetAllStatus();
                    filterPosition = -1;
                } else {
                    filterPosition = position;
                    fliteView.showFilterLayout(position);
                }
                appbar.setExpanded(false);
            }
        });
        fliteView.setHideChange(new FilterHomeHourTypeView.hideChange() {
            @Override
            public void change(boolean isShow) {
                // When isShow is true, pull-to-refresh is enabled and filterPosition is reset;
                // when false, pull-to-refresh is disabled. Overscroll stays off either way.
                // mIsRefresh copies isShow, which the app bar listener reads later.
                if (isShow) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                    filterPosition = -1;
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
                mIsRefresh = isShow;
            }
        });

        fliteView.setOnItemCategoryClickListener(new FilterHomeHourTypeView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity filterEntity) {
                // Each category pick resets to page 1 and skips the region fetch, since only the
                // job query changed. startRefresh then runs onRefresh, which calls getAdResources.
                filterPosition = -1;
                mJobType = filterEntity.getValue();
                mIndex = 1;
                isRequestRegion = false;
                mRefreshLayout.startRefresh();
            }
        });

        fliteView.setOnItemSortClickListener(new FilterHomeHourTypeView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity filterEntity) {
                filterPosition = -1;
                Log.d("tag", "onItemSortClick<>" + filterEntity.getKey());
                // The sort key is only logged; the value is what gets sent as sort.
                mOderType = filterEntity.getValue();
                mIndex = 1;
                isRequestRegion = false;
                mRefreshLayout.startRefresh();
            }
        });

        fliteView.setOnItemFilterClickListener(new FilterHomeHourTypeView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(List<FilterEntity> filterLables, List<FilterEntity> filterEducation, List<FilterEntity> filterSalary, List<FilterEntity> filterSettlement, String salaryTypes) {
                filterPosition = -1;
                Log.d("tag", "onItemFilterClick<>" + filterLables.size() + ":" + filterEducation.size() + ":" + filterSalary.size());
                // Label values are joined with a trailing comma after each one, so picks "a" and
                // "b" give "a,b,". No picks give an empty string.
                if (!filterLables.isEmpty()) {
                    mLable = "";
                    for (FilterEntity filterEntity : filterLables) {
                        mLable += filterEntity.getValue() + ",";
                    }
                } else {
                    mLable = "";
                }
                // Only the first education entry is used, and no pick restores the "unlimited"
                // default.
                if (!filterEducation.isEmpty()) {
                    mEducation = filterEducation.get(0).getValue();
                } else {
                    mEducation = "不限";
                }
                // A picked settlement value also becomes salaryTypes. With none picked, the
                // salaryTypes argument from the view is used. WeekSalaryFragment.this is needed
                // because that parameter hides the field of the same name.
                if (!filterSettlement.isEmpty()) {
                    jiesuantype = filterSettlement.get(0).getValue();
                    WeekSalaryFragment.this.salaryTypes = jiesuantype;
                } else {
                    WeekSalaryFragment.this.salaryTypes = salaryTypes;
                }
                // Only the first salary entry is used, and no pick sends an empty salarytotal.
                if (!filterSalary.isEmpty()) {
                    mSalary = filterSalary.get(0).getValue();
                } else {
                    mSalary = "";
                }
                mIndex = 1;
                isRequestRegion = false;
                mRefreshLayout.startRefresh();
            }
        });


    }

    private void initCityRecycleView() {
        // Starts the strip empty. refreshRegionCity later refills cityModelList and calls
        // notifyDataSetChanged on this adapter.
        cityModelList.clear();
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_city.setLayoutManager(manager);
        joneBaseAdapter = new JoneBaseAdapter<CitySeletedModel.CityModel>(recyclerView_city, R.layout.item_cityseleted_model) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, CitySeletedModel.CityModel model) {
                helper.setText(R.id.tv_name, model.getCityName());
                // The selected region gets the selected background; every other region gets the
                // unselected one.
                if (model.isSeleted()) {
                    helper.setImageResource(R.id.img_city, R.mipmap.city_selected_bg);
                } else {
                    helper.setImageResource(R.id.img_city, R.mipmap.city_uselected_bg);
                }
            }
        };
        recyclerView_city.setHasFixedSize(true);
        recyclerView_city.setAdapter(joneBaseAdapter);
        joneBaseAdapter.setData(cityModelList);
        joneBaseAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Tapping the region that is already selected does nothing. Otherwise only the
                // tapped entry is marked selected, and a refresh without a region fetch reloads
                // jobs for that region.
                if (joneBaseAdapter.getData().get(position).isSeleted()) {
                    return;
                }
                for (int i = 0; i < joneBaseAdapter.getData().size(); i++) {
                    if (i == position)
                        joneBaseAdapter.getData().get(i).setSeleted(true);
                    else
                        joneBaseAdapter.getData().get(i).setSeleted(false);
                }
                //请求改变广告页面的选中
                isRequestRegion = false;
                mRefreshLayout.startRefresh();
                joneBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAppBarChangeListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only when the app bar is fully expanded and
                // mIsRefresh is true. AppBarLayout reports 0 when expanded and negative values
                // while collapsing, so an offset of -40 disables refresh.
                if (verticalOffset >= 0 && mIsRefresh) {
                    //可以刷新数据
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                } else {
                    //不可以刷新数据
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
            }
        });
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mJobDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(recyclerView, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel model) {
                //是否热门
                if (TextUtils.equals(model.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }
                // The slanted tag is hidden in both branches; only img_fullday depends on
                // isWeekSalary being "1".
                if (TextUtils.equals(model.getIsWeekSalary(), "1")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }
                //月薪
                if (mType == FLAG_HOUR_WORK) {
                    if (TextUtils.isEmpty(model.getSalaryStandardStr())) {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.tv_money, model.getSalaryStandardStr());
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (TextUtils.isEmpty(model.getTotalsalaryStr())) {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.tv_money, model.getTotalsalaryStr());
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                    }
                }
                // Without a reward, the reward area becomes INVISIBLE, so it keeps its space, and
                // the animation background is cleared.
                if (TextUtils.isEmpty(model.getRewardPrice())) {
                    helper.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);
                    helper.getImageView(R.id.img_anim).setBackgroundResource(R.color.transparent);
                } else {
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward, model.getRewardPrice() + "元");
                    if (mType == FLAG_HIGH_RETURN) {
                        // In high-return lists the first three rows get the frame animation as
                        // background. Binding row 0 while isAnimEnable is set posts message 0 to
                        // the handler; the flag then stays false until the next onRefresh, so the
                        // chain starts once per refresh.
                        if (position < 3) {
                            //动画
                            helper.getImageView(R.id.img_anim).setBackground(getResources().getDrawable(R.drawable.anim_item_job));
                            if (position == 0 && isAnimEnable) {
                                Message msg = new Message();
                                msg.what = 0;
                                handler.sendMessage(msg);
                                isAnimEnable = false;
                            }
                        } else {
                            //清除动画
                            helper.getImageView(R.id.img_anim).setBackgroundResource(R.color.transparent);
                        }
                    } else {
                        //清除动画
                        helper.getImageView(R.id.img_anim).setBackgroundResource(R.color.transparent);
                    }

                }
                // The location prefers the county, then the city, else stays empty. County A with
                // time T gives "A·T", and with no time it gives just "A".
                String address = "";
                if (TextUtils.isEmpty(model.getCountyText())){
                    if (!TextUtils.isEmpty(model.getCityText())){
                        address += model.getCityText()+"";
                    }
                }else {
                    address += model.getCountyText()+"";
                }
                helper.setText(R.id.tv_focus,
                        (!TextUtils.isEmpty(model.getTimeString())) ? address + "·" + model.getTimeString() : address);
                // Comma-separated labels fill at most three slots, and any further labels are
                // dropped. "x,y" shows x and y and hides the third slot, while a label with no
                // comma goes into the first slot alone.
                String[] label = null;
                if (TextUtils.isEmpty(model.getJobLabel())) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    if (model.getJobLabel().contains(",")) {
                        //按照 逗号拆分
                        label = model.getJobLabel().split(",");
                        helper.getView(R.id.tv_label01).setVisibility(label.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label01, label.length >= 1 ? label[0] : "");
                        helper.getView(R.id.tv_label02).setVisibility(label.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label02, label.length >= 2 ? label[1] : "");
                        helper.getView(R.id.tv_label03).setVisibility(label.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label03, label.length >= 3 ? label[2] : "");
                    } else {
                        //直接显示 并且 其他为空
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, model.getJobLabel());
                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }
                // When both the tag row and the money text are GONE, the tag row is switched to
                // INVISIBLE so that it keeps its space in the item.
                if (helper.getView(R.id.ll_tag_layout).getVisibility() == View.GONE && helper.getView(R.id.tv_money).getVisibility() == View.GONE)
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.INVISIBLE);
                //公司 岗位名称
                helper.setText(R.id.tv_company_name, model.getTitle());

                //公司名称
                if (!TextUtils.isEmpty(model.getCompanyName())){
                    // An empty company name is written as "" so that a recycled row does not keep
                    // the previous job's name.
                    helper.setText(R.id.tv_company_name_detail,model.getCompanyName());
                }else {
                    helper.setText(R.id.tv_company_name_detail,"");
                }

                //公司Logo
                Glide.with(_mActivity)
                        .load(model.getCompanyLogo())
                        .placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.img_logo));
            }
        };
        recyclerView.setAdapter(mJobDataAdapter);
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Negative positions are ignored, as are rapid repeat taps.
                if (position < 0){
                    return;
                }
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                //保存岗位类型
                UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                String parameter = UserUtils.getWaparameter(_mActivity, false) + "&cc=" + MyApplication.getmAppQD();
                //跳转到岗位详情
                Bundle bundle = new Bundle();
                // Opens the detail screen with the job id, branch id and a source tag taken from
                // mType. An unknown type sends an empty source.
                bundle.putInt("type", 55);
                bundle.putString("jobId", mJobDataAdapter.getData().get(position).getJobId());
                bundle.putString("branchId",mJobDataAdapter.getData().get(position).getBranchId());
                bundle.putString("fromWhere", mType == FLAG_HOUR_WORK ? "HourWork" :
                        (mType == FLAG_HIGH_RETURN) ? "HighReturn" : (mType == FLAG_WEEK_SALARY ? "FullDaySalary" : ""));
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                //保存浏览记录
                ArrayList<JobDataModel.JobModel> hisList = AbSharedUtil.getJobModelList(_mActivity, "JOB_BROWSER_HISTORY");
                if (hisList.size() > 49) {
                    hisList.remove(0);
                }
                hisList.add(mJobDataAdapter.getData().get(position));
                AbSharedUtil.putJobModelList(_mActivity, "JOB_BROWSER_HISTORY", hisList);
            }
        });
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        // Header and footer sizes are set here, and the refresh gesture is tied to the job list
        // through setTargetView.
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(recyclerView);
        // Load-more starts off; refreshWeekSalaryJobList turns it on only after a full page.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resets paging and re-arms the row animation. Regions are fetched only while
                // isRequestRegion is true, otherwise jobs are requested against the regions
                // already loaded. The ticker is requested on every refresh.
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                isAnimEnable = true;
                if (isRequestRegion) {
                    //只有 顶部导航切换地区才会请求 地区广告数据 其他筛选条件不需要请求
                    requestRegionCity();
                } else {
                    //请求广告
                    getAdResources();
                }

                //查询 弹幕
                requestDanMu();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // mIndex is raised before the request is sent, and
                // requestWeekSalaryJobListException lowers it again if this load-more fails.
                mIsRefresh = false;
                mIndex++;
                //请求 招聘数据 有广告的数据不需要在请求广告数据 只有顶部导航栏切换地区时才需要
                getAdResources();
            }
        });
        // Starts the first load through onRefresh while isRequestRegion is still true, so the
        // regions come first.
        mRefreshLayout.startRefresh();
    }

    //region 弹幕
    //滚动播放提示信息
    @Override
    public void refreshDanMu(DanMuModel model, int type) {
        // The ticker view is null after unbind, so late responses are ignored.
        if (view_danmu == null) {
            return;
        }
        // Each entry becomes one ticker line, and type picks the wording: 1 gives the return-fee
        // text, 2 the settled-wage text, and anything else the advance-paid text.
        if (model != null && model.isSuccess() && model.getData() != null && model.getData().size() > 0) {
            String[] datas = new String[model.getData().size()];
            for (int i = 0; i < model.getData().size(); i++) {
                if (type == 1) {
                    datas[i] = "恭喜" + model.getData().get(i).getName() + "入职" + model.getData().get(i).getNumberDays() + "天，获得返费" + model.getData().get(i).getQuota() + "元";
                } else if (type == 2) {
                    datas[i] = "恭喜" + model.getData().get(i).getName() + "入职" + model.getData().get(i).getNumberDays() + "天，结算工资" + model.getData().get(i).getQuota() + "元";
                } else {
                    datas[i] = "恭喜" + model.getData().get(i).getName() + "入职" + model.getData().get(i).getNumberDays() + "天，预支" + model.getData().get(i).getQuota() + "元已到账";
                }
            }
            if (view_danmu != null) {
                // A running ticker is stopped before its items are replaced, then started again
                // with the new lines.
                if (view_danmu.isWorking()) {
                    view_danmu.stop();
                }
                view_danmu.initDanmuItemViews(datas);
                view_danmu.start();
            }
        }
    }

    /**
     * The presenter answers through refreshDanMu, passing the list type back for the wording.
     */
    private void requestDanMu() {
        //请求弹幕提示
        getPresenter().requestDanMu(mType);
    }

    /**
     * Loaded only to measure one playback; the rows use their own drawable instances.
     */
    private AnimationDrawable frameAnim;
    /**
     * Wait in milliseconds between starting one row's animation and moving on to the next row.
     */
    private int delayTime;//动画时长
    /**
     * Lets row 0's binding start the animation chain once; onRefresh sets it again.
     */
    private boolean isAnimEnable = true;

    //读取帧动画 计算一次播放的时长
    private void initAnim() {
        // delayTime treats every frame as lasting as long as frame 0, so 10 frames of 80 ms give
        // 800 ms.
        frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_item_job);
        delayTime = frameAnim.getNumberOfFrames() * frameAnim.getDuration(0);
    }

    //高返费 前三个条目依次播放动画
    Handler handler = new Handler(new Handler.Callback() {
        // Plays the frame animation on the first three visible rows in turn. Message 0 starts row
        // 0, and each later message stops the previous row's animation, clears its background and
        // starts the next row. The handler waits delayTime when an animation ran, so the messages
        // go 0, 1, 2, 3. Rows are taken as recyclerView children by index, so they are the first
        // three rows on screen.
        @Override
        public boolean handleMessage(Message msg) {
            // Skips the step when the adapter or list is gone. Returning true marks the message as
            // handled.
            if (mJobDataAdapter == null || mJobDataAdapter.getData() == null || recyclerView == null) {
                return true;
            }
            switch (msg.what) {
                case 0:
                    Message msg1 = new Message();
                    msg1.what = 1;//View 0 第一个
                    if (mJobDataAdapter.getData().size() > 0) {
                        View childAt0 = recyclerView.getChildAt(0);
                        // If child 0 is not laid out yet, no follow-up message is posted and the
                        // chain stops here.
                        if (childAt0 != null) {
                            //获取背景帧动画
                            Drawable background = childAt0.findViewById(R.id.img_anim).getBackground();
                            if (null != background && background instanceof AnimationDrawable) {
                                //播放动画
                                AnimationDrawable animationDrawable = (AnimationDrawable) background;
                                animationDrawable.start();
                                handler.sendMessageDelayed(msg1, delayTime);
                            } else {
                                // A row without the animation background moves on at once instead
                                // of waiting delayTime.
                                handler.sendMessage(msg1);
                            }
                        }
                    }
                    break;
                case 1: //结束 第一个动画 开始 第二个动画  第一个条目
                    if (mJobDataAdapter.getData().size() > 0) {
                        View childAt0_ = recyclerView.getChildAt(0);
                        if (childAt0_ != null) {
                            Drawable background_ = childAt0_.findViewById(R.id.img_anim).getBackground();
                            if (null != background_ && background_ instanceof AnimationDrawable) {
                                ((AnimationDrawable) background_).stop();
                                childAt0_.findViewById(R.id.img_anim).setBackgroundResource(R.color.transparent);
                            }
                        }
                    }
                    // The second step needs at least two rows; with one row the chain ends after
                    // row 0 is stopped.
                    if (mJobDataAdapter.getData().size() > 1) {
                        Message msg2 = new Message();
                        msg2.what = 2;
                        View childAt1 = recyclerView.getChildAt(1);
                        if (childAt1 != null) {
                            Drawable background_1 = childAt1.findViewById(R.id.img_anim).getBackground();
                            if (null != background_1 && background_1 instanceof AnimationDrawable) {
                                AnimationDrawable animationDrawable = (AnimationDrawable) background_1;
                                animationDrawable.start();
                                handler.sendMessageDelayed(msg2, delayTime);//动画播放完后再处理下一个
                            } else {
                                handler.sendMessage(msg2);
                            }
                        }
                    }
                    break;
                case 2:
                    if (mJobDataAdapter.getData().size() > 1) {
                        //结束 对应 第二个动画
                        View childAt1_ = recyclerView.getChildAt(1);
                        if (childAt1_ != null) {
                            Drawable background_1_ = childAt1_.findViewById(R.id.img_anim).getBackground();
                            if (background_1_ != null && background_1_ instanceof AnimationDrawable) {
                                ((AnimationDrawable) background_1_).stop();
                                childAt1_.findViewById(R.id.img_anim).setBackgroundResource(R.color.transparent);
                            }
                        }
                    }

                    //开始 对应 第三个动画
                    if (mJobDataAdapter.getData().size() > 2) {
                        Message msg3 = new Message();
                        msg3.what = 3;
                        View childAt2 = recyclerView.getChildAt(2);
                        if (childAt2 != null) {
                            Drawable background_2 = childAt2.findViewById(R.id.img_anim).getBackground();
                            if (null != background_2 && background_2 instanceof AnimationDrawable) {
                                AnimationDrawable animationDrawable = (AnimationDrawable) background_2;
                                animationDrawable.start();
                                handler.sendMessageDelayed(msg3, delayTime);//动画播放完后再处理下一个
                            } else {

                                handler.sendMessage(msg3);
                            }
                        }
                    }
                    break;
                case 3:
                    // This is the last step: it stops row 2's animation and posts nothing more.
                    if (mJobDataAdapter.getData().size() > 2) {
                        //结束 第3个 动画 循环结束
                        View childAt2_ = recyclerView.getChildAt(2);
                        if (childAt2_ != null) {
                            Drawable background_2_ = childAt2_.findViewById(R.id.img_anim).getBackground();
                            if (null != background_2_ && background_2_ instanceof AnimationDrawable) {
                                AnimationDrawable animationDrawable = (AnimationDrawable) background_2_;
                                animationDrawable.stop();
                                childAt2_.findViewById(R.id.img_anim).setBackgroundResource(R.color.transparent);
                            }
                        }
                    }
                    break;
            }
            return true;
        }
    });

    //endregion

    //endregion

    private void getAdResources() {
        // Without an endpoint, the filter view or any region there is nothing to query, so the
        // open spinner is closed and no request is made.
        if (TextUtils.isEmpty(mCurrentApi) || fliteView == null || cityModelList == null || cityModelList.size() == 0) {
            //请求参数为空 不执行请求
            //刷新结束
            if (mIsRefresh) {
                mRefreshLayout.finishRefreshing();
            } else {
                mRefreshLayout.finishLoadmore();
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        //加载更多工作
        String cityCode = "1";
        for (CitySeletedModel.CityModel cityModel : cityModelList) {
            if (cityModel.isSeleted()) {
                cityCode = cityModel.getCityId();
                break;
            }
        }
        params.put("branchId", cityCode);
        params.put("jobLabel", mLable);
        params.put("jobType", mJobType);
        params.put("education", mEducation);
        params.put("salarytotal", mSalary);
        params.put("sort", mOderType);
        // The page comes from mIndex, already reset by onRefresh or raised by onLoadMore.
        params.put("pageNumber", mIndex + "");
        params.put("pageSize", mPageSize + "");
        params.put("salaryType", salaryTypes);
        // Only the hourly endpoint gets the extra workType parameter.
        if (mCurrentApi.equals("https://service.example/rest/job/v1/findJobListByworkType")){
            params.put("workType","5");
        }
        // Results come back through refreshWeekSalaryJobList, requestWeekSalaryJobListException
        // and doRequestWeekSalaryFianlly.
        getPresenter().requestWeekSalayJobList(mType, params);
    }

    /**
     * True is passed when rows exist and false for the empty or failed cases; these map to
     * LoadingLayout status 0 and 1.
     */
    private void setViewViable(boolean isViewViable) {
        if (isViewViable) {
            ll_loading.setStatus(0);
        } else {
            ll_loading.setStatus(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = _mActivity;
        // Only RESULT_OK is handled, for any request code, and both the picked name and the picked
        // id must be non-empty.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (TextUtils.isEmpty(data.getStringExtra("picked_city"))
                        || TextUtils.isEmpty(data.getStringExtra("picked_city_id")))
                    return;
                String cityName = data.getStringExtra("picked_city");
                String cityId = data.getStringExtra("picked_city_id");
                Log.v("TAG", "cityName=" + cityName + " cityId=" + cityId);
                tv_city.setText(cityName);
                //保存选择的城市到本地
                AbSharedUtil.putString(_mActivity, "cityName", cityName);
                AbSharedUtil.putString(_mActivity, "citycode", cityId);//设置城市Id
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", cityId);//设置城市Id
                EventBus.getDefault().post(new changeCity(data.getStringExtra("picked_city")));
                //重新查找数据
                isRequestRegion = true;
                mRefreshLayout.startRefresh();
                break;
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Each pair of codes repeats the action that was waiting on the login or bind check: the
        // Say codes open the post-topic screen, and the daka codes open the clock-in screen.
        switch (refreshUrl.getmValue()) {
            case mToBindSay:
            case mToLoginSay:
                //登录或绑定后 点击 我要发表 的回调
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSay, mToBindSay)) {
                    Intent intent = new Intent(getActivity(), PostTopicActivity.class);
                    intent.putExtra("TYPE", "2");
                    startActivity(intent);
                }
                break;
            case mToLogindaka:
            case mToBinddaka:
                //打卡
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLogindaka, mToBinddaka)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 74);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
        }
    }

    /**
     * These codes are passed to isLoginOrBind in onViewClicked and matched in refreshData. Login
     * and bind share one case per action, so both lead to the same follow-up.
     */
    public static final int mToLoginSay = 4649804;
    public static final int mToBindSay = 4649805;
    public static final int mToLogindaka = 4649806;
    public static final int mToBinddaka = 4649807;

    @Override
    public void onDestroyView() {
        // Stops the ticker before the views go away. After super.onDestroyView, pending animation
        // messages are removed so the handler does not run against the old rows.
        if (view_danmu != null) {
            view_danmu.stop();
        }
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }
}
