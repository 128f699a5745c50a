/*
 * Drives a job search screen made of a text box, tag clouds for recent searches, welfare labels
 * and popular job categories, and a refreshable result list. A typed search or a history tag sends
 * two requests to the input search endpoint, jobs with search_type "1" and companies with "2".
 * Each answer is cut to three rows, and the company list is drawn inside the job list's footer. A
 * welfare or job category tag instead queries the label endpoint with paging. Every search path
 * clears the results and calls dealSearchingResult(true, 1), which starts refreshLayout_result;
 * its refresh listener resets pageIndex and chooses the request from isInputSearch, while the
 * shared fields isRefresh, mLableParam, mLableType and searchCondition are set beforehand and read
 * by the network callbacks.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.bm.recruit.mvp.model.enties.UserSearchingHabits;
import com.bm.recruit.mvp.model.enties.platform.SearchingResult;
import com.bm.recruit.mvp.model.enties.platform.SearchingShowInfo;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserSearchingHabitsUtil;
import com.bm.recruit.witgets.LoadingLayout;
import com.bm.recruit.witgets.tagview.StringTagAdapter;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.haozhang.lib.SlantedTextView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 *  泡站 - 招聘 - 搜索界面
 */
public class PlatformSearchingFragment extends BaseFragment {

    /**
     * Bound in onCreateView. Through the watcher added in initSearchEdittext, its text sets
     * searchCondition, which every input search request sends.
     */
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_search_clear)
    ImageView iv_search_clear;
    @Bind(R.id.tv_select_job)
    TextView tv_select_job;
    @Bind(R.id.tv_select_company)
    TextView tv_select_company;
    /**
     * Set to status 0 when the box empties, when a search is submitted from the keyboard and when
     * a history tag is tapped.
     */
    @Bind(R.id.ll_loading_select_search)
    LoadingLayout ll_loading_select_search;
    @Bind(R.id.flow_layout_history)
    TagFlowLayout flow_layout_history;
    @Bind(R.id.flow_layout_welfare)
    TagFlowLayout flow_layout_welfare;
    @Bind(R.id.flow_layout_hot_job)
    TagFlowLayout flow_layout_hot_job;
    /**
     * Wraps recycler_result_job. dealSearchingResult shows or hides it, and its refresh listener
     * is the only place where result requests are issued.
     */
    @Bind(R.id.refreshLayout_result)
    TwinklingRefreshLayout refreshLayout_result;
    /**
     * Status 1 shows the empty state: a label search whose first page is empty, or an input search
     * where both the job reply and the company reply have arrived and both lists are empty. Every
     * new search resets it to 0.
     */
    @Bind(R.id.ll_loading_result)
    LoadingLayout ll_loading_result;
    @Bind(R.id.tv_empty_desc)
    TextView tv_empty_desc;
    @Bind(R.id.img_empty_label)
    ImageView img_empty_label;
    @Bind(R.id.recycler_result_job)
    RecyclerView recycler_result_job;
    @Bind(R.id.ll_job_result)
    LinearLayout ll_job_result;
    //两个在头部的控件
    RelativeLayout ll_job_intro;
    /**
     * These header views, like the footer views below, are found by findHeadView and
     * findBottomView rather than by ButterKnife. They are null until initAdapter runs in
     * onLazyInitView, and unbind does not clear them.
     */
    TextView tv_more_job;
    //两个在底部的控件
    RelativeLayout rl_company_intro;
    /**
     * Looked up in the footer inflated by initSearchingResultAdapter, so initCompanyAdapter, which
     * gives this RecyclerView its adapter, has to run after that method.
     */
    RecyclerView rc_result_company;
    TextView tv_more_company;

    // 搜索历史的Adapter
    private StringTagAdapter searchingHistoryAdapter;
    // 福利待遇的Adapter
    private StringTagAdapter searchingWalferAdapter;
    // 热门职位的Adapter
    private StringTagAdapter searchingHotJobAdapter;
    // 搜索历史记录的string集合
    private List<String> searchingHistoryStringData = new ArrayList<>();
    // 福利待遇的string集合
    private List<String> searchingWalferData = new ArrayList<>();
    // 热门职位的string集合
    private List<String> searchingHotJobData = new ArrayList<>();
    //默认的分页大小
    private final int mDefaultPageSize = 20;
    // 当前页码
    private int pageIndex;
    // 搜索某个条件的集合数据
    private List<SearchingResult.SearchingResultInfo> mJobDataResults = new ArrayList<>();
    /**
     * Backs the company adapter. An input search refresh fills it with at most three rows, and a
     * label search clears it so that only jobs are shown.
     */
    private List<SearchingResult.SearchingResultInfo> mCompanyDataResults = new ArrayList<>();
    // 数据Adapter
    private JoneBaseAdapter<SearchingResult.SearchingResultInfo> searchingResultAdapter;
    // 企业数据Adapter
    private JoneBaseAdapter<SearchingResult.SearchingResultInfo> searchingResultCompanyAdapter;
    // 是否是刷新
    private boolean isRefresh;
    // 是否有根据输入查询 true=有，false=没有
    private boolean isInputSearch;
    // 通过标签还是职位分类进行搜索的参数
    private String mLableParam;
    // 参数类型 1=标签，2=职位分类
    private String mLableType;
    // 搜索框中的内容
    private String searchCondition;
    // 绑定手机号后跳转到最佳职位的请求值
    private static final int mToBindBestJOBValue = 50085;
    // 标识请求职位
    private boolean isRequestJobDone = false;
    // 标识请求企业
    private boolean isRequestCompanyDone = false;


    /**
     * No arguments bundle is attached; all search state comes from what the user does on the
     * screen.
     */
    public static PlatformSearchingFragment newInstance() {
        PlatformSearchingFragment fragment = new PlatformSearchingFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it, and the fragment framework adds it to
        // container.
        View view=inflater.inflate(R.layout.fragment_platform_searching, container, false);
        // Must come before any access to a bound field; ButterKnife.unbind in onDestroyView undoes
        // it.
        ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroyView, so refreshData only receives
        // RefreshUrl events while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The order matters. initData fills searchingHistoryStringData before initAdapter hands
        // that same list to the history tag adapter. initAdapter also inflates the header and
        // footer that the editor and tag listeners use later, and getSearchBoxInfo comes last,
        // after the tag adapters it notifies exist.
        super.onLazyInitView(savedInstanceState);
        getPhoneData();
        initData();
        initSearchEdittext();
        initAdapter();
        initRefresh();
        getSearchBoxInfo();
    }


    private void initRefresh() {
        //刷新样式list
        ProgressLayout header = new ProgressLayout(_mActivity);
        refreshLayout_result.setHeaderView(header);
        refreshLayout_result.setFloatRefresh(true);
        // Load more starts off. Only label search results turn it back on, and only when a full
        // page of 20 rows arrives.
        refreshLayout_result.setEnableLoadmore(false);
        refreshLayout_result.setEnableOverScroll(false);
        refreshLayout_result.setHeaderHeight(100f);
        refreshLayout_result.setMaxHeadHeight(120f);
        refreshLayout_result.setBottomHeight(40);
        refreshLayout_result.setMaxBottomHeight(80f);
        // The pull gesture is tracked against the job RecyclerView, which also holds the company
        // list in its footer.
        refreshLayout_result.setTargetView(recycler_result_job);
        refreshLayout_result.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // 当前页码
                pageIndex = 1;
                isRefresh = true;
                // An input search sends two independent requests, jobs ("1") and companies ("2").
                // Each callback ends the refresh, and together they decide the empty state through
                // isRequestJobDone and isRequestCompanyDone.
                if (isInputSearch) {
                    getInputSearchingResult("1");
                    getInputSearchingResult("2");
                } else {
                    getLabSearchingResult();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // If a label search load more fails, its callback subtracts one from pageIndex so
                // that the same page is requested again. For example, a failed request for page 3
                // leaves pageIndex at 2, and the next load more asks for page 3 again.
                pageIndex++;
                isRefresh = false;
                if (isInputSearch) {
                    getInputSearchingResult("1");
                    getInputSearchingResult("2");
                } else {
                    getLabSearchingResult();
                }
            }
        });
    }


    @OnClick({R.id.tv_clear_history, R.id.tv_cancle, R.id.iv_search_clear, R.id.fl_close, R.id.btn_home_fast_find_job})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // This is a second filter against rapid taps, on top of the debouncing listener installed
        // by the ViewBinder.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancle:
                // 显示隐藏条目
                dealSearchingResult(false, 1);
                et_search.setText("");
                // 设置为隐藏状态
                ll_loading_result.setStatus(0);
                break;
            case R.id.tv_clear_history:
                // Clearing the shared list and notifying the adapter empties the tag cloud at
                // once. Deleting the UserSearchingHabits table means initData finds no history the
                // next time the screen opens.
                searchingHistoryStringData.clear();
                searchingHistoryAdapter.notifyDataSetChanged();
                // 删除搜索条目
                UserSearchingHabitsUtil.deleteTable(UserSearchingHabits.class);
                break;
            case R.id.fl_close:
                _mActivity.finish();
                break;
            case R.id.iv_search_clear:
                // Emptying the box fires the watcher, which hides the result area and the clear
                // icon. searchCondition keeps its last non-empty value.
                et_search.setText("");
                // 设置为隐藏状态
                ll_loading_result.setStatus(0);
                break;
            case R.id.btn_home_fast_find_job://快速获取最佳职位
                // No token opens ResumeGuidanceActivity. A token without securityMobile opens
                // BindMobileActivity with mToBindBestJOBValue, and refreshData opens
                // BestJobActivity when a RefreshUrl event carries that same value. With both
                // values present, BestJobActivity opens directly.
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                } else {
                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {//没有绑定手机号
                        BindMobileActivity.newInstance(_mActivity,mToBindBestJOBValue);
                    } else {
                        startActivity(new Intent(_mActivity, BestJobActivity.class));
                    }
                }
                break;
        }
    }

    /*
    * 搜索框初始化
    * */
    private void initSearchEdittext() {
        // The box is made focusable and given focus when the screen is set up, so typing goes
        // straight into it.
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
        // 监听输入框内容，如果没有搜索内容就隐藏结果
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "java dev" puts "java dev" in tv_select_company and "javadev" in
                // both searchCondition and tv_select_job. Only the version without spaces is sent
                // to the server and saved in the history.
                if (TextUtils.isEmpty(s.toString())) {
                    ll_loading_select_search.setStatus(0);
                    iv_search_clear.setVisibility(View.GONE);
                    // 显示隐藏条目
                    dealSearchingResult(false, 1);
                } else {
                    iv_search_clear.setVisibility(View.VISIBLE);
                    tv_select_company.setText(s.toString());
                    searchCondition = s.toString().replaceAll(" ", "");
                    tv_select_job.setText(searchCondition);
                }
            }
        });
        // Registers the box with GrowingIO's text input tracking.
        GrowingIO.getInstance().trackEditText(et_search);
        initSoftInputEvent();
    }

    private void initData() {
        // 从数据库中取出最近的搜索记录
        List<UserSearchingHabits> allDataLimit = UserSearchingHabitsUtil.getAllDataLimit(5);
        if (allDataLimit != null && allDataLimit.size() > 0) {
            for (int i = 0; i < allDataLimit.size(); i++) {
                searchingHistoryStringData.add(allDataLimit.get(i).getSearchName());
            }
        }
    }


    private void initSoftInputEvent() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and only when the box holds text.
                // Returning false leaves the event unconsumed so the editor can still do its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 如果搜索框中有搜索条件
                    if (!TextUtils.isEmpty(et_search.getText().toString())) {
                        hideSoftInput();
                        // 显示隐藏条目
                        ll_loading_select_search.setStatus(0);
                        // 设置为隐藏状态
                        ll_loading_result.setStatus(0);
                        // 向数据库中保存搜索过的条目
                        UserSearchingHabitsUtil.saveSearchingName(searchCondition);
                        // The header and footer are shown and isInputSearch is set before
                        // dealSearchingResult starts the refresh, because the refresh listener
                        // reads isInputSearch to choose the two input requests over the label
                        // request.
                        ll_job_intro.setVisibility(View.VISIBLE);
                        rl_company_intro.setVisibility(View.VISIBLE);
                        isInputSearch = true;
                        // 请求数据
                        dealSearchingResult(true, 1);
                    }
                }
                return false;
            }
        });
    }


    private void initAdapter() {
        // initSearchingResultAdapter must come first: it inflates the footer and sets
        // rc_result_company, which initCompanyAdapter needs.
        initSearchingResultAdapter();
        initCompanyAdapter();
        initSearchingHistoryAdapter();
        initWalferAdapter();
        initHotJobAdapter();
    }


    private void findHeadView(View view) {
        ll_job_intro = (RelativeLayout) view.findViewById(R.id.ll_job_intro);
        tv_more_job = (TextView) view.findViewById(R.id.tv_more_job);
        // Opens PlatformForFragmentActivity with type 86 and the current searchCondition.
        // search_type "1" matches the search type the job request used, so the full job list opens
        // behind the three rows shown here.
        tv_more_job.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 86);
                bundle.putString("search_param", searchCondition);
                bundle.putString("search_type", "1");
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
    }


    private void findBottomView(View view) {
        rl_company_intro = (RelativeLayout) view.findViewById(R.id.rl_company_intro);
        rc_result_company = (RecyclerView) view.findViewById(R.id.rc_result_company);
        tv_more_company = (TextView) view.findViewById(R.id.tv_more_company);
        // Same as the job header's button, but with search_type "2", which matches the company
        // request.
        tv_more_company.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 86);
                bundle.putString("search_param", searchCondition);
                bundle.putString("search_type", "2");
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
    }


    /**
     * 对职位结果进行展示
     */
    private void initSearchingResultAdapter() {
        // A vertical, non-reversed list.
        LinearLayoutManager llm = new LinearLayoutManager(_mActivity, OrientationHelper.VERTICAL, false);
        recycler_result_job.setLayoutManager(llm);
        // 初始化adapter
        initPlanDAdapter();
        // 增加头布局和脚布局
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_jobsearch_result, null);
        findHeadView(headView);

        View bottomView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_company_secrchresult, null);
        findBottomView(bottomView);

        // The adapter is given the shared mJobDataResults list. The callbacks clear and refill
        // that list, then call setData again.
        searchingResultAdapter.setData(mJobDataResults);
        searchingResultAdapter.addHeaderView(headView);
        searchingResultAdapter.addFooterView(bottomView);
        recycler_result_job.setHasFixedSize(false);
        // The RecyclerView gets the header-and-footer wrapper rather than the adapter itself, so
        // the job intro row sits on top and the whole company block scrolls below the job rows.
        recycler_result_job.setAdapter(searchingResultAdapter.getHeaderAndFooterAdapter());

        // 点击事件
        searchingResultAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The row is read from getData() by position and opened with type 55, its jobId
                // and the current branchId.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 55);
                bundle.putString("jobId", searchingResultAdapter.getData().get(position).getJobId());
                bundle.putString("branchId", ParamUtils.getBranchId());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });

    }


    private void initCompanyAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(_mActivity, OrientationHelper.VERTICAL, false);
        rc_result_company.setLayoutManager(llm);
        // 初始化adapter
        searchingResultCompanyAdapter = new JoneBaseAdapter<SearchingResult.SearchingResultInfo>(rc_result_company, R.layout.adapter_search_result_company_item) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, SearchingResult.SearchingResultInfo searchingResultInfo) {
                // 企业名称
                helper.setText(R.id.tv_company_name, searchingResultInfo.companyName);
                // 企业属性 注：如果为空则跳过
                String companyAttribute = "";
                if (!TextUtils.isEmpty(searchingResultInfo.getNature())) {
                    companyAttribute += searchingResultInfo.getNature();
                }
                if (!TextUtils.isEmpty(searchingResultInfo.getIndustry())) {
                    if (companyAttribute.length() > 0) {
                        companyAttribute += " | " + searchingResultInfo.getIndustry();
                    } else {
                        companyAttribute += searchingResultInfo.getIndustry();
                    }
                }
                if (!TextUtils.isEmpty(searchingResultInfo.getStaffscaleString())) {
                    if (companyAttribute.length() > 0) {
                        companyAttribute += " | " + searchingResultInfo.getStaffscaleString();
                    } else {
                        companyAttribute += searchingResultInfo.getStaffscaleString();
                    }
                }

                // 岗位数量
                if(searchingResultInfo.getTotalJob() !=0){
                    helper.setText(R.id.tv_company_job_num, searchingResultInfo.getTotalJob() + "个岗位");
                }

                //企业属性
                helper.setText(R.id.tv_company_attribute, companyAttribute);

                //企业地址
                helper.setText(R.id.tv_company_address, "地址：" + searchingResultInfo.getCityName() + "  " + searchingResultInfo.getDistName());

                // 名企加标签
                if (TextUtils.equals(searchingResultInfo.getCooperationType(), "1")) {
                    // 加入‘名’字标签
                    helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    ((SlantedTextView) helper.getView(R.id.tv_tag)).setText("名企");
                } else if (TextUtils.equals(searchingResultInfo.getCooperationType(), "5")) {
                    helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    ((SlantedTextView) helper.getView(R.id.tv_tag)).setText("名企");
                }else if (TextUtils.equals(searchingResultInfo.getCooperationType(), "6")) {
                    helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    ((SlantedTextView) helper.getView(R.id.tv_tag)).setText("名企");
                } else {
                    helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                }

                // 加载企业LOGO
                Glide.with(PlatformSearchingFragment.this._mActivity).load(searchingResultInfo.realLogoPath).placeholder(R.mipmap.enterprise_placehold)
                        .error(R.mipmap.enterprise_placehold)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.img_company_avatar));
            }
        };

        searchingResultCompanyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The URL is built for every tap, but the company page opens only when companyId
                // is non-empty.
                String url = StringUtils.getCompanyHomeUrl(_mActivity, searchingResultCompanyAdapter.getItem(position).getCompanyId(), ParamUtils.getBranchId(), "");
                if (!StringUtils.isEmpty(searchingResultCompanyAdapter.getItem(position).getCompanyId())) {
                    CircledoingActivity.newIntance(_mActivity, url, "企业主页", "企业主页", searchingResultCompanyAdapter.getItem(position).getCompanyId(), "zhiwei");
                }
            }
        });
        searchingResultCompanyAdapter.setData(mCompanyDataResults);
        // The company list's size does not change with its content, so the RecyclerView can skip
        // layout passes on updates.
        rc_result_company.setHasFixedSize(true);
        rc_result_company.setAdapter(searchingResultCompanyAdapter);
    }


    private void initPlanDAdapter() {
        // Every branch below sets visibility both ways because recycled rows keep the state of the
        // last item they showed.
        searchingResultAdapter = new JoneBaseAdapter<SearchingResult.SearchingResultInfo>(recycler_result_job, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, SearchingResult.SearchingResultInfo employmentInfo) {
                // 是否标记为热门
                if (TextUtils.equals(employmentInfo.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }
                // 是否为周薪
                if (TextUtils.equals(employmentInfo.getIsWeekSalary(), "1")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }
                // 设置薪资水平，通过workType来判断
                if (TextUtils.equals(employmentInfo.getWorkType(), "5")) {
                    if (!TextUtils.isEmpty(employmentInfo.getHourSalaryFrom()) && !TextUtils.isEmpty(employmentInfo.getHourSalaryTo())) {
                        helper.setText(R.id.tv_money, employmentInfo.getHourSalaryFrom() + "-" + employmentInfo.getHourSalaryTo());
                        helper.setText(R.id.unit_money, "元/小时");
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    }
                } else {
                    // 设置月薪
                    if (!TextUtils.isEmpty(employmentInfo.getMonthSalaryFrom()) && !TextUtils.isEmpty(employmentInfo.getMonthSalaryTo())) {
                        helper.setText(R.id.tv_money, employmentInfo.getMonthSalaryFrom() + "-" + employmentInfo.getMonthSalaryTo());
                        helper.setText(R.id.unit_money, "元/月");
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    }
                }
                // 是否有奖金
                if (TextUtils.isEmpty(employmentInfo.getRewardPrice())) {
                    helper.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward, employmentInfo.getRewardPrice() + "元");
                }
                // 设置地址（区县+时间）
                String address = "";
                if (TextUtils.isEmpty(employmentInfo.getCountyText())) {
                    if (!TextUtils.isEmpty(employmentInfo.getCityText())) {
                        address += employmentInfo.getCityText();
                    }
                } else {
                    address += employmentInfo.getCountyText();
                }

                if (!TextUtils.isEmpty(employmentInfo.getTimeString())) {
                    address += "·" + employmentInfo.getTimeString();
                }
                helper.setText(R.id.tv_focus, address);

                // 显示职位标签
                if (TextUtils.isEmpty(employmentInfo.getJobLabel())) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    if (employmentInfo.getJobLabel().contains(",")) {
                        String[] labels = employmentInfo.getJobLabel().split(",");

                        helper.getView(R.id.tv_label01).setVisibility(labels.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label01, labels.length >= 1 ? labels[0] : "");

                        helper.getView(R.id.tv_label02).setVisibility(labels.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label02, labels.length >= 2 ? labels[1] : "");

                        helper.getView(R.id.tv_label03).setVisibility(labels.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label03, labels.length >= 3 ? labels[2] : "");
                    } else {
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, employmentInfo.getJobLabel());

                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }

                // 标签和薪资都没有时，标签区域保留占位
                if (helper.getView(R.id.ll_tag_layout).getVisibility() == View.GONE
                        && helper.getView(R.id.tv_money).getVisibility() == View.GONE) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.INVISIBLE);
                }

                // 显示职位名称
                helper.setText(R.id.tv_company_name, employmentInfo.getTitle());
                // 显示公司名称
                if (TextUtils.isEmpty(employmentInfo.getCompanyName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, employmentInfo.getCompanyName());
                }
                // 显示公司图标
                Glide.with(PlatformSearchingFragment.this._mActivity).load(employmentInfo.getCompanyLogo())
                        .placeholder(R.mipmap.job_placeholder_img)
                        .error(R.mipmap.job_placeholder_img)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.img_logo));
            }
        };
    }

    /**
     * 热门职位
     */
    private void initHotJobAdapter() {
        flow_layout_hot_job.setMode(1);
        // The mode, the type 106 and the sizes passed to setTextInfoFor106 are the same for all
        // three tag clouds. The dp values are converted to pixels for the current screen density.
        searchingHotJobAdapter = new StringTagAdapter(_mActivity, searchingHotJobData, null, 106);
        searchingHotJobAdapter.setTextInfoFor106(11, DensityUtil.dip2px(_mActivity, 28),
                DensityUtil.dip2px(_mActivity, 15), DensityUtil.dip2px(_mActivity, 15));
        flow_layout_hot_job.setAdapter(searchingHotJobAdapter);

        searchingHotJobAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                // Only the first tag in the reported list is used. Type "2" makes
                // getLabSearchingResult send it as jobType with an empty jobLabel.
                mLableParam = list.get(0);
                // 类型为职位分类
                mLableType = "2";
                isInputSearch = false;
                // 显示隐藏条目
                ll_job_intro.setVisibility(View.GONE);
                rl_company_intro.setVisibility(View.GONE);

                // 清空企业数据
                mCompanyDataResults.clear();
                if (searchingResultCompanyAdapter != null) {
                    searchingResultCompanyAdapter.setData(mCompanyDataResults);
                }
                // 显示隐藏条目
                dealSearchingResult(true, 1);
            }
        });
    }


    /**
     * 福利待遇
     */
    private void initWalferAdapter() {
        flow_layout_welfare.setMode(1);
        searchingWalferAdapter = new StringTagAdapter(_mActivity, searchingWalferData, null, 106);
        searchingWalferAdapter.setTextInfoFor106(11, DensityUtil.dip2px(_mActivity, 28),
                DensityUtil.dip2px(_mActivity, 15), DensityUtil.dip2px(_mActivity, 15));
        flow_layout_welfare.setAdapter(searchingWalferAdapter);
        searchingWalferAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                // Type "1" sends the tag as jobLabel, with jobType fixed to "不限".
                mLableParam = list.get(0);
                // 类型为标签
                mLableType = "1";
                isInputSearch = false;
                // 显示隐藏条目
                ll_job_intro.setVisibility(View.GONE);
                rl_company_intro.setVisibility(View.GONE);

                // 清空企业数据
                mCompanyDataResults.clear();
                if (searchingResultCompanyAdapter != null) {
                    searchingResultCompanyAdapter.setData(mCompanyDataResults);
                }
                // 显示隐藏条目
                dealSearchingResult(true, 1);
            }
        });
    }


    /**
     * 初始化历史记录浏览Adapter
     */
    private void initSearchingHistoryAdapter() {
        flow_layout_history.setMode(1);
        searchingHistoryAdapter = new StringTagAdapter(_mActivity, searchingHistoryStringData, null, 106);
        searchingHistoryAdapter.setTextInfoFor106(11, DensityUtil.dip2px(_mActivity, 28),
                DensityUtil.dip2px(_mActivity, 15), DensityUtil.dip2px(_mActivity, 15));
        flow_layout_history.setAdapter(searchingHistoryAdapter);
        searchingHistoryAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                // setText fires afterTextChanged, which sets searchCondition to the tag text
                // without spaces before it is saved and searched. This is why saveSearchingName
                // below receives the new value and not the previous one.
                et_search.setText(list.get(0));
                hideSoftInput();
                // 显示隐藏条目
                ll_loading_select_search.setStatus(0);
                // 设置为隐藏状态
                ll_loading_result.setStatus(0);
                // 向数据库中保存搜索过的条目
                UserSearchingHabitsUtil.saveSearchingName(searchCondition);
                // 显示数据
                isInputSearch = true;
                // As with the keyboard search, isInputSearch and the header and footer are set
                // before dealSearchingResult triggers the refresh.
                ll_job_intro.setVisibility(View.VISIBLE);
                rl_company_intro.setVisibility(View.VISIBLE);
                // 请求数据
                dealSearchingResult(true, 1);
            }
        });
    }


    /**
     * 点击确定和取消时做相应动作
     *
     * @param show 是否显示
     * @param flag 空数据提示类型 1=职位，2=企业
     */
    private void dealSearchingResult(boolean show, int flag) {
        // The flag only chooses the empty-state text and image. Showing results always clears both
        // lists and starts a refresh.
        if (show) {
            if (refreshLayout_result.getVisibility() != View.VISIBLE) {
                refreshLayout_result.setVisibility(View.VISIBLE);
            }

            switch (flag) {
                case 2:
                    // 企业无数据提示
                    tv_empty_desc.setText("对不起，没有找到符合条件的企业");
                    img_empty_label.setImageResource(R.mipmap.icon_empty_company);
                    break;
                case 1:
                    // 职位无数据提示
                    tv_empty_desc.setText("对不起，没有找到符合条件的职位，请换个条件试试");
                    img_empty_label.setImageResource(R.mipmap.icon_empty_jobs);
                    break;
            }

            // 刷新数据
            if (searchingResultAdapter != null) {
                mJobDataResults.clear();
                searchingResultAdapter.setData(mJobDataResults);
            }
            if (searchingResultCompanyAdapter != null) {
                mCompanyDataResults.clear();
                searchingResultCompanyAdapter.setData(mCompanyDataResults);
            }

            // startRefresh runs the listener from initRefresh, which sets pageIndex to 1 and
            // isRefresh to true and sends the request.
            this.refreshLayout_result.startRefresh();
        } else {
            // Hiding leaves the lists and adapters untouched; the next search clears them.
            if (refreshLayout_result.getVisibility() != View.GONE) {
                refreshLayout_result.setVisibility(View.GONE);
            }
        }
    }



    /**
     * 泡站 - 查找点击框 - 请求热门关键词
     */
    private void getSearchBoxInfo() {
        TaskHelper<SearchingShowInfo, String> taskHelper = new TaskHelper<>();
        // A GET request with branchId, token and clientId. Its tag "clickSerachBox" is the one
        // onDestroyView cancels.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/rest/job/v6/clickSearchBox").buildUpon();
        builder.appendQueryParameter("branchId", ParamUtils.getBranchId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("clientId", ParamUtils.getClientId());
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "clickSerachBox", Request.Method.GET, SearchingShowInfo.class));
        taskHelper.setCallback(new Callback<SearchingShowInfo, String>() {
            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object msg) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SearchingShowInfo searchingShowInfo, String msg) {
                switch (code) {
                    case SUCESS:
                        // Only code "10000" counts as success. Each tag list is replaced only when
                        // the server sends a non-empty list, so an empty list keeps the current
                        // tags. Failures are ignored without a message.
                        if (searchingShowInfo != null && searchingShowInfo.getData() != null && TextUtils.equals(searchingShowInfo.getCode(), "10000")) {
                            // 解析热门职位的数据
                            if (searchingShowInfo.getData().getJobType() != null && searchingShowInfo.getData().getJobType().size() > 0) {
                                searchingHotJobData.clear();
                                searchingHotJobData.addAll(searchingShowInfo.getData().getJobType());
                                if (searchingHotJobAdapter != null) {
                                    searchingHotJobAdapter.notifyDataSetChanged();
                                }
                            }

                            // 解析福利待遇的数据
                            if (searchingShowInfo.getData().getJobLabel() != null && searchingShowInfo.getData().getJobLabel().size() > 0) {
                                searchingWalferData.clear();
                                searchingWalferData.addAll(searchingShowInfo.getData().getJobLabel());
                                if (searchingWalferAdapter != null) {
                                    searchingWalferAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * 获取标签搜索结果
     */
    private void getLabSearchingResult() {
        // Besides the tag and the paging values, the filters education, sort, salarytotal and
        // salaryType are sent as fixed values. pageNumber is the current pageIndex, and pageSize
        // is 20.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/rest/job/v5/findJobListByZebra").buildUpon();
        builder.appendQueryParameter("branchId", ParamUtils.getBranchId());
        builder.appendQueryParameter("education", "不限");
        builder.appendQueryParameter("sort", "0");
        builder.appendQueryParameter("pageNumber", pageIndex + "");
        builder.appendQueryParameter("pageSize", mDefaultPageSize + "");
        builder.appendQueryParameter("salarytotal", "0");
        builder.appendQueryParameter("salaryType", "2");
        Log.d("url==",builder.toString());
        // When mLableType is neither "1" nor "2", neither jobLabel nor jobType is added.
        if (TextUtils.equals(mLableType, "1")) {
            builder.appendQueryParameter("jobLabel", mLableParam);
            builder.appendQueryParameter("jobType", "不限");
        } else if (TextUtils.equals(mLableType, "2")) {
            builder.appendQueryParameter("jobLabel", "");
            builder.appendQueryParameter("jobType", mLableParam);
        }

        TaskHelper<SearchingResult, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getLabSearchingResult", Request.Method.GET, SearchingResult.class));
        taskHelper.setCallback(new Callback<SearchingResult, String>() {
            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object msg) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SearchingResult searchingResult, String msg) {
                // The refresh or load more spinner is stopped first, whatever the outcome, so it
                // also ends on failure.
                if (isRefresh) {
                    if (refreshLayout_result != null) {
                        refreshLayout_result.finishRefreshing();
                    }
                } else {
                    if (refreshLayout_result != null) {
                        refreshLayout_result.finishLoadmore();
                    }
                }
                switch (code) {
                    case SUCESS:
                        if (searchingResult != null && searchingResult.data != null) {
                            //请求成功
                            if (TextUtils.equals(Res.getString(R.string.sucess), searchingResult.status)) {
                                if (searchingResult.data.size() > 0) {
                                    if (isRefresh) {
                                        ll_loading_result.setStatus(0);
                                        mJobDataResults.clear();
                                        mJobDataResults.addAll(searchingResult.data);

                                        if (searchingResultAdapter != null) {
                                            searchingResultAdapter.setData(mJobDataResults);
                                        }

                                        if (refreshLayout_result != null) {
                                            // A full page means more may follow. For example, 20
                                            // rows turn load more on, while 13 rows turn it off.
                                            if (searchingResult.data.size() < mDefaultPageSize) {
                                                refreshLayout_result.setEnableLoadmore(false);
                                            } else {
                                                refreshLayout_result.setEnableLoadmore(true);
                                            }
                                        }
                                    } else {
                                        if (searchingResultAdapter != null) {
                                            // Load more pages are appended after the rows already
                                            // shown, and the list is not cleared.
                                            searchingResultAdapter.addMoreData(searchingResult.data);
                                        }

                                        if (searchingResult.data.size() < mDefaultPageSize) {
                                            refreshLayout_result.setEnableLoadmore(false);
                                        } else {
                                            refreshLayout_result.setEnableLoadmore(true);
                                        }
                                    }
                                } else {
                                    // An empty first page clears the list and shows the empty
                                    // state with status 1. An empty later page only turns load
                                    // more off, and the rows already shown stay.
                                    if (isRefresh) {
                                        ll_loading_result.setStatus(1);
                                        mJobDataResults.clear();
                                        if (refreshLayout_result != null) refreshLayout_result.setEnableLoadmore(false);
                                        if (searchingResultAdapter != null) {
                                            searchingResultAdapter.setData(mJobDataResults);
                                        }
                                    } else {
                                        if (refreshLayout_result != null) refreshLayout_result.setEnableLoadmore(false);
                                    }
                                }
                            }
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // Only a failed load more rolls pageIndex back. A failed refresh keeps
                        // page 1.
                        if (!isRefresh) pageIndex--;
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }
        });
        taskHelper.execute();
    }


    /**
     * 获取输入搜索结果
     */
    private void getInputSearchingResult(final String searchType) {
        // "1" asks for jobs and any other value for companies. Resetting that side's done flag
        // makes the empty check in either callback wait for this reply.
        if(TextUtils.equals(searchType,"1")){
            isRequestJobDone = false;
        }else{
            isRequestCompanyDone = false;
        }
        TaskHelper<SearchingResult, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/rest/job/v5/inputSearchHomePageByZebra").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("branch_id", ParamUtils.getBranchId());
        // searchCondition is the box text without spaces, as set by the watcher. page and size
        // follow pageIndex and the page size of 20.
        builder.appendQueryParameter("search_param", searchCondition);
        builder.appendQueryParameter("search_type", searchType);
        builder.appendQueryParameter("page", pageIndex + "");
        builder.appendQueryParameter("size", mDefaultPageSize + "");
        LogJoneUtil.d("tag", "uri==" + builder.toString());
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getInputSearchingResult", Request.Method.GET, SearchingResult.class));
        taskHelper.setCallback(new Callback<SearchingResult, String>() {
            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object msg) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SearchingResult searchingResult, String msg) {
                // Each of the two replies ends the refresh, so the spinner stops as soon as the
                // first one arrives.
                if (isRefresh) {
                    if (refreshLayout_result != null) {
                        refreshLayout_result.finishRefreshing();
                    }
                } else {
                    if (refreshLayout_result != null) {
                        refreshLayout_result.finishLoadmore();
                    }
                }

                // The flag is set before the result is handled so that the empty check at the end
                // of this callback counts this reply as done.
                if(TextUtils.equals(searchType,"1")){
                    isRequestJobDone = true;
                }else{
                    isRequestCompanyDone = true;
                }

                switch (code) {
                    case SUCESS:
                        if (searchingResult != null && searchingResult.data != null) {
                            //请求成功
                            if (TextUtils.equals(Res.getString(R.string.sucess), searchingResult.status)) {
                                if (searchingResult.data.size() > 0) {
                                    if (isRefresh) {
                                        ll_loading_result.setStatus(0);
                                        if(TextUtils.equals(searchType,"1")){
                                            ll_job_intro.setVisibility(View.VISIBLE);
                                            mJobDataResults.clear();
                                            // Only the first three rows are shown. For example, 8
                                            // jobs show 3 rows and the "more" link, which opens
                                            // the full list, while 3 jobs show all three and hide
                                            // the link.
                                            if(searchingResult.data.size() >3){
                                                mJobDataResults.addAll(searchingResult.data.subList(0, 3));
                                            }else{
                                                mJobDataResults.addAll(searchingResult.data);
                                            }

                                            if (searchingResultAdapter != null) {
                                                searchingResultAdapter.setData(mJobDataResults);
                                            }

                                            if (refreshLayout_result != null) {
                                                // Load more stays off after an input refresh;
                                                // further results are reached through the "more"
                                                // links.
                                                refreshLayout_result.setEnableLoadmore(false);
                                            }


                                            // 是否显示浏览更多
                                            if(searchingResult.data.size() > 3){
                                                tv_more_job.setVisibility(View.VISIBLE);
                                            }else{
                                                tv_more_job.setVisibility(View.GONE);
                                            }
                                        }else{
                                            rl_company_intro.setVisibility(View.VISIBLE);
                                            mCompanyDataResults.clear();
                                            if(searchingResult.data.size() >3){
                                                mCompanyDataResults.addAll(searchingResult.data.subList(0,3));
                                            }else{
                                                mCompanyDataResults.addAll(searchingResult.data);
                                            }
                                            if (searchingResultCompanyAdapter != null) {
                                                searchingResultCompanyAdapter.setData(mCompanyDataResults);
                                            }

                                            if (refreshLayout_result != null) {
                                                refreshLayout_result.setEnableLoadmore(false);
                                            }
                                            // 是否显示浏览更多
                                            if(searchingResult.data.size() > 3){
                                                tv_more_company.setVisibility(View.VISIBLE);
                                            }else{
                                                tv_more_company.setVisibility(View.GONE);
                                            }
                                        }


                                    } else {
                                        // A load more reply adds its whole page to the matching
                                        // adapter, without the three-row limit.
                                        if(TextUtils.equals(searchType,"1")){
                                            if (searchingResultAdapter != null) {
                                                searchingResultAdapter.addMoreData(searchingResult.data);
                                            }
                                        }else{
                                            if (searchingResultCompanyAdapter != null) {
                                                searchingResultCompanyAdapter.addMoreData(searchingResult.data);
                                            }
                                        }
                                    }
                                } else {
                                    // An empty first reply hides that section's header or footer
                                    // and clears its list, so only the section that has results
                                    // stays visible.
                                    if (isRefresh) {
                                        if(TextUtils.equals(searchType,"1")){
                                            mJobDataResults.clear();
                                            ll_job_intro.setVisibility(View.GONE);
                                            if (refreshLayout_result != null) refreshLayout_result.setEnableLoadmore(false);
                                            if (searchingResultAdapter != null) {
                                                searchingResultAdapter.setData(mJobDataResults);
                                            }
                                        }else{
                                            rl_company_intro.setVisibility(View.GONE);
                                            mCompanyDataResults.clear();
                                            if (searchingResultCompanyAdapter != null) {
                                                searchingResultCompanyAdapter.setData(mCompanyDataResults);
                                            }
                                            if (refreshLayout_result != null) refreshLayout_result.setEnableLoadmore(false);
                                        }

                                    } else {
                                        if (refreshLayout_result != null) refreshLayout_result.setEnableLoadmore(false);
                                    }
                                }


                                // 岗位和企业都没有数据
                                if(isRequestJobDone && isRequestCompanyDone && mJobDataResults.size() == 0 && mCompanyDataResults.size() == 0){
                                    ll_loading_result.setStatus(1);
                                }
                            }
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // A failed reply still counts as done, and its list stays as
                        // dealSearchingResult cleared it. If the other side also ends up empty,
                        // the empty state is shown.
                        ToastUtil(Res.getString(R.string.networkfailure));
                        // 岗位和企业都没有数据
                        if(isRequestJobDone && isRequestCompanyDone && mJobDataResults.size() == 0 && mCompanyDataResults.size() == 0){
                            ll_loading_result.setStatus(1);
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Subscribe
    public void refreshData(RefreshUrl model) {
        switch (model.getmValue()) {
            // Opens the best job screen for the value passed to BindMobileActivity from the
            // btn_home_fast_find_job branch of onClick.
            case mToBindBestJOBValue://绑定手机号成功后跳转最佳职位
                startActivity(new Intent(getActivity(), BestJobActivity.class));
                break;
                //可以继续请求热门关键词
            case 50087:
                // The hot keyword request is sent again, and its callback replaces the job
                // category and welfare tags.
                getSearchBoxInfo();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of the page view for Umeng analytics; onPause ends it under the same
        // key.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_sousuo);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_sousuo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each cancel uses the tag that one of the request methods gave its task.
        // ButterKnife.unbind comes last and nulls the bound fields, so callbacks that run after
        // this depend on the refreshLayout_result null checks.
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("clickSerachBox");
        MyVolley.cancleQueue("getLabSearchingResult");
        MyVolley.cancleQueue("getInputSearchingResult");
        ButterKnife.unbind(this);
    }
}
