/*
 * Shows a paged, filterable job list inside a pull-to-refresh layout, loaded from a remote
 * job-search endpoint. After the views are bound, onLazyInitView sets up the toolbar, the refresh
 * layout, the filter bar and the list adapter, then starts a refresh. Each refresh or load-more
 * goes through getAdResources, which builds the query from the filter fields and the page counter
 * mIndex; its callback then replaces or appends rows. A filter selection overwrites those fields,
 * resets mIndex to 1 and starts a new refresh. Clicks go through onViewClicked, an EventBus
 * subscriber reopens the job-match screen after a phone bind, and onResume and onPause record
 * analytics pages chosen by the type argument.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.bm.recruit.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterHomeView;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.HomeGoodjobAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HourlyWorkerFragment extends BaseFragment {
    /**
     * The four type constants only choose which analytics page name onResume and onPause report;
     * HIGH_SALARY reports none.
     */
    public static final int HIGH_SALARY = 0;//高薪
    public static final int HOURLY_WORKER = 1;//小时工
    public static final int HOT_POST = 2;//热门职位
    public static final int WINNER_VACATION = 3;//冬季工
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.lin_serch)
    LinearLayout mLinSerch;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.btn_home_fast_find_job)
    Button mBtnHomeFastFindJob;
    @Bind(R.id.ll_job_no_data)
    LinearLayout mLlJobNoData;
    @Bind(R.id.recycler)
    RecyclerView mRecycler;
    @Bind(R.id.flite_view)
    FilterHomeView mFliteView;
    @Bind(R.id.rl_job_data)
    RelativeLayout mRlJobData;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * 1-based page number sent as pageNumber. A refresh resets it to 1, a load-more adds 1, and a
     * failed load-more takes the 1 back, e.g. 2 becomes 3 on load-more and returns to 2 on
     * failure.
     */
    private int mIndex = 1;
    /**
     * Tells the shared request callback whether the request in flight was a refresh (replace the
     * rows, finish refreshing) or a load-more (append, finish loading).
     */
    private boolean mIsRefresh;
    /**
     * 当前展开的筛选项位置，-1 表示未展开
     **/
    private int mFilterPosition = -1;
    /**
     * The list handed to the adapter by setData; a successful refresh clears it and refills the
     * same instance.
     */
    private List<JobDataModel.JobModel> mJObListData;
    private HomeGoodjobAdapter mHomeJobListDataAdapter;
    private LinearLayoutManager mJobLinearlayoutManager;
    /**
     * 控制回到顶部按钮显示需要信赖滚过的控件个数，也就是滚动过多少个控件后滚动到顶部按钮才显示
     */
    private int topShowNeedNum = 16;
    /**
     * These request values are only compared by equality: against the value posted to refreshData,
     * and as arguments to the bind and login checks.
     */
    private static final int mBestJobLoginValue = 4447002;
    private static final int mBestJobBindValue = 4447003;
    /**
     * Only gates getAdResources: an empty value makes it return without sending a request.
     */
    private String mCurrentApi = "";
    private FilterHomeData mFilterData;
    private ACache aCache;
    private int mType;
    /**
     * The filter fields from here to mSalary are sent as query parameters on every request; they
     * keep these starting values until the filter bar overwrites them.
     */
    private String mJobType = "不限";
    private String mOrderType = "0";
    private String mLable = "";
    private String mEducation = "不限";
    private String mSalary = "0-0";
    private static final int mToBindBestJOBValue = 4447001;

    public static HourlyWorkerFragment newInstance(int type) {
        HourlyWorkerFragment fragment = new HourlyWorkerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument gives -1, which matches none of the type constants, so onResume and
        // onPause then record no page.
        mType = getArguments().getInt("type", -1);
        mCurrentApi = "https://api.jobs.example/rest/job/v5/findJobListByZebra";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_hourly_worker, container, false);
        // Binding before returning fills the @Bind fields, so onLazyInitView can use them.
        ButterKnife.bind(this, rootview);
        return rootview;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Order matters. initRefresh points the layout at mRecycler. initJobListAdapter creates
        // mJObListData and the adapter that the request callback writes into. Only then does
        // startRefresh run, which triggers onRefresh and so the first request.
        initToolbar();
        initRefresh();
        initFilterView();
        initJobListAdapter();
        mRefreshLayout.startRefresh();
    }

    private void initFilterView() {
        mFilterData = new FilterHomeData();
        mFilterData.setCategorys(ModelUtil.getHomeCategoryData());
        mFilterData.setSorts(ModelUtil.getSortData());
        mFliteView.setFilterData(mFilterData);
        mFliteView.setOnFilterClickListener(new FilterHomeView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int pos) {
                // Tapping the open tab closes it. For example, with tab 1 open, tapping 1 sets -1
                // and hides the panel, while tapping 2 opens tab 2 instead.
                if (mFilterPosition == pos) {
                    mFilterPosition = -1;
                    mFliteView.hide();
                } else {
                    mFilterPosition = pos;
                    mFliteView.showFilterLayout(pos);
                }
            }
        });

        mFliteView.setHideChange(new FilterHomeView.hideChange() {
            @Override
            public void change(boolean b) {
                // The panel can report after onDestroyView has set the bound fields to null, so
                // the layout is checked first.
                if (mRefreshLayout == null) {
                    return;
                }
                // true means the panel has closed: pull-to-refresh comes back and the open-tab
                // index is cleared. false means it is open: pull-to-refresh is turned off so a
                // drag inside the panel cannot reload the list. Over-scroll stays off in both
                // cases.
                if (b) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                    mFilterPosition = -1;
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
            }
        });

        mFliteView.setOnItemCategoryClickListener(new FilterHomeView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity model) {
                // The category and sort choices close the tab state, store the chosen value and
                // reload from page 1; onRefresh also sets mIndex to 1.
                mFilterPosition = -1;
                mJobType = model.getValue();
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
        mFliteView.setOnItemSortClickListener(new FilterHomeView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity model) {
                mFilterPosition = -1;
                mOrderType = model.getValue();
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
        mFliteView.setOnItemFilterClickListener(new FilterHomeView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(List<FilterEntity> labelModels, List<FilterEntity> educationModels, List<FilterEntity> salaryModels) {
                // Joins the chosen label values with commas and no trailing comma, e.g. a, b, c
                // gives "a,b,c". A null or empty list clears the labels.
                if (labelModels != null && labelModels.size() > 0) {
                    mLable = "";
                    for (int i = 0; i < labelModels.size(); i++) {
                        if (i == labelModels.size() - 1) {
                            mLable = mLable + labelModels.get(i).getValue();
                        } else {
                            mLable = mLable + labelModels.get(i).getValue() + ",";
                        }
                    }
                } else {
                    mLable = "";
                }
                // Education and salary take only the first chosen entry. An empty choice sends an
                // empty string rather than the starting default, and getAdResources later turns an
                // empty salary into "0".
                if (!educationModels.isEmpty()) {
                    mEducation = educationModels.get(0).getValue();
                } else {
                    mEducation = "";
                }

                if (!salaryModels.isEmpty()) {
                    mSalary = salaryModels.get(0).getValue();
                } else {
                    mSalary = "";
                }
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
    }

    private void initJobListAdapter() {
        mJObListData = new ArrayList<>();
        mJobLinearlayoutManager = new LinearLayoutManager(_mActivity,
                LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(mJobLinearlayoutManager);
        mHomeJobListDataAdapter = new HomeGoodjobAdapter(mRecycler);
        mRecycler.setHasFixedSize(true);
        // The RecyclerView gets the adapter's header-and-footer wrapper rather than the adapter
        // itself, while rows are given to the adapter through setData.
        mRecycler.setAdapter(mHomeJobListDataAdapter.getHeaderAndFooterAdapter());
        mHomeJobListDataAdapter.setData(mJObListData);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Button visibility is decided only when scrolling stops. It shows once the first
                // visible position reaches topShowNeedNum (16): position 20 shows it, position 5
                // hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mJobLinearlayoutManager != null) {
                    int postion = mJobLinearlayoutManager.findFirstVisibleItemPosition();
                    if (postion >= topShowNeedNum) {
                        ViewUtils.setViewVisable(mIvHomeTop);
                    } else {
                        ViewUtils.setViewGone(mIvHomeTop);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mHomeJobListDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Ignored when CommonUtils reports a fast double click. Otherwise it reads the job
                // id at the clicked position from the adapter's data and puts a detail-page URL,
                // built with branch, token and client parameters, into a bundle.
                if (!CommonUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    String id = mHomeJobListDataAdapter.getData().get(position).getJobId();
                    String url = "https://h5.jobs.example/app/#/jobDetail?" +
                            "branchId=" + ParamUtils.getBranchId() + "&jobId=" + id +
                            "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() +
                            "&agentId=" + "@fromWhere=";
                    bundle.putInt("type", 55);
                    bundle.putString("url", url);
                    bundle.putBoolean("isShowTitle", false);
                }
            }
        });
    }

    private void initRefresh() {
        // A floating progress header 100 tall that can be pulled to 120, and a footer 40 tall that
        // can be pulled to 80. setTargetView ties the pull gestures to mRecycler.
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100f);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40f);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Marks the request as a refresh and returns to page 1 before loading.
                mIsRefresh = true;
                mIndex = 1;
                getAdResources();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Marks the request as a load-more and moves to the next page; the failure branch
                // undoes this increment.
                mIsRefresh = false;
                mIndex += 1;
                getAdResources();
            }
        });
    }

    private void getAdResources() {
        if (TextUtils.isEmpty(mCurrentApi)) {
            return;
        }
        // The branch comes from the stored preference "cityCodeSecond", and the page size is fixed
        // at 20. The other parameters are the current filter fields and mIndex.
        Uri.Builder builder = Uri.parse("https://api.jobs.example/rest/job/v5/findJobListByZebra").buildUpon();
        builder.appendQueryParameter("branchId", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        builder.appendQueryParameter("jobLabel", mLable);
        builder.appendQueryParameter("jobType", mJobType);
        builder.appendQueryParameter("education", mEducation);
        builder.appendQueryParameter("sort", mOrderType);
        builder.appendQueryParameter("pageNumber", mIndex + "");
        builder.appendQueryParameter("pageSize", "20");
        // An empty salary or the starting "0-0" becomes "0". The value is written back to mSalary,
        // so later requests also send "0".
        if (TextUtils.isEmpty(mSalary) || TextUtils.equals(mSalary, "0-0")) {
            mSalary = "0";
        }
        builder.appendQueryParameter("salarytotal", mSalary);//薪资默认传0
        builder.appendQueryParameter("salaryType", "2");

        // The task is tagged "gethotlist", the same string onDestroyView passes to
        // MyVolley.cancleQueue.
        TaskHelper helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "gethotlist", Request.Method.GET,
                JobDataModel.class));
        helper.setCallback(new Callback<JobDataModel, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int progress, long current, long count, Object value) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel result, String msg) {
                switch (code) {
                    // On failure a toast is shown first. The layout check comes next, because the
                    // callback can arrive after the view is gone.
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                            mRefreshLayout.setEnableLoadmore(true);
                        } else {
                            // A failed load-more steps mIndex back, so the next load-more asks for
                            // the same page again.
                            mIndex -= 1;
                            mRefreshLayout.finishLoadmore();
                            mRefreshLayout.setEnableLoadmore(true);
                        }
                        break;

                    case SUCESS:
                        if (mRefreshLayout == null) {
                            return;
                        }
                        // An empty or missing result on refresh swaps in the no-data view. On
                        // load-more it only ends loading and keeps mIndex advanced.
                        if (result == null || result.getData() == null || result.getData().size() <= 0) {
                            if (mIsRefresh) {
                                setViewViable(false);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                            return;
                        }

                        // A refresh with rows shows the list view again and replaces the shared
                        // list's contents before handing it to the adapter.
                        if (mIsRefresh) {
                            setViewViable(true);
                            mJObListData.clear();
                            mJObListData.addAll(result.getData());
                            if (mJObListData.size() > 14) {
                                mRefreshLayout.setAutoLoadMore(true);
                            } else {
                                mRefreshLayout.setAutoLoadMore(true);
                            }

                            mHomeJobListDataAdapter.setData(mJObListData);
                            mRefreshLayout.finishRefreshing();
                            mRefreshLayout.setEnableLoadmore(true);
                        } else {
                            // A load-more with rows appends them through the adapter instead of
                            // touching mJObListData directly.
                            mHomeJobListDataAdapter.addMoreData(result.getData());
                            mRefreshLayout.finishLoadmore();
                            mRefreshLayout.setEnableLoadmore(true);
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    private void setViewViable(boolean b) {
        // true shows the list container and hides the no-data view; false does the reverse.
        // Exactly one of the two is visible after each call.
        if (b) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    private void initToolbar() {
        // Needs mToolbar bound, so it runs only after onCreateView.
        _mActivity.setSupportActionBar(mToolbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field to null. Cancelling the "gethotlist" queue stops
        // pending list requests, and the callbacks' null checks cover any that still arrive.
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("gethotlist");
    }

    @OnClick({R.id.btn_home_fast_find_job, R.id.iv_home_top, R.id.lin_serch, R.id.ll_back})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_home_fast_find_job:
                MobclickAgent.onEvent(_mActivity, "work_robot");
                // The job-match button checks in order. With no stored token it opens
                // ResumeGuidanceActivity. With a token but no "securityMobile" it opens the bind
                // screen. Otherwise it opens BestJobActivity.
                String token = AbSharedUtil.getString(_mActivity, "token");
                if (TextUtils.isEmpty(token)) {
                    intent = new Intent(_mActivity, ResumeGuidanceActivity.class);
                    startActivity(intent);
                    return;
                }
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                    // mToBindBestJOBValue goes to the bind screen. refreshData reacts to the same
                    // value when it is posted back.
                    BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                    return;
                }

                intent = new Intent(_mActivity, BestJobActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_home_top:
                // Jumps to the first row and hides the button at once, without waiting for the
                // scroll listener.
                if (mRecycler != null) {
                    mRecycler.scrollToPosition(0);
                    ViewUtils.setViewGone(mIvHomeTop);
                }
                break;
            case R.id.ll_back:
                this._mActivity.onBackPressed();
                break;
            case R.id.lin_serch:
                // The search bar opens PlatformForFragmentActivity with type 46.
                intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent.putExtra("type", 46);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Reacts only to the values for binding from this screen or for a completed bind. It opens
        // BestJobActivity only if IsLoginAndBindPhone.isLoginOrBind returns true when called with
        // the login and bind values.
        int mSubscribeValue = refreshUrl.getmValue();
        if (mSubscribeValue == mToBindBestJOBValue || mSubscribeValue == mBestJobBindValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobLoginValue, mBestJobBindValue)) {
                startActivity(new Intent(getActivity(), BestJobActivity.class));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page named by mType. HIGH_SALARY and any unknown type record
        // nothing, and onPause ends the same page.
        switch (mType) {
            case HIGH_SALARY:
                break;
            case HOURLY_WORKER:
                MobclickAgent.onPageStart(MobEventConstant.zhaopin_xiaoshigong);
                break;
            case HOT_POST:
                MobclickAgent.onPageStart(MobEventConstant.zhaopin_remenzhiwei);

                break;
            case WINNER_VACATION:
                MobclickAgent.onPageStart(MobEventConstant.zhaopin_hanjiagong);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page started in onResume for the same mType. The last call ends a further page
        // name whatever the type.
        switch (mType) {
            case HIGH_SALARY:
                break;
            case HOURLY_WORKER:
                MobclickAgent.onPageEnd(MobEventConstant.zhaopin_xiaoshigong);
                break;
            case HOT_POST:
                MobclickAgent.onPageEnd(MobEventConstant.zhaopin_remenzhiwei);
                break;
            case WINNER_VACATION:
                MobclickAgent.onPageEnd(MobEventConstant.zhaopin_hanjiagong);
                break;
        }
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_mianshiqiandao);
    }
}
