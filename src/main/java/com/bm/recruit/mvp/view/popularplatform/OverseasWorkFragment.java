/*
 * Shows a paged, filterable list of overseas jobs. On lazy init it requests the list of country
 * names, builds the country and job-type filter from the reply, and then starts a pull refresh.
 * Each refresh or load-more calls getAdResources with the current country, job type and page
 * number. The reply either replaces the list or is appended to it, and it also switches the data
 * and no-data panels and turns load-more on or off. mIsRefresh, mIndex, mArea and mPost are the
 * state shared between the refresh listener, the filter listeners and the request callback.
 * onDestroyView unbinds the views and cancels both request tags.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.OverseasData;
import com.bm.recruit.mvp.model.enties.platform.OverseasPostData;
import com.bm.recruit.mvp.model.enties.platform.OverseasPostList;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterJobData;
import com.bm.recruit.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterOverseasView;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.OverseasJobAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：海外工作
 */
public class OverseasWorkFragment extends BaseFragment {

    @Bind(R.id.toolbar_top)
    Toolbar mToolbarTop;
    @Bind(R.id.filter_view)
    FilterOverseasView mFilterView;
    @Bind(R.id.btn_home_fast_find_job)
    Button mBtnHomeFastFindJob;
    @Bind(R.id.ll_job_no_data)
    LinearLayout mLlJobNoData;
    @Bind(R.id.recycler)
    RecyclerView mRecycler;
    @Bind(R.id.fl_save)
    FrameLayout mFlSave;
    @Bind(R.id.img_save)
    ImageView mImgSave;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_job_data)
    RelativeLayout mRlJobData;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    private OverseasJobAdapter mOverseasJobAdapter;
    private LinearLayoutManager mJobLinearlayoutManager;
    /**
     * Once scrolling stops, the back-to-top button appears only if the first visible row is at
     * index 16 or later.
     */
    private int topShowNeedNum = 16;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * The same constant is passed to BindMobileActivity in onViewClicked and is one of the two
     * values refreshData acts on.
     */
    private static final int mToBindBestJOBValue = 4449011;

    private static final int mBestJobBindValue = 4449012;

    private static final int mBestJobLoginValue = 4449013;

    /**
     * Set by the refresh listener: true for a pull refresh (page 1) and false for load-more. The
     * request callback reads it to decide whether to replace or append and which finish call to
     * make.
     */
    private boolean mIsRefresh;
    private boolean mIsRefreshing;

    private FilterJobData mFilterJobData;
    /**
     * Index of the open filter panel, or -1 when none is open.
     */
    private int mFilterPosition = -1;

    private OverseasData mOverseasList;//所有国家类型

    List<OverseasPostData> mJObListData;

    /**
     * Page number sent in the query; reset to 1 on refresh and raised by one on load-more.
     */
    private int mIndex;
    /**
     * The selected country and job type, sent as the country and job_type query values. They
     * change only in the filter item listeners.
     */
    private String mArea="";
    private String mPost="";
    public static OverseasWorkFragment newInstance() {
        OverseasWorkFragment fragment = new OverseasWorkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overseas_work, container, false);
        // Binding must happen here, before onLazyInitView, because every init method there uses
        // the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initFilterDefault runs last because its request's success path calls startRefresh. That
        // needs the refresh listener from initRefresh and the adapter and list from initJobAdapter
        // to be in place already.
        initToolbar();
        initRefresh();
        initJobAdapter();
        initFilterDefault();
    }

    /**
     * Runs only after the country list arrives. It builds the real filter data and wires the
     * panel, item and hide listeners onto mFilterView.
     */
    private void initFilter() {
        mFilterJobData = new FilterJobData();
        mFilterJobData.setScales(ModelUtil.getHomeCategoryData()); //岗位数据

        List<FilterEntity> list = formatList(mOverseasList);
        // The country options are set only when the list is non-empty; formatList returns an empty
        // list, never null, for missing data.
        if (list!=null&&list.size()>0) {
            mFilterJobData.setTypes(list);//地区类型
        }

        mFilterView.setFilterData(mFilterJobData, getString(R.string
                .overseas), getString(R.string.broker_home_job_post));

        mFilterView.setOnFilterClickListener(new FilterOverseasView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tapping the open tab again closes it. For example, tap tab 0 and mFilterPosition
                // becomes 0; tap 0 again and it becomes -1 and the panel hides.
                if (mFilterPosition == position) {
                    mFilterPosition = -1;
                    mFilterView.hide();
                }else {
                    mFilterPosition = position;
                    mFilterView.showFilterLayout(position);
                }
            }
        });

        mFilterView.setOnItemTypeClickListener(new FilterOverseasView.OnItemTypeClickListener() {
            @Override
            public void onItemTypeClick(FilterEntity item) {
                // Choosing a country stores its value and starts a refresh, which resets the page
                // to 1 and requests with the new filter while keeping the current job type.
                mArea=item.getValue();
                mRefreshLayout.startRefresh();
            }
        });

        mFilterView.setOnItemScaleClickListener(new FilterOverseasView.OnItemScaleClickListener() {
            @Override
            public void onItemScaleClick(FilterEntity item) {
                // Same as the country listener, but for the job type; both filters are sent
                // together in every request.
                mPost=item.getValue();
                mRefreshLayout.startRefresh();
            }
        });



        mFilterView.setOnHideChangeListener(new FilterOverseasView.OnHideChangeListener() {
            @Override
            public void change(boolean show) {
                // Pull refresh is allowed only when the listener reports true, which also clears
                // the open-panel index. On false, refresh is disabled so pulling cannot trigger
                // while the panel is in that state.
                if (show) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                    mFilterPosition = -1;
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
                mIsRefreshing = show;
            }
        });
    }

    private void initFilterDefault() {
        // Sets only the two tab titles so the filter bar shows something before the country list
        // is fetched.
        mFilterView.setFilterData(getString(R.string
                .overseas), getString(R.string.broker_home_job_post));
        getOverseasArea();
    }

    /**
     * @context 获取海外工作的国家列表
     */
    private void getOverseasArea() {
         // Fetches the country names with a GET request tagged getoverseasarea, which
         // onDestroyView cancels. A loading dialog covers the request and is stopped in every
         // result path.
         TaskHelper taskHelper = new TaskHelper<>();
        String         url     = "https://api.recruit-platform.example/api/platform/v1/screenJob/getAllCountryName";
        Uri.Builder    builder = Uri.parse(url).buildUpon();
        JoneBaseRequestTask task = new JoneBaseRequestTask(_mActivity,
                builder, "getoverseasarea", Request.Method.GET, OverseasData.class);
        taskHelper.setTask(task);
        taskHelper.setCallback(new Callback<OverseasData, String>() {

            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object widget) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, OverseasData overseasBaseDatas, String msg) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        // A success with a null body leaves the filter as titles only and loads no
                        // jobs. Only a non-null body builds the filter and triggers the first job
                        // list refresh.
                        if (overseasBaseDatas != null) {
                            mOverseasList=overseasBaseDatas;
                                    initFilter();
                            mRefreshLayout.startRefresh();
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * @context 将国家名称转换为筛选项
     */
    public List<FilterEntity> formatList(OverseasData overseasBaseDatas) {
        // Each country name becomes one filter entry with the name as both its label and its
        // value, so the chosen value sent as country is the displayed name.
        List<FilterEntity> list = new ArrayList<>();
        if (overseasBaseDatas!=null&&overseasBaseDatas.getData()!=null&&overseasBaseDatas.getData().size()>0) {
            List<String> mList = overseasBaseDatas.getData();
            for (int i = 0; i < mList.size(); i++) {
                String title = mList.get(i);
                FilterEntity filterEntity = new FilterEntity(title, title);
                list.add(filterEntity);
            }

    }
        return list;
    }

    private void initJobAdapter() {
        mJObListData=new ArrayList<>();

        mJobLinearlayoutManager = new LinearLayoutManager(_mActivity,LinearLayoutManager.VERTICAL,false);
        mRecycler.setLayoutManager(mJobLinearlayoutManager);
        mOverseasJobAdapter=new OverseasJobAdapter(mRecycler);
        mRecycler.setHasFixedSize(true);
        // The recycler gets the adapter's header and footer wrapper, not the adapter itself; data
        // still goes through mOverseasJobAdapter.
        mRecycler.setAdapter(mOverseasJobAdapter.getHeaderAndFooterAdapter());
        // The adapter starts with the empty shared list that a refresh later clears and refills.
        mOverseasJobAdapter.setData(mJObListData);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is checked only when scrolling comes to rest, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mJobLinearlayoutManager != null) {
                    if (mJobLinearlayoutManager.findFirstVisibleItemPosition() >= topShowNeedNum) {
                        ViewUtils.setViewVisable(mIvHomeTop);
                    }else {
                        ViewUtils.setViewGone(mIvHomeTop);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mOverseasJobAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener(){


            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                if (!CommonUtils.isFastDoubleClick())
                {
                    String mBaseUrl = UserUtils.getWaparameter(_mActivity, false) + "&cc=" + MyApplication.getmAppQD();
                    String         postId      = mOverseasJobAdapter.getData().get(i).getBaseId();
                }
            }
        });
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
        // The header floats over the content, and overscroll is off here and again in the hide
        // listener.
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100f);
        mRefreshLayout.setMaxHeadHeight(120f);
        mRefreshLayout.setBottomHeight(40f);
        mRefreshLayout.setMaxBottomHeight(80f);
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always asks for page 1 and marks the reply to replace the list.
                mIsRefresh = true;
                mIndex = 1;
                getAdResources();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The page number goes up before the request; a failure lowers it again, so a
                // retry asks for the same page.
                mIndex = mIndex + 1;
                getAdResources();
            }
        });
    }

    /**
     * @context 获取海外岗位列表
     */
    private void getAdResources() {
        // Builds the job list request. The query carries the app key, device id, saved token, the
        // current country and job type, the page number, and a fixed page size of 20. It is sent
        // as a POST tagged getoverseaspost, so onDestroyView can cancel it.
        String baseUri="https://api.recruit-platform.example/api/platform/v1/screenJob/overseasJobList";
        String appID="YOUR_APP_KEY";
        String clientID = UserUtils.getDeviceIds(_mActivity);
        Uri.Builder builder = Uri.parse(baseUri).buildUpon();
        builder.appendQueryParameter("appkey", appID);
        builder.appendQueryParameter("client_id", clientID);
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("country", mArea);
        builder.appendQueryParameter("job_type", mPost);
        builder.appendQueryParameter("page", mIndex+"");
        builder.appendQueryParameter("size", "20");
        TaskHelper taskHelper = new TaskHelper<>();
        JoneBaseRequestTask task = new JoneBaseRequestTask(_mActivity,
                builder, "getoverseaspost", Request.Method.POST,
                OverseasPostList.class);
        taskHelper.setTask(task);
        taskHelper.setCallback(new Callback<OverseasPostList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object widget) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, OverseasPostList overseasDatas, String msg) {
                // No dialog is shown here; the refresh layout's own header and footer show
                // progress.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // After onDestroyView, unbind has nulled mRefreshLayout, so a late reply
                        // stops here instead of touching released views. On failure the toast is
                        // still shown first.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        // A failed load-more undoes the page step from onLoadMore. For example,
                        // going from page 2 to 3 and failing sets mIndex back to 2, while a failed
                        // refresh keeps mIndex at 1.
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        }else {
                            mIndex = mIndex - 1;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                    case SUCESS:
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (overseasDatas!=null&&overseasDatas.getData()!=null&&overseasDatas.getData().size()>0) {
                            if (mIsRefresh) {//刷新
                                setViewViable(true);
                                mJObListData.clear();
                                mJObListData.addAll(overseasDatas.getData());
                                // Auto load-more is turned on only when the first page is fuller
                                // than 14 items. With a page size of 20, a page of 20 turns it on
                                // and a page of 10 turns it off.
                                if (mJObListData.size() > 14) {
                                    mRefreshLayout.setAutoLoadMore(true);
                                }else {
                                    mRefreshLayout.setAutoLoadMore(false);
                                }
                                mOverseasJobAdapter.setData(mJObListData);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            }else {//分页
                                // A load-more page is appended through the adapter rather than
                                // through mJObListData.
                                mOverseasJobAdapter.addMoreData(overseasDatas.getData());
                                mRefreshLayout.setEnableLoadmore(true);
                                mRefreshLayout.finishLoadmore();
                            }
                        }else {
                            // An empty or missing reply disables load-more. On a refresh it also
                            // swaps in the no-data panel, while an empty load-more page keeps what
                            // is already shown.
                            if (mIsRefresh) {
                                setViewViable(false);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            }else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * @context设置数据加载情况
     */
    private void setViewViable(boolean isViewViable) {
        // Exactly one of the list container and the no-data panel is visible at a time.
        if (isViewViable) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        }else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    /**
     * @context 初始化顶栏
     */
    private void initToolbar() {
        mTvTitle.setText(R.string.overseas_labor_service);
    }

    /**
     * @context 登录或绑定手机后跳转到最佳岗位
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Reacts only to the two bind-related values. It opens BestJobActivity only when
        // IsLoginAndBindPhone.isLoginOrBind returns true; other values are ignored.
        switch (refreshUrl.getmValue()) {
            case mToBindBestJOBValue:
            case mBestJobBindValue:
                if(IsLoginAndBindPhone.isLoginOrBind(true,getActivity(),mBestJobLoginValue,mBestJobBindValue)){
                    startActivity(new Intent(getActivity(), BestJobActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling both request tags here goes with the null check in the job list callback to
        // keep replies away from unbound views.
        MyVolley.cancleQueue("getoverseaspost");
        MyVolley.cancleQueue("getoverseasarea");

    }

    @OnClick({R.id.btn_home_fast_find_job, R.id.fl_close, R.id.iv_home_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_home_fast_find_job:
                MobclickAgent.onEvent(_mActivity,"work_robot");
                // Quick find-job routing: with no saved token it opens ResumeGuidanceActivity.
                // With a token but no saved securityMobile it opens BindMobileActivity with
                // mToBindBestJOBValue. Otherwise it opens BestJobActivity directly.
                if(TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))){
                    startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                }else{
                    if(TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))){

                        BindMobileActivity.newInstance(_mActivity,mToBindBestJOBValue);
                    }else{
                        startActivity(new Intent(_mActivity, BestJobActivity.class));
                    }
                }
                break;
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.iv_home_top:
                // After jumping to the first row the button is hidden at once, because the scroll
                // listener updates it only when a scroll settles.
                if (mRecycler != null) {
                    mRecycler.scrollToPosition(0);
                    ViewUtils.setViewGone(mIvHomeTop);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported in onResume and onPause with the same constant, so each
        // visible period is counted as one page view.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_haiwaigongzuo);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_haiwaigongzuo);

    }
}
