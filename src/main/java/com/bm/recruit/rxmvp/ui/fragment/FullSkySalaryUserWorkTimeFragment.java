/*
 * Shows one month of a user's recorded work hours with total hours and estimated pay, and lets the
 * user edit or delete an entry or start a new recording. onLazyInitView fixes the month from the
 * current date and calls initRefresh, which sets up the pull-to-refresh layout and list adapter
 * and then starts a refresh. Each refresh calls getRecordList, which sends the month to the
 * presenter; the results come back through refreshUserWorkTime and stopRefresh. Deleting goes
 * through deleteWorkTime and refreshDeleatStatus, which reloads the list on success. The shared
 * isRefresh flag decides whether rows honour their own opened state or are all drawn collapsed.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.rxmvp.adapter.FullSkySalaryPatchRecordAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.FullSkySalaryUserWorkTimeContract;
import com.bm.recruit.rxmvp.data.Intermediatekey.SaveWorkTimeStatus;
import com.bm.recruit.rxmvp.data.model.FullSkySalaryUserWorkTimeItem;
import com.bm.recruit.rxmvp.data.model.FullSkySalaryUserWorkTimeList;
import com.bm.recruit.rxmvp.presenter.FullSkySalaryUserWorkTimePresenter;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 查看工时
 */
public class FullSkySalaryUserWorkTimeFragment extends BaseMvpFragment<FullSkySalaryUserWorkTimePresenter> implements FullSkySalaryUserWorkTimeContract.View {
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.btn_recording_hours)
    Button mBtnRecordingHours;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.rv_activity)
    RecyclerView mRvActivity;
    @Bind(R.id.lin_empty_view)
    LinearLayout mLinEmptyView;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mTwinklingRefreshlayout;
    @Bind(R.id.tv_all_time)
    TextView mTvAllTime;
    @Bind(R.id.tv_estimated_total_working_hours)
    TextView mTvEstimatedTotalWorkingHours;
    /**
     * Holds the month being viewed; it is set once in onLazyInitView and read both for the header
     * text and for the request date.
     */
    private Calendar calendar;
    private FullSkySalaryPatchRecordAdapter mAdapter;
    /**
     * When true, every row is drawn with only its open icon, whatever its opened state; a tap on a
     * row's open icon sets it back to false.
     */
    private boolean isRefresh;

    /**
     * The arguments bundle is empty; the month comes from the current date, not from arguments.
     */
    public static FullSkySalaryUserWorkTimeFragment newInstance() {
        Bundle args = new Bundle();
        FullSkySalaryUserWorkTimeFragment fragment = new FullSkySalaryUserWorkTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalaryuserworktime;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Map<String, String> map = new HashMap<>();
        map.put("uid", ParamUtils.getUid());
        GioUtil.trackEvent("mtx_workhour", map);
        mTvTitle.setText(Res.getString(R.string.user_work_time));

        // calendar must be set before initRefresh, because initRefresh starts a refresh whose
        // getRecordList reads it; swapping these lines would throw a NullPointerException.
        calendar = Calendar.getInstance();
        // MONTH is zero-based, so one is added and single digits are padded: index 2 becomes "03",
        // and index 10 becomes "11" with no padding.
        mTvDate.setText(calendar.get(Calendar.YEAR) + "年"
                + ((calendar.get(Calendar.MONTH) + 1 < 10) ? ("0" + (calendar.get(Calendar.MONTH) + 1))
                : (calendar.get(Calendar.MONTH) + 1)) + "月");

        initRefresh();

    }


    /**
     * Both ids share this handler, and each branch also checks the fast-double-click guard before
     * acting.
     */
    @OnClick({R.id.fl_close, R.id.btn_recording_hours})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.btn_recording_hours:
                if (!CommonUtil.isFastDoubleClick()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", ParamUtils.getUid());
                    GioUtil.trackEvent("mtx_workhourbtn", map);
                    // Passes an empty record date, whereas the row edit icon passes the item's own
                    // date.
                    start(FullSkySalaryRecordWorkTimeFragment.newInstance(""));
                }

                break;
        }
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(headerView);
        mTwinklingRefreshlayout.setFloatRefresh(true);
        // The header is 100 tall and can stretch to 120; the bottom heights are set even though
        // load-more is turned off below.
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        // Load-more is disabled, so only onRefresh does work, and onLoadMore is left empty.
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The refresh animation keeps running until stopRefresh calls finishRefreshing.
                getRecordList();

            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvActivity.setLayoutManager(linearLayoutManager);
        mAdapter = new FullSkySalaryPatchRecordAdapter<FullSkySalaryUserWorkTimeItem>
                (mRvActivity, R.layout.adapter_fullskysalary_userworktime) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, final int position, final FullSkySalaryUserWorkTimeItem model) {
                // The view_one element is hidden on the first row only.
                if (position == 0) {
                    helper.setVisibility(R.id.view_one, View.GONE);
                } else {
                    helper.setVisibility(R.id.view_one, View.VISIBLE);
                }
                Log.d("postion===", position + "");
                // isRefresh overrides each item's opened flag, so after an edit event all rows
                // show only the open icon.
                if (isRefresh) {
                    helper.setVisibility(R.id.img_open_edit, View.VISIBLE);
                    helper.setVisibility(R.id.img_edit, View.GONE);
                    helper.setVisibility(R.id.img_delete, View.GONE);
                } else {
                    if (model.isOpend()) {
                        helper.setVisibility(R.id.img_open_edit, View.GONE);
                        helper.setVisibility(R.id.img_edit, View.VISIBLE);
                        helper.setVisibility(R.id.img_delete, View.VISIBLE);
                    } else {
                        helper.setVisibility(R.id.img_open_edit, View.VISIBLE);
                        helper.setVisibility(R.id.img_edit, View.GONE);
                        helper.setVisibility(R.id.img_delete, View.GONE);
                    }
                }

                // The record date is a numeric string parsed as a long; a non-numeric value throws
                // NumberFormatException while the row is being bound.
                helper.setText(R.id.tv_date, CommonUtils.getStringByFormat(Long.parseLong(model.getRecordDate()), "MM月dd日"));
                helper.setText(R.id.tv_work_time, model.getHour() + "小时");
                helper.setText(R.id.tv_work_money, String.format(Res.getString(R.string.total_working_hours), model.getMoney()));
                // Listeners are recreated on every bind, and position is the value captured at
                // that bind. Opening one row closes every other row, so at most one row shows its
                // edit and delete icons. Clearing isRefresh lets those opened flags show on the
                // next redraw.
                helper.getImageView(R.id.img_open_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isRefresh = false;
                        List<FullSkySalaryUserWorkTimeItem> data = mAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            if (position == i) {
                                data.get(position).setOpend(true);
                            } else {
                                data.get(i).setOpend(false);
                            }
                        }
                        mAdapter.notifyDataSetChangedWrapper();
                    }
                });

                helper.getImageView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtil.isFastDoubleClick()) {
                            // The date is reformatted to yyyy-MM-dd for the request, and the item
                            // id identifies the entry to delete.
                            deleteWorkTime(CommonUtils.getStringByFormat(Long.parseLong(model.getRecordDate()), "yyyy-MM-dd"), model.getHour(), model.getId());
                        }
                    }
                });

                helper.getImageView(R.id.img_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtil.isFastDoubleClick()) {
                            // Every row is collapsed before the edit screen opens, so the list
                            // comes back with nothing open.
                            List<FullSkySalaryUserWorkTimeItem> data = mAdapter.getData();
                            for (int i = 0; i < data.size(); i++) {

                                data.get(i).setOpend(false);
                            }
                            mAdapter.notifyDataSetChangedWrapper();
                            start(FullSkySalaryRecordWorkTimeFragment.newInstance(model.getRecordDate()));
                        }

                    }
                });
            }
        };


        // The RecyclerView gets the header-and-footer wrapper rather than mAdapter itself, which
        // is why redraws go through notifyDataSetChangedWrapper.
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

            }


        });


        // Starting the refresh here makes onRefresh run, which performs the first load.
        mTwinklingRefreshlayout.startRefresh();

    }


    /**
     * Builds the request for the month in calendar as year-month; for example, month index 0 gives
     * "-01".
     */
    private void getRecordList() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("date", calendar.get(Calendar.YEAR) + "-" + ((calendar.get(Calendar.MONTH) + 1 < 10) ? ("0" + (calendar.get(Calendar.MONTH) + 1))
                : (calendar.get(Calendar.MONTH) + 1)));

        mPresenter.getUserWorkTime(map);
    }


    /**
     * The hour argument is accepted but not put into the request; only date, id and a fixed type
     * value are sent.
     */
    private void deleteWorkTime(String date, String hour, String id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));

        map.put("date", date);
        map.put("type", "2");
        map.put("workHourId", id);
        mPresenter.deleteWorkTime(map);


    }


    @Override
    protected FullSkySalaryUserWorkTimePresenter getPresenter() {
        return new FullSkySalaryUserWorkTimePresenter(_mActivity, this);
    }

    @Override
    public void refreshUserWorkTime(FullSkySalaryUserWorkTimeList list) {
        // Code "10000" shows the list, and code "10002" shows the empty view. Any other code
        // leaves the screen as it was, including the totals.
        if (TextUtils.equals(list.getCode(), "10000")) {
            if (mRvActivity.getVisibility() != View.VISIBLE) {

                mRvActivity.setVisibility(View.VISIBLE);
                mLinEmptyView.setVisibility(View.GONE);
            }
            // Totals are written from the response when the list is non-empty, and shown as zero
            // when it is empty.
            if (list.getData() != null && list.getData().getList() != null && list.getData().getList().size() > 0) {
                mTvAllTime.setText(list.getData().getTotalHour() + "小时");

                mTvEstimatedTotalWorkingHours.setText(list.getData().getTotalMoney() + "元");
                // Clearing before setData replaces the old month's rows instead of adding to them.
                mAdapter.getData().clear();
                mAdapter.setData(list.getData().getList());
                Log.d("sss", "有数据" + list.getData().getList().size());

            } else {
                mTvAllTime.setText("0小时");
                mTvEstimatedTotalWorkingHours.setText("0元");
                if (mRvActivity.getVisibility() != View.GONE) {

                    mRvActivity.setVisibility(View.GONE);
                    mLinEmptyView.setVisibility(View.VISIBLE);
                }
            }

        } else if (TextUtils.equals(list.getCode(), "10002")) {

            // Unlike the empty-list case above, this branch leaves the previous totals on screen.
            if (mRvActivity.getVisibility() != View.GONE) {

                mRvActivity.setVisibility(View.GONE);
                mLinEmptyView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void stopRefresh() {
        // The null check covers a call that arrives after unbind has cleared the view fields.
        if (mTwinklingRefreshlayout != null) {
            mTwinklingRefreshlayout.finishRefreshing();
        }
    }

    @Override
    public void refreshDeleatStatus(BasicRequestResult result) {
        // On success the whole month is fetched again rather than removing the row locally, so the
        // totals are refreshed from the response too.
        if (TextUtils.equals(result.getCode(), "10000")) {
            getRecordList();
        } else {
            ToastUtil(Res.getString(R.string.delete_faile));
        }
    }


    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    /**
     * 编辑工时后 返回刷新页面
     */
    @Subscribe
    public void refreshEditWorkTime( SaveWorkTimeStatus status) {

        // An event subscriber can be called off the main thread, so the reload and the flag change
        // are posted to the UI thread. Setting isRefresh makes the rows of the reloaded list draw
        // collapsed until a row's open icon is tapped.
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getRecordList();
                isRefresh = true;
            }
        });


    }

}
