/*
 * Shows one month's clock-in records for the user as a pull-to-refresh list, with a month label
 * that opens a year-and-month picker. The query month arrives as a fragment argument and is kept
 * in mUserQuestData. Every refresh sends that month through getRecordList to the presenter,
 * whether the refresh starts at setup or after a month is picked. The presenter answers through
 * the contract View methods: refreshSignRecordDetail fills the adapter or shows the empty view,
 * and stopRefresh ends the spinner. initRefresh must run before any refresh starts, because it
 * installs the refresh listener and the adapter.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.bm.recruit.rxmvp.contract.FullSkySalarySignRecodDetailedContract;
import com.bm.recruit.rxmvp.data.model.UserRecordItem;
import com.bm.recruit.rxmvp.data.model.UserRecordList;
import com.bm.recruit.rxmvp.presenter.FullSkySalarySignRecodDetailedPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.pickview.CustomListener;
import com.bm.recruit.util.pickview.OnTimeSelectListener;
import com.bm.recruit.util.pickview.OptionsPickerView;
import com.bm.recruit.util.pickview.TimePickerBuilder;
import com.bm.recruit.util.pickview.TimePickerView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FullSkySalarySignRecodDetailedFragment extends BaseMvpFragment<FullSkySalarySignRecodDetailedPresenter> implements FullSkySalarySignRecodDetailedContract.View {


    /**
     * Argument key shared by newInstance, which writes the query month, and onLazyInitView, which
     * reads it.
     */
    private static String USER_DATA = "USER_DATA";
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
    @Bind(R.id.month_tv)
    TextView month_tv;


    /**
     * Built once in initRefresh; refreshSignRecordDetail replaces its data on each successful
     * reply.
     */
    private FullSkySalaryPatchRecordAdapter mAdapter;
    /**
     * Month sent as the date parameter of every request; it starts as the newInstance argument and
     * is overwritten with a yyyy-MM string when a month is picked.
     */
    private String mUserQuestData = "";
    /**
     * Rebuilt from scratch on each month_tv click by initCustomTimePicker.
     */
    private TimePickerView pvCustomTime;
    private Calendar calendar;
    private OptionsPickerView pvCustomOptions;


    /**
     * The caller passes the month to query; an empty or missing value makes onLazyInitView leave
     * the screen instead of loading.
     */
    public static FullSkySalarySignRecodDetailedFragment newInstance(String data) {
        Bundle args = new Bundle();
        args.putString(USER_DATA, data);
        FullSkySalarySignRecodDetailedFragment fra = new FullSkySalarySignRecodDetailedFragment();
        fra.setArguments(args);
        return fra;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalarypatchrecord;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mUserQuestData = getArguments().getString(USER_DATA);
        // Without a month there is nothing to query, so the fragment goes back and returns before
        // the refresh layout and adapter are set up, and no request is sent.
        if (TextUtils.isEmpty(mUserQuestData)) {
            _mActivity.onBackPressed();
            ToastUtil("查询失败");
            return;
        }

        calendar = Calendar.getInstance();
        month_tv.setVisibility(View.VISIBLE);
        // Calendar.MONTH is zero-based, so one is added, and months below 10 get a leading zero:
        // index 8 becomes "09", while index 10 becomes "11" with no padding. The label uses the
        // device's current month, while the request uses mUserQuestData.
        month_tv.setText("本月（" + calendar.get(Calendar.YEAR) + "." +
                ((calendar.get(Calendar.MONTH) + 1) < 10 ?
                        ("0" + (calendar.get(Calendar.MONTH) + 1)) :
                        (calendar.get(Calendar.MONTH) + 1)) + ")");

        mTvTitle.setText(Res.getString(R.string.sign_record_detail));
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(headerView);
        // The header floats over the list and overscroll is off; the heights set the normal and
        // maximum pull distances for the header and the footer.
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);

        mTwinklingRefreshlayout.setTargetView(mRvActivity);


        mTwinklingRefreshlayout.setEnableLoadmore(false);  //不显示加载更多
        //刷新监听
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Every pull, and every startRefresh call, reloads the list for the current
                // mUserQuestData.
                getRecordList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load more is disabled above, so this only delegates to the base adapter.
                super.onLoadMore(refreshLayout);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvActivity.setLayoutManager(linearLayoutManager);
        mAdapter = new FullSkySalaryPatchRecordAdapter<UserRecordItem>(mRvActivity, R.layout.adapter_fullskysalary_record) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, UserRecordItem model) {
                // The clock-up and clock-down strings are parsed with Long.parseLong as timestamps
                // and formatted to the minute; an empty string shows the not-clocked text instead.
                // A non-empty string that is not a number throws NumberFormatException.
                helper.setText(R.id.tv_up_time, (TextUtils.isEmpty(model.getClockUpTimeString()) ? "未打卡(上班卡)" : (CommonUtils.getStringByFormat(Long.parseLong(model.getClockUpTimeString()), "yyyy-MM-dd HH:mm") + "(上班卡)")));
                helper.setText(R.id.tv_dwon_time, (TextUtils.isEmpty(model.getClockDownTimeString()) ? "未打卡(下班卡)" : (CommonUtils.getStringByFormat(Long.parseLong(model.getClockDownTimeString()), "yyyy-MM-dd HH:mm") + "(下班卡)")));
                // The date header uses the clock-up time when present and otherwise the clock-down
                // time, and it is blank when both are empty; the weekday from CommonUtils.getWeek
                // is appended.
                helper.setText(R.id.tv_time, (!TextUtils.isEmpty(model.getClockUpTimeString()) ? (CommonUtils.getStringByFormat(Long.parseLong(model.getClockUpTimeString()), "yyyy-MM-dd ") + CommonUtils.getWeek(Long.parseLong(model.getClockUpTimeString()))) : (!TextUtils.isEmpty(model.getClockDownTimeString()) ? (CommonUtils.getStringByFormat(Long.parseLong(model.getClockDownTimeString()), "yyyy-MM-dd ") + CommonUtils.getWeek(Long.parseLong(model.getClockDownTimeString()))) : "")));
                ImageView dakaStatusImg = (ImageView) helper.getView(R.id.daka_status_img);
                View bottomResource = helper.getView(R.id.bottom_resource);
                TextView liyouTv = (TextView) helper.getView(R.id.liyou_tv);

                // A non-empty operator takes priority over status: the operator text, the bottom
                // bar and the wo_xiao icon are shown whatever the status is.
                if (!StringUtils.isEmpty(model.getOperator())) {
                    liyouTv.setVisibility(View.VISIBLE);
                    liyouTv.setText(model.getOperator());
                    bottomResource.setVisibility(View.VISIBLE);
                    dakaStatusImg.setVisibility(View.VISIBLE);
                    dakaStatusImg.setImageResource(R.mipmap.wo_xiao);
                } else {
                    // Status "1" shows the have_xiao icon; any other value, null or empty, hides
                    // the icon. Both branches hide liyouTv, as there is no operator to show.
                    if (StringUtils.isEmpty(model.getStatus()) || !model.getStatus().equals("1")) {
                        dakaStatusImg.setVisibility(View.GONE);
                        liyouTv.setVisibility(View.GONE);
                        bottomResource.setVisibility(View.GONE);
                    } else {
                        liyouTv.setVisibility(View.GONE);
                        bottomResource.setVisibility(View.GONE);
                        dakaStatusImg.setVisibility(View.VISIBLE);
                        dakaStatusImg.setImageResource(R.mipmap.have_xiao);
                    }
                }


            }
        };
        // The RecyclerView gets the adapter's header-and-footer wrapper, not mAdapter itself.
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        // Item clicks are registered, but the handler does nothing.
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
            }
        });
        // Starting the refresh last ensures the listener and adapter exist before onRefresh calls
        // getRecordList, which sends the first request.
        mTwinklingRefreshlayout.startRefresh();

    }

    @Override
    protected FullSkySalarySignRecodDetailedPresenter getPresenter() {
        // The presenter receives the activity and this fragment as its View, so its replies come
        // back through refreshSignRecordDetail, stopRefresh and showToast.
        return new FullSkySalarySignRecodDetailedPresenter(_mActivity, this);
    }


    private void getRecordList() {
        Calendar now = Calendar.getInstance();
        Map<String, String> map = new HashMap<>();
        // The request parameters are the client id, the token saved in shared preferences, and the
        // month held in mUserQuestData.
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("date", mUserQuestData);

        mPresenter.getSignRecordDetail(map);
    }

    @Override
    public void refreshSignRecordDetail(UserRecordList data) {
        // Only code "10000" changes the screen; any other code leaves the list and the empty view
        // as they were, and stopRefresh ends the spinner separately.
        if (TextUtils.equals(data.getCode(), "10000")) {
            if (data.getData() != null && data.getData().size() > 0) {
                mRvActivity.setVisibility(View.VISIBLE);
                mLinEmptyView.setVisibility(View.GONE);
                mAdapter.setData(data.getData());
            } else {
                // On an empty or null list, the adapter keeps its old rows, but they are hidden
                // behind the empty view.
                mLinEmptyView.setVisibility(View.VISIBLE);
                mRvActivity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void stopRefresh() {
        // The null check covers calls that arrive after unbind has cleared the bound views.
        if (mTwinklingRefreshlayout != null)
            mTwinklingRefreshlayout.finishRefreshing();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    @OnClick({R.id.fl_close, R.id.month_tv})
    public void onViewClicked(View view) {
        // A second guard on top of the binder's debouncing listener: taps that come too soon after
        // the last one are ignored.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;

            case R.id.month_tv:
                // The picker is rebuilt before each show, so it always opens on the current date
                // rather than on the last pick.
                initCustomTimePicker();
                pvCustomTime.show();
                break;
        }
    }

    /**
     * 月份选择器：只显示年、月
     */
    private void initCustomTimePicker() {

        pvCustomTime = null;
        //系统当前的时间
        Calendar selectedDate = Calendar.getInstance();
        //开始的时间
        Calendar startDate = Calendar.getInstance();
        // Calendar month arguments are zero-based; these bounds limit how far the wheels can
        // scroll.
        startDate.set(1999, 1, 23);


        //结束的时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The picked date becomes a yyyy-MM string, for example a March pick gives a value
                // ending in "-03". It is stored as the new query month and shown with the dash
                // replaced by a dot, and startRefresh then reloads the list for it.
                String upFormat = CommonUtils.getStringByFormat(date.getTime(), "yyyy-MM");
                Log.v("TAG", "kevin uptime upformat==" + upFormat);
                mUserQuestData = upFormat;
                if (mUserQuestData.contains("-")) {
                    month_tv.setText(mUserQuestData.replace("-", "."));
                } else {
                    month_tv.setText(mUserQuestData);
                }
                mTwinklingRefreshlayout.startRefresh();
            }
        })
                .setOutSideCancelable(false)
                .setGravity(Gravity.CENTER)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.month_custom_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView titleTv = (TextView) v.findViewById(R.id.title);
                        titleTv.setVisibility(View.VISIBLE);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Submit passes the wheel values on through returnData and then
                                // closes the picker; cancel skips returnData and only dismisses.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年  ", "月  ", "日", "时  ", "分  ", "秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(true)
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .build();
    }


}
