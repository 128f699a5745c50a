/*
 * Shows the user's job delivery history as a paged list with pull-to-refresh and load-more. Views
 * are bound in onCreateView. onLazyInitView then sets texts, the adapter and the refresh layout,
 * and starts a refresh. The refresh and load-more listeners set pageIndex and isRefresh and call
 * getUserNoticeDelivery. That method's callback reads those same fields to decide whether to
 * replace or append rows. A login and bind check guards the find-job button, and an EventBus event
 * carrying one of two request codes repeats it.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.DeliveryNotice;
import com.bm.recruit.mvp.model.enties.userresume.JobDetail;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.UserOrderDetailActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.LoadingLayout;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:投递记录
 */
public class DeliveryRecruitHistoryFragment extends BaseFragment {

    /**
     * These fields are filled when the view is bound and set to null when it is unbound, so code
     * that can run after onDestroyView checks them for null.
     */
    @Bind(R.id.recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefresh;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    @Bind(R.id.tv_empty_desc)
    TextView tv_empty_desc;
    @Bind(R.id.tv_empty_other_desc)
    TextView tv_empty_other_desc;
    @Bind(R.id.btn_home_fast_find_job)
    Button btn_home_fast_find_job;

    /**
     * Backing list shared with the adapter: a refresh clears and refills it in place, while
     * load-more pages go through adapter.addMoreData.
     */
    private List<DeliveryNotice.DeliveryNoticeInfo> mData = new ArrayList<>();
    private JoneBaseAdapter<DeliveryNotice.DeliveryNoticeInfo> adapter;

    /**
     * Set before each request, true for pull-to-refresh and false for load-more; the request
     * callback branches on it to replace or append rows.
     */
    private boolean isRefresh;
    /**
     * One-based page number sent as the page query parameter; refresh resets it to 1, and
     * load-more increments it and undoes that if the load fails.
     */
    private int pageIndex;
    /**
     * 登入-绑定手机
     */
    private int mToLoginMessage = 50082;

    /**
     * Bind-phone request code for the same check; an event carrying it also repeats
     * toMessageNotice.
     */
    private int mToBindMessage = 50083;

    public static DeliveryRecruitHistoryFragment newInstance() {
        return new DeliveryRecruitHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_recruit_history, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refresh(RefreshUrl) only receives
        // events while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initRefresh runs last because it starts the first fetch, and that fetch's result goes
        // into the adapter built by initRecycleView.
        initLoadingView();
        initView();
        initRecycleView();
        initRefresh();
    }
    private void initLoadingView() {
        tv_empty_desc.setText("您还没有投递职位哦~");
        btn_home_fast_find_job.setText("一键找工作");
    }
    private void initView() {
        tv_title.setText(Res.getString(R.string.delivery_history));
    }

    private void initRecycleView() {
        adapter = new JoneBaseAdapter<DeliveryNotice.DeliveryNoticeInfo>(mRecyclerView, R.layout.item_platform_delivery_history) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, DeliveryNotice.DeliveryNoticeInfo model) {
                helper.setText(R.id.tv_delivery_title, model.jobType);
                helper.setText(R.id.tv_delivery_address, model.getCompanyabbreviation());
                helper.setText(R.id.tv_delivery_lable, model.getJobLabel());
                helper.setText(R.id.tv_delivery_status, model.getFlowNode());
                helper.setText(R.id.tv_delivery_money, model.getSalary());
                // Rows without a thumbnail get the placeholder set directly; otherwise a recycled
                // row would keep the previous job's image.
                if (!TextUtils.isEmpty(model.thumbnailPath)){
                    Glide.with(_mActivity).
                            load(model.thumbnailPath).
                            centerCrop().
                            placeholder(R.mipmap.item_job_placeholder_img).
                            error(R.mipmap.item_job_placeholder_img).
                            into(helper.getImageView(R.id.img_delivery_avatar));
                }else {
                    helper.setImageResource(R.id.img_delivery_avatar,R.mipmap.item_job_placeholder_img);
                }
            }
        };
        // The adapter receives the same mData list that the request callback later clears and
        // refills.
        adapter.setData(mData);
        /** 布局管理 */
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A rapid second tap is ignored so the detail screen is not opened twice.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                DeliveryNotice.DeliveryNoticeInfo mModel = adapter.getItem(position);
                UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
                // The clicked row's fields are copied into a JobDetail. The address is the
                // province name followed directly by the city name, with no separator: "A" and "B"
                // give "AB".
                JobDetail userMessageNoticemodel = new JobDetail();
                /** 设置 entity */
                userMessageNoticemodel.setJobName(mModel.getJobType());  //这里两个key都传值
                userMessageNoticemodel.setJobTitle(mModel.getJobType());
                /** 薪资*/
                userMessageNoticemodel.setSalary(mModel.getSalary());
                /*** 公司*/
                userMessageNoticemodel.setEnterpriseName(mModel.getCompanyname());
                /*** 地址*/
                userMessageNoticemodel.setEnterpriseAddress(mModel.getProvinceName() + mModel.getCityName());
                /*** 简称 */
                userMessageNoticemodel.setEnterpriseAbbreviation(mModel.getCompanyabbreviation());

                /*** 标签*/
                userMessageNoticemodel.setJobLabel(mModel.getJobLabel());
                /** 图片*/
                userMessageNoticemodel.setThumbNailPath(mModel.getThumbnailPath());
                userMessageNoticemodel.setRewardPrice(mModel.getRewardPrice());
                userNoticeCenter.setLinkEntityId(mModel.getLinkEntityId());
                // The job id is stored through setWeburl; together with the link entity id and the
                // JobDetail, it is what UserOrderDetailActivity receives.
                userNoticeCenter.setWeburl(mModel.getJobId());
                userNoticeCenter.setJobDetail(userMessageNoticemodel);
                UserOrderDetailActivity.newInstance(_mActivity, userNoticeCenter);
            }
        });
      }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefresh.setHeaderView(header);
        mRefresh.setFloatRefresh(true);
        // Load-more stays off until a refresh result turns it on, so an empty list cannot trigger
        // a request for a later page.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setHeaderHeight(100);
        mRefresh.setMaxHeadHeight(120);
        mRefresh.setBottomHeight(40);
        mRefresh.setMaxBottomHeight(80);
        mRefresh.setTargetView(mRecyclerView);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always starts again from page 1.
                pageIndex=1;
                isRefresh=true;
                getUserNoticeDelivery();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // After page 1 has loaded this asks for page 2; if that request fails, the
                // callback sets pageIndex back to 1.
                pageIndex++;
                isRefresh=false;
                getUserNoticeDelivery();
            }
        });
        // Triggers onRefresh, so page 1 loads as soon as the view is lazily initialised.
        mRefresh.startRefresh();

    }

    @OnClick({R.id.btn_home_fast_find_job,R.id.fl_close})
    @Instrumented
    public void onClick(View v) {
        // Runs before the fast-click check, so taps ignored below are still reported to the
        // analytics SDK.
        VdsAgent.onClick(this, v);
        // A second guard on top of the binder's debouncing listener; a rapid repeat tap does
        // nothing.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.btn_home_fast_find_job:
                toMessageNotice();
                break;
        }
    }

    private void getUserNoticeDelivery() {
        TaskHelper<DeliveryNotice, String> helper = new TaskHelper<>();

       // Each call builds a GET for the current pageIndex with 15 rows per page, using the saved
       // token and the device id.
       String url =  "https://recruit-api.example/api/platform/v2/interviewJob/findDeliverRecordList";

        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("page", "" + pageIndex);
        builder.appendQueryParameter("limit", "15");
        LogJoneUtil.d("url==getUserNoticeDelivery", url + "?page=" + pageIndex);
        // The tag "getUserNoticeDelivery" is what onDestroyView passes to MyVolley.cancleQueue to
        // cancel an outstanding request.
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getUserNoticeDelivery", Request.Method.GET, DeliveryNotice.class));

        helper.setCallback(new Callback<DeliveryNotice, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, DeliveryNotice model, String extra) {
                // The finishing call matches the kind of request, so the refresh or the load-more
                // animation stops.
                if (isRefresh){
                    if (mRefresh!= null){
                        mRefresh.finishRefreshing();
                    }
                }else {
                    // A failed load-more undoes the increment: if page 3 fails, pageIndex returns
                    // to 2 and the next pull asks for page 3 again.
                    if (code != Code.SUCESS) pageIndex--;
                    if (mRefresh!= null){
                        mRefresh.finishLoadmore();
                    }
                }
                // Only SUCESS is handled; any other code ends with the animation stopped and a
                // load-more's page lowered again.
                switch (code) {
                    case SUCESS:
                        // A null body, a null data list or a status other than R.string.sucess
                        // returns without touching the list.
                        if (model == null || model.data == null){
                            return;
                        }
                        if (!TextUtils.equals(Res.getString(R.string.sucess),model.status)){
                            return;
                        }
                        if (model.data.size()>0){
                            if (isRefresh){ //数据刷新
                                if (loading_layout != null){
                                    // Status 0 is set when rows arrive and status 1 when a refresh
                                    // returns none.
                                    loading_layout.setStatus(0);
                                }
                                mData.clear();
                                // Refilled in place, so the adapter and this callback keep sharing
                                // one list.
                                mData.addAll(model.data);
                                if (adapter != null){
                                    adapter.setData(mData);
                                }
                                if (mRefresh != null){
                                    mRefresh.setEnableLoadmore(true);
                                }
                            }else {//数据加载
                                if (adapter != null){
                                    // Appends the new page after the rows already shown.
                                    adapter.addMoreData(model.data);
                                }
                                if (mRefresh != null){
                                    //每次请求到底部还可以拖拽，然后弹回原位
                                    mRefresh.setEnableLoadmore(true);
                                }
                            }
                        }else {
                            if (isRefresh){
                                if (loading_layout != null){
                                    loading_layout.setStatus(1);
                                }
                                // The list is cleared and handed back to the adapter so old rows
                                // are not left drawn.
                                mData.clear();
                                if (adapter != null){
                                    adapter.setData(mData);
                                }
                                if (mRefresh != null){
                                    mRefresh.setEnableLoadmore(true);
                                }
                            }else {
                                // An empty load-more page is treated as the end of the list, so
                                // load-more stays off until the next refresh result turns it on
                                // again.
                                if (mRefresh != null){
                                    mRefresh.setEnableLoadmore(false);
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long fileSize, long timeRemaining, Object extra) {
            }
        });
        /** 开启请求 */
        helper.execute();
    }

    private void toMessageNotice() {
        // Opens BestJobActivity only when the check returns true. The two request codes passed
        // here are the values refresh(RefreshUrl) watches for, so a later event with either code
        // repeats this check.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginMessage, mToBindMessage)) {
            startActivity(new Intent(_mActivity, BestJobActivity.class));
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // On each return to view: if either the token or the security mobile is missing, the list
        // area gets status 1, the same as an empty result; if both are present, page 1 is
        // reloaded.
        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))
                ||TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
            if (loading_layout!= null){
                loading_layout.setStatus(1);
            }
        } else {
            if (mRefresh!= null)
                mRefresh.startRefresh();
        }
    }

    @Subscribe
    public void refresh(RefreshUrl url) {
        // Events with other values are ignored; a match repeats the guarded navigation.
        if (url.getmValue() == mToBindMessage || url.getmValue() == mToLoginMessage) {
            toMessageNotice();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any outstanding request by its tag before EventBus is unregistered and the views
        // are unbound.
        MyVolley.cancleQueue("getUserNoticeDelivery");
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Start here and end in onPause use the same constant, so the analytics SDK can pair them
        // into one page visit.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_toudijilu);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_toudijilu);
    }


}
