/*
 * Lists the user's clock records for the current month in a pull-to-refresh list that has an
 * empty-state view. On lazy init it sets the title, configures the refresh layout and the row
 * adapter, then starts a refresh. The refresh listener builds the request parameters and asks the
 * presenter to load. The presenter answers through refreshRecordList, which switches between the
 * list and the empty view, and through stopRefresh, which ends the spinner. The close frame
 * navigates back through the host activity.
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
import com.bm.recruit.rxmvp.adapter.FullSkySalaryPatchRecordAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.FullskySalaryPatchRecordContract;
import com.bm.recruit.rxmvp.data.model.UserRecordItem;
import com.bm.recruit.rxmvp.data.model.UserRecordList;
import com.bm.recruit.rxmvp.presenter.FullSkySalaryPatchRecordPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FullSkySalaryPatchRecordFragment extends BaseMvpFragment<FullSkySalaryPatchRecordPresenter> implements FullskySalaryPatchRecordContract.View{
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
   * Row adapter created in initRefresh; refreshRecordList pushes data into it, so it has to exist
   * before any response arrives.
   */
  private FullSkySalaryPatchRecordAdapter mAdapter;
    /**
     * The bundle stays empty because the month to load is read from the clock at request time.
     */
    public static FullSkySalaryPatchRecordFragment newInstance() {
        Bundle args = new Bundle();
        FullSkySalaryPatchRecordFragment fragment = new FullSkySalaryPatchRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText(Res.getString(R.string.buka_record));
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(headerView);
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        // Only pull-down refresh is used; the onLoadMore override below does nothing beyond the
        // base call.
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Each pull reloads the whole current month, since there is no paging.
                getRecordList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

            }
        });
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvActivity.setLayoutManager(mlinearLayoutManager);

        // The anonymous subclass fills each row with the up and down clock times, the approval
        // icon and a date label.
        mAdapter = new FullSkySalaryPatchRecordAdapter<UserRecordItem>(mRvActivity, R.layout.adapter_fullskysalary_record) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, UserRecordItem model) {
                // Times arrive as numeric strings. An empty one leaves the field blank, but a
                // non-numeric one makes Long.parseLong throw.
                if (!TextUtils.isEmpty(model.getClockUpTimeString())) {
                    helper.setText(R.id.tv_up_time, DateUtils.getStringByFormatWhth(Long.parseLong(model.getClockUpTimeString())));
                } else {
                    helper.setText(R.id.tv_up_time, "");
                }
                if (!TextUtils.isEmpty(model.getClockDownTimeString())) {
                    helper.setText(R.id.tv_dwon_time, DateUtils.getStringByFormatWhth(Long.parseLong(model.getClockDownTimeString())));
                } else {
                    helper.setText(R.id.tv_dwon_time, "");
                }
                // Only status "1" shows the img_adopt icon. Any other value, including null, hides
                // it, because TextUtils.equals returns false for null.
                if (TextUtils.equals(model.getStatus(), "1")) {
                    helper.setVisibility(R.id.img_adopt, View.VISIBLE);
                } else {
                    helper.setVisibility(R.id.img_adopt, View.GONE);
                }
                // The date label uses the up time and falls back to the down time, so a record
                // with only a down time still gets its date and weekday. When both times are
                // missing, the label is empty.
                String timeString = "";
                if (!TextUtils.isEmpty(model.getClockUpTimeString())) {
                    timeString = CommonUtils.getStringByFormat(Long.parseLong(model.getClockUpTimeString()), "yyyy-MM-dd") + " " + CommonUtils.getWeekScend(Long.parseLong(model.getClockUpTimeString()));
                } else if (!TextUtils.isEmpty(model.getClockDownTimeString())) {
                    timeString = CommonUtils.getStringByFormat(Long.parseLong(model.getClockDownTimeString()), "yyyy-MM-dd") + " " + CommonUtils.getWeekScend(Long.parseLong(model.getClockDownTimeString()));
                }
                helper.setText(R.id.tv_time, timeString);
            }
        };
        // The RecyclerView is given the wrapping header-and-footer adapter, while the data itself
        // is still set on mAdapter.
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        // Item clicks are registered but have no effect.
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {


            }
        });
        // Starting the refresh invokes onRefresh, so the first request takes the same path as a
        // user's pull. It runs after the adapter is set so that the response has somewhere to go.
        mTwinklingRefreshlayout.startRefresh();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalarypatchrecord;
    }


    @Override
    protected FullSkySalaryPatchRecordPresenter getPresenter() {
        // Creates a presenter bound to this fragment as its view.
        return new FullSkySalaryPatchRecordPresenter(_mActivity, this);
    }

    @Override
    public void refreshRecordList(UserRecordList userRecord) {
        if (TextUtils.equals(userRecord.getCode(), "10000")) {
            if (userRecord.getData() == null || userRecord.getData().size() == 0) {
                mLinEmptyView.setVisibility(View.VISIBLE);
                mRvActivity.setVisibility(View.GONE);
                return;
            }
            mRvActivity.setVisibility(View.VISIBLE);
            mLinEmptyView.setVisibility(View.GONE);
            mAdapter.setData(userRecord.getData());
        }
    }

    @Override
    public void stopRefresh() {
        if (mTwinklingRefreshlayout != null)
            mTwinklingRefreshlayout.finishRefreshing();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    /**
     * A second tap right after the first is ignored; otherwise the click navigates back through
     * the host activity.
     */
    @OnClick(R.id.fl_close)
    public void onViewClicked() {
        if (CommonUtil.isFastDoubleClick())
            return;
        _mActivity.onBackPressed();

    }
    /**
     * Sends clientId, the token read through AbSharedUtil under "token", and the current month.
     * Calendar.MONTH is zero-based, so MONTH 8 becomes 9 and is padded to "09", while MONTH 10
     * becomes "11" with no padding.
     */
    private void getRecordList(){
        Calendar calendar = Calendar.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        // current month as yyyy-MM
        map.put("date",calendar.get(Calendar.YEAR)+"-"+((calendar.get(Calendar.MONTH)+1)<10?("0"+(calendar.get(Calendar.MONTH)+1)):(calendar.get(Calendar.MONTH)+1)));
        mPresenter.getRecordList(map);
    }
}
