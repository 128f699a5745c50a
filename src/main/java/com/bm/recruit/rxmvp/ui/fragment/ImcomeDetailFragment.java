/*
 * Shows a paged list of income records that the user pulls down to reload and pulls up to extend.
 * Once the view is lazily created, the list and refresh layout are set up and a first refresh is
 * started. Each refresh or load-more builds request parameters and hands them to the presenter.
 * The presenter reports back through refreshIncomeExpendDetail with the page data and through
 * refreshIncomeExpendFinally to end the gesture. The mIsRefresh flag is set just before each
 * request and tells both callbacks whether to replace or append rows and which spinner to stop.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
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

/**
 * @description：收入明细
 */

public class ImcomeDetailFragment extends BaseMvpFragment<ImcomeDetailPresenter>
        implements ImcomeDetailContract.View {

    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;


    /**
     * Holds every row shown so far: its data list is cleared on refresh and appended to on
     * load-more, and its size drives the next page number.
     */
    private JoneBaseAdapter<IncomeExpendModel.DataItem> mDataAdapter;   //适配器

    /**
     * Page numbers start at 1; a refresh resets this to 1 and each load-more sets it to the page
     * after the records already shown before the request.
     */
    private int mIndex = 1;                             //分页
    /**
     * Serves as the request's size, as the divisor for the next page number, and as the threshold
     * below which a reply is treated as the last page.
     */
    private final int defaultPageSize = 20;
    private boolean mIsRefresh;                         //是否是刷新


    @Override
    protected ImcomeDetailPresenter getPresenter() {
        return new ImcomeDetailPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_detail;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // initRecycleView runs first so the adapter exists before initRefresh starts the first
        // request.
        initRecycleView();

        initRefresh();

    }

    //初始化列表
    private void initRecycleView(){

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        mDataAdapter = new JoneBaseAdapter<IncomeExpendModel.DataItem>(recyclerView, R.layout.item_income_layout) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, IncomeExpendModel.DataItem model) {

                helper.setText(R.id.tv_type, model.getRemark());
                // A missing or non-numeric creation time makes Long.valueOf throw; the exception
                // is swallowed so the row still shows its type and amount, and only the time is
                // not set.
                try {
                    helper.setText(R.id.tv_time, DateUtils.formatMilliseconds(Long.valueOf(model.getCreateTimeMills()), "yyyy-MM-dd HH:mm:ss"));
                }catch (Exception e){}
                // Every row's amount gets the same colour and a leading "+" whatever its value.
                helper.getTextView(R.id.tv_num).setTextColor(ImcomeDetailFragment.this.getResources().getColor(R.color.color_ff4c00));
                helper.setText(R.id.tv_num, "+"+model.getMoney());
            }
        };
        recyclerView.setAdapter(mDataAdapter);
    }


    private void initRefresh(){

        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);

        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);

        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);

        mRefreshLayout.setTargetView(recyclerView);

        // Load-more stays off until a reply brings a full page, at which point
        // refreshIncomeExpendDetail switches it on.
        mRefreshLayout.setEnableLoadmore(false);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                requestIncomeExpendDetail();            //请求
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // Asks for the page after the rows already held, e.g. 40 rows / 20 + 1 = page 3.
                mIndex = mDataAdapter.getData().size() / defaultPageSize + 1;
                requestIncomeExpendDetail();            //请求
            }
        });
        // Starts the pull-down animation so that the first page is fetched through onRefresh
        // above, with mIsRefresh true and mIndex 1.
        mRefreshLayout.startRefresh();
    }


    //====================================== post ===========================================//

    private void requestIncomeExpendDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("token", ParamUtils.getToken());
        params.put("clientId", ParamUtils.getClientId());
        params.put("size", defaultPageSize+"");
        params.put("page", mIndex+"");
        // Page and size are sent as decimal strings, and type is fixed at "1" for this list.
        params.put("type", "1");

        mPresenter.requestIncomeExpendDetail(params);
    }


    @Override
    public void refreshIncomeExpendDetail(IncomeExpendModel model) {
        // A null reply changes nothing here; the spinner is stopped separately in
        // refreshIncomeExpendFinally.
        if(model == null) {
            return;
        }
        // Only code "10000" is handled as success; any other code shows the reply's message as a
        // toast and leaves the list as it was.
        if (TextUtils.equals(model.getCode(), "10000")) {
            // On a refresh the old rows are dropped before the new page is added, even if that
            // page is null, which leaves the list empty.
            if(mIsRefresh) {mDataAdapter.getData().clear();}                    //刷新，则移除老数据

            if(model.getData() != null) {
                mDataAdapter.getData().addAll(model.getData());

                int normalNum = defaultPageSize;
                // A short page, e.g. 7 rows when 20 were asked for, ends paging, while a full page
                // of 20 or more turns load-more on. When data is null the load-more setting is
                // left unchanged.
                if(model.getData() != null && model.getData().size() < normalNum) {
                    mRefreshLayout.setEnableLoadmore(false);
                }else {
                    mRefreshLayout.setEnableLoadmore(true);
                }
            }
            mDataAdapter.notifyDataSetChanged();
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void refreshIncomeExpendFinally() {
        // Uses the flag set by the request that just ended to decide which indicator to stop; only
        // a refresh updates the empty-state view.
        if(mIsRefresh) {
            mRefreshLayout.finishRefreshing();

            if(mDataAdapter.getData() != null && mDataAdapter.getData().size() > 0){
                setViewViable(true);
            }else {
                setViewViable(false);
            }

        }else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }


    /**
     * Passes status 0 to the loading layout when there are rows and 1 when the list is empty.
     */
    private void setViewViable(boolean isVisibleView) {
        if (isVisibleView) {
            ll_loading.setStatus(0);
        } else {
            ll_loading.setStatus(1);
        }
    }

}
