/*
 * Lists the user's salary arrival records, one row per company pay period. On lazy init the
 * fragment logs a tracking event with the uid, sets the title, configures pull-to-refresh and
 * starts a refresh at once. Each refresh sends the client id and the saved token to the presenter.
 * The presenter answers through refreshAccountArrival, which either fills the list or shows the
 * empty view, and through stopRefresh, which ends the spinner. The close button goes back unless
 * the tap counts as a fast double click.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.rxmvp.adapter.FullSkySalaryPatchRecordAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.FullSkySalaryAccountArrivalContract;
import com.bm.recruit.rxmvp.data.model.FullSkySalaryAccountAeeival;
import com.bm.recruit.rxmvp.data.model.FullSkySalaryAccountAeeivalList;
import com.bm.recruit.rxmvp.presenter.FullSkySalaryAccountArrivalPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.GioUtil;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FullSkySalaryAccountArrivalFragment extends BaseMvpFragment<FullSkySalaryAccountArrivalPresenter> implements FullSkySalaryAccountArrivalContract.View {
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rv_activity)
    RecyclerView mRvActivity;
    @Bind(R.id.lin_empty_view)
    LinearLayout mLinEmptyView;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mTwinklingRefreshlayout;
    private FullSkySalaryPatchRecordAdapter mAdapter;

    /**
     * The arguments bundle is empty because the list is fetched by the presenter rather than
     * passed in.
     */
    public static FullSkySalaryAccountArrivalFragment newInstance() {
        Bundle args = new Bundle();
        FullSkySalaryAccountArrivalFragment fragment = new FullSkySalaryAccountArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Map map = new HashMap();
        // The tracking event carries only the user id under the key "uid".
        map.put("uid", ParamUtils.getUid());
        GioUtil.trackEvent("mtx_inaccount", map);
        mTvTitle.setText(Res.getString(R.string.details_account_arrival));
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        // A progress header replaces the default one; the heights below set its resting and
        // maximum pull sizes.
        mTwinklingRefreshlayout.setHeaderView(header);
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        // The refresh layout drives the recycler as its scrolling target.
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        // Load-more is off, so the onLoadMore callback below is never needed to fetch further
        // pages.
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Every pull, and the startRefresh call at the end of setup, issues a fresh
                // request through getAccountList.
                getAccountList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

            }
        });
        LinearLayoutManager layoutmanager = new LinearLayoutManager(_mActivity, LinearLayout.VERTICAL, false);
        mRvActivity.setLayoutManager(layoutmanager);
        // A different item layout is given for each row, while the fragment itself reuses the
        // detail screen's layout.
        mAdapter = new FullSkySalaryPatchRecordAdapter<FullSkySalaryAccountAeeivalList>(mRvActivity, R.layout.fragment_fukkskysalary_account_arrival) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, FullSkySalaryAccountAeeivalList model) {

                helper.setText(R.id.tv_title, model.getCompanyName());
                // The start and end times are parsed as longs and formatted as dates joined by a
                // dash. A non-numeric value from the model throws NumberFormatException while the
                // row is bound.
                helper.setText(R.id.tv_date_time, "薪资周期   " + CommonUtils.getStringByFormat(Long.parseLong(model.getStartTime()), "yyyy-MM-dd") + "——" + CommonUtils.getStringByFormat(Long.parseLong(model.getEndTime()), "yyyy-MM-dd"));
                // The record's update time is shown as the arrival time, down to the minute.
                helper.setText(R.id.tv_date, "到账时间   " + CommonUtils.getStringByFormat(Long.parseLong(model.getUpdateTime()), "yyyy-MM-dd  HH:mm"));
                helper.setText(R.id.tv_money, model.getAllPrice() + "元");
            }
        };
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());

        // Refresh starts only after the adapter exists, because the response handler calls
        // mAdapter and would fail if it were still null.
        mTwinklingRefreshlayout.startRefresh();
    }

    @OnClick({R.id.fl_close})
    public void onViewClicked() {
        // A tap that CommonUtil counts as a fast double click is ignored, so a quick second tap
        // cannot go back twice.
        if (!CommonUtil.isFastDoubleClick()) {

            _mActivity.onBackPressed();
        }
    }

    private void getAccountList() {
        Calendar cal = Calendar.getInstance();
        Map map = new HashMap();
        map.put("clientId", ParamUtils.getClientId());
        // The token is read from the app's shared storage under the key "token". If none is saved,
        // the stored lookup decides what value is sent.
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        mPresenter.getAccountArrival(map);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalarypatchrecord;
    }

    @Override
    protected FullSkySalaryAccountArrivalPresenter getPresenter() {
        // The presenter is created with this fragment as its view, and it calls back
        // refreshAccountArrival, stopRefresh and showToast.
        return new FullSkySalaryAccountArrivalPresenter(_mActivity, this);
    }

    @Override
    public void refreshAccountArrival(FullSkySalaryAccountAeeival accountAeeival) {
        // The list is shown only when the code equals "10000" and data is non-empty. For example,
        // code "10000" with zero records still shows the empty view, as does any other code.
        // TextUtils.equals also copes with a null code.
        if (TextUtils.equals(accountAeeival.getCode(), "10000") && accountAeeival.getData() != null && accountAeeival.getData().size() > 0) {
            // Visibility is switched only when the list was hidden, for example after an earlier
            // empty result.
            if (mRvActivity.getVisibility() != View.VISIBLE) {
                mRvActivity.setVisibility(View.VISIBLE);
                mLinEmptyView.setVisibility(View.GONE);
            }
            // The data is replaced, then the wrapper is notified, since the recycler is attached
            // to the header-and-footer adapter rather than mAdapter.
            mAdapter.setData(accountAeeival.getData());
            mAdapter.notifyDataSetChangedWrapper();
        } else {
            mLinEmptyView.setVisibility(View.VISIBLE);
            mRvActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void stopRefresh() {
        // The null check covers a response that arrives after unbind has cleared the bound views.
        if (mTwinklingRefreshlayout != null) {
            mTwinklingRefreshlayout.finishRefreshing();
        }
    }

    @Override
    public void showToast(String msg) {
        // Passes the message to the base fragment's ToastUtil.
        ToastUtil(msg);
    }
}
