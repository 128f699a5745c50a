/*
 * Shows a list of recommended jobs, a row of history labels (cities and job names) that filter it,
 * and a panel with the user's stated job expectations. On lazy init it sets the filter values
 * mBranchId and mJobType from the stored city code and browsing history, builds both lists, and
 * starts a refresh whose listener requests page 1. Load-more requests the next page, and the
 * shared mIsRefresh and mIndex tell the single response callback whether to replace or append.
 * Tapping a label or reset rewrites the filter and starts the refresh again. A second request
 * fills the expectation panel when a token and bound mobile are stored, and an EventBus event can
 * reload it.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.UserBehaviorHabits;
import com.bm.recruit.mvp.model.enties.platform.PlatformPostData;
import com.bm.recruit.mvp.model.enties.platform.PlatformPostList;
import com.bm.recruit.mvp.model.enties.platform.RecommendResumeInfo;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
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
 * 标签推荐职位
 */
public class PlatformRecommendJobFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    @Bind(R.id.recycler)
    RecyclerView mRecycler;

    @Bind(R.id.ll_labs)
    LinearLayout ll_labs;
    @Bind(R.id.rv_labs)
    RecyclerView rv_labs;

    @Bind(R.id.view_gray_oval2)
    View view_gray_oval2;

    @Bind(R.id.tv_recommend_address)
    TextView tv_recommend_address;
    @Bind(R.id.tv_recommend_job)
    TextView tv_recommend_job;
    @Bind(R.id.tv_recommend_salary)
    TextView tv_recommend_salary;
    @Bind(R.id.tv_recommend_search)
    TextView tv_recommend_search;


    /**
     * Backs the vertical job list. It is created in initPlanDAdapter, and its header-and-footer
     * wrapper is what the RecyclerView actually holds.
     */
    private JoneBaseAdapter<PlatformPostData> mHomeJobListDataAdapter;

    /**
     * Set by the refresh listener just before each list request: true for pull-to-refresh (replace
     * the list), false for load-more (append). The response callback reads it, so a response that
     * arrives after a newer request has started is handled as that newer kind.
     */
    private boolean mIsRefresh;
    /**
     * Comma-separated branch ids sent as branch_id. It starts as the stored city code, or as the
     * history ids when there is city history, and label taps and reset rewrite it.
     */
    private String mBranchId;
    /**
     * The stored city code as read at init. It is the fallback when there is no city history.
     */
    private String mBranchId_Init;
    /**
     * Passed to BindMobileActivity by the fast-find button, and compared with incoming RefreshUrl
     * values in refreshData.
     */
    private int mToBindBestJOBValue = 50084;
    /**
     * 1-based page number sent as page. It is reset to 1 on refresh, raised on load-more, and
     * lowered again if that load-more fails.
     */
    private int mIndex = 1;

    List<PlatformPostData> mJObListData;

    /**
     * History labels, each with item type "1" (shown as a city) or "2" (shown as a job name), plus
     * a selected flag that the label adapter draws.
     */
    List<UserBehaviorHabits> mHotLabs = new ArrayList<>();
    private JoneBaseAdapter<UserBehaviorHabits> hotLabAdapter;
    /**
     * Sent as job_type. This default is also what a selected city label sets, and it is the
     * fallback on deselect and reset when there are no history job names.
     */
    private String mJobType = "不限";
    /**
     * Adapter position of the selected label, or -1 when none is selected. The click handler keeps
     * at most one label selected.
     */
    private int preSelectPosition = -1;
    /**
     * History snapshots built once in initData: city names joined with 、, branch ids joined with
     * commas, and job names joined with commas.
     */
    private String mBehaviorCityNames_Init = "";
    private String mBehaviorCityIds_Init = "";
    private String mBehaviorJobNames_Init = "";
    /**
     * Branch ids of cities with a subsidy, passed in through newInstance. The job rows show a
     * subsidy only for jobs whose branch id is in this list.
     */
    private ArrayList<String> mSubsidyCities;

    /**
     * The list goes into the arguments bundle so the framework keeps it across fragment
     * recreation. onCreate reads it back with getArguments, so the fragment must be built here or
     * that call would return null.
     */
    public static PlatformRecommendJobFragment newInstance(ArrayList<String> cty) {
        PlatformRecommendJobFragment fragment = new PlatformRecommendJobFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("mSubsidyCities", cty);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubsidyCities = getArguments().getStringArrayList("mSubsidyCities");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_platform_recommend_job, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with unregister in onDestroyView, so RefreshUrl events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tv_title.setText("为您推荐");
        initAppBar();
        // initData must run before initRefresh, because the refresh started there sends mBranchId
        // and mJobType at once. The list adapter is also set up before any response can arrive.
        initData();

        initExpectInfo();
        initJobListAdapter();
        // Labels are loaded before their adapter is built, because the adapter setup skips
        // everything when the list is empty.
        initHotJobData();
        initHotJobAdapter();
        initRefresh();
    }

    private void initExpectInfo() {
        // The expectation panel is fetched only when both a token and a bound mobile number are
        // stored. Otherwise placeholders are shown and the search shortcut is hidden.
        if (!TextUtils.isEmpty(ParamUtils.getToken()) && !TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
            getRecommendRsumeInfo();
        } else setUnLoginUserInfo();
    }

    private void setUnLoginUserInfo() {
        tv_recommend_address.setText("暂无");
        tv_recommend_job.setText("暂无");
        tv_recommend_salary.setText("暂无");
        // Also used when the expectation request returns no intention data.
        tv_recommend_search.setVisibility(View.GONE);
    }

    private void initAppBar() {
        // verticalOffset is 0 when the bar is fully expanded and negative as it collapses.
        // Pull-to-refresh is therefore allowed only while the bar is fully open, and overscroll
        // stays off in both cases.
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //固定列表的位置
                if (verticalOffset >= 0) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                } else {
                    //列表滚动的时候
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
            }
        });
    }

    private void initData() {
        // Both start as the stored city code. mBranchId is replaced below when there is city
        // history, while mBranchId_Init keeps the original as a fallback.
        mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
        mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");

        List<UserBehaviorHabits> cityDatas = UserBehaviorHabitsUtil.getCitys(3);
        List<UserBehaviorHabits> jobDatas = UserBehaviorHabitsUtil.getJobNames(3);
        if (cityDatas != null && cityDatas.size() > 0) {
            for (int i = 0; i < cityDatas.size(); i++) {
                UserBehaviorHabits habits = cityDatas.get(i);
                String id = habits.getBranchId();
                String name = habits.getCityName();
                // Separators go only between items. Cities A (id 11) and B (id 12) give names
                // "A、B" and ids "11,12", and mBranchId becomes "11,12".
                if (i == cityDatas.size() - 1) {
                    mBehaviorCityNames_Init = mBehaviorCityNames_Init + name;
                    mBehaviorCityIds_Init = mBehaviorCityIds_Init + id;
                } else {
                    mBehaviorCityNames_Init = mBehaviorCityNames_Init + name + "、";
                    mBehaviorCityIds_Init = mBehaviorCityIds_Init + id + ",";
                }
            }
            mBranchId = mBehaviorCityIds_Init;
        }
        if (jobDatas != null && jobDatas.size() > 0) {
            for (int i = 0; i < jobDatas.size(); i++) {
                // Job names are joined the same way: "cook" and "driver" give "cook,driver", which
                // then replaces the default job type.
                String id = jobDatas.get(i).getJobName();
                if (i == jobDatas.size() - 1) {
                    mBehaviorJobNames_Init = mBehaviorJobNames_Init + id;
                } else {
                    mBehaviorJobNames_Init = mBehaviorJobNames_Init + id + ",";
                }
            }
            mJobType = mBehaviorJobNames_Init;
        }
    }

    private void initHotJobData() {
        List<UserBehaviorHabits> hotLabs = UserBehaviorHabitsUtil.getAllDataLimit(10);
        // A null result leaves the list empty, so initHotJobAdapter returns early.
        if (hotLabs != null) mHotLabs.addAll(hotLabs);
    }

    private void initHotJobAdapter() {
        // With no labels, rv_labs gets no adapter and hotLabAdapter stays null; the reset handler
        // checks for that.
        if (mHotLabs.size() == 0) return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        rv_labs.setLayoutManager(linearLayoutManager);
        hotLabAdapter = new JoneBaseAdapter<UserBehaviorHabits>(rv_labs, R.layout.item_lab_text) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, UserBehaviorHabits item) {
                if (TextUtils.equals("1", item.getItemType())) {
                    helper.setText(R.id.tv_lab, item.getCityNameWithEnd());
                } else if (TextUtils.equals("2", item.getItemType())) {
                    helper.setText(R.id.tv_lab, item.getJobName());
                }
                //处理选中标签的显示状态
                if (item.isSelected()) {
                    // Each state sets both background and text colour, because a recycled row
                    // otherwise keeps the previous item's look.
                    helper.setBackgroundRes(R.id.tv_lab, R.drawable.bg_flow_selected_labels);
                    helper.setTextColor(R.id.tv_lab, Res.getColor(R.color.color_27C4B6));
                } else {
                    helper.setBackgroundRes(R.id.tv_lab, R.drawable.bg_evaluate_white_labels);
                    helper.setTextColor(R.id.tv_lab, Res.getColor(R.color.color_999999));
                }
            }
        };
        hotLabAdapter.setData(mHotLabs);
        rv_labs.setHasFixedSize(false);
        rv_labs.setAdapter(hotLabAdapter);
        hotLabAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View childView, int position) {
                // Single selection. Tapping the selected label clears it. Tapping another label
                // first clears and repaints the previous one, then selects the tapped one. For
                // example, with label 0 selected, tapping label 2 deselects 0, selects 2 and sets
                // preSelectPosition to 2. The tapped row is repainted last in both cases.
                UserBehaviorHabits data = hotLabAdapter.getItem(position);
                if (data.isSelected()) {
                    data.setSelected(false);
                    preSelectPosition = -1;
                    hotLabPressedDeal(data, false);
                } else {
                    //先刷新其他item
                    if (preSelectPosition != -1) {
                        hotLabAdapter.getItem(preSelectPosition).setSelected(false);
                        hotLabAdapter.notifyItemChanged(preSelectPosition);
                    }
                    //后刷新点击的item
                    data.setSelected(true);
                    preSelectPosition = position;
                    hotLabPressedDeal(data, true);
                }
                hotLabAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Turns a label tap into a new filter and reloads. A selected job label filters by its name
     * within the stored city code. A selected city label filters by its branch id with the default
     * job type; for example, city id 21 gives mBranchId "21". Deselecting either kind restores the
     * history ids and job names, falling back to the stored city code and the default. Item types
     * other than "1" and "2" change no filter but still reload.
     */
    private void hotLabPressedDeal(UserBehaviorHabits data, boolean isSelect) {
        if (data == null) return;
        if (TextUtils.equals(data.getItemType(), "2")) {
            if (isSelect) {
                mJobType = data.getJobName();
                mBranchId = mBranchId_Init;
            } else {
                mJobType = TextUtils.isEmpty(mBehaviorJobNames_Init) ? "不限" : mBehaviorJobNames_Init;
                mBranchId = TextUtils.isEmpty(mBehaviorCityIds_Init) ? mBranchId_Init : mBehaviorCityIds_Init;   //历史城市
            }
        } else if (TextUtils.equals(data.getItemType(), "1")) {
            if (isSelect) {
                mBranchId = data.getBranchId() + "";
                mJobType = "不限";
            } else {
                mJobType = TextUtils.isEmpty(mBehaviorJobNames_Init) ? "不限" : mBehaviorJobNames_Init;
                mBranchId = TextUtils.isEmpty(mBehaviorCityIds_Init) ? mBranchId_Init : mBehaviorCityIds_Init;
            }
        }

        // The list jumps to the top so that the new first page is visible. startRefresh fires
        // onRefresh, which sends the request with the filter set above.
        mRecycler.scrollToPosition(0);
        mIndex = 1;
        mRefreshLayout.startRefresh();
    }

    /**
     * EventBus delivers RefreshUrl events here while the fragment is registered.
     * mToBindBestJOBValue, the value the fast-find button gives BindMobileActivity, opens
     * BestJobActivity; 50087 reloads the expectation panel; any other value is ignored.
     */
    @Subscribe
    public void refreshData(RefreshUrl url) {
        if (url.getmValue() == mToBindBestJOBValue) {
            startActivity(new Intent(_mActivity, BestJobActivity.class));
        } else if (url.getmValue() == 50087) {
            getRecommendRsumeInfo();
        }
    }

    private void initJobListAdapter() {
        // This same list instance is given to the adapter, and on refresh it is cleared and
        // refilled in place.
        mJObListData = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity,
                LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(mLayoutManager);
        initPlanDAdapter();
        mHomeJobListDataAdapter.setData(mJObListData);
        mRecycler.setHasFixedSize(true);
        // The RecyclerView holds the header-and-footer wrapper, not the base adapter.
        mRecycler.setAdapter(mHomeJobListDataAdapter.getHeaderAndFooterAdapter());

        mHomeJobListDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

            @Override
            public void onRVItemClick(ViewGroup parent, View childView, int position) {
                // Rapid repeat taps are ignored. The tapped job's type is recorded through
                // UserBehaviorHabitsUtil, the helper that initData and initHotJobData read history
                // from. The detail screen receives baseId, or jobBaseId when baseId is empty, plus
                // the job's branch id.
                if (!CommonUtils.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveJobName(mHomeJobListDataAdapter.getData().get(position).getJobType());
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    String baseId = mHomeJobListDataAdapter.getData().get(position).getBaseId();
                    String jobBaseId = TextUtils.isEmpty(baseId) ? mHomeJobListDataAdapter.getData().get(position).getJobBaseId() : baseId;
                    bundle.putString("jobId", jobBaseId);
                    bundle.putString("branchId", mHomeJobListDataAdapter.getData().get(position).getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
    }

    /**
     * Another row binding, on a different layout. It shows the company name in its own view, crops
     * the logo, and hides the welfare labels when they are empty.
     */
    private void initPlanAAdapter() {
        mHomeJobListDataAdapter = new JoneBaseAdapter<PlatformPostData>(mRecycler, R.layout.adapter_good_job_item) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, PlatformPostData model) {
                helper.setText(R.id.tv_good_company_position, model.getJobType());
                helper.setText(R.id.tv_good_company_salary, model.getNeedTotalSalary());
                helper.setText(R.id.tv_good_company, model.getAbbreviation());

                //工作标签
                helper.setText(R.id.tv_good_lable, model.getJobLabelOtherStyle());

                helper.setText(R.id.tv_good_address, model.getDecodeAreaOtherStyle());

                // 惊喜福利
                if (TextUtils.isEmpty(model.getLabels())) {
                    helper.setVisibility(R.id.tv_good_company_comment, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_good_company_comment, View.VISIBLE);
                    helper.setText(R.id.tv_good_company_comment, model.getLabels());
                }
                Glide.with(_mActivity)
                        .load(model.getThumbnailPath())
                        .placeholder(R.mipmap.icon_placehoder_yl)
                        .error(R.mipmap.icon_placehoder_yl)
                        .centerCrop()
                        .into(helper.getImageView(R.id.iv_good_company));
            }
        };
    }

    /**
     * Row binding used by the job list. Each branch sets both the shown and the hidden state,
     * because rows are recycled.
     */
    private void initPlanDAdapter() {
        mHomeJobListDataAdapter = new JoneBaseAdapter<PlatformPostData>(mRecycler, R.layout.adapter_good_job_item_d) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, PlatformPostData model) {
                helper.setText(R.id.tv_good_company_position, model.getAbbreviation() + " " + model.getJobTypeString());
                helper.setText(R.id.tv_good_company_salary, model.getNeedTotalSalary());
                helper.setText(R.id.tv_good_lable, model.getJobLabelOtherStyle());
                helper.setText(R.id.tv_good_address, model.getDecodeAreaOtherStyle());
                // A subsidy shows only when the subsidy city list was given, it contains the job's
                // branch id, isValidPeriod is "1", and a reward price is present. For example, a
                // price of "200" is shown as "200元".
                if (mSubsidyCities != null && mSubsidyCities.contains(model.getBranchId()) && "1".equals(model.getIsValidPeriod())) { // 单位有补贴
                    if (TextUtils.isEmpty(model.getRewardPrice()))
                        helper.getView(R.id.ll_subsidy).setVisibility(View.GONE); //补贴为空
                    else {// 补贴不为空
                        helper.getView(R.id.ll_subsidy).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_subsidy, model.getRewardPrice() + "元");
                    }
                } else
                    helper.getView(R.id.ll_subsidy).setVisibility(View.GONE); //单位没有补贴
                //人数规模
                helper.setText(R.id.staff_num, model.getStaffscaleString());
                //是否急招
                if (!TextUtils.isEmpty(model.getIsUrgency()) && model.getIsUrgency().equals("3")) {
                    // Urgency "3" puts the hot icon to the right of the title.
                    // setCompoundDrawables draws nothing without bounds, so the bounds are first
                    // set to the icon's minimum size.
                    Drawable drawable = getResources().getDrawable(R.mipmap.img_hot);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    helper.getTextView(R.id.tv_good_company_position).setCompoundDrawables(null, null, drawable, null);
                } else {
                    // Otherwise tv_hot is hidden and the title's drawables are cleared, so a
                    // recycled row does not keep an earlier icon.
                    helper.setVisibility(R.id.tv_hot, View.GONE);
                    helper.getTextView(R.id.tv_good_company_position).setCompoundDrawables(null, null, null, null);
                }
                //是否认证
                if (model.isJobCertificaty()) {
                    helper.setVisibility(R.id.tv_job_type, View.VISIBLE);
                } else {
                    helper.setVisibility(R.id.tv_job_type, View.GONE);
                }
                // The placeholder is shown while the image loads and also when loading fails.
                Glide.with(_mActivity)
                        .load(model.getThumbnailPath())
                        .placeholder(R.mipmap.icon_placehoder_yl)
                        .error(R.mipmap.icon_placehoder_yl)
                        .into(helper.getImageView(R.id.iv_good_company));
            }
        };
    }

    private void initRefresh() {
        mRefreshLayout.setHeaderView(new ProgressLayout(_mActivity));
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100.0f);
        mRefreshLayout.setMaxHeadHeight(120.0f);
        mRefreshLayout.setBottomHeight(40.0f);
        mRefreshLayout.setMaxBottomHeight(80.0f);
        mRefreshLayout.setTargetView(mRecycler);

        /*刷新的监听*/
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh always starts again from page 1.
                mIsRefresh = true;
                mIndex = 1;
                getAdResources();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more asks for the page after the last one requested.
                mIsRefresh = false;
                mIndex += 1;
                getAdResources();
            }
        });

        // Starts the first load through onRefresh as soon as setup ends.
        mRefreshLayout.startRefresh();
    }

    private void getAdResources() {
        // Builds the list request from the current filter: branch_id and job_type as they stand,
        // type "2", page mIndex and a page size of 10. Both filter values are read here, so a
        // later change takes effect only with the next request.
        Uri.Builder build = Uri.parse("https://api.recruit.example/api/platform/v2.1.4/screenJob/findRecommendJobList").buildUpon();
        build.appendQueryParameter("appkey", "APP_KEY_PLACEHOLDER");
        build.appendQueryParameter("branch_id", mBranchId);
        build.appendQueryParameter("job_type", mJobType);
        build.appendQueryParameter("type", "2");
        build.appendQueryParameter("page", mIndex + "");
        build.appendQueryParameter("size", "10");
        String url = build.toString();
        Log.d("url==", url);
        Log.d("url==", "<mBranchId>" + mBranchId + "<mJobType>" + mJobType);
        TaskHelper<PlatformPostList, String> task = new TaskHelper<>();
        // The tag matches the one cancelled in onDestroyView.
        task.setTask(new JoneBaseRequestTask(_mActivity, build, "findRecommendJobList", Request.Method.POST, PlatformPostList.class));
        task.setCallback(new Callback<PlatformPostList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, PlatformPostList result, String attach) {
                switch (code) {
                    case SUCESS:
                        // ButterKnife.unbind nulls mRefreshLayout, so a success that arrives after
                        // the view is gone is dropped here.
                        if (mRefreshLayout == null) return;

                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            if (mIsRefresh) {
                                //刷新成功显示内容
                                setViewViable(true);
                                mJObListData.clear();
                                mJObListData.addAll(result.getData());
                                // With a page size of 10, auto load-more is on only when the first
                                // page has 9 or 10 items. A first page of 8 or fewer turns it off.
                                if (mJObListData.size() > 8) {
                                    mRefreshLayout.setAutoLoadMore(true);
                                } else {
                                    mRefreshLayout.setAutoLoadMore(false);
                                }
                                mHomeJobListDataAdapter.setData(mJObListData);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                // Load-more appends only the new page through the adapter and
                                // keeps load-more enabled.
                                mHomeJobListDataAdapter.addMoreData(result.getData());
                                mRefreshLayout.setEnableLoadmore(true);
                                mRefreshLayout.finishLoadmore();
                            }
                        } else {
                            // An empty or missing page on refresh empties the list, sets loading
                            // status 1 and disables load-more. On load-more it only disables
                            // further loading and keeps what is shown.
                            if (mIsRefresh) {
                                setViewViable(false);
                                mJObListData.clear();
                                mHomeJobListDataAdapter.setData(mJObListData);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // On failure the data is left as it is and only the spinner that was
                        // running is stopped. A failed load-more lowers mIndex again.
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mIndex -= 1;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                }
            }
        });
        task.execute();
    }


    /**
     * Fetches the user's job intention by uid and fills the expectation panel. Only SUCESS is
     * handled, so on failure the panel keeps its current text. When the intention is complete, the
     * search shortcut is shown and the expectation fields are cached in shared preferences; the
     * three texts are set in either case. The tag matches the one cancelled in onDestroyView.
     */
    private void getRecommendRsumeInfo() {
        Uri.Builder builer = Uri.parse("https://api.recruit.example/api/platform/v4/job/recommendJob").buildUpon();
        builer.appendQueryParameter("appkey", "APP_KEY_PLACEHOLDER");
        builer.appendQueryParameter("uid", ParamUtils.getUid());
        String url = builer.toString();
        Log.d("url==", url);
        TaskHelper<RecommendResumeInfo, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask(_mActivity, builer, "getRecommendRsumeInfo", Request.Method.GET, RecommendResumeInfo.class));
        task.setCallback(new Callback<RecommendResumeInfo, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, RecommendResumeInfo result, String attach) {
                switch (code) {
                    case SUCESS:
                        // No result, or no intention data, falls back to the placeholder panel.
                        if (result == null || result.intentonJob == null) {
                            setUnLoginUserInfo();
                        } else {
                            if (result.intentonJob.isInfoFull()) {
                                tv_recommend_search.setVisibility(View.VISIBLE);
                                AbSharedUtil.putString(_mActivity, "user_expect_province", result.intentonJob.intentionProvinceName);
                                AbSharedUtil.putString(_mActivity, "user_expect_city", result.intentonJob.intentionCityName);
                                AbSharedUtil.putString(_mActivity, "user_expect_salary_from", result.intentonJob.salaryFrom);
                                AbSharedUtil.putString(_mActivity, "user_expect_salary_to", result.intentonJob.salaryTo);
                                AbSharedUtil.putString(_mActivity, "user_expect_job", result.intentonJob.getStringIntentionPosition());
                            }
                            tv_recommend_address.setText(result.intentonJob.getIntentionCityName());
                            tv_recommend_job.setText(result.intentonJob.getIntentionPosition());
                            tv_recommend_salary.setText(result.intentonJob.getSalaryFrom2To());
                        }
                        break;
                }
            }
        });
        task.execute();
    }

    /**
     * True (a page with data) sets loading status 0, and false (an empty refresh) sets status 1.
     */
    private void setViewViable(boolean isLoadingView) {
        if (isLoadingView)
            ll_loading.setStatus(0);
        else ll_loading.setStatus(1);
    }

    @Override
    public void onDestroyView() {
        // Unregistering and cancelling both request tags come before unbind nulls the views. The
        // two tags are the ones given to the two requests.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("findRecommendJobList");
        MyVolley.cancleQueue("getRecommendRsumeInfo");
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.btn_home_fast_find_job, R.id.fl_close, R.id.tv_recommend_edit, R.id.tv_reset, R.id.tv_recommend_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_serch:
                Intent intent_search = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent_search.putExtra("type", 46);
                startActivity(intent_search);
                break;
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.btn_home_fast_find_job: {
                // Without a stored token the user goes to resume guidance. With a token but no
                // bound mobile, BindMobileActivity gets mToBindBestJOBValue. Otherwise
                // BestJobActivity opens directly.
                if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                    } else {
                        startActivity(new Intent(_mActivity, BestJobActivity.class));
                    }
                } else {
                    Intent intent2 = new Intent(_mActivity, ResumeGuidanceActivity.class);
                    startActivity(intent2);
                }
            }
            break;
            case R.id.tv_recommend_edit:
                Intent intent_edit = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent_edit.putExtra("type", 40);
                startActivity(intent_edit);
                break;
            case R.id.tv_reset:
                //重置的时候还原默认数据
                if (preSelectPosition == -1) break;
                // Reset does nothing when no label is selected or the label row was never set up.
                // Otherwise it clears the selection, restores the filter as a deselect would, and
                // refreshes from page 1.
                if (hotLabAdapter == null) break;
                hotLabAdapter.getItem(preSelectPosition).setSelected(false);
                hotLabAdapter.notifyItemChanged(preSelectPosition);
                preSelectPosition = -1;
                //刷新页面
                mJobType = TextUtils.isEmpty(mBehaviorJobNames_Init) ? "不限" : mBehaviorJobNames_Init;
                mBranchId = TextUtils.isEmpty(mBehaviorCityIds_Init) ? mBranchId_Init : mBehaviorCityIds_Init;
                if (mRefreshLayout != null) mRefreshLayout.startRefresh();
                break;
            case R.id.tv_recommend_search:   //用户期望搜索
                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent.putExtra("type", 43);//对应搜索意向
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        // onPageStart here and onPageEnd in onPause mark each span during which this page is
        // visible, for Umeng analytics.
        super.onResume();
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_biaoqiantuijianzhiwei);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_biaoqiantuijianzhiwei);
    }
}
