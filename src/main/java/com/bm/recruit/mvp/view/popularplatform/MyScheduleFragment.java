/*
 * Shows a paged, pull-to-refresh list of scheduled interview entries, either the current schedule
 * or the history depending on the type argument. newInstance stores type in the arguments and
 * onCreate reads it back. On first lazy display the fragment sets the title, builds the adapter
 * and starts a refresh. Each refresh or load-more sets isRefresh and mIndex and asks the presenter
 * for data, and the presenter answers through refreshMySchedule, requestMyScheduleException or
 * doRequestMyScheduleFinally, which read isRefresh to close the matching indicator.
 * refreshMySchedule flattens day groups into mDataList and tags each entry with its day string so
 * the adapter can show one date header per day.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.ScheduleModelData;
import com.bm.recruit.mvp.model.enties.userresume.JobDetail;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.view.activity.UserOrderDetailActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.MyScheduleContract;
import com.bm.recruit.rxmvp.presenter.MySchedulePresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyScheduleFragment extends BaseMvpFragment<MySchedulePresenter> implements MyScheduleContract.View {

    @Bind(R.id.tv_history_schedule)
    TextView tv_history_schedule;
    @Bind(R.id.tv_go_appointment)
    TextView tv_go_appointment;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout refresh_layout;
    /*1是我的日程，否则是历史日程*/
    private int type;

    /**
     * type travels in the arguments Bundle, so the value survives the system re-creating the
     * fragment; onCreate reads it with a default of 1.
     */
    public static MyScheduleFragment newInstance(int type) {
        MyScheduleFragment fragment = new MyScheduleFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * refreshMySchedule fills mDataList and then calls notifyDataSetChanged on this adapter, which
     * reads rows back through getData and getItem.
     */
    JoneBaseAdapter<ScheduleModelData.ScheduleDetail> joneBaseAdapter;
    ArrayList<ScheduleModelData.ScheduleDetail> mDataList = new ArrayList<>();
    /**
     * mIndex is reset to 1 on refresh and incremented on load-more; isRefresh records which of the
     * two is in flight so responses clear or append and close the right indicator.
     */
    private int mIndex = 1;//当前的页码
    /**
     * A response with fewer day groups than this turns load-more off.
     */
    private int pageSize = 20;//默认是20
    private boolean isRefresh = true;

    @Override
    protected MySchedulePresenter getPresenter() {
        return new MySchedulePresenter(_mActivity,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_schedule;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects creation through newInstance, which is what sets the arguments read here.
        type = getArguments().getInt("type", 1);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initRefreshLayout runs last because it starts a refresh, and that response path uses the
        // adapter and list built by initRecycleView.
        initView();
        initRecycleView();
        initRefreshLayout();
    }

    private void initView() {
        // Any value other than 1 hides the history link with INVISIBLE, so the link still keeps
        // its space in the layout.
        if (type == 1) {
            tv_history_schedule.setVisibility(View.VISIBLE);
            tv_title.setText("我的日程");
        } else {
            tv_title.setText("历史日程");
            tv_history_schedule.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_history_schedule, R.id.tv_go_appointment})
    public void onViewClicked(View view) {
        // This is a second guard on top of the binder's debouncing listener: taps that come close
        // after a previous one are dropped here.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_history_schedule:
                // Both links open PlatformForFragmentActivity and differ only in the Bundle values
                // passed to it.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 58);
                bundle.putInt("formtype", 0);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.tv_go_appointment:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 67);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化列表
     */
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        joneBaseAdapter = new JoneBaseAdapter<ScheduleModelData.ScheduleDetail>(recyclerView, R.layout.item_fragment_my_schedule) {
            @Override
            public void fillItemData(final BGAViewHolderHelper helper, int position, final ScheduleModelData.ScheduleDetail item) {
                // Registers rl_itemlayout as a child-click target so taps on a row reach the
                // listener set after setData.
                helper.setItemChildClickListener(R.id.rl_itemlayout);
                // A date header is hidden when the previous item has the same day string, so each
                // day shows one header above its entries. Position 0 always shows its header.
                if (position >= 1) {
                    String yearDayWeek = joneBaseAdapter.getData().get(position - 1).getYearDayWeek();
                    if (TextUtils.equals(item.getYearDayWeek(), yearDayWeek)){
                        helper.getView(R.id.tv_time).setVisibility(View.GONE);
                    }else {
                        helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_time, item.getYearDayWeek());
                // TextUtils.isEmpty also treats null as empty, so a null title is shown as blank
                // text.
                if (TextUtils.isEmpty(item.getTitle())){
                    helper.setText(R.id.tv_job, "");
                }else {
                    helper.setText(R.id.tv_job, item.getTitle());
                }
                // Each line is a day-state prefix followed by a time; string concatenation renders
                // a null part as the text "null".
                helper.setText(R.id.tv_morning, item.getStartDayState()+item.getStartTime());
                helper.setText(R.id.tv_afternoon, item.getEndDayState()+item.getEndtime());
                // Every row gets the same status image, whatever the item holds.
                helper.setImageResource(R.id.img_status, R.mipmap.img_congratulations_interview);

            }
        };
        recyclerView.setAdapter(joneBaseAdapter);
        joneBaseAdapter.setData(mDataList);

        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Builds the detail argument from the clicked row: jobApplyId goes into
                // linkEntityId, jobId into weburl, and an empty JobDetail is attached.
                UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
                JobDetail jobDetail = new JobDetail();
                userNoticeCenter.setLinkEntityId(joneBaseAdapter.getItem(position).getJobApplyId());
                userNoticeCenter.setWeburl(joneBaseAdapter.getItem(position).getJobId());
                userNoticeCenter.setJobDetail(jobDetail);
                UserOrderDetailActivity.newInstance(_mActivity, userNoticeCenter);
            }
        });


    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        final ProgressLayout headerView = new ProgressLayout(_mActivity);
        // The header is a progress spinner; only the refresh listener below drives data loading.
        refresh_layout.setHeaderView(headerView);
        refresh_layout.setFloatRefresh(true);
        refresh_layout.setEnableOverScroll(false);
        refresh_layout.setHeaderHeight(100f);
        refresh_layout.setMaxHeadHeight(120f);
        refresh_layout.setBottomHeight(40f);
        refresh_layout.setMaxBottomHeight(80f);
        // Load-more starts disabled, and refreshMySchedule only ever sets it to false again.
        refresh_layout.setEnableLoadmore(false);
        refresh_layout.setTargetView(recyclerView);
        refresh_layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down goes back to the first page and marks the response as a replacement
                // of the whole list.
                isRefresh = true;
                mIndex = 1;
                requestMySchedule();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more marks the response as an append and advances the page, so the first
                // load-more after a refresh moves mIndex from 1 to 2.
                isRefresh = false;
                mIndex++;
                requestMySchedule();
            }
        });
        // Starts a refresh as soon as setup ends, so the list loads without the user pulling.
        refresh_layout.startRefresh();
    }

    @Override
    public void showToast(String content) {
        ToastUtilMsg.showToast(_mActivity,content);
    }

    @Override
    public void requestMyScheduleException() {
        // A null refresh_layout means the views were already unbound, so a late response is
        // ignored.
        if (refresh_layout == null) {
            return;
        }
        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
        // Closes whichever indicator matches the request that failed.
        if (isRefresh) {
            refresh_layout.finishRefreshing();
        } else {
            refresh_layout.finishLoadmore();
        }

    }

    @Override
    public void doRequestMyScheduleFinally() {
        if (refresh_layout == null) {
            return;
        }
        // Runs after success or failure alike, so the indicator is closed even when no other
        // callback closed it.
        if (isRefresh) {
            refresh_layout.finishRefreshing();
        } else {
            refresh_layout.finishLoadmore();
        }
    }

    @Override
    public void refreshMySchedule(ScheduleModelData jsonBaseCodeModel) {
        if (refresh_layout == null) {
            return;
        }
        // A null model or a status other than "success" counts as failure: a refresh swaps the
        // list for the empty view, while a failed load-more keeps the rows already shown.
        if (jsonBaseCodeModel==null||!TextUtils.equals("success",jsonBaseCodeModel.getStatus())){
            //请求数据不成功
            if (isRefresh) {
                refresh_layout.finishRefreshing();
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                refresh_layout.finishLoadmore();
            }
            return;
        }
        if (isRefresh){
            refresh_layout.finishRefreshing();
            mDataList.clear();
            // This counts day groups, not entries; for example 20 days with 3 entries each gives
            // 20 groups, which equals pageSize and leaves load-more alone, while 19 groups turns
            // it off.
            if (jsonBaseCodeModel == null || jsonBaseCodeModel.getData() == null || jsonBaseCodeModel.getData().size() < pageSize) {
                //小于每页的个数说明完了就不要在加载了
                refresh_layout.setEnableLoadmore(false);
            }
            if (jsonBaseCodeModel != null && jsonBaseCodeModel.getData() != null) {
                for (ScheduleModelData.ScheduleData scheduleData: jsonBaseCodeModel.getData()){
                    List<ScheduleModelData.ScheduleDetail> scheduleDetailList = scheduleData.getOmsInterviewList();
                    if (scheduleDetailList!=null){
                        for (ScheduleModelData.ScheduleDetail scheduleDetail : scheduleDetailList){
                            // The day header text is month, then a space, then weekDays, copied
                            // onto every entry of the group; the adapter compares neighbouring
                            // entries' strings to hide repeated headers.
                            scheduleDetail.setYearDayWeek(scheduleData.getMonth()+" "+scheduleData.getWeekDays());
                            mDataList.add(scheduleDetail);
                        }
                    }
                }
            }
            joneBaseAdapter.notifyDataSetChanged();
            // Visibility depends on the entry count, not the group count, so groups whose
            // interview lists are null or empty still lead to the empty view.
            if (mDataList.size()>0){
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else{
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }else {
            // The load-more branch appends to the existing rows without clearing them.
            refresh_layout.finishLoadmore();
            if (jsonBaseCodeModel == null || jsonBaseCodeModel.getData() == null || jsonBaseCodeModel.getData().size() < pageSize) {
                //小于每页的个数说明完了就不要在加载了
                refresh_layout.setEnableLoadmore(false);
            }
            if (jsonBaseCodeModel != null && jsonBaseCodeModel.getData() != null) {
                for (ScheduleModelData.ScheduleData scheduleData: jsonBaseCodeModel.getData()){
                    List<ScheduleModelData.ScheduleDetail> scheduleDetailList = scheduleData.getOmsInterviewList();
                    if (scheduleDetailList!=null){
                        for (ScheduleModelData.ScheduleDetail scheduleDetail : scheduleDetailList){
                            scheduleDetail.setYearDayWeek(scheduleData.getMonth()+" "+scheduleData.getWeekDays());
                            mDataList.add(scheduleDetail);
                        }
                    }
                }
            }
            joneBaseAdapter.notifyDataSetChanged();
            if (mDataList.size()>0){
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else{
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 网络请求:我的日程列表
     */
    private void requestMySchedule() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        // type is sent as its decimal string, so 1 becomes "1"; the user credentials come from
        // ParamUtils.
        map.put("scheduleType", type + "");
        getPresenter().requestMySchedule(map);
    }

}
