/*
 * Shows the user's records, each with an amount, a date range and a creation time, in a
 * pull-to-refresh list headed by the current year. On lazy init it fills the year label, sets up
 * the adapter and the refresh layout, then sends the first request directly. That request and
 * every later pull send a token and clientId map to the presenter. The reply arrives in
 * refreshUserReceiveRecord, which stops the spinner and replaces the list contents.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.adapter.FullSkySalaryRecordAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.FullSkySalaryRecordContract;
import com.bm.recruit.rxmvp.data.model.UserRecordItem;
import com.bm.recruit.rxmvp.data.model.UserRecordList;
import com.bm.recruit.rxmvp.presenter.FullSkySalaryRecordPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FullSkySalaryRecordFragment extends BaseMvpFragment<FullSkySalaryRecordPresenter> implements FullSkySalaryRecordContract.View {


    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_year)
    TextView mTvYear;
    @Bind(R.id.rc_record_recevice)
    RecyclerView mRcRecord;
    private FullSkySalaryRecordAdapter mRecordAdapter;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    /**
     * mYear is set once on init and is only used for the year label.
     */
    private int mYear = 0;
    private int mMonth = 0;

    public static FullSkySalaryRecordFragment newInstance() {
        Bundle args = new Bundle();
        FullSkySalaryRecordFragment fragment = new FullSkySalaryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mTvYear.setText(mYear + Res.getString(R.string.year));
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRcRecord.setLayoutManager(mlinearLayoutManager);
        // Each row shows the change value after a localized prefix, the start and end days as
        // MM月dd日, and the creation time to the second. All three times are strings passed to
        // Long.parseLong, which throws if any of them is null or not a number.
        mRecordAdapter = new FullSkySalaryRecordAdapter<UserRecordItem>(mRcRecord, R.layout.adapter_fullskyrecory_item) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, UserRecordItem model) {
                helper.setText(R.id.tv_send_money, Res.getString(R.string.has_send_s) + model.getChangeValue());
                helper.setText(R.id.tv_time_anto, CommonUtils.getStringByFormat(Long.parseLong(model.getStartTime()), "MM月dd日") + "-" + CommonUtils.getStringByFormat(Long.parseLong(model.getEndTime()), "MM月dd日"));
                helper.setText(R.id.tv_time, CommonUtils.getStringByFormat(Long.parseLong(model.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));

            }
        };
        mRcRecord.setAdapter(mRecordAdapter);
        // The refresh is configured first, and then the first load is requested directly instead
        // of through startRefresh.
        initrefresh();
        getUserRecordList();
    }

    private void initrefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        twinkling_refreshlayout.setHeaderView(headerView);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setHeaderHeight(100);
        twinkling_refreshlayout.setMaxHeadHeight(120);
        twinkling_refreshlayout.setBottomHeight(40);
        twinkling_refreshlayout.setMaxBottomHeight(80);
        twinkling_refreshlayout.setTargetView(mRcRecord);
        // Load-more is off, so the onLoadMore override below, which reloads the same full list,
        // runs only if load-more is enabled.
        twinkling_refreshlayout.setEnableLoadmore(false);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getUserRecordList();
            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getUserRecordList();

            }
        });
    }

    /**
     * Sends only token and clientId, with no date or page, so every call asks for the same full
     * list. The request goes through getPresenter(), which constructs a new
     * FullSkySalaryRecordPresenter each time.
     */
    private void getUserRecordList() {
       Map<String,String> params=new HashMap<>();
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));
        params.put("clientId", ParamUtils.getClientId());
        getPresenter().getUserRecordList(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalary_record;
    }

    @Override
    protected FullSkySalaryRecordPresenter getPresenter() {
        return new FullSkySalaryRecordPresenter(_mActivity, this);
    }


    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void refreshUserReceiveRecord(UserRecordList userRecordList) {
        // The spinner is stopped first so that it ends even when the data is skipped below.
        twinkling_refreshlayout.finishRefreshing();
        // Data is applied only when it is present and is not a String instance. In that case the
        // adapter and its backing list are cleared, the list is refilled, and one full notify
        // redraws the rows.
        if (userRecordList.getData() != null && !userRecordList.getData().getClass().getName().equals("java.lang.String")) {
            mRecordAdapter.clear();
            mRecordAdapter.getData().clear();
            mRecordAdapter.getData().addAll(userRecordList.getData());
            mRecordAdapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;

        }
    }
}
