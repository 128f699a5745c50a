/*
 * Lists paged records whose amounts are shown with a minus sign, with pull-to-refresh and
 * load-more. initRefresh starts a refresh at once, and each refresh or load-more builds request
 * parameters for the current page and hands them to the presenter. The presenter reports back
 * through refreshIncomeExpendDetail with the data and through refreshIncomeExpendFinally when the
 * request is done. mIsRefresh, mIndex and mPageLoaded carry state between the request and those
 * two callbacks: a refresh replaces the list, a load-more appends to it, and a failed load-more
 * rolls the page index back.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.ImcomeDetailContract;
import com.bm.recruit.rxmvp.data.model.IncomeExpendModel;
import com.bm.recruit.rxmvp.presenter.ImcomeDetailPresenter;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.HashMap;
import java.util.Map;

public class ExpendDetailFragment extends BaseMvpFragment<ImcomeDetailPresenter> implements ImcomeDetailContract
        .View {
    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    private JoneBaseAdapter<IncomeExpendModel.DataItem> mDataAdapter;
    /**
     * True while the latest request is a pull-to-refresh; it decides whether the list is cleared
     * and which finish method runs.
     */
    private boolean mIsRefresh;
    /**
     * 1-based page number; load-more increments it before requesting, and
     * refreshIncomeExpendFinally decrements it again if that page did not load.
     */
    private int mIndex = 1;
    private boolean mPageLoaded;
    /**
     * A page shorter than this is taken as the last one and disables load-more;
     * requestIncomeExpendDetail sends the same size as the literal 20.
     */
    private final int defaultPageSize = 20;

    @Override
    protected ImcomeDetailPresenter getPresenter() {
        return new ImcomeDetailPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRecycleView();
        initRefresh();
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mDataAdapter = new JoneBaseAdapter<IncomeExpendModel.DataItem>(recyclerView, R.layout
                .item_income_layout) {


            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, IncomeExpendModel.DataItem data) {
                 helper.setText(R.id.tv_type, data.getRemark());
                // A creation time that Long.valueOf cannot parse is swallowed, which leaves the
                // time view without a new value.
                try {
                    helper.setText(R.id.tv_time, DateUtils.formatMilliseconds(Long.valueOf(data.getCreateTimeMills()), "yyyy-MM-dd HH:mm:ss"));
                } catch (Exception e) {

                }
                helper.setText(R.id.tv_num, "-" + data.getMoney());

            }
        };
        recyclerView.setAdapter(mDataAdapter);
        mDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
//根据条目跳转带详情
                Bundle bundle = new Bundle();
                bundle.putInt("type", 110);
                // Indexes the adapter's list at click time, so the position matches the rows
                // currently shown.
                bundle.putString("billId", mDataAdapter.getData().get(position).getId());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(recyclerView);
        // Load-more stays off until a full page arrives; refreshIncomeExpendDetail turns it on.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                requestIncomeExpendDetail();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mPageLoaded = false;
                mIndex++;
                requestIncomeExpendDetail();
            }
        });

        // Triggers the first onRefresh directly, so page 1 loads as soon as the view initializes.
        mRefreshLayout.startRefresh();
    }

    private void requestIncomeExpendDetail() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", ParamUtils.getToken());
        paramMap.put("clientId", ParamUtils.getClientId());
        paramMap.put("size", "20");
        paramMap.put("page", mIndex + "");
        paramMap.put("type", "2");
        mPresenter.requestIncomeExpendDetail(paramMap);
    }

    @Override
    public void refreshIncomeExpendDetail(IncomeExpendModel data) {
        if (data == null) return;
        // Only code 10000 counts as success. A null response or any other code leaves the list and
        // mPageLoaded unchanged, with the message toasted for other codes, so a load-more that
        // failed this way is undone in the finally callback.
        if (TextUtils.equals(data.getCode(), "10000")) {
            mPageLoaded = true;
            if (mIsRefresh) {
                mDataAdapter.getData().clear();
            }
            if (data.getData() != null) {
                mDataAdapter.getData().addAll(data.getData());
                // Example: 20 items keep load-more enabled, while 7 items turn it off. A null item
                // list changes neither the items nor the load-more state.
                if (data.getData().size() < defaultPageSize) {
                    mRefreshLayout.setEnableLoadmore(false);
                } else {
                    mRefreshLayout.setEnableLoadmore(true);
                }
            }
            mDataAdapter.notifyDataSetChanged();
        } else {
            showToast(data.getMsg());
        }
    }

    /**
     * Runs after each request completes. After a refresh it shows the list or the empty status
     * depending on whether any items exist. After a load-more that did not load, for example page
     * 3, mIndex goes back from 3 to 2 so the next attempt asks for page 3 again.
     */
    @Override
    public void refreshIncomeExpendFinally() {
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
            if (mDataAdapter.getData() != null && mDataAdapter.getData().size() > 0) {
                setViewViable(true);
            } else {
                setViewViable(false);
            }
        } else {
            if (!mPageLoaded) {
                mIndex--;
            }
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    /**
     * Status 0 is used when items exist and status 1 when the list is empty.
     */
    private void setViewViable(boolean ishow) {
        if (ishow) {
            ll_loading.setStatus(0);
        } else {
            ll_loading.setStatus(1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expend_detail;
    }
}
