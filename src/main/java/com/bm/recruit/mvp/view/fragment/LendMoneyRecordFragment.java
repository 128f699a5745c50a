/*
 * Shows the loan-record list. Once the host activity is created, it finds the RecyclerView in the
 * inflated layout and gives it a vertical LinearLayoutManager and a LendMoneyRecordAdapter built
 * from the activity. While the page is resumed it is timed as a page view in Umeng's
 * MobclickAgent: timing starts in onResume and ends in onPause under the same event constant.
 */
package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.adapter.LendMoneyRecordAdapter;
import com.bm.recruit.mvp.base.lce.BaseFragment;
import com.bm.recruit.util.MobEventConstant;
import com.umeng.analytics.MobclickAgent;

/**
 * 借款记录
 */
public class LendMoneyRecordFragment extends BaseFragment {
    private RecyclerView mRecLendMoneyRecord;
    private LendMoneyRecordAdapter mLendMoneyRecordAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lend_money_record, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super because initView calls getView(), which is only set once onCreateView
        // has returned.
        initView();
    }

    private void initView() {
        mRecLendMoneyRecord = (RecyclerView) getView().findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecLendMoneyRecord.setLayoutManager(linearLayoutManager);
        // The adapter only gets the activity here; no record list is passed to it in this class.
        mLendMoneyRecordAdapter = new LendMoneyRecordAdapter(getActivity());
        mRecLendMoneyRecord.setAdapter(mLendMoneyRecordAdapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The start here and the end in onPause use the same key, so each visible stretch is
        // counted as one page view.
        MobclickAgent.onPageStart(MobEventConstant.chuangxin_jiedai_dingdanliebiao);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.chuangxin_jiedai_dingdanliebiao);
    }
}
