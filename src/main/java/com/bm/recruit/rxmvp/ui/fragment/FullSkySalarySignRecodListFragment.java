/*
 * Shows the user's sign records as a pull-to-refresh list of strings, with an empty-state view
 * when there are none. After the lazy init, initRefresh sets up the refresh layout and adapter,
 * then starts a refresh. The refresh listener calls getRecordList, which hands clientId and token
 * to the presenter. The contract methods refreshSignRecordList and stopRefresh take the result
 * back into the list and the refresh header. Tapping a row pushes the detail fragment for that
 * record's string.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bm.recruit.rxmvp.adapter.FullSkySalarySignRecodAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.FullSkySalarySignRecodListContract;
import com.bm.recruit.rxmvp.data.model.FullSkySalarySignRecodList;
import com.bm.recruit.rxmvp.presenter.FullSkySalarySignRecodListPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 签到记录列表
 */
public class FullSkySalarySignRecodListFragment extends BaseMvpFragment<FullSkySalarySignRecodListPresenter> implements FullSkySalarySignRecodListContract.View {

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

    /**
     * Created in initRefresh, so it stays null until the lazy init has run.
     */
    private FullSkySalarySignRecodAdapter mAdapter;

    public static FullSkySalarySignRecodListFragment newInstance() {
        Bundle args = new Bundle();
        FullSkySalarySignRecodListFragment fragment = new FullSkySalarySignRecodListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalarypatchrecord;
    }

    @Override
    protected FullSkySalarySignRecodListPresenter getPresenter() {
        return new FullSkySalarySignRecodListPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The views bound by ButterKnife are only used from here on, after the layout exists.
        mTvTitle.setText(Res.getString(R.string.sign_record_detail));
        initRefresh();
    }

    @OnClick(R.id.fl_close)
    public void onViewClicked() {
        // This is a second guard on top of the binder's debounced listener, so a fast double tap
        // pops back only once.
        if (!CommonUtil.isFastDoubleClick()) {
            _mActivity.onBackPressed();
        }
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(headerView);
        // The header can be pulled from its resting height up to the set maximum, and the footer
        // sizes have no visible effect because load-more is turned off below.
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        //获取布局中的刷新子View
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        //关闭底部上拉加载更多
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        // Only the pull-down path loads data, while onLoadMore just defers to the base adapter.
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getRecordList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvActivity.setLayoutManager(layoutManager);
        // Rows are plain strings, and the row layout shows one text field per record.
        mAdapter = new FullSkySalarySignRecodAdapter<String>(mRvActivity, R.layout
                .adapter_fullskysalarysignrecord) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, String model) {

                // An empty or null record writes an empty string, so a recycled row never keeps a
                // previous record's text.
                if (!TextUtils.isEmpty(model)) {
                   helper.setText(R.id.tv_content, model);
                } else {
                    helper.setText(R.id.tv_content, "");
                }
            }
        };
        // The RecyclerView gets the header-and-footer wrapper, while data and clicks still go
        // through mAdapter.
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());

        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The position indexes mAdapter's data directly, and the record string at that
                // position becomes the detail fragment's argument.
                start(FullSkySalarySignRecodDetailedFragment.newInstance(String.valueOf(mAdapter.getData().get
                        (position))));
            }
        });
        // 显示下拉刷新
        mTwinklingRefreshlayout.startRefresh();
    }

    /**
     * 获取签到记录
     */
    private void getRecordList() {
        Map<String, String> params = new HashMap<>();
        // The token comes from shared preferences under the key "token"; if none has been stored,
        // the request carries whatever that lookup returns.
        params.put("clientId", ParamUtils.getClientId());
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));

        mPresenter.getSignRecordList(params);
    }

    @Override
    public void refreshSignRecordList(FullSkySalarySignRecodList signRecordList) {
        // Only the code "10000" changes the screen, and any other code leaves the list and empty
        // view as they were. For example, with three records the list is shown and filled, while
        // with zero or null data it is hidden and the empty view appears.
        if (TextUtils.equals(signRecordList.getCode(), "10000")) {
            if (signRecordList.getData() != null && signRecordList.getData().size() > 0) {
                // The check skips the visibility calls when the list is already showing, as on
                // every refresh after the first non-empty one.
                if (mRvActivity.getVisibility() != View.VISIBLE) {
                    mRvActivity.setVisibility(View.VISIBLE);
                    mLinEmptyView.setVisibility(View.GONE);
                }
                mAdapter.setData(signRecordList.getData());

            } else {
                mRvActivity.setVisibility(View.GONE);
                mLinEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void stopRefresh() {
        // The field is null after unbind, so a result arriving after the view is gone is ignored.
        if (mTwinklingRefreshlayout != null) {
            mTwinklingRefreshlayout.finishRefreshing();
        }
    }

    @Override
    public void showToast(String string) {
        ToastUtil(string);
    }
}
