/*
 * Shows a fixed list of per-day salary entries handed in through the fragment arguments, with no
 * network request and no pull gestures. newInstance stores the list under the DETAILS key, and
 * onLazyInitView reads it back. If the list is missing or empty, the fragment closes itself.
 * Otherwise it builds a title from the first entry's clock-up time and fills a vertical recycler,
 * one row per entry, with the formatted date, a week text and the reward amount.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.adapter.FullSkySalaryPatchRecordAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.data.model.FullSkySalaryAccountAeeivalListChild;
import com.bm.recruit.util.CommonUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.io.Serializable;
import java.util.List;

public class FullSkySalaryAccountArrivalDetailFragment extends BaseMvpFragment {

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
     * The argument key written by newInstance and read back in onLazyInitView; both must use the
     * same key.
     */
    private static final String DETAILS = "DETAILS";
    private List<FullSkySalaryAccountAeeivalListChild> mList;

    public static FullSkySalaryAccountArrivalDetailFragment newInstance(List<FullSkySalaryAccountAeeivalListChild> mList) {
        Bundle args = new Bundle();
        // The cast requires the caller's list to be a Serializable implementation such as
        // ArrayList; any other list type throws ClassCastException here.
        args.putSerializable(DETAILS, (Serializable) mList);
        FullSkySalaryAccountArrivalDetailFragment fragment = new FullSkySalaryAccountArrivalDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getArguments is only non-null when the fragment was built through newInstance.
        mList = (List<FullSkySalaryAccountAeeivalListChild>) getArguments().getSerializable(DETAILS);
        // Leaving early stops the mList.get(0) call below from failing on an empty list and keeps
        // the adapter from being set up with nothing to show.
        if (mList == null || mList.size() == 0) {
            _mActivity.onBackPressed();
            return;
        }
        // The title uses only the first entry's clock-up time, parsed as a long, so a non-numeric
        // value throws NumberFormatException. The result is the year-month text, the literal
        // weekly-pay label, and the week text from CommonUtils.
        mTvTitle.setText(CommonUtils.getStringByFormat(Long.parseLong(mList.get(0).getClockUpTime()), "yyyy-MM") + "周薪" + CommonUtils.getWeekScendThree(Long.parseLong(mList.get(0).getClockUpTime())));
        initRefresh();

    }


    private void initRefresh() {
        // Both pull gestures are off because the data is fixed and there is nothing to reload.
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        mTwinklingRefreshlayout.setEnableRefresh(false);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(_mActivity, LinearLayout.VERTICAL, false);
        mRvActivity.setLayoutManager(layoutmanager);
        mAdapter = new FullSkySalaryPatchRecordAdapter<FullSkySalaryAccountAeeivalListChild>(mRvActivity, R.layout.adapter_fullskysalary_account_item) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, FullSkySalaryAccountAeeivalListChild model) {
                // Each row shows its own clock-up time as a full date followed by the CommonUtils
                // week text in brackets, plus the reward amount with a yuan suffix.
                helper.setText(R.id.tv_time, CommonUtils.getStringByFormat(Long.parseLong(model.getClockUpTime()), "yyyy年MM月dd日") + "  （" + CommonUtils.getWeekScend(Long.parseLong(model.getClockUpTime())) + ")");
                helper.setText(R.id.tv_money, model.getRewardAmount() + "元");
            }
        };
        // The recycler gets the header-and-footer wrapper rather than the adapter itself, so
        // updates must go through that wrapper.
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        // Row taps are accepted but trigger no action.
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {


            }
        });
        // Data is set only after the adapter is attached, so rows appear as soon as the fragment
        // is shown.
        mAdapter.setData(mList);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalarypatchrecord;
    }

}
