/*
 * Lists a user's job notifications in a paged pull-to-refresh list and opens an order detail page
 * when a row's detail block is tapped. onCreate reads the list type from the arguments. Lazy init
 * builds the adapter first and then the refresh layout, and startRefresh on that layout sends the
 * first request. Refresh and load-more both go through requestJobInterviewNotification, sharing
 * the page number and the isRefresh flag. The three contract View callbacks read that flag to
 * decide whether to replace or append rows in mDataList and which spinner to stop, then call
 * notifyDataSetChanged.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.bm.recruit.util.ToastUtilMsg;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The bound view fields are package-private so the ViewBinder can set them and later null them.
 */
public class NotificationFragment extends BaseMvpFragment<NotificationPresenter> implements NotificationContract.View {
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout refresh_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Emptied in initRecycleView and on each successful refresh, and appended to on load-more; it
     * is never reassigned in this class.
     */
    private ArrayList<JobNotivicationData.JobNotivicationItem> mDataList = new ArrayList<JobNotivicationData.JobNotivicationItem>();
    private JoneBaseAdapter<JobNotivicationData.JobNotivicationItem> joneBaseAdapter;
    private int type = 0;

    /**
     * Stores the list type under the key type. onCreate reads it back with 0 as the default, and
     * the value is later sent as the type request parameter.
     */
    public static NotificationFragment newInstance(int paramInt) {
        NotificationFragment notificationfragment = new NotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", paramInt);
        notificationfragment.setArguments(bundle);
        return notificationfragment;
    }

    @Override
    public void onCreate(@Nullable Bundle paramBundle) {
        super.onCreate(paramBundle);
        // getArguments() is dereferenced without a null check, so the fragment must be created
        // through newInstance or otherwise be given arguments.
        type = getArguments().getInt("type", 0);
    }

    /**
     * Each call returns a new presenter for this view, and requestJobInterviewNotification calls
     * this for every request it sends.
     */
    protected NotificationPresenter getPresenter() {
        return new NotificationPresenter(_mActivity, this);
    }

    public void onLazyInitView(@Nullable Bundle paramBundle) {
        super.onLazyInitView(paramBundle);
        // The adapter has to be set up before initRefreshLayout, because that method ends with
        // startRefresh, and its response is written into the adapter's rows.
        initRecycleView();
        initRefreshLayout();
    }

    @OnClick({R.id.tv_go_appointment})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (CommonUtils.isFastDoubleClick()) {
            // 快速点击 事件不响应
            return;
        }
        if (view.getId() == R.id.tv_go_appointment) {//预约入职
            Bundle bundle = new Bundle();
            bundle.putInt("type", 67);
            // 进入预约入职详情
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        }
    }

    private static int type_all = 0;
    private static int type_to_interview = 1; //待面试
    private static int type_to_entry = 2; //待入职
    private static int type_closed = 3; //已结束

    private void initRecycleView() {
        mDataList.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        joneBaseAdapter = new JoneBaseAdapter<JobNotivicationData.JobNotivicationItem>(recyclerView, R.layout.item_fragment_notification) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobNotivicationData.JobNotivicationItem bean) {
                // Registers the detail block as a child-click target; the listener set after the
                // adapter is created turns those clicks into a detail page.
                helper.setItemChildClickListener(R.id.rl_detaillayout);

                if (TextUtils.equals(bean.getFlowNode(), "21") ||
                        TextUtils.equals(bean.getFlowNode(), "12")) { // 预约面试时间 预约入职时间
                    helper.setText(R.id.tv_address, bean.getInterviewPlace());
                    String interviewTime = "";
                    // The time text is the date part followed by the time part with no separator,
                    // and any empty part is skipped. For example, parts A and B give AB, while two
                    // empty parts give an empty string that hides the time row.
                    if (!TextUtils.isEmpty(bean.getYearMonthDay())) {
                        interviewTime = interviewTime + bean.getYearMonthDay();
                    }
                    if (!TextUtils.isEmpty(bean.getInterviewDate())) {
                        interviewTime = interviewTime + bean.getInterviewDate();
                    }
                    helper.setText(R.id.tv_entrytime, interviewTime);
                    // The address row and the time row are hidden independently, each according to
                    // whether its own text is empty.
                    if (TextUtils.isEmpty(bean.getInterviewPlace())) {
                        helper.getView(R.id.ll_address).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.ll_address).setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(interviewTime)) {
                        helper.getView(R.id.ll_entrytime).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.ll_entrytime).setVisibility(View.VISIBLE);
                    }
                } else { // 不显示地址以及入职时间 等等
                    // Both rows are set explicitly in every branch because recycled item views
                    // keep the visibility left by the row they last showed.
                    helper.getView(R.id.ll_address).setVisibility(View.GONE);
                    helper.getView(R.id.ll_entrytime).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_time_title, bean.getFlowOperateTimeString());
                helper.setText(R.id.tv_status, bean.getNoticeTitle());
                helper.setText(R.id.tv_status_intro, bean.getNotifyCopywriter());
                if (TextUtils.isEmpty(bean.getTitle())) {
                    helper.setText(R.id.tv_jobname, bean.getTitle());
                } else {
                    helper.setText(R.id.tv_jobname, bean.getTitle());
                }
                // The two salary values are concatenated as returned; for example, 3000 and 5000
                // give ¥3000-5000元.
                helper.setText(R.id.tv_salary, "¥" + bean.getSalaryfrom() + "-" + bean.getSalaryto() + "元");
                // The extra line needs both onboarding days and reward. For example, 30 and 500
                // give 入职30天，补贴500元, and if either value is empty the whole line is hidden.
                if (!TextUtils.isEmpty(bean.getOnboardDays()) && !TextUtils.isEmpty(bean.getRewardPrice())) {
                    helper.setText(R.id.tv_intro, "入职" + bean.getOnboardDays() + "天，补贴" + bean.getRewardPrice() + "元");
                    helper.getView(R.id.ll_otherintro).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_otherintro).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_company, bean.getCompanyName());
                // The same placeholder shows while the logo loads and when loading fails;
                // dontAnimate turns off Glide's transition, so recycled rows swap images without
                // one.
                Glide.with(NotificationFragment.this._mActivity).load(bean.getLogoImgPath()).
                        placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img)
                        .dontAnimate().into(helper.getImageView(R.id.img_company));
            }
        };

        recyclerView.setAdapter(joneBaseAdapter);
        joneBaseAdapter.setData(mDataList);
        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                // Builds a minimal notice object: the apply id becomes the link entity id, the
                // base id goes into the weburl field and an empty JobDetail is attached. That
                // object is all the detail page is given.
                JobNotivicationData.JobNotivicationItem bean = joneBaseAdapter.getItem(position);
                UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
                JobDetail jobDetail = new JobDetail();
                userNoticeCenter.setLinkEntityId(bean.getJobApplyId());
                userNoticeCenter.setWeburl(bean.getBaseId());
                userNoticeCenter.setJobDetail(jobDetail);
                UserOrderDetailActivity.newInstance(_mActivity, userNoticeCenter);
            }
        });

    }

    /**
     * Records which action started the latest request, true for refresh and false for load-more;
     * all three response callbacks branch on it.
     */
    private boolean isRefresh = true;
    /**
     * Load-more raises the page number before the request. A failed load-more lowers it again,
     * so the next attempt asks for the same page.
     */
    private int mIndex = 1;// 列表数据页号 ，从1开始
    /**
     * Serves both as the requested page size and as the threshold for keeping load-more enabled.
     */
    private int pageSize = 10; // 每页10条数据

    private void initRefreshLayout() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        refresh_layout.setHeaderView(header);
        refresh_layout.setFloatRefresh(true);

        refresh_layout.setEnableOverScroll(false);//屏蔽越界功能
        refresh_layout.setHeaderHeight(100f);//头部高度
        refresh_layout.setMaxHeadHeight(120f);//最大拉伸高度

        refresh_layout.setBottomHeight(40f);//底部高度
        refresh_layout.setMaxBottomHeight(80f);//底部最大拉伸高度
        // Load-more starts enabled, and each successful response then sets it according to whether
        // a full page arrived.
        refresh_layout.setEnableLoadmore(true);
        refresh_layout.setTargetView(recyclerView);
        refresh_layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Resetting to page 1 makes the response replace the rows instead of appending a
                // later page.
                mIndex = 1;
                requestJobInterviewNotification();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                // For example, after pages 1 and 2 have loaded, the next pull asks for page 3.
                mIndex++;
                requestJobInterviewNotification();
            }
        });
        // Shows the header and fires onRefresh, which sends the request for page 1.
        refresh_layout.startRefresh();
    }

    @Override
    public void showToast(String str) {
        ToastUtilMsg.showToast(_mActivity, str);
    }

    @Override
    public void requestJobNotificatinFinally() {
        // The request can finish after unbind has nulled the views, so each callback returns early
        // in that case.
        if (refresh_layout == null) {
            return;
        }
        if (isRefresh) {//刷新
            refresh_layout.finishRefreshing();
        } else {//加载更多
            refresh_layout.finishLoadmore();
        }
    }

    @Override
    public void requestJobNotificatinException() {
        if (refresh_layout == null) {
            return;
        }
        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
        //关闭刷新或加载更多 加载框
        if (isRefresh) {//刷新
            refresh_layout.finishRefreshing();
            // Only a failed refresh with no rows loaded shows the empty view. A failed load-more
            // keeps the rows already loaded and rolls the page back, so the next attempt retries it.
            if (mDataList.size() <= 0) {
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {//加载更多
            mIndex--;
            refresh_layout.finishLoadmore();
        }
    }

    @Override
    public void refreshJobNotificatin(JobNotivicationData response) {
        if (refresh_layout == null) {
            return;
        }
        if (isRefresh) {//刷新
            refresh_layout.finishRefreshing();
            // The old rows are cleared before the null checks, so a refresh that returns no data
            // empties the list and shows the empty view.
            mDataList.clear();
            // A page of at least pageSize rows keeps load-more on. For example, 10 rows with a
            // pageSize of 10 enable it, while 7 rows disable it, and so does a null response or
            // null data.
            if (response != null && response.getData() != null && response.getData().size() >= pageSize) {//列表数据大于等于pageSize，说明还可以加载下一页
                refresh_layout.setEnableLoadmore(true);
            } else {
                refresh_layout.setEnableLoadmore(false);
            }
            if (response != null && response.getData() != null) {
                mDataList.addAll(response.getData());
            }
            joneBaseAdapter.notifyDataSetChanged();
            // The empty view and the list swap visibility, so exactly one of them shows after each
            // successful response.
            if (mDataList.size() <= 0) {
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {//加载更多
            refresh_layout.finishLoadmore();
            // Load-more appends instead of clearing. If the final page has exactly pageSize rows,
            // one more load-more fires, receives an empty page and then disables itself.
            if (response != null && response.getData() != null && response.getData().size() >= pageSize) {//列表数据大于等于pageSize，说明还可以加载下一页
                refresh_layout.setEnableLoadmore(true);
            } else {
                refresh_layout.setEnableLoadmore(false);
            }
            if (response != null && response.getData() != null) {
                mDataList.addAll(response.getData());
            }
            joneBaseAdapter.notifyDataSetChanged();
            // The list can only be empty here if it was already empty before the load-more.
            if (mDataList.size() <= 0) {
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestJobInterviewNotification() {
        // Sends the client id and token with the current page, the size and the list type. For
        // example, the second load-more after a refresh sends page 3 with size 10.
        Map<String, String> params = new HashMap<String, String>();
        params.put("clientId", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        params.put("page", "" + mIndex);
        params.put("size", "" + pageSize);
        params.put("type", "" + type);

        getPresenter().requestJobNotification(params);
    }

    @Override
    public void refreshRellaynfo(UserReallyIdcardBean bean) {

    }

    /**
     * The layout must contain every id the ViewBinder requires, or binding fails.
     */
    protected int getLayoutId() {
        return R.layout.fragment_notification;
    }
}
