/*
 * Shows a paged list of TopicCircleData circles for the stored token, with pull-to-refresh,
 * load-more, and a tap that opens the chosen circle. The befrom argument decides whether a title
 * bar with a back button appears. Views are bound in onCreateView. initView runs from onResume,
 * setting up the toolbar, the adapter and the refresh layout, whose startRefresh sends a page-1
 * request. pageIndex and isRefresh are shared by the refresh listener and the network callback,
 * which replaces or appends rows and rolls back the page on failure. onDestroyView unbinds the
 * views and cancels pending requests by name.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.CommunityCare;
import com.bm.recruit.mvp.model.enties.platform.TopicCircleData;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：我的关注
 */

public class MineCommunityCareFragment extends BaseFragment {

    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.view_top_line)
    View mViewTopLine;
    private JoneBaseAdapter<TopicCircleData> mAdapter;
    /**
     * Holds the first page after each refresh. Load-more pages go to the adapter through
     * addMoreData and are not added here.
     */
    private List<TopicCircleData> mDatas = new ArrayList<>();
    /**
     * True for a pull-to-refresh request and false for load-more. The callback uses it to stop the
     * matching spinner, to choose between replacing and appending, and to decide on page rollback.
     */
    private boolean isRefresh;
    /**
     * Set to 1 by onRefresh before any request, and advanced by one per load-more.
     */
    private int pageIndex;
    /**
     * Value of the befrom argument, or "-1" when the key is absent. initToolbar shows the title
     * bar for any other value.
     */
    private String mBeFrom;

    public static MineCommunityCareFragment newInstance() {
        // Sets an empty Bundle, so onCreate finds no befrom key and mBeFrom falls back to "-1",
        // keeping the title bar hidden.
        MineCommunityCareFragment fragment = new MineCommunityCareFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static MineCommunityCareFragment newInstance(String fromID) {
        MineCommunityCareFragment mIndFragment = new MineCommunityCareFragment();
        Bundle bundle = new Bundle();
        // Always stores "1", which makes initToolbar show the title bar and its back button.
        bundle.putString("befrom", "1");
        mIndFragment.setArguments(bundle);
        return mIndFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when built by the no-argument newInstance (the tab of 我的社区).
        mBeFrom = getArguments() == null ? "-1" : getArguments().getString("befrom", "-1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_care_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Setup is not done in this hook; initView runs from onResume instead.
        super.onLazyInitView(savedInstanceState);
    }

    private void initView() {
        // initToolbar reads mBeFrom, which is set in onCreate. initRecycleView creates mAdapter
        // before initRefresh starts the first request.
        initToolbar();
        initRecycleView();
        initRefresh();
    }

    private void initToolbar() {
        // 标题栏只在带有 befrom 参数时显示
        if (TextUtils.equals(mBeFrom, "-1")) return;
        // The appbar and top line are made visible only here; otherwise they keep the visibility
        // set by the layout.
        mAppbar.setVisibility(View.VISIBLE);
        mViewTopLine.setVisibility(View.VISIBLE);
        View mImgBack = mToolbar.findViewById(R.id.img_back);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
    }

    private void initRecycleView() {

        mAdapter = new JoneBaseAdapter<TopicCircleData>(recyclerView, R.layout.adapter_mine_care) {
            @Override
            public void fillItemData(final BGAViewHolderHelper helper, int position, final TopicCircleData model) {
                setItemData(helper, model);
            }
        };
        mAdapter.setData(mDatas);
        final LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // A tap is dropped during a fast double click, or when the row's item or its id is empty.
        // Otherwise the circle id and type 30 are passed to PlatformForFragmentActivity.
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View view, int position) {
                if (CommonUtils.isFastDoubleClick()) return;
                if (mAdapter.getItem(position) == null || TextUtils.isEmpty(mAdapter.getItem(position).getId()))
                    return;
                Bundle extras = new Bundle();
                extras.putInt("type", 30);
                extras.putString("circle_id", mAdapter.getItem(position).getId());
                PlatformForFragmentActivity.newInstance(_mActivity, extras);
            }
        });
    }

    /**
     * A null model blanks both texts, so a reused row does not keep an earlier item's values. An
     * empty join time shows "" instead of going through getStandardDate.
     */
    private void setItemData(BGAViewHolderHelper helper, TopicCircleData model) {
        if (model == null) {
            helper.setText(R.id.tv_care_content, "");
            helper.setText(R.id.tv_care_time, "");
            return;
        }
        String desc = model.getName();
        helper.setText(R.id.tv_care_content, TextUtils.isEmpty(desc) ? "" : desc);
        if (TextUtils.isEmpty(model.getJoinTime())) {
            helper.setText(R.id.tv_care_time, "");
        } else {
            helper.setText(R.id.tv_care_time, CommonUtils.getStandardDate(model.getJoinTime()));
        }
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        // Load-more stays off until a successful response enables it.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        //单位ｄｐ
        refreshLayout.setHeaderHeight(100);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        /*设置底部view的最大滚动手势*/
        refreshLayout.setMaxBottomHeight(80);
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh restarts at page 1, so a failed refresh leaves nothing to roll back.
                pageIndex = 1;
                isRefresh = true;
                getMineCareList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // pageIndex is advanced before the request, and the callback undoes this on
                // failure. Example: after page 1, load-more sets 2; if that fails, pageIndex
                // returns to 1 and the next load-more asks for 2 again.
                pageIndex++;
                isRefresh = false;
                getMineCareList();
            }
        });
        // Goes through onRefresh, so every call of initRefresh sends a page-1 request.
        refreshLayout.startRefresh();
    }

    /**
     * Same request flow as the ask list, but against the attention-circle endpoint, with a page
     * size of 20 and the reply parsed into CommunityCare.
     */
    private void getMineCareList() {
        TaskHelper helper = new TaskHelper<>();
        Uri.Builder bulder = Uri.parse("https://api.example/api/platform/v1/attentionCircle").buildUpon();
        bulder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        bulder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        bulder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        bulder.appendQueryParameter("limit", "20");
        bulder.appendQueryParameter("page", pageIndex + "");
        // getPath omits the query string, so the token stays out of the log.
        LogJoneUtil.d("url==getMineCareList>", bulder.build().getPath());
        // The name "getMineCareList" must match the string that onDestroyView passes to
        // MyVolley.cancleQueue for cancellation.
        JoneBaseRequestTask getMineCareList = new JoneBaseRequestTask(_mActivity, bulder, "getMineCareList", Request.Method.GET, CommunityCare.class);
        helper.setTask(getMineCareList);
        helper.setCallback(new Callback<CommunityCare, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception ex, CommunityCare result, String tag) {
                // Stops the spinner that started this request, whatever the result code. The null
                // checks cover a reply that arrives after ButterKnife.unbind.
                if (isRefresh) {
                    if (refreshLayout != null)
                        refreshLayout.finishRefreshing();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadmore();
                }
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        if (!isRefresh)
                            pageIndex--;
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        // A missing body, or a status other than the sucess string, rolls back a
                        // load-more page silently, without a toast.
                        if (result == null || result.data == null) {
                            if (!isRefresh)
                                pageIndex--;
                            return;
                        }
                        if (!TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                            if (!isRefresh)
                                pageIndex--;
                            return;
                        }
                        // Example: a refresh returning 20 rows replaces the list and enables
                        // load-more. A load-more then sets pageIndex to 2; if page 2 returns 0
                        // rows, load-more is disabled and pageIndex stays 2. A refresh returning 0
                        // rows clears the list, sets the loading layout to status 1 and still
                        // enables load-more.
                        int count = result.data.size();
                        if (count > 0) {
                            if (isRefresh) {
                                ll_loading.setStatus(0);
                                mDatas.clear();
                                mDatas.addAll(result.data);
                                if (mAdapter != null)
                                    mAdapter.setData(mDatas);
                                if (refreshLayout != null)
                                    refreshLayout.setEnableLoadmore(true);
                            } else {
                                if (mAdapter != null)
                                    mAdapter.addMoreData(result.data);
                                if (refreshLayout != null)
                                    refreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            if (isRefresh) {
                                ll_loading.setStatus(1);
                                mDatas.clear();
                                if (mAdapter != null)
                                    mAdapter.setData(mDatas);
                                if (refreshLayout != null)
                                    refreshLayout.setEnableLoadmore(true);
                            } else {
                                if (refreshLayout != null)
                                    refreshLayout.setEnableLoadmore(false);
                            }
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, including the toolbar and appbar, before the pending request is
        // cancelled by name.
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("getMineCareList");
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView runs on every resume. Each return to this fragment builds a new adapter,
        // reapplies the refresh settings and starts a fresh page-1 refresh.
        initView();
    }
}
