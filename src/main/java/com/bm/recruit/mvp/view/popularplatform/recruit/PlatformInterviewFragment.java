/*
 * Shows the signed-in user's interview notices as a paged, pull-to-refresh list. A second set of
 * views (the *_empty_view fields) holds a two-page course banner and a paged list of recommended
 * jobs. Setup is lazy: onLazyInitView builds the second set, starts its first refresh and the
 * banner request, then builds the interview list. Each list has its own page counter and refresh
 * flag, which the refresh listener sets before a request and the request callback reads to replace
 * or append data and to roll back a failed page. onSupportVisible reloads interviews whenever a
 * token is stored, and reloads recommendations after a city-change event.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.changeCity;
import com.bm.recruit.mvp.model.enties.OmsInterViewInfoList;
import com.bm.recruit.mvp.model.enties.OmsInterviewInfo;
import com.bm.recruit.mvp.model.enties.platform.FreeEducation;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.model.enties.userresume.JobDetail;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.activity.UserOrderDetailActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.PlatformFreeEducationAdapter;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.BottomBar;
import com.bm.recruit.witgets.LoadingLayout;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 面试列表界面Fragment
 */

public class PlatformInterviewFragment extends BaseFragment {
    /**
     * Message code for the banner auto-advance in handler; pending messages with it are removed
     * when banner data arrives and in onDestroyView.
     */
    private static final int sendEmptyMsg = 23244;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    @Bind(R.id.recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefresh;

    @Bind(R.id.refreshLayout_empty_view) TwinklingRefreshLayout refreshLayout_empty_view;
    @Bind(R.id.ll_loading_empty) LoadingLayout ll_loading_empty;
    @Bind(R.id.tv_loading_empty) TextView tv_loading_empty;
    @Bind(R.id.recycler_empty_view) RecyclerView recycler_empty_view;
    @Bind(R.id.tv_free_title) TextView tv_free_title;
    @Bind(R.id.bga_banner_empty_view) BGABanner bga_banner_empty_view;
    @Bind(R.id.appbarlayout_empty_view) AppBarLayout appbarlayout_empty_view;
    /**
     * Recommended-job adapter; it is created in initPlanDAdapter and given mJObListData as its
     * data.
     */
    private JoneBaseAdapter<JobDataModel.JobModel> mHomeJobListDataAdapter;
    /**
     * True while the recommendation request in flight came from a pull-to-refresh rather than a
     * load-more; getLocatRecommend's callback reads it to replace or append.
     */
    private boolean isRefreshEmpty;
    /**
     * Current recommendation page: onRefresh resets it to 1, onLoadMore raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int pageIndexEmpty;
    /**
     * Backing list for the recommendation adapter; on refresh it is cleared and refilled, then
     * handed to the adapter again.
     */
    List<JobDataModel.JobModel> mJObListData = new ArrayList<>();
    /**
     * Static, so one bottom bar is shared by every instance; while it is null, onResume and
     * onPause always report the page.
     */
    private static BottomBar mBottomBar;
    private JoneBaseAdapter<OmsInterviewInfo> adapter;
    private int pageIndex;
    private boolean isRefresh;
    private List<OmsInterviewInfo> mData = new ArrayList<>();
    /**
     * Request codes passed to the login and bind-mobile flows; refreshUrl compares incoming event
     * values with them to know which action to resume.
     */
    private int mToLoginCloseIn = 50076;           //去登录标志
    private int mToLoginOneJob = 50077;
    /**
     * Set from the stored token in onSupportVisible; findInterviewInfoByUser's callback discards
     * results while it is false.
     */
    private boolean isHasLogin;
    private ArrayList<String> mSubsidyCities;

    public static PlatformInterviewFragment newInstance() {
        PlatformInterviewFragment fragment = new PlatformInterviewFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment registers with EventBus here and unregisters in onDestroyView, so the two
        // @Subscribe methods only receive events while the view exists.
        View view = inflater.inflate(R.layout.fragment_platform_interview, container, false);
        EventBus.getDefault().register(this);
        // Binding has to follow inflation, because the binder searches the new view for each
        // required id.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // initEmptyView runs first and starts its own refresh; initRecycleView and initRefresh
        // then prepare the interview list, which onSupportVisible refreshes.
        super.onLazyInitView(savedInstanceState);
        mSubsidyCities = AbSharedUtil.getStringList(_mActivity,"SUBSIDYCITIES");
        initEmptyView();
        initRecycleView();
        initRefresh();
    }

    private void initEmptyView() {
        tv_loading_empty.setText("抱歉，我们没有找到符合条件的职位");
        // initEmptyRecycleView must come before initEmptyRefresh: startRefresh there triggers
        // getLocatRecommend, whose callback uses mHomeJobListDataAdapter.
        initEmptyAppBar();
        initEmptyFreeEducation();
        initEmptyRecycleView();
        initEmptyRefresh();
        getFreeEducation();
    }
    private void initEmptyFreeEducation() {
        PlatformFreeEducationAdapter adapter = new PlatformFreeEducationAdapter(_mActivity);
        bga_banner_empty_view.setAdapter(adapter);
        bga_banner_empty_view.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only banner pages 0 and 1 change the title; any other position keeps the last
                // title shown.
                if (position == 0) {
                    if (tv_free_title != null) {
                        tv_free_title.setText("免费课程");
                    }

                } else if (position == 1) {
                    if (tv_free_title != null) {
                        tv_free_title.setText("学校培训");
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter.setFreeEducationItemClickListener(new PlatformFreeEducationAdapter.FreeEducationItemClickListener() {

            @Override
            public void onItemClickListener(FreeEducation.Resource data) {
                if (TextUtils.isEmpty(data.linkUrl)) {
                    WebViewWithTitleActivity.newIntance(_mActivity, data.linkUrl, data.title, "");
                } else {
                    // Appends the app key, token and source to the link, using & when the link
                    // already has a query. For example, "page?id=3" becomes
                    // "page?id=3&appkey=…&token=…&appSource=android", while "page" gets a leading
                    // ? instead.
                    String mUrl = "";
                    if (data.linkUrl.contains("?")) {
                        mUrl = data.linkUrl + String.format("&appkey=%s&token=%s&appSource=android",
                                ParamUtils.getAppKey(),
                                ParamUtils.getToken());
                    } else {
                        mUrl = data.linkUrl + String.format("?appkey=%s&token=%s&appSource=android",
                                ParamUtils.getAppKey(),
                                ParamUtils.getToken());
                    }
                    WebViewWithTitleActivity.newIntance(_mActivity, mUrl, data.title, "");
                }


            }
        });
    }
    private void initEmptyAppBar() {
        appbarlayout_empty_view.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports offset 0 when fully expanded and negative values as it
                // collapses. Pull-to-refresh is enabled only at 0, so a downward drag on a
                // collapsed bar expands it instead of refreshing.
                if (verticalOffset >= 0) {
                    refreshLayout_empty_view.setEnableRefresh(true);
                    refreshLayout_empty_view.setEnableOverScroll(false);
                } else {
                    refreshLayout_empty_view.setEnableRefresh(false);
                    refreshLayout_empty_view.setEnableOverScroll(false);
                }
            }
        });
    }

    private void initEmptyRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout_empty_view.setHeaderView(headerView);
        refreshLayout_empty_view.setFloatRefresh(true);
        refreshLayout_empty_view.setEnableOverScroll(false);
        refreshLayout_empty_view.setHeaderHeight(100);
        refreshLayout_empty_view.setMaxHeadHeight(120);
        refreshLayout_empty_view.setBottomHeight(40);
        refreshLayout_empty_view.setMaxBottomHeight(80);
        // The refresh layout tracks recycler_empty_view to decide when the list is at its top or
        // bottom edge.
        refreshLayout_empty_view.setTargetView(recycler_empty_view);
        refreshLayout_empty_view.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts from page 1; the callback replaces the list because
                // isRefreshEmpty is true.
                isRefreshEmpty = true;
                pageIndexEmpty = 1;
                getLocatRecommend();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request; getLocatRecommend's callback lowers it
                // again on FAIL or EXCEPTION, so the next load-more retries the same page.
                pageIndexEmpty = pageIndexEmpty + 1;
                isRefreshEmpty = false;
                getLocatRecommend();
            }
        });
        // Triggers onRefresh above, which makes the first recommendation request.
        refreshLayout_empty_view.startRefresh();
    }
    private void initEmptyRecycleView() {
        // The adapter is given this same list instance. The callback clears and refills it, then
        // calls setData again so the adapter redraws.
        mJObListData.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recycler_empty_view.setLayoutManager(layoutManager);
        initPlanDAdapter();
        //设置数据
        mHomeJobListDataAdapter.setData(mJObListData);
        recycler_empty_view.setHasFixedSize(true);//固定ITEM XML 大小，自适应测量
        recycler_empty_view.setAdapter(mHomeJobListDataAdapter);
        mHomeJobListDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                // The item is read from the adapter's data at the clicked position, so the jobId
                // and branchId always match the row that was tapped.
                if (!CommonUtils.isFastDoubleClick()) {
                    /**保存用户浏览习惯**/
                    UserBehaviorHabitsUtil.saveJobName(mHomeJobListDataAdapter.getData().get(position).getJobType());
                    Bundle bundle = new Bundle();
                    // The fixed type value selects the screen that PlatformForFragmentActivity
                    // opens for this bundle.
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", mHomeJobListDataAdapter.getData().get(position).getJobId());
                    bundle.putString("branchId", mHomeJobListDataAdapter.getData().get(position).getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
    }
    private void initPlanDAdapter() {
        mHomeJobListDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(recycler_empty_view, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper holder, int position, JobDataModel.JobModel model) {
                // The hot badge shows only when isHot is exactly "1"; null or any other value
                // hides it.
                if (TextUtils.equals(model.getIsHot(),"1")) {
                    holder.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.img_hot).setVisibility(View.GONE);
                }

                // slanted_tv_hot is hidden in both branches; only img_fullday depends on the
                // title.
                if (!TextUtils.isEmpty(model.getTitle()) && model.getTitle().contains("满天薪")) {
                    holder.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    holder.getView(R.id.img_fullday).setVisibility(View.VISIBLE);

                } else {
                    holder.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    holder.getView(R.id.img_fullday).setVisibility(View.GONE);

                }
                // Work type "5" shows the hourly pair, and any other type shows the monthly pair.
                // Both ends must be non-empty, otherwise amount and unit are hidden. For example,
                // hourly "20" and "25" render as "20-25" with the hourly unit.
                if (TextUtils.equals(model.getWorkType(),"5")){
                    if (TextUtils.isEmpty(model.getHourSalaryFrom()) || TextUtils.isEmpty(model.getHourSalaryTo())) {
                        holder.getView(R.id.tv_money).setVisibility(View.GONE);
                        holder.getView(R.id.unit_money).setVisibility(View.GONE);
                    } else {
                        holder.setText(R.id.tv_money, model.getHourSalaryFrom() + "-" + model.getHourSalaryTo());
                        holder.setText(R.id.unit_money, "元/小时");
                        holder.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        holder.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    }
                }else {
                    if (TextUtils.isEmpty(model.getMonthSalaryFrom()) || TextUtils.isEmpty(model.getMonthSalaryTo())) {
                        holder.getView(R.id.tv_money).setVisibility(View.GONE);
                        holder.getView(R.id.unit_money).setVisibility(View.GONE);
                    } else {
                        holder.setText(R.id.tv_money, model.getMonthSalaryFrom() + "-" + model.getMonthSalaryTo());
                        holder.setText(R.id.unit_money, "元/月");
                        holder.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        holder.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    }
                }

                if (TextUtils.isEmpty(model.getRewardPrice())) {
                    // INVISIBLE rather than GONE keeps the reward area's space, so rows keep the
                    // same layout with or without a reward.
                    holder.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_reward, model.getRewardPrice() + "元");
                }

                String areaStr = "";

                // County is used in preference to city, then "·" and the time string are appended.
                // For example, an empty county, city "A" and time "T" give "A·T"; with no county
                // and no city the text starts with "·".
                if (TextUtils.isEmpty(model.getCountyText())) {
                    if (!TextUtils.isEmpty(model.getCityText())) {
                        areaStr = areaStr + model.getCityText();
                    }
                } else {
                    areaStr = areaStr + model.getCountyText();
                }
                if (!TextUtils.isEmpty(model.getTimeString())) {
                    areaStr = areaStr + "·" + model.getTimeString();
                }
                holder.setText(R.id.tv_focus, areaStr);

                if (TextUtils.isEmpty(model.getJobLabel())) {
                    holder.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    holder.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    // At most the first three comma-separated labels are shown, and extra labels
                    // are ignored. "a,b" shows a and b and hides the third slot. "a," splits into
                    // just ["a"] because String.split drops trailing empty parts, so only the
                    // first slot shows.
                    if (model.getJobLabel().contains(",")) {
                        String[] labelArr = model.getJobLabel().split(",");
                        holder.getView(R.id.tv_label01).setVisibility(labelArr.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        holder.setText(R.id.tv_label01, labelArr.length >= 1 ? labelArr[0] : "");

                        holder.getView(R.id.tv_label02).setVisibility(labelArr.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        holder.setText(R.id.tv_label02, labelArr.length >= 2 ? labelArr[1] : "");

                        holder.getView(R.id.tv_label03).setVisibility(labelArr.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        holder.setText(R.id.tv_label03, labelArr.length >= 3 ? labelArr[2] : "");
                    } else {
                        holder.getView(R.id.tv_label01).setVisibility(View.VISIBLE);

                        holder.setText(R.id.tv_label01, model.getJobLabel());
                        holder.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);

                        holder.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }

                // The title goes into tv_company_name, while the company name fills the detail
                // line.
                holder.setText(R.id.tv_company_name, model.getTitle());
                if (TextUtils.isEmpty(model.getCompanyName())) {
                    holder.setText(R.id.tv_company_name_detail, "");
                } else {
                    holder.setText(R.id.tv_company_name_detail, model.getCompanyName());
                }
                // The same placeholder image is shown while loading and on error, including when
                // the logo URL is null.
                Glide.with(_mActivity).load(model.getCompanyLogo())//
                        .placeholder(R.mipmap.item_job_placeholder_img)//
                        .error(R.mipmap.item_job_placeholder_img)//
                        .dontAnimate().into(holder.getImageView(R.id.img_logo));
            }
        };
    }

    private void initRecycleView() {
        adapter = new JoneBaseAdapter<OmsInterviewInfo>(mRecyclerView, R.layout.adapter_platform_interview) {
            @Override
            public void fillItemData(BGAViewHolderHelper holder, int position, OmsInterviewInfo model) {
                // Joins month, weekday in brackets and interview time, for example "M(W)  T".
                holder.setText(R.id.tv_date_time, model.getMonth()+"("+model.getWeekDays()+")  "+model.getDealInterviewDatetime());
                holder.setText(R.id.tv_company_name, model.getJobName()+"|"+model.getEnterpriseName());
                holder.setText(R.id.tv_salary, model.getSalaryFromAndTo());
                holder.setText(R.id.tv_interview_address, model.getInterviewAddress());
                // No image request is made when the logo path is empty.
                if (!TextUtils.isEmpty(model.getLogoImgPath())) {
                    Glide.with(_mActivity)
                            .load(model.getLogoImgPath())
                            .fitCenter()
                            .error(R.mipmap.icon_replace_interview)
                            .into(holder.getImageView(R.id.iv_company_photo));
                }

            }
        };
        adapter.setData(mData);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                //跳转至面试详情
                OmsInterviewInfo omsInterviewInfo = adapter.getItem(position);
                UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
                JobDetail jobDetail = new JobDetail();
                jobDetail.setJobName(omsInterviewInfo.getJobName());
                jobDetail.setJobTitle(omsInterviewInfo.getJobName());
                jobDetail.setSalary(omsInterviewInfo.getSalaryfrom()+"-"+omsInterviewInfo.getSalaryto()+"元");
                jobDetail.setEnterpriseName(omsInterviewInfo.getEnterpriseName());
                jobDetail.setEnterpriseAddress(omsInterviewInfo.getCityName()+omsInterviewInfo.getDistrictName());
                jobDetail.setEnterpriseAbbreviation(omsInterviewInfo.getAbbreviation());
                jobDetail.setJobLabel(omsInterviewInfo.getJobLabel());
                jobDetail.setAdvisorName(omsInterviewInfo.getReceiverName());
                jobDetail.setContact(omsInterviewInfo.getReceiverMobile());
                jobDetail.setThumbNailPath(omsInterviewInfo.getLogoImgPath());
                userNoticeCenter.setLinkEntityId(omsInterviewInfo.getLinkEntityId());
                userNoticeCenter.setWeburl(omsInterviewInfo.getJobId());
                userNoticeCenter.setJobDetail(jobDetail);
                userNoticeCenter.setInterViewId(omsInterviewInfo.getInterviewId());
                userNoticeCenter.setInterViewCompany(omsInterviewInfo.getJobName()+"|"+omsInterviewInfo.getEnterpriseName());
                userNoticeCenter.setInterViewAddress(omsInterviewInfo.getInterviewAddress());
                userNoticeCenter.setInterViewDate(omsInterviewInfo.getInterviewDate()+" "+omsInterviewInfo.getInterviewDatetime());
                UserOrderDetailActivity.newInstance(_mActivity,userNoticeCenter);
            }
        });
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);
        // Load-more stays off until a refresh callback turns it on, so no page 2 can be requested
        // before page 1 has loaded.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setHeaderHeight(100);
        mRefresh.setMaxHeadHeight(120);
        mRefresh.setBottomHeight(40);
        mRefresh.setMaxBottomHeight(80);
        mRefresh.setTargetView(mRecyclerView);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh restarts at page 1; load-more raises pageIndex first, and the callback
                // lowers it again if that page fails.
                pageIndex = 1;
                isRefresh = true;
                findInterviewInfoByUser();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageIndex++;
                isRefresh = false;
                findInterviewInfoByUser();
            }
        });
    }

    /**
     * tv_loading_findjob is the only id this handler is bound to; the default branch does nothing.
     */
    @OnClick({R.id.tv_loading_findjob})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_loading_findjob:
                toOneJob();
                break;
            default:
                break;
        }
    }

    private void toCloseInterview() {
        // Returns early when IsLoginAndBindPhone.isLoginOrBind reports false for mToLoginCloseIn.
        // refreshUrl calls this method again when an event carries that code.
        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCloseIn, mToLoginCloseIn)) {
            return;
        }
        Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
        intent.putExtra("type", 32);
        startActivity(intent);
    }

    /**
     * Three cases are checked in order. With no stored token it opens ResumeGuidanceActivity. With
     * a token but no securityMobile it opens mobile binding with mToLoginOneJob, and refreshUrl
     * reruns this method when that code comes back. With both it opens BestJobActivity.
     */
    private void toOneJob() {
        //跳转到一键求职页面
        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
            Intent intent2 = new Intent(_mActivity, ResumeGuidanceActivity.class);
            startActivity(intent2);
        } else if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
            BindMobileActivity.newInstance(_mActivity,mToLoginOneJob);
        } else {
            Intent intent = new Intent(_mActivity, BestJobActivity.class);
            startActivity(intent);
        }
    }
    /**
     * 获取用户面试通知
     */
    private void findInterviewInfoByUser() {
        // Requests one page of 15 interview notices for the stored token; type is fixed at "1" and
        // page comes from pageIndex.
        TaskHelper helper = new TaskHelper<>();
        String appKey = "YOUR_APP_KEY";
        Uri.Builder buider = Uri.parse("https://api.example/api/platform/v1/interview/findInterviewInfoByUser").buildUpon();
        buider.appendQueryParameter("appkey", appKey);
        buider.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        buider.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        buider.appendQueryParameter("type", "1");
        buider.appendQueryParameter("limit", "15");//每页数据大小
        buider.appendQueryParameter("page", pageIndex + "");//页数，第几页
        // 日志中不输出 token 等查询参数
        LogJoneUtil.d("url==findInterviewInfoByUser", buider.build().buildUpon().clearQuery().toString());
        Log.v("TAG","url="+buider.build().buildUpon().clearQuery().toString());
        // The "findInterviewInfoByUser" tag is the one onDestroyView cancels, so responses for a
        // destroyed view are dropped.
        helper.setTask(new JoneBaseRequestTask(_mActivity, buider, "findInterviewInfoByUser", Request.Method.GET, OmsInterViewInfoList.class));
        helper.setCallback(new Callback<OmsInterViewInfoList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long fileSize, long downloadedSize, Object ext) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, OmsInterViewInfoList result, String charset) {
                // The spinner is stopped first, whatever the result. A failed load-more lowers
                // pageIndex again; for example, page 2 fails, pageIndex goes back to 1, and the
                // next pull requests page 2 again.
                if (isRefresh) {
                    if (mRefresh != null) {
                        mRefresh.finishRefreshing();
                    }
                } else {
                    if (code != Code.SUCESS) pageIndex--;
                    if (mRefresh != null) {
                        mRefresh.finishLoadmore();
                    }
                }

                // Without a login the result is ignored, but only after the spinner has been
                // stopped.
                if (!isHasLogin) {
                    return;
                }

                // Only SUCESS is handled; any other code leaves the list as it was.
                switch (code) {
                    case SUCESS:
                        if (result != null) {
                            if (result.getData() != null) {
                                // A response counts only when its status equals the
                                // R.string.sucess text; otherwise the list is not touched.
                                if (!TextUtils.equals(Res.getString(R.string.sucess), result.getStatus())) {
                                    return;
                                }
                                // A non-empty page either replaces mData and sets loading_layout
                                // to status 0 on refresh, or is appended through the adapter on
                                // load-more.
                                if (result.getData().size() > 0) {
                                    if (isRefresh) {
                                        loading_layout.setStatus(0);
                                        mData.clear();
                                        mData.addAll(result.getData());
                                        if (adapter != null) {
                                            adapter.setData(mData);
                                        }
                                        if (mRefresh != null) {
                                            mRefresh.setEnableLoadmore(true);
                                        }
                                    } else {
                                        if (adapter != null) {
                                            adapter.addMoreData(result.getData());
                                        }
                                        if (mRefresh != null) {
                                            mRefresh.setEnableLoadmore(true);
                                        }
                                    }
                                } else {
                                    // An empty page on refresh clears the list and sets
                                    // loading_layout to status 1 but leaves load-more on. An empty
                                    // page on load-more turns load-more off, because no later page
                                    // is expected.
                                    if (isRefresh) {
                                        loading_layout.setStatus(1);
                                        mData.clear();
                                        if (adapter != null) {
                                            adapter.setData(mData);
                                        }
                                        if (mRefresh != null) {
                                            mRefresh.setEnableLoadmore(true);
                                        }
                                    }else {
                                        if (mRefresh != null) {
                                            mRefresh.setEnableLoadmore(false);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });

        helper.execute();
    }

    /**
     * 获取当前位置的推荐职位
     */

    private void getLocatRecommend() {
        // Requests 20 jobs per page for the current branch id; the other filters are fixed values.
        Uri.Builder buider = Uri.parse("https://api.example/rest/job/v5/findJobListByZebra").buildUpon();
        buider.appendQueryParameter("pageNumber", "" + pageIndexEmpty);
        buider.appendQueryParameter("pageSize", "20");
        buider.appendQueryParameter("branchId", ParamUtils.getBranchId());
        buider.appendQueryParameter("education", "不限");
        buider.appendQueryParameter("jobLabel", "");
        buider.appendQueryParameter("jobType", "不限");
        buider.appendQueryParameter("sort", "0");
        buider.appendQueryParameter("salarytotal", "0");
        buider.appendQueryParameter("salaryType", "2");
        TaskHelper helper = new TaskHelper();
        helper.setTask(new JoneBaseRequestTask(_mActivity, buider, "getLocatRecommend", Request.Method.GET, JobDataModel.class));
        helper.setCallback(new Callback<JobDataModel, String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel model, String s) {
                // The spinner that started this request is stopped first, unless the view has
                // already been unbound.
                if (refreshLayout_empty_view != null) {
                    if (isRefreshEmpty) {
                        refreshLayout_empty_view.finishRefreshing();
                    } else {
                        refreshLayout_empty_view.finishLoadmore();
                    }
                }

                switch (code) {
                    case SUCESS:
                        // Nothing is updated once the views are unbound after onDestroyView.
                        if (refreshLayout_empty_view != null && ll_loading_empty != null) {
                            // Pages with 10 or more jobs replace the list on refresh or are
                            // appended on load-more. A shorter refresh still replaces the list: 4
                            // jobs give status 0 with 4 rows, and 0 jobs or a null model give
                            // status 1 and an empty list. Load-more stays on in every successful
                            // branch.
                            if (model != null && model.getData() != null && model.getData().size() >= 10) {
                                if (isRefreshEmpty) {
                                    ll_loading_empty.setStatus(0);
                                    mJObListData.clear();
                                    mJObListData.addAll(model.getData());
                                    mHomeJobListDataAdapter.setData(mJObListData);
                                    refreshLayout_empty_view.setEnableLoadmore(true);
                                } else {
                                    mHomeJobListDataAdapter.addMoreData(model.getData());
                                    refreshLayout_empty_view.setEnableLoadmore(true);
                                }
                            } else {
                                if (isRefreshEmpty) {
                                    mJObListData.clear();
                                    if (model != null && model.getData() != null && model.getData().size() > 0) {
                                        ll_loading_empty.setStatus(0);
                                        mJObListData.addAll(model.getData());
                                    } else {
                                        ll_loading_empty.setStatus(1);
                                    }
                                    mHomeJobListDataAdapter.setData(mJObListData);
                                    refreshLayout_empty_view.setEnableLoadmore(true);
                                } else {
                                    if (model != null && model.getData() != null) {
                                        mHomeJobListDataAdapter.addMoreData(model.getData());
                                    }
                                    refreshLayout_empty_view.setEnableLoadmore(true);
                                }
                            }
                        }
                        break;
                    // A failed load-more lowers pageIndexEmpty so the next attempt asks for the
                    // same page, and a toast is shown. Other codes change nothing.
                    case FAIL:
                    case EXCEPTION:
                        if (!isRefreshEmpty) pageIndexEmpty--;
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * 获取免费课程页面数据
     */
    private void getFreeEducation() {
        String appKey = "YOUR_APP_KEY";
        // Loads the banner items; the request carries only the app key.
        Uri.Builder buider = Uri.parse("https://api.example/api/platform/v4/job/getEducationAdvertisingPosition").buildUpon();
        buider.appendQueryParameter("appkey", appKey);
        Log.d("url==", buider.toString());
        TaskHelper helper = new TaskHelper();
        helper.setTask(new JoneBaseRequestTask(_mActivity, buider, "getFreeEducation", Request.Method.GET, FreeEducation.class));
        helper.setCallback(new Callback<FreeEducation, String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, FreeEducation model, String s) {
                switch (code) {
                    case SUCESS:

                        // The response is dropped once the view is unbound.
                        if (bga_banner_empty_view == null) {
                            return;
                        }
                        if (model != null) {
                            if (model.data != null) {
                                // The banner is filled from getAllLists(), and any pending
                                // auto-advance message is removed so it cannot move the new pages.
                                bga_banner_empty_view.setData(R.layout.item_interview_free_education, model.data.getAllLists(), null);
                                handler.removeMessages(sendEmptyMsg);
                                if (model.data.getAllLists().size() > 1) {
                                }
                            }
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The token is checked each time the fragment becomes visible. With a token, startRefresh
        // runs onRefresh and reloads page 1 of interviews. Without one, loading_layout is set to
        // status 1 and later results are ignored.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
            isHasLogin = true;
            if (mRefresh != null) {
                mRefresh.startRefresh();
            }
        } else {
            isHasLogin = false;
            loading_layout.setStatus(1);
        }

        //城市变更后刷新推荐职位列表
        if (isChangeCity) {
            isChangeCity = false;
            if (refreshLayout_empty_view != null) {
                refreshLayout_empty_view.startRefresh();
            }
        }


    }
    private boolean isChangeCity = false;

    @Subscribe
    public void changeCityd(changeCity event) {
        // Makes no request here; onSupportVisible sees the flag on the next visibility and
        // refreshes the recommendations.
        isChangeCity =  true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending banner messages are removed before the views are unbound, so handler cannot
        // touch a banner that is gone. Only the interview request is cancelled by tag; the other
        // callbacks check their views for null instead.
        if (handler != null) {
            handler.removeMessages(sendEmptyMsg);
        }
        MyVolley.cancleQueue("findInterviewInfoByUser");
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
    @Subscribe
    public void refreshUrl(RefreshUrl event) {
        // Resumes the action whose request code matches the event value; any other value is
        // ignored.
        if (event.getmValue() == mToLoginCloseIn) {
            toCloseInterview();
        } else if (event.getmValue() == mToLoginOneJob) {
            toOneJob();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Page start is reported only when no bottom bar is set or its current position is 2.
        // onPause uses the same test, so start and end stay paired.
        if (PlatformInterviewFragment.mBottomBar== null
                || PlatformInterviewFragment.mBottomBar.getCurrentItemPosition() == 2) {
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_mianshi);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (PlatformInterviewFragment.mBottomBar== null
                || PlatformInterviewFragment.mBottomBar.getCurrentItemPosition() == 2) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_mianshi);
        }
    }

    /**
     * Stored statically, so the value set last applies to every instance's onResume and onPause.
     */
    public static void setBaseBottomBar(BottomBar bottomBar) {
        mBottomBar = bottomBar;
    }
    /**
     * On sendEmptyMsg the banner moves to (current + 1) % 2, so 0 goes to 1 and 1 goes back to 0.
     * The same message is then posted again 5000 ms later, repeating until it is removed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == sendEmptyMsg) {
                if (bga_banner_empty_view != null) {
                    bga_banner_empty_view.setCurrentItem(
                            (bga_banner_empty_view.getCurrentItem() + 1)
                                    % 2);
                }
                handler.sendEmptyMessageDelayed(sendEmptyMsg, 5000);
            }
        }
    };
}
