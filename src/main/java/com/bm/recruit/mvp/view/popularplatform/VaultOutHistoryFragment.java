/*
 * Shows a paged list of cash-withdrawal records with pull-to-refresh and load-more. onLazyInitView
 * sets up the adapter and refresh layout, then starts a refresh that resets to page 1 and asks the
 * presenter for data. The presenter answers through refreshVaultOutHistory or
 * requestVaultOutHistoryException. Those callbacks read the shared mIndex and isRefresh to decide
 * whether to replace or append the list, which spinner to stop and whether load-more stays
 * available.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.VaultOutHistoryModel;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.VaultOutHistoryContract;
import com.bm.recruit.rxmvp.presenter.VaultOutHistoryPresenter;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VaultOutHistoryFragment extends BaseMvpFragment<VaultOutHistoryPresenter> implements VaultOutHistoryContract.View {

    @Bind(R.id.refreshlayout)
    TwinklingRefreshLayout refresh_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    @Bind(R.id.rl_headview)
    LinearLayout rl_headview;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    /**
     * The page number is 1-based: a refresh sets it back to 1 and each load-more adds one before
     * requesting.
     */
    int mIndex = 1;
    int mPageSize = 10;
    /**
     * Set by the refresh listener just before each request, so the response callbacks can tell a
     * full reload from an appended page.
     */
    boolean isRefresh = true;

    JoneBaseAdapter<VaultOutHistoryModel.VaultOutHistoryDetail> joneBaseAdapter;
    /**
     * The same list instance is handed to the adapter, so clearing or filling it here changes what
     * the adapter shows.
     */
    ArrayList<VaultOutHistoryModel.VaultOutHistoryDetail> mDataList = new ArrayList<>();

    public static VaultOutHistoryFragment newInstance() {
        VaultOutHistoryFragment fragment = new VaultOutHistoryFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vaultout_history;
    }

    @Override
    protected VaultOutHistoryPresenter getPresenter() {
        return new VaultOutHistoryPresenter(_mActivity, this);
    }

    @Override
    public void showToast(String message) {
        ToastUtilMsg.showToast(_mActivity, message);
    }


    @OnClick(R.id.fl_close)
    public void onViewClicked(View view) {
        // Only the close view is routed here by the binder, so any other id is ignored.
        if (view.getId() == R.id.fl_close) {
            _mActivity.onBackPressed();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText("提现记录");
        initRecycleView();
        initRefreshLayout();
    }

    private void initRecycleView() {
        // Clearing first means a second lazy init never shows rows left from an earlier list.
        mDataList.clear();
        LinearLayoutManager manager = new LinearLayoutManager(this._mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        joneBaseAdapter = new JoneBaseAdapter<VaultOutHistoryModel.VaultOutHistoryDetail>(recyclerView, R.layout.item_vaultout_history) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, VaultOutHistoryModel.VaultOutHistoryDetail mData) {
                helper.setText(R.id.tv_gold, mData.getApplyCashAmount());
                helper.setText(R.id.tv_time, mData.getCreateTimeString());

                //1提现中；2成功；3失败
                if (TextUtils.equals(mData.getApplyStatus(), "1")) {
                    helper.setText(R.id.tv_status, "提现中");
                    helper.getTextView(R.id.tv_status).setTextColor(VaultOutHistoryFragment.this.getResources().getColor(R.color.color_fc4d54));
                } else if (TextUtils.equals(mData.getApplyStatus(), "2")) {
                    helper.setText(R.id.tv_status, "成功");
                    helper.getTextView(R.id.tv_status).setTextColor(VaultOutHistoryFragment.this.getResources().getColor(R.color.color_354242));
                } else if (TextUtils.equals(mData.getApplyStatus(), "3")) {
                    helper.setText(R.id.tv_status, "失败");
                    helper.getTextView(R.id.tv_status).setTextColor(VaultOutHistoryFragment.this.getResources().getColor(R.color.color_44ab4b));
                } else {
                    // An unknown status code is shown as its raw text with the row's existing
                    // colour left unchanged.
                    helper.setText(R.id.tv_status, mData.getApplyStatus());
                }
            }
        };
        joneBaseAdapter.setData(mDataList);
        recyclerView.setAdapter(joneBaseAdapter);
    }

    private void initRefreshLayout() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refresh_layout.setHeaderView(headerView);
        refresh_layout.setFloatRefresh(true);
        refresh_layout.setEnableOverScroll(false);
        refresh_layout.setHeaderHeight(100);
        refresh_layout.setMaxHeadHeight(120);
        refresh_layout.setBottomHeight(40);
        refresh_layout.setMaxBottomHeight(80);
        // Load-more starts off and is switched on only after a response returns a full page.
        refresh_layout.setEnableLoadmore(false);
        refresh_layout.setTargetView(recyclerView);
        refresh_layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                mIndex = 1;
                requestVaultOutHistory();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                // The page number is advanced before the request and is rolled back on failure,
                // so a failed load-more asks for the same page again next time.
                mIndex++;
                requestVaultOutHistory();
            }
        });
        // Triggers onRefresh at once, which makes the first request for page 1.
        refresh_layout.startRefresh();
    }

    @Override
    public void requestVaultOutHistoryException() {
        // After onDestroyView unbinds the views these fields are null, so a response arriving
        // later returns here without touching the UI.
        if (refresh_layout == null) {
            return;
        }
        showToast(Res.getString(R.string.networkfailure));
        if (isRefresh) {
            refresh_layout.finishRefreshing();
        } else {
            mIndex--;
            refresh_layout.finishLoadmore();
        }
        // On failure the list keeps whatever rows it had; the loading layout and header show only
        // if at least one row remains.
        if (joneBaseAdapter.getData().size() > 0) {
            setViewViable(true);
            rl_headview.setVisibility(View.VISIBLE);
        } else {
            setViewViable(false);
            rl_headview.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshVaultOutHistory(VaultOutHistoryModel vaultOutHistoryModel) {

        if (refresh_layout == null) {
            return;
        }
        //设置数据源
        if (vaultOutHistoryModel != null && vaultOutHistoryModel.getData() != null && vaultOutHistoryModel.getData().size() > 0) {
            // A refresh replaces all rows and reveals the header and content, while a later page
            // is appended to the rows already shown.
            if (isRefresh) {
                setViewViable(true);
                rl_headview.setVisibility(View.VISIBLE);

                mDataList.clear();
                mDataList.addAll(vaultOutHistoryModel.getData());
                joneBaseAdapter.setData(mDataList);
            } else {
                joneBaseAdapter.addMoreData(vaultOutHistoryModel.getData());
            }

            // A full page suggests more may follow: with mPageSize 10, a page of 10 rows keeps
            // load-more on, while a page of 7 turns it off as the last page.
            if (vaultOutHistoryModel.getData().size() == mPageSize) {
                refresh_layout.setEnableLoadmore(true);
            } else {
                refresh_layout.setEnableLoadmore(false);
            }

        } else {
            // An empty or missing result on refresh empties the list and switches to the no-data
            // state. On load-more it only stops further paging and leaves the existing rows in
            // place.
            if (isRefresh) {
                mDataList.clear();
                joneBaseAdapter.notifyDataSetChanged();
                setViewViable(false);
                rl_headview.setVisibility(View.GONE);
                refresh_layout.setEnableLoadmore(false);
            } else {
                refresh_layout.setEnableLoadmore(false);
            }
        }
        // The spinner that was started is the one stopped, chosen by the same flag that picked the
        // request type.
        if (isRefresh) {
            refresh_layout.finishRefreshing();
        } else {
            refresh_layout.finishLoadmore();
        }
    }

    /**
     * 获取我的提现记录
     */
    private void requestVaultOutHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        // The page and size go as strings, built from the current mIndex and mPageSize at the
        // moment of the call.
        map.put("page", mIndex + "");
        map.put("size", mPageSize + "");
        getPresenter().requestVaultOutHistory(map);
    }

    /*根据是否有数据切换加载布局的状态*/
    private void setViewViable(boolean isViable) {
        // Status 0 is used when there is data to show and status 1 when there is none.
        if (isViable) {
            ll_loading.setStatus(0);
        } else {
            ll_loading.setStatus(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which makes the null checks in both response callbacks
        // skip any reply that arrives later.
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("requestVaultOutHistory");
    }
}
