/*
 * Shows the user's income records as a paged list whose data is requested through
 * VaultHistoryPresenter. When the view is first set up, onLazyInitView sets the title, builds the
 * adapter and starts a refresh. The refresh listener resets mIndex to page 1 before the request,
 * and load-more raises it instead. Replies are handled in refreshVaultHistory or
 * requestVaultHistoryException. Both read isRefresh to choose which gesture to finish and whether
 * rows are replaced or appended. Load-more is enabled only while the latest page came back full,
 * and an empty list is replaced by the empty layout.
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
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.VaultIncomeModel;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.VaultHistoryContract;
import com.bm.recruit.rxmvp.presenter.VaultHistoryPresenter;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.HashMap;
import java.util.Map;

public class VaultHistoryFragment extends BaseMvpFragment<VaultHistoryPresenter> implements VaultHistoryContract.View {
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout refresh_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * This is the 1-based page number sent as "page".
     */
    private int mIndex = 1;
    /**
     * This is the number of rows asked for per page. A reply with exactly this many rows is taken
     * to mean more pages may follow.
     */
    private int mPageSize = 10;
    /**
     * The gesture that started the current request sets this, and both reply callbacks read it.
     */
    private boolean isRefresh;
    JoneBaseAdapter<VaultIncomeModel.VaultIncomeDetail> joneBaseAdapter;

    public static VaultHistoryFragment newInstance() {
        VaultHistoryFragment fragment = new VaultHistoryFragment();
        return fragment;
    }

    @Override
    protected VaultHistoryPresenter getPresenter() {
        // Builds a presenter with the host activity and this fragment as the contract view.
        return new VaultHistoryPresenter(_mActivity, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vault_history;
    }

    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity, msg);
    }

    @OnClick(R.id.fl_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;

        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The title is a fixed string, not a string resource.
        mTvTitle.setText("收入记录");
        initRecycleView();
        initRefreshLayout();
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        joneBaseAdapter = new JoneBaseAdapter<VaultIncomeModel.VaultIncomeDetail>(recyclerView, R.layout.item_vault_history) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, VaultIncomeModel.VaultIncomeDetail model) {
                helper.setText(R.id.tv_name, model.getDescription());
                helper.setText(R.id.tv_time,
                        DateUtils.formatMilliseconds(model.getLogTimeStamp(),"yyyy-MM-dd HH:mm:ss"));
                // Action "1" prefixes the value with "+" and "2" with "-", and any other action
                // shows the bare value. For example, value 5 with action "2" shows "-5" plus the
                // unit suffix.
                if (TextUtils.equals(model.getChangeAction(),"1")) {
                    helper.setText(R.id.tv_gold, "+" + model.getChangeValue() + "元");//1 增加
                } else if (TextUtils.equals(model.getChangeAction(),"2")) {
                    helper.setText(R.id.tv_gold, "-" + model.getChangeValue() + "元");//2 減少
                } else {
                    helper.setText(R.id.tv_gold, model.getChangeValue() + "元");
                }
            }

        };
        recyclerView.setAdapter(joneBaseAdapter);
    }

    private void initRefreshLayout() {
        ProgressLayout progressLayout = new ProgressLayout(_mActivity);
        refresh_layout.setHeaderView(progressLayout);
        refresh_layout.setFloatRefresh(true);
        refresh_layout.setEnableOverScroll(false);
        refresh_layout.setHeaderHeight(100);
        refresh_layout.setMaxHeadHeight(120);
        refresh_layout.setBottomHeight(40);
        refresh_layout.setMaxBottomHeight(80);
        // Load-more starts off and is switched on only when refreshVaultHistory receives a full
        // page.
        refresh_layout.setEnableLoadmore(false);
        refresh_layout.setTargetView(recyclerView);
        refresh_layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                mIndex = 1;
                requestVaultIncomeHistory();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                mIndex++;
                requestVaultIncomeHistory();
            }
        });
        // Starting a refresh runs onRefresh, so page 1 is requested as soon as the list is set up.
        refresh_layout.startRefresh();
    }

    @Override
    public void requestVaultHistoryException() {
        // refresh_layout is null once the views are unbound, for example when a reply arrives
        // after the view is gone. The early return keeps the views from being touched then.
        if (refresh_layout == null) return;
        showToast(Res.getString(R.string.networkfailure));
        if (isRefresh) {
            refresh_layout.finishRefreshing();
        } else {
            // mIndex was already raised for this load-more, so it is rolled back and the next
            // load-more asks for the page that failed again.
            mIndex--;
            refresh_layout.finishLoadmore();
        }

        // On failure, rows from earlier pages stay on screen, and only an empty adapter shows the
        // empty layout.
        if (joneBaseAdapter.getData() == null || joneBaseAdapter.getData().size() == 0) {
            ll_empty_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else {
            ll_empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshVaultHistory(VaultIncomeModel vaultIncomeModel) {
        if (refresh_layout == null) return;
        if (isRefresh) {
            refresh_layout.finishRefreshing();
        } else {
            refresh_layout.finishLoadmore();
        }
        // A null model or null list is treated as having no further pages and leaves the current
        // rows unchanged.
        if (vaultIncomeModel != null && vaultIncomeModel.getData() != null) {
            if (isRefresh) {
                // A refresh replaces everything with page 1, while load-more appends after the
                // rows already shown.
                joneBaseAdapter.getData().clear();
                joneBaseAdapter.getData().addAll(vaultIncomeModel.getData());
            } else {
                joneBaseAdapter.getData().addAll(vaultIncomeModel.getData());
            }
            joneBaseAdapter.notifyDataSetChanged();
            // With mPageSize 10, a reply of 10 rows enables load-more and a reply of 7 disables
            // it.
            if (vaultIncomeModel.getData().size() == mPageSize) {
                refresh_layout.setEnableLoadmore(true);
            } else {
                refresh_layout.setEnableLoadmore(false);
            }
        } else {
            refresh_layout.setEnableLoadmore(false);
        }
        // The empty layout and the list are shown as alternatives, depending on the adapter's row
        // count after the merge.
        if (joneBaseAdapter.getData() == null || joneBaseAdapter.getData().size() == 0) {
            ll_empty_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ll_empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    private void requestVaultIncomeHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        // Page and size are sent as decimal strings. The first refresh sends page 1, and the
        // second load-more after it sends page 3 with size 10.
        map.put("page", mIndex + "");
        map.put("size", mPageSize + "");
        getPresenter().requestVaultIncomeHistory(map);
    }

}
