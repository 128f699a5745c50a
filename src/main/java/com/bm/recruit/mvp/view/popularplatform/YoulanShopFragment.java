/*
 * Shows a pull-to-refresh list of stores for the city code kept in shared preferences. When the
 * fragment is first shown, onLazyInitView builds the toolbar, refresh layout and adapter, then
 * starts a refresh whose listener calls getShops. The request callback swaps the whole list into
 * mShopDatas, then switches between the data view and the empty view. Tapping a row opens a detail
 * fragment for that store. The back-to-top icon appears once the list has been scrolled far
 * enough. The fast-find-job button and a RefreshUrl event handler route the user to a login,
 * phone-binding or best-job screen.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.bm.recruit.mvp.model.enties.platform.YanlanShopList;
import com.bm.recruit.mvp.model.enties.platform.YoulanshopData;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.YoulanShopAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class YoulanShopFragment extends BaseFragment {
    @Bind(R.id.img_close)
    ImageView mImgClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar_top)
    Toolbar mToolbarTop;
    @Bind(R.id.btn_home_fast_find_job)
    Button mBtnHomeFastFindJob;
    @Bind(R.id.ll_job_no_data)
    LinearLayout mLlJobNoData;
    @Bind(R.id.recycler)
    RecyclerView mRecycler;
    private LinearLayoutManager mLayoutManager;
    @Bind(R.id.rl_job_data)
    RelativeLayout mRlJobData;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Decides whether the callback ends a refresh or a load-more; load-more is disabled, so only
     * onRefresh sets it, to true.
     */
    private boolean mIsRefresh = true;
    private YoulanShopAdapter mShopAdapter;
    private int mIndex = 1;
    /**
     * Rows are read by position from this list, so it must match what the adapter shows.
     */
    private List<YoulanshopData> mShopDatas;
    /**
     * These three values are compared with RefreshUrl event values in refreshData, and
     * mToBindBestJOBValue is also passed to BindMobileActivity.newInstance.
     */
    private static final int mToBindBestJOBValue = 444700;
    private static final int mBestJobValue = 444701;
    private static final int mBestJobBindValue = 444702;
    /**
     * Position of the first visible row at which the back-to-top icon is shown; with 16, resting
     * at row 16 shows it and resting at row 15 hides it.
     */
    private int topShowNeedNum = 16;


    /**
     * The bundle is empty; the fragment takes no arguments.
     */
    public static YoulanShopFragment newInstance() {
        Bundle args = new Bundle();

        YoulanShopFragment fragment = new YoulanShopFragment();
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
        View view = inflater.inflate(R.layout.fragment_youlan_shop, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * startRefresh has to come last: getShops's callback uses mRefreshLayout's listener state,
     * mShopDatas and mShopAdapter, all of which the three init calls create first.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initRefresh();
        initJobListAdapter();
        mRefreshLayout.startRefresh();
    }

    private void initJobListAdapter() {
        mShopDatas = new ArrayList<>();
        // Kept in a field so the scroll listener can ask it for the first visible position.
        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mShopAdapter = new YoulanShopAdapter(mRecycler);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
        mShopAdapter.setData(mShopDatas);
        mRecycler.setAdapter(mShopAdapter);
        mShopAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                String url = "https://web.stores-partner.example/IntegrationPlatform/views/storeInfo.html?id=" + mShopDatas.get(i).getId();
                // Position i indexes mShopDatas directly, so the list has to hold the same rows,
                // in the same order, as the adapter.
                start(YoulanShopDetailsFragment.newInstance(String.valueOf(mShopDatas.get(i).getId()), mShopDatas.get(i).getName()));
            }
        });

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 增加回顶部显示逻辑
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLayoutManager != null) {
                        int firstvisablePos = mLayoutManager.findFirstVisibleItemPosition();
                        if (firstvisablePos >= topShowNeedNum) {
                            ViewUtils.setViewVisable(mIvHomeTop);
                        } else {
                            ViewUtils.setViewGone(mIvHomeTop);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets up only the pull-down side. Load-more is turned off below, so onLoadMore never has work
     * to do.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100F);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40F);
        mRefreshLayout.setMaxBottomHeight(80F);
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Each pull resets the paging state and refetches the whole list, not just a new
                // page.
                mIsRefresh = true;
                mIndex = 1;
                getShops();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });

    }

    /**
     * 获取门店信息
     */
    private void getShops() {
        // branch_id is the stored "cityCodeSecond" value, so the list follows whatever city code
        // was saved last.
        Uri.Builder builder = Uri.parse("https://api.stores.example/rest/v1/storeInfo/hasStore").buildUpon();
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        Log.d("builder==", builder.toString());

        TaskHelper vheck = new TaskHelper();
        vheck.setTask(new JoneBaseRequestTask(_mActivity, builder, "youlanshop", Request.Method.GET, YanlanShopList.class));
        vheck.setCallback(new Callback<YanlanShopList, String>() {

            @Override
            public void onPostExecute(Code what, Exception e, YanlanShopList result, String message) {

                // On FAIL or EXCEPTION the toast shows and the refresh spinner stops, but the data
                // and empty views keep their previous visibility.
                switch (what) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // The layout is nulled by unbind in onDestroyView, so a reply that arrives
                        // after the view is gone returns here without touching any views.
                        if (null == mRefreshLayout) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                    case SUCESS:
                        if (null == mRefreshLayout) {
                            return;
                        }
                        // Only a non-null result whose code equals "10000" counts as data; any
                        // other code falls to the else branch and shows the empty view.
                        if (result != null && result.getCode().equals("10000")) {
                            if (mIsRefresh) {
                                setViewViable(true);
                                mRefreshLayout.finishRefreshing();
                            }
                            if (result.getData() != null) {
                                // The list is cleared and refilled rather than appended to, so
                                // each successful refresh replaces all rows; a null data field
                                // leaves the old rows in place.
                                mShopDatas.clear();
                                mShopDatas.addAll(result.getData());
                                mShopAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (mIsRefresh) {
                                setViewViable(false);
                                mRefreshLayout.finishRefreshing();
                                // This is repeated here although initRefresh already disabled
                                // load-more, so the empty state can never offer it.
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                        }

                        break;
                }
            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int p, long speed, long pecent, Object message) {

            }
        });
        vheck.execute();
    }

    /**
     * 设置视图显示
     *
     * @param isShow
     */
    private void setViewViable(boolean isShow) {
        // The two views are toggled in opposite directions, so exactly one of the data view and
        // the empty view is visible.
        if (isShow) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    private void initToolbar() {
        // The toolbar is set as the host activity's action bar before the title text is written.
        _mActivity.setSupportActionBar(mToolbarTop);
        mTvTitle.setText("门店导航");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this all bound fields are null, which the null checks in the request callback and
        // in onViewClicked depend on.
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all three clickable ids, told apart by view.getId().
     */
    @OnClick({R.id.fl_close, R.id.btn_home_fast_find_job, R.id.iv_home_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.btn_home_fast_find_job:
                // The analytics event is sent before any check, so it counts every tap, whatever
                // screen follows.
                MobclickAgent.onEvent(_mActivity, "work_robot");
                // With no stored token the user goes to resume guidance; with a token but no
                // stored secure mobile, to phone binding; only with both, straight to
                // BestJobActivity.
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
            case R.id.iv_home_top:
                if (null != mRecycler) {
                    // After the jump the icon is hidden right away, because a jump to row 0 may
                    // not set off the idle-state check in the scroll listener.
                    mRecycler.scrollToPosition(0);
                    ViewUtils.setViewGone(mIvHomeTop);
                }
                break;
        }
    }

    // 绑定最佳职位回调
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Receives RefreshUrl events through EventBus; only the two values listed here are acted
        // on, and any others are ignored.
        int value = refreshUrl.getmValue();
        if (value == mToBindBestJOBValue || value == mBestJobBindValue) {

            // BestJobActivity opens only if isLoginOrBind returns true, and it is given
            // mBestJobValue and mBestJobBindValue as its two request values.
            if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
                startActivity(new Intent(getActivity(), BestJobActivity.class));
            }
        }
    }

}
