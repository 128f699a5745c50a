/*
 * Shows a paged, filterable list of enterprises for the chosen city, with search, type and scale
 * filters, a city picker and a fast-find entry point. The lazy-init step sets up the toolbar
 * search, the refresh layout, the filter bar and the list adapter, then starts a refresh. Every
 * refresh or load-more goes through getEnterprises, which sends the search text and filter values
 * as a POST query and, on success, replaces or appends rows depending on mIsRefresh. Filter picks,
 * the keyboard search action and a returned city all restart loading through
 * mRefreshLayout.startRefresh, so only the refresh listener resets the page number. The fast-find
 * button routes by login and bound-phone state, and EventBus events carry the bind flow back here.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.changeCity;
import com.bm.recruit.mvp.model.enties.platform.FamousEnterpriseData;
import com.bm.recruit.mvp.model.enties.platform.FamousEnterpriseList;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterJobData;
import com.bm.recruit.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterFamousCorpView;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.CityPickerActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.FamousEnterpriseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.EditTextWithDelete;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FamousEnterpriseRecruitFragment extends BaseFragment {
    @Bind(R.id.edt_search_job)
    EditTextWithDelete mEdtSearchJob;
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
    @Bind(R.id.filter_view)
    FilterFamousCorpView mFilterView;
    /**
     * One-based page number sent as "page": reset to 1 on refresh, incremented before each
     * load-more, and decremented again when a load-more fails.
     */
    private int mIndex = 1;
    /**
     * Set by the refresh listener just before each request; the response callback reads it to
     * decide whether rows replace the list or are appended.
     */
    private boolean mIsRefresh;
    private FamousEnterpriseAdapter mAdapter;
    private List<FamousEnterpriseData> mDatas;
    /**
     * Index of the filter tab whose panel is open, or -1 when none is; a second tap on the same
     * tab uses it to close the panel.
     */
    private int mFilterPosition = -1;
    private FilterJobData mFilterJobData;
    @Bind(R.id.rl_job_data)
    RelativeLayout mRlJobData;
    /**
     * Holds the last isShowing value reported by the filter view's hide listener.
     */
    private boolean mIsRefreshing;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    private LinearLayoutManager mLayoutManager;
    /**
     * First-visible row index from which the scroll-to-top arrow is shown: with 16, the arrow
     * appears once row 16 is the top visible row and hides again at row 15.
     */
    private int topShowNeedNum = 16;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * The search key, type and scale start empty, so the first request sends empty key,
     * industry_code and staffscale parameters until the user searches or picks a filter.
     */
    private String mSearchKey = "";
    private String mType = "";
    private String mScale = "";

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads its
     * arguments.
     */
    public static FamousEnterpriseRecruitFragment newInstance() {
        FamousEnterpriseRecruitFragment fragment = new FamousEnterpriseRecruitFragment();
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
        // Views are bound here, but listeners and data are set up later in onLazyInitView, which
        // relies on these fields being populated.
        View view = inflater.inflate(R.layout.fragment_famous_enterprise_recruit, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters: startRefresh is last because the refresh listener calls getEnterprises, whose
     * callback writes to mDatas and mAdapter, both created in initJobAdapter.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initRefresh();
        initFilterView();
        initJobAdapter();
        mRefreshLayout.startRefresh();
    }


    private void initJobAdapter() {
        mDatas = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(mLayoutManager);
        // The adapter is given the recycler and exposes a header-and-footer wrapper, which is what
        // the recycler actually displays.
        mAdapter = new FamousEnterpriseAdapter(mRecycler);
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        // The adapter receives the same list object held in mDatas, and a refresh clears and
        // refills that list before handing it back with setData.
        mAdapter.setData(mDatas);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // 企业首页
                FamousEnterpriseData famousEnterpriseData = mDatas.get(position);
                String companyHomeUrl = StringUtils.getCompanyHomeUrl(_mActivity, "", ParamUtils.getBranchId(), famousEnterpriseData.getCompanyCode());
                CircledoingActivity.newIntance(_mActivity, companyHomeUrl, "企业主页", "企业主页", famousEnterpriseData.getCompanyCode(), "CompanyCode");

            }
        });
        //岗位点击
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {

                    case R.id.ll_post_info:
                        // isFastDoubleClick filters repeated taps; only the first entry of the
                        // row's job list is opened, and rows with a null or empty job list do
                        // nothing.
                        if (!CommonUtils.isFastDoubleClick()) {
                            if (mAdapter.getData().get(position).getJobBaseList() != null &&
                                    mAdapter.getData().get(position).getJobBaseList().size() > 0) {
                                //跳转到职位详情
                                String result = UserUtils.getWaparameter(_mActivity, false);
                                // Adds the app channel value to the user query string before it is
                                // appended to the job page address.
                                result = result + "&cc=" + MyApplication.getmAppQD();
                                CircledoingActivity.newIntance(_mActivity, "https://app.jobsite.example/app/zhaopin_" +
                                        mAdapter.getData().get(position).getJobBaseList().get(0).getJobBaseId() + ".html" + result, "", "");
                            }
                        }
                        break;
                }
            }
        });
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // Visibility is decided only when scrolling comes to rest, so the arrow changes
                // once per gesture rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager != null) {
                    int i = mLayoutManager.findFirstVisibleItemPosition();
                    if (i >= topShowNeedNum) {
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
    }

    /**
     * 初始化刷选
     */
    private void initFilterView() {
        // Filter choices come from ModelUtil's enterprise scale and type lists; tab 0 is the city
        // tab, and the two labels name the type and scale tabs.
        mFilterJobData = new FilterJobData();
        mFilterJobData.setScales(ModelUtil.getEnterpriseScale());
        mFilterJobData.setTypes(ModelUtil.getEnterpriseType());

        mFilterView.setFilterData(mFilterJobData, "类型", "规模");
        // The city tab label starts from the city name stored in shared preferences.
        String cityName = AbSharedUtil.getString(_mActivity, "cityName");
        String branchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
        mFilterView.setCity(cityName);
        mFilterView.setOnFilterClickListener(new FilterFamousCorpView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tab 0 opens the city picker with request code 233 and closes any open panel; the
                // pick is handled in onActivityResult.
                if (position == 0) {
                    mFilterPosition = -1;
                    startActivityForResult(new Intent(_mActivity, CityPickerActivity.class), 233);
                    mFilterView.hide();
                } else {
                    // Tapping the tab that is already open closes it, while tapping any other tab
                    // records it and opens that tab's panel.
                    if (position == mFilterPosition) {
                        mFilterPosition = -1;
                        mFilterView.hide();
                    } else {
                        mFilterPosition = position;
                        mFilterView.showFilterLayout(position);
                    }
                }
            }
        });

        mFilterView.setOnItemTypeClickListener(new FilterFamousCorpView.OnItemTypeClickListener() {
            @Override
            public void onItemTypeClick(FilterEntity filterEntity) {
                // A type pick clears the open-tab marker and stores the entity's value, which
                // getEnterprises sends as industry_code; startRefresh then triggers onRefresh,
                // which resets to page 1.
                mFilterPosition = -1;
                mType = filterEntity.getValue();
                mRefreshLayout.startRefresh();
            }
        });

        mFilterView.setOnItemScaleClickListener(new FilterFamousCorpView.OnItemScaleClickListener() {
            @Override
            public void onItemScaleClick(FilterEntity filterEntity) {
                // A scale pick is stored and sent as staffscale, and the reload starts again from
                // page 1.
                mFilterPosition = -1;
                mScale = filterEntity.getValue();
                mRefreshLayout.startRefresh();
            }
        });

        mFilterView.setOnHideChangeListener(new FilterFamousCorpView.OnHideChangeListener() {
            @Override
            public void change(boolean isShowing) {
                // When the listener reports true, pull-to-refresh is enabled and the open-tab
                // marker is cleared; when it reports false, pull-to-refresh is disabled.
                // Overscroll stays off in both cases.
                if (isShowing) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                    mFilterPosition = -1;
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
                mIsRefreshing = isShowing;
            }
        });
    }

    private void initToolbar() {
        // The search keyboard action reloads the list with the current text and hides the
        // keyboard. It returns true to consume the event; any other action returns false so
        // default handling continues.
        _mActivity.setSupportActionBar(mToolbar);
        mEdtSearchJob.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mRefreshLayout.startRefresh();
                    hideSoftInput();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRefresh() {
        // The progress-style header floats over the content; the header and bottom heights and
        // their maximums are passed straight to the refresh layout.
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);

        // The recycler is set as the target view so the refresh layout can follow its scroll
        // position when detecting pull and load-more gestures.
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                // A refresh always restarts at page 1; the previous rows are cleared only when a
                // non-empty response arrives.
                mIndex = 1;
                getEnterprises();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The page is incremented before the request, so after an initial load of page 1
                // the first load-more asks for page 2.
                mIndex++;
                getEnterprises();
            }
        });

    }


    private void getEnterprises() {
        // Falls back to an empty key when the edit field is not bound; otherwise the trimmed text
        // is used, so an input of only spaces searches with an empty key.
        if (mEdtSearchJob == null) {
            mSearchKey = "";
        } else {
            mSearchKey = mEdtSearchJob.getText().toString().trim();
        }
        // All parameters, including branch, filters and paging, go in the query string even though
        // the request is sent as POST; page size is fixed at 20.
        Uri.Builder builder = Uri.parse("https://api.jobsite.example/api/platform/v1/screenJob/findHotcompanys").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        builder.appendQueryParameter("staffscale", mScale);
        builder.appendQueryParameter("industry_code", mType);
        builder.appendQueryParameter("key", mSearchKey);
        builder.appendQueryParameter("page", mIndex + "");
        builder.appendQueryParameter("size", 20 + "");
        Log.d("getadresouce==", "page=" + mIndex);
        TaskHelper taskHelper = new TaskHelper<>();
        // The tag "getFamousenterprise" is the one onDestroyView cancels, which drops a pending
        // list request when the view goes away.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getFamousenterprise", Request.Method.POST, FamousEnterpriseList.class));
        taskHelper.setCallback(new Callback<FamousEnterpriseList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, FamousEnterpriseList result, String bg) {
                switch (code) {
                    case SUCESS:
                        // mRefreshLayout is null after unbind, so a response that arrives after
                        // the view is destroyed returns without touching any views.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            if (mIsRefresh) {
                                setViewViable(true);
                                mDatas.clear();
                                mDatas.addAll(result.getData());
                                // Auto load-more is enabled only when the first page holds more
                                // than 14 rows: a full page of 20 turns it on, while a page of 12
                                // turns it off.
                                if (mDatas.size() > 14) {
                                    mRefreshLayout.setAutoLoadMore(true);
                                } else {
                                    mRefreshLayout.setAutoLoadMore(false);
                                }
                                // Handing the refilled list back to the adapter makes it redraw
                                // with the new rows before the refresh indicator is closed.
                                mAdapter.setData(mDatas);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                // A non-empty later page is appended through the adapter, and
                                // load-more stays enabled for the next page.
                                mAdapter.addMoreData(result.getData());
                                mRefreshLayout.setEnableLoadmore(true);
                                mRefreshLayout.finishLoadmore();
                            }
                        } else {
                            // An empty or missing result on refresh shows the empty-state view and
                            // disables load-more; on load-more it only stops further paging and
                            // keeps the current rows.
                            if (mIsRefresh) {
                                setViewViable(false);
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
                        // The error toast appears before the null check, so it shows even after
                        // the view is gone. The page number is rolled back after a failed
                        // load-more.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (!mIsRefresh) {
                            mIndex--;
                        }
                        if (mRefreshLayout == null) {
                            return;
                        }

                        // Whichever indicator started the request is the one closed, so the
                        // spinner stops even though no data changed.
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long total, long done, Object bg) {
            }
        });
        taskHelper.execute();

    }

    /**
     * Toggles between the list container and the empty-state view so that exactly one of them is
     * visible.
     */
    private void setViewViable(boolean isViable) {
        if (isViable) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first, then the pending list request is cancelled by the tag set in
        // getEnterprises.
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("getFamousenterprise");
    }

    @OnClick({R.id.iv_home_top, R.id.ll_back, R.id.btn_home_fast_find_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_top:
                // Jumps straight to the first row and hides the arrow directly, since the scroll
                // listener changes it only when scrolling settles.
                if (mRecycler != null) {
                    mRecycler.scrollToPosition(0);
                    ViewUtils.setViewGone(mIvHomeTop);
                }
                break;
            case R.id.ll_back:
                _mActivity.onBackPressed();
                break;
            case R.id.btn_home_fast_find_job:
                // The analytics event is logged on every tap, before the login checks.
                MobclickAgent.onEvent(_mActivity, "work_robot");
                // With no stored token the user is sent to resume guidance; with a token but no
                // security mobile, the bind-mobile screen opens with the bind code; with both, the
                // best-job screen opens.
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                } else {
                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);

                    } else {
                        startActivity(new Intent(_mActivity, BestJobActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * These codes travel in RefreshUrl events and tell refreshData which step of the best-job
     * login or bind flow sent the event.
     */
    private static final int mToBindBestJOBValue = 4449101;//最佳工作绑定时
    private static final int mBestJobBindValue = 4449102;//最佳工作获取
    private static final int mBestJobLoginValue = 4449103;//最佳工作登录

    @Override
    public boolean onBackPressedSupport() {
        // A back press first closes an open filter panel and returns true to consume it; only when
        // no panel is showing does normal back handling run.
        if (mFilterView != null && mFilterView.isShowing()) {
            mFilterView.hide();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, and the result data is read without a null check; if either
        // picked-city extra is empty, the method returns without reloading.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (TextUtils.isEmpty(data.getStringExtra("picked_city")) ||
                        TextUtils.isEmpty(data.getStringExtra("picked_city_id"))) {
                    return;
                }
                String cityName = data.getStringExtra("picked_city");
                String cityId = data.getStringExtra("picked_city_id");
                // The filter bar shows the picked city, the list reloads, and a changeCity event
                // carries the city name to other subscribers.
                mFilterView.setCity(cityName, cityId);
                mRefreshLayout.startRefresh();
                EventBus.getDefault().post(new changeCity(data.getStringExtra("picked_city")));
                break;
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl mRefreshUrl) {
        // Both bind codes re-run the login-or-bind check, passing the login and bind codes for any
        // further step; the best-job screen opens only when the check returns true, and other
        // event values are ignored.
        switch (mRefreshUrl.getmValue()) {

            case mToBindBestJOBValue:
            case mBestJobBindValue:

                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobLoginValue, mBestJobBindValue)) {
                    //跳转最佳工作岗位
                    startActivity(new Intent(getActivity(), BestJobActivity.class));
                }

                break;

        }
    }


}
