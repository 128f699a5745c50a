/*
 * Shows a paged list of service notifications, with pull-to-refresh and load-more. onLazyInitView
 * sets up the texts, list, refresh layout, adapter and click handlers, and initRefresh ends by
 * starting a refresh. That refresh loads the first page through the presenter. A refresh resets
 * the page to 1 and load-more advances it, and both record the request kind in isRefresh. The
 * presenter reports back through refreshJobNotificatin, requestJobNotificatinException and
 * requestJobNotificatinFinally, which read isRefresh to choose between replacing and appending
 * mDataList and to pick the animation to finish.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.JobNotivicationData;
import com.bm.recruit.mvp.model.enties.platform.UserReallyIdcardBean;
import com.bm.recruit.mvp.model.enties.userresume.JobDetail;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.view.activity.UserOrderDetailActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.NotificationContract;
import com.bm.recruit.rxmvp.presenter.NotificationPresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeMessageChildFragment extends BaseMvpFragment<NotificationPresenter> implements NotificationContract.View{

    @Bind(R.id.rv_message)
    RecyclerView rvMessage;

    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mRefreshLayout;

    /** title */
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.fl_close)
    FrameLayout flClose;

    @Bind(R.id.lin_empty_view)
    LinearLayout linEmptyView;

    @Bind(R.id.tv_tips_content)
    TextView tvTips;

    /**
     * Holds every row loaded so far. A refresh clears it and a load-more appends to it, and the
     * adapter is handed this same list.
     */
    private ArrayList<JobNotivicationData.JobNotivicationItem> mDataList = new ArrayList<>();

    /** 当前那一页的消息面 */
    private int mIndex = 1;

    /**
     * Sent as the request's limit and also used as the "more pages" test: a page returning at
     * least 10 rows enables load-more, and fewer rows disable it.
     */
    private int pageSize = 10;

    /**
     * Tells the result callbacks which request is in flight; it starts true because the first
     * request is the refresh started in initRefresh.
     */
    private boolean isRefresh = true;

    private JoneBaseAdapter<JobNotivicationData.JobNotivicationItem> joneBaseAdapter;


    /**
     * Creates the fragment with an empty argument bundle; no arguments are read.
     */
    public static HomeMessageChildFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeMessageChildFragment fragment = new HomeMessageChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The refresh layout is set up before the adapter is created, and the adapter is attached
        // further down in this method.
        super.onLazyInitView(savedInstanceState);

        tvTitle.setText("服务通知");

        tvTips.setText("您还没有服务消息");

        LinearLayoutManager layoutManager =  new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器
        rvMessage.setLayoutManager(layoutManager);

        //下拉刷新
        initRefresh();


        // Fills one row per notification: title, content, company logo, position name, company
        // name and an optional time.
        joneBaseAdapter = new JoneBaseAdapter<JobNotivicationData.JobNotivicationItem>(rvMessage, R.layout.adapter_home_service_message) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobNotivicationData.JobNotivicationItem item) {

                // Registers the connect-server area as a clickable child, so taps on it reach the
                // item-child listener set below.
                helper.setItemChildClickListener(R.id.rl_connect_server);

               helper.setText(R.id.tv_title,item.getTitle());
               helper.setText(R.id.tv_content,item.getContent());

               // The placeholder image shows while the logo loads and also when loading fails.
               Glide.with(_mActivity).load(item.getCompanyLogo())
                            .placeholder(R.mipmap.item_job_placeholder_img)
                            .error(R.mipmap.item_job_placeholder_img)
                            .into(helper.getImageView(R.id.img_company));

                 helper.setText(R.id.tv_company_name,item.getPositionName());

                 helper.setText(R.id.tv_company,item.getCompanyName());

                // The time view is hidden for items without a time and shown again for items that
                // have one, so recycled rows do not keep a stale visibility.
                if(TextUtils.isEmpty(item.getCreateTime())){
                    helper.setVisibility(R.id.tv_time,View.GONE);
                }else{
                    helper.setVisibility(R.id.tv_time,View.VISIBLE);
                    // createTime must be a numeric string, since it is parsed with Long.parseLong
                    // before it is formatted.
                    helper.setText(R.id.tv_time,CommonUtils.getStringByFormat(Long.parseLong(item.getCreateTime()),"yyyy-MM-dd HH:mm:ss"));
                }

            }

        };

        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

                // Position is the adapter position of the tapped row, so the item is read from the
                // adapter's current data.
                JobNotivicationData.JobNotivicationItem notification = joneBaseAdapter.getItem(position);

                UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
                JobDetail jobDetail = new JobDetail();

                // The detail screen receives the source id and message source, an empty JobDetail,
                // and the tapped item itself.
                userNoticeCenter.setLinkEntityId(notification.getSourceId());
                userNoticeCenter.setWeburl(notification.getMsgSource());//模板消息来源
                userNoticeCenter.setJobDetail(jobDetail);
                userNoticeCenter.setJobNotivicationItem(joneBaseAdapter.getItem(position));

                // 前往详情页
                UserOrderDetailActivity.newInstance(_mActivity, userNoticeCenter);
            }
        });

        rvMessage.setAdapter(joneBaseAdapter);


        flClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is passed to the VdsAgent instrumentation first, and only then
                // handled.
                VdsAgent.onClick(this, v);
                // Drops a rapid second tap, so onBackPressed is not called twice.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                _mActivity.onBackPressed();
            }
        });
    }



    /**
     * These contract callbacks have no effect on this screen.
     */
    @Override
    public void refreshRellaynfo(UserReallyIdcardBean bean) {

    }

    @Override
    public void showToast(String msg) {

    }

    private void initRefresh() {

        // Uses a ProgressLayout spinner as the pull-down header.
        ProgressLayout header =  new ProgressLayout(_mActivity);

        mRefreshLayout.setHeaderView(header);

        mRefreshLayout.setFloatRefresh(true);

        //设置越边界回弹,本例设置为false
        mRefreshLayout.setEnableOverScroll(false);

        //设置头部高度
        mRefreshLayout.setHeaderHeight(100);

        //设置最大下拉高度
        mRefreshLayout.setMaxHeadHeight(120);

        //  设置底部高度
        mRefreshLayout.setBottomHeight(40);

        mRefreshLayout.setMaxBottomHeight(80);

        // Names the list as the scrolling child whose position decides when a pull or a load-more
        // gesture starts.
        mRefreshLayout.setTargetView(rvMessage);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always reloads from page 1; mDataList is cleared only when the result
                // arrives.
                isRefresh = true;
                mIndex = 1;
                requestJobInterviewNotification();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                // The page number is advanced before the request and rolled back on failure,
                // so a failed load-more retries that page on the next attempt.
                mIndex++;
                requestJobInterviewNotification();
            }
        });

        // Starts a refresh from code, which runs the onRefresh listener above and so requests the
        // first page without a user pull.
        mRefreshLayout.startRefresh();

    }

    @Override
    public void requestJobNotificatinException() {

        // The bound views are nulled by the binder's unbind, so a result arriving after that
        // returns here instead of touching null views.
        if (null == mRefreshLayout) {
            return;
        }
        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);

        // Only a failed first-page load with no rows loaded swaps in the empty view; otherwise the
        // rows already shown are kept.
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();

            // Example: the first load fails with 0 rows, so the empty view replaces the list; a
            // failed refresh after 10 rows keeps them shown.
            if (mDataList.size() <= 0) {
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            }

        } else {
            mRefreshLayout.finishLoadmore();
            // Undoes the increment from onLoadMore: page 2 fails, mIndex goes back to 1, and the
            // next load-more asks for page 2 again.
            mIndex--;
        }
    }

    @Override
    public void refreshJobNotificatin(JobNotivicationData jobNotivicationData) {

        if (null == mRefreshLayout) {
            return;
        }

        // Logs the number of rows received, or 0 when the response or its list is null.
        Log.d("suzeeee",""+((jobNotivicationData != null && jobNotivicationData.getData() != null) ? jobNotivicationData.getData().size() : 0));


        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
            // The old rows are cleared before the new page is added, so a refresh replaces the
            // list instead of appending.
            mDataList.clear();

            // Example: 10 rows keep load-more on, and 7 rows turn it off. A final page of exactly
            // 10 leads to one more request, which returns fewer rows and turns it off.
            if ((jobNotivicationData != null) && (jobNotivicationData.getData() != null) && (jobNotivicationData.getData().size() >= pageSize)) {
                mRefreshLayout.setEnableLoadmore(true);
            } else {
                //显示没有更多数据
                mRefreshLayout.setEnableLoadmore(false);
            }

            if((jobNotivicationData != null) && (jobNotivicationData.getData() != null)){
                mDataList.addAll(jobNotivicationData.getData());
                // The same mDataList instance is handed over each time, so the adapter and this
                // fragment share one list.
                joneBaseAdapter.setData(mDataList);
            }

            // Runs even when the response is null, so the list redraws after the clear above.
            joneBaseAdapter.notifyDataSetChanged();

            /**没有数据处理*/
            if (mDataList.size() <= 0) {
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);

            } else {
                linEmptyView.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);

            }

        } else {
            // A load-more appends to the rows already shown. If it returns no rows, mIndex keeps
            // its increment and load-more turns off.
            mRefreshLayout.finishLoadmore();

            if ((jobNotivicationData != null) && (jobNotivicationData.getData() != null) && (jobNotivicationData.getData().size() >= pageSize)) {
                mRefreshLayout.setEnableLoadmore(true);
            } else {
                //显示没有更多数据
                mRefreshLayout.setEnableLoadmore(false);
            }

            if((jobNotivicationData != null) && (jobNotivicationData.getData() != null)) {
                mDataList.addAll(jobNotivicationData.getData());
                joneBaseAdapter.setData(mDataList);
            }

            joneBaseAdapter.notifyDataSetChanged();

            /**没有数据处理*/
            if (mDataList.size() <= 0) {
                // Reached only when a load-more arrives while the list is still empty.
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            } else {
                linEmptyView.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void requestJobNotificatinFinally() {

        // Finishes whichever animation matches the request kind, after a success or a failure;
        // finishing again after the other callbacks have already done so is harmless.
        if (null == mRefreshLayout) {
            return;
        }

        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    protected NotificationPresenter getPresenter() {
        // Each call builds a new presenter bound to this activity and view.
        return new NotificationPresenter(_mActivity, this);
    }

    private void requestJobInterviewNotification() {

        // Page and limit are sent as decimal strings, for example page "2" with limit "10"; the
        // type is fixed at "13".
        Map<String, String> map = new HashMap<String, String>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        map.put("type", "13");
        map.put("page", mIndex + "");
        map.put("limit", pageSize + "");

        // The result comes back through the three contract callbacks above.
        getPresenter().requestJobNotificationMessage(map);
    }


    @Override
    protected int getLayoutId() {
        // The layout must contain every id that the binder looks up, or binding fails.
        return R.layout.fragment_homemessage_child;
    }
}
