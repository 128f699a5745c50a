/*
 * Shows a read-only list of salary notices that is handed in when the fragment is created, with a
 * close button that leaves the screen. newInstance stores the list in the arguments bundle, and
 * onLazyInitView reads it back once the views are bound. If that list is null or empty, the
 * activity goes back. initRefresh then sets up the refresh container and fills the RecyclerView
 * adapter straight from that list, with pull-to-refresh and load-more both switched off.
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
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.rxmvp.adapter.FullSkySalaryPatchRecordAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.data.model.FullskySalaryNoticeList;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 发薪通知
 */

public class FullskySalaryNoticeFragment extends BaseMvpFragment {

    /**
     * Bundle key used by both newInstance and onLazyInitView. Both must use the same string, or
     * the list reads back as null.
     */
    private static final String USER_NOTICE = "USER_NOTICE";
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
     * List read from the arguments in onLazyInitView and passed to the adapter as its data.
     */
    private List<FullskySalaryNoticeList> userNoticeList;

    public static FullskySalaryNoticeFragment newInstance(List<FullskySalaryNoticeList> userNoticeList) {
        Bundle args = new Bundle();
        // The cast requires the caller's List to be Serializable, such as an ArrayList. A list
        // that is not Serializable throws ClassCastException here.
        args.putSerializable(USER_NOTICE, (Serializable) userNoticeList);
        FullskySalaryNoticeFragment fragment = new FullskySalaryNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalarypatchrecord;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText(Res.getString(R.string.message_center));
        userNoticeList = (List<FullskySalaryNoticeList>) getArguments().getSerializable(USER_NOTICE);
        // A missing list, or one with no items, makes the host activity go back, since there is
        // nothing to show.
        if (userNoticeList == null || userNoticeList.size() <= 0) {
            _mActivity.onBackPressed();
        }
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(headerView);
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        // Each pair sets the normal height and the furthest that the header or footer can be
        // dragged.
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        // The refresh layout follows this RecyclerView to decide when a pull starts at the top or
        // bottom of the list.
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        // With both gestures turned off, the list cannot be pulled to refresh or to load more.
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        mTwinklingRefreshlayout.setEnableRefresh(false);
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getAccountArrival();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //不需要加载更多
            }

        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvActivity.setLayoutManager(linearLayoutManager);
        mRvActivity.setBackgroundColor(Res.getColor(R.color.white));
        // Anonymous adapter subclass that binds each notice to one row: its creation time as a
        // formatted date, its title and its content.
        mAdapter = new FullSkySalaryPatchRecordAdapter<FullskySalaryNoticeList>(mRvActivity, R.layout.adapter_fullskysalary_message_center) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int i, FullskySalaryNoticeList fullskySalaryRecord) {
                // getCreateTime must be a decimal long. For example, "1500000000000" parses, but
                // null or "" throws NumberFormatException before the row is filled.
                helper.setText(R.id.tv_date, CommonUtils.getStringByFormat(Long.parseLong(fullskySalaryRecord.getCreateTime()), "yyyy-MM-dd  HH:mm:ss"));
                helper.setText(R.id.tv_content, fullskySalaryRecord.getTitle());
                helper.setText(R.id.tv_yuan, fullskySalaryRecord.getContent());
            }
        };
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mAdapter.setData(userNoticeList);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
            }
        });
        //第一次加载条目
        mTwinklingRefreshlayout.startRefresh();

    }


    @OnClick({R.id.fl_close,})
    public void onViewClicked() {
        // Fast repeated taps are dropped, so only the first one makes the activity go back.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        _mActivity.onBackPressed();
    }

    private void getAccountArrival() {

    }
}
