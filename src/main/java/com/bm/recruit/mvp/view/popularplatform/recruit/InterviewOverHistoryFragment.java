/*
 * Shows the signed-in user's finished interviews in a paged list with pull-to-refresh and
 * load-more. Setup waits for onLazyInitView, which sets the title, builds the adapter over the
 * shared mData list and configures the refresh layout. Its startRefresh call fires onRefresh,
 * which sets pageIndex and isRefresh and then calls findInterviewInfoByUser. The request's
 * callback reads isRefresh to decide which spinner to close and whether to replace the list or
 * append to it. Tapping a row copies its fields into a notice and opens the order detail screen,
 * and onDestroyView cancels the request by its tag before unbinding.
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
import com.bm.recruit.mvp.model.enties.OmsInterViewInfoList;
import com.bm.recruit.mvp.model.enties.OmsInterviewInfo;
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

/**
 * 描述： 面试已结束
 */

public class InterviewOverHistoryFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    @Bind(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecycleView; the callback null-checks it because a response can arrive before
     * setup or after teardown.
     */
    private JoneBaseAdapter<OmsInterviewInfo> adapter;
    /**
     * Backing list handed to the adapter; a refresh clears it and refills it with page 1, while
     * later pages are appended through the adapter instead.
     */
    private List<OmsInterviewInfo> mData = new ArrayList<>();
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefresh;
    /**
     * 1-based page number sent to the server; onRefresh resets it to 1, and each load-more adds 1
     * before the request is sent.
     */
    private int pageIndex;
    /**
     * true 是刷新  false  是加载
     */
    private boolean isRefresh;



    public static InterviewOverHistoryFragment newInstance() {
        return new InterviewOverHistoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_interview_over_history, container, false);
        // Fills the @Bind fields through the generated binder; onDestroyView undoes this with
        // ButterKnife.unbind.
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initLoadingView();
        initView();
        initRecycleView();
        initRefresh();
    }

    private void initLoadingView() {


    }

    private void initView() {
        tv_title.setText(Res.getString(R.string.interview_history));
    }

    private void initRecycleView() {
        // Each row shows date, job and company, salary range, address and an optional logo taken
        // from one OmsInterviewInfo.
        adapter=new JoneBaseAdapter<OmsInterviewInfo>(mRecyclerView, R.layout.adapter_platform_interview) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, OmsInterviewInfo model) {
                // Example: month "05", weekdays "Fri" and time "14:00" give "05(Fri)  14:00", with
                // two spaces before the time.
                helper.setText(R.id.tv_date_time,
                        model.getMonth() + "(" + model.getWeekDays() + ")  " +
                                model.getDealInterviewDatetime());
                helper.setText(R.id.tv_company_name,
                        model.getJobName() + "|" + model.getEnterpriseName());
                helper.setText(R.id.tv_salary, model.getSalaryFromAndTo());
                helper.setText(R.id.tv_interview_address,
                        model.getInterviewAddress());

                // With no logo path, Glide is not called and the image view keeps whatever it
                // showed before; the error drawable only covers a failed load.
                if (!TextUtils.isEmpty(model.getLogoImgPath())) {
                    Glide.with(_mActivity)
                            .load(model.getLogoImgPath())
                            .fitCenter()
                            .error(R.mipmap.icon_replace_interview)
                            .into(helper.getImageView(R.id.iv_company_photo));
                }
            }
        };

        adapter.setData(mData);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // Ignores a second tap that comes too soon after the first, so the detail screen
                // is not opened twice.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                final OmsInterviewInfo model = adapter.getItem(position);

                UserNoticeCenter notice = new UserNoticeCenter();
                JobDetail jobDetail = new JobDetail();
                jobDetail.setJobName(model.getJobName());
                jobDetail.setJobTitle(model.getJobName());
                // Builds the salary from the raw bounds rather than getSalaryFromAndTo; for
                // example, 4000 and 6000 give "4000-6000元".
                jobDetail.setSalary(model.getSalaryfrom() + "-" + model.getSalaryto() + "元");
                jobDetail.setEnterpriseName(model.getEnterpriseName());
                // City and district are joined with no separator.
                jobDetail.setEnterpriseAddress(model.getCityName() + model.getDistrictName());
                jobDetail.setEnterpriseAbbreviation(model.getAbbreviation());
                jobDetail.setJobLabel(model.getJobLabel());
                jobDetail.setAdvisorName(model.getReceiverName());
                jobDetail.setContact(model.getReceiverMobile());
                jobDetail.setThumbNailPath(model.getLogoImgPath());

                notice.setLinkEntityId(model.getLinkEntityId());
                // The job id is stored in the notice's weburl field, which is the only place the
                // detail screen receives it here.
                notice.setWeburl(model.getJobId());

                notice.setJobDetail(jobDetail);
                notice.setInterViewId(model.getInterviewId());

                notice
                        .setInterViewCompany(
                                model.getJobName() + "|" + model.getEnterpriseName());
                notice.setInterViewAddress(model.getInterviewAddress());
                notice
                        .setInterViewDate(
                                model.getInterviewDate() + " " + model.getInterviewDatetime());
                UserOrderDetailActivity.newInstance(_mActivity, notice);
            }
        });
    }

    private void initRefresh() {
        // Pull-down refresh only: load-more starts disabled and is turned on by the first
        // successful response.
        final ProgressLayout header = new ProgressLayout(_mActivity);
        mRefresh.setHeaderView(header);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);
        // Header and footer heights are plain numbers passed to the refresh library: 100 and 120
        // for the header's normal and maximum height, 40 and 80 for the footer's.
        mRefresh.setHeaderHeight(100);
        mRefresh.setMaxHeadHeight(120);
        mRefresh.setBottomHeight(40);
        mRefresh.setMaxBottomHeight(80);
        mRefresh.setTargetView(mRecyclerView);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down always starts again from page 1 and marks the reply as a refresh so
                // the list is replaced.
                pageIndex = 1;
                isRefresh = true;
                findInterviewInfoByUser();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: after pages 1 and 2 have loaded, pageIndex is 2 and becomes 3. If that
                // request fails, the callback lowers it back to 2, so the next load-more asks for
                // page 3 again.
                pageIndex = pageIndex + 1;
                isRefresh = false;
                findInterviewInfoByUser();
            }
        });
        // Starts the header animation and calls onRefresh, which sends the first request; this is
        // how the list is first filled.
        mRefresh.startRefresh();

    }

    @OnClick({R.id.fl_close, R.id.tv_loading_findjob})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Debounces the bound clicks a second time, through a different helper from the one the
        // row click uses.
        if(CommonUtils.isFastDoubleClick())
              return;
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_loading_findjob:
                toOneJob();
                break;
        }
    }

    private void toOneJob() {

        Intent intent = new Intent(getActivity(),BestJobActivity.class);
        startActivity(intent);
    }

    /**
     * 已结束面试列表
     */
    private void findInterviewInfoByUser() {
        TaskHelper taskHelper = new TaskHelper<>();
        // Sends a GET request for finished interviews (type 2), 15 per page, with the stored login
        // token and device id as query parameters.
        Uri.Builder builder = Uri.parse("https://api.example/api/platform/v1/interview/findInterviewInfoByUser")
                .buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        //2表示已结束
        builder.appendQueryParameter("type", "2");
        builder.appendQueryParameter("limit", "15");
        builder.appendQueryParameter("page", "" + pageIndex);
        // 查询参数含 token，只记录地址
        LogJoneUtil.d("url==findInterviewInfoByUser2", builder.build().buildUpon().clearQuery().toString());
        // The tag "findInterviewInfoByUser2" is the same one onDestroyView passes to cancleQueue,
        // so the two must stay equal.
        taskHelper.setTask( new JoneBaseRequestTask(_mActivity,builder, "findInterviewInfoByUser2", Request.Method.GET, OmsInterViewInfoList.class));
        taskHelper.setCallback(new Callback<OmsInterViewInfoList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int precent, long count, long speed, Object extra) {

            }

            @Override
            public void onPostExecute(Code retCode, Exception e, OmsInterViewInfoList data, String extra) {
                // Whatever the result, the spinner that matches the request kind is closed first;
                // mRefresh is null-checked because the view may already be unbound.
                if (isRefresh) {
                    if (mRefresh != null) {
                        mRefresh.finishRefreshing();
                    }
                } else {
                    if (mRefresh != null) {
                        mRefresh.finishLoadmore();
                    }
                }
                switch (retCode) {
                    case SUCESS:
                        if (data != null && data.getData() != null) {
                            // A reply whose status string differs from the success resource is
                            // dropped without touching the list or the loading layout.
                            if (!TextUtils.equals(Res.getString(R.string.sucess), data.getStatus())) {
                                return;
                            }
                            if (data.getData().size() > 0) {
                                if (isRefresh) {
                                    // Status 0 is set when the first page has rows; status 1 below
                                    // is set when the first page comes back empty.
                                    if (loading_layout != null) loading_layout.setStatus(0);
                                    mData.clear();
                                    mData.addAll(data.getData());
                                    if (adapter != null) adapter.setData(mData);

                                    // Load-more stays enabled after any non-empty page, and also
                                    // after an empty refresh.
                                    if (mRefresh != null) mRefresh.setEnableLoadmore(true);
                                } else {
                                    // Later pages go straight into the adapter; mData is not
                                    // updated with them.
                                    if (adapter != null) adapter.addMoreData(data.getData());
                                    if (mRefresh != null) mRefresh.setEnableLoadmore(true);
                                }
                            } else {
                                if (isRefresh) {
                                    if (loading_layout != null) loading_layout.setStatus(1);
                                    mData.clear();
                                    if (adapter != null) adapter.setData(mData);
                                    if (mRefresh != null) mRefresh.setEnableLoadmore(true);
                                } else {

                                    // An empty later page turns load-more off until the next
                                    // pull-down re-enables it; pageIndex keeps the empty page's
                                    // number.
                                    if (mRefresh != null) mRefresh.setEnableLoadmore(false);
                                }
                            }
                        }
                        break;
                    default:
                        // Only a failed load-more rolls the page back; a failed refresh leaves
                        // pageIndex at 1 and the list unchanged.
                        if (!isRefresh) pageIndex--;
                        break;

                }
            }
        });

        taskHelper.execute();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending request with this tag so its callback does not run against views
        // that are about to be unbound.
        MyVolley.cancleQueue("findInterviewInfoByUser2");
        ButterKnife.unbind(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_guanbimianshi);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_mianshiqiandao);
    }
}
