/*
 * Shows the user's favorite jobs as a paged, pull-to-refresh list, with an empty-state layout when
 * nothing is saved. onCreateView binds the views and registers for bus events, and onLazyInitView
 * builds the adapter and the refresh layout. Its final startRefresh fires the refresh listener,
 * which calls getFavoriteJobs. The refresh and load-more callbacks set mIsRefresh and mIndex
 * before each request, and the shared response handler reads them to replace or append rows, roll
 * back the page number and switch between the list and blank views. A RefreshUrl event carrying
 * MSG_REFRESH marks the list stale, so it reloads the next time the fragment becomes visible.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bm.recruit.util.UserUtils;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 职位收藏列表
 */
public class FavoriteJobFragment extends BaseFragment {

    @Bind(R.id.img_close)
    ImageView img_close;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Tells the single response handler whether the pending request is a first-page reload
     * (replace rows) or a next-page load (append rows). It is set before each request and read
     * only when the response arrives.
     */
    private boolean mIsRefresh = true;
    /**
     * One-based page number sent as pageNumber. A refresh resets it to 1 and each load-more raises
     * it by one.
     */
    private int mIndex = 1;
    /**
     * Number of rows asked for per page, sent as pageSize.
     */
    private int pageSize = 20;

    JoneBaseAdapter<JobDataModel.JobModel> mJobDataAdapter;

    /**
     * Backing list handed to the adapter. A refresh clears and refills it, while load-more appends
     * through the adapter instead.
     */
    List<JobDataModel.JobModel> mJobListData = new ArrayList<>();

    @Bind(R.id.ll_recycle_layout)
    LinearLayout ll_recycle_layout;
    @Bind(R.id.ll_blank_layout)
    LinearLayout ll_blank_layout;
    @Bind(R.id.tv_gojob)
    TextView tv_gojob;
    /**
     * Set by refreshData when a matching bus event arrives and consumed in onSupportVisible, so
     * the reload waits until the fragment is shown.
     */
    private boolean isNeedRefresh = false;

    public static FavoriteJobFragment newInstance(){
        return new FavoriteJobFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_job,container,false);
        ButterKnife.bind(this,view);
        // The registration is paired with the unregister in onDestroyView, so events are delivered
        // only while the view exists.
        EventBus.getDefault().register(this);

        return view;
    }




    /**
     * The adapter is built before initRefresh because initRefresh ends with startRefresh. The
     * response to that load writes into mJobDataAdapter, so the adapter must already exist.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tv_title.setText("职位收藏");
        initJobAdapter();
        initRefresh();


    }

    /**
     * Configures the pull header and the load-more footer, then attaches the listener that drives
     * every request.
     */
    private void initRefresh() {

        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);

        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);



        // Points the refresh gestures at the RecyclerView, so pulling at its top or bottom end
        // triggers refresh or load-more.
        mRefreshLayout.setTargetView(recyclerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-to-refresh always restarts from page 1 in replace mode.
                mIsRefresh =true;
                mIndex=1;
                getFavoriteJobs();

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number is raised before the request and is lowered again if the request
                // fails, so a failed load-more asks for the same page on the next attempt.
                mIsRefresh = false;
                mIndex++;
                getFavoriteJobs();

            }
        });

        // Starts the header animation and invokes onRefresh, which performs the first load of page
        // 1.
        mRefreshLayout.startRefresh();


    }

    private void initJobAdapter() {

        mJobListData.clear();

        // Each row is filled from one JobModel. Every view is set in both branches because rows
        // are recycled and would otherwise keep state from an earlier job.
        mJobDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(recyclerView,R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper holder, int position, JobDataModel.JobModel model) {

                // Only an isHot value of exactly "1" shows the hot icon.
                if (TextUtils.equals(model.getIsHot(), "1")) {
                    holder.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.img_hot).setVisibility(View.GONE);
                }

                // slanted_tv_hot is hidden in both branches, so the title decides only whether
                // img_fullday shows.
                if (!TextUtils.isEmpty(model.getTitle()) && model.getTitle().contains("满天薪")) {//如果名称含满天薪，热招将被覆盖
                    holder.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    holder.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    holder.getView(R.id.img_fullday).setVisibility(View.GONE);
                }


                // A workType of "5" shows an hourly range and any other value shows a monthly
                // range. Both bounds must be non-empty. For example, from "20" and to "25" gives
                // "20-25" with the hourly unit, and a missing bound hides both the amount and the
                // unit.
                if (TextUtils.equals(model.getWorkType(), "5")) {//临工  时薪 元/小时
                    if (!TextUtils.isEmpty(model.getHourSalaryFrom()) && !TextUtils.isEmpty(model.getHourSalaryTo())) {
                        holder.setText(R.id.tv_money, model.getHourSalaryFrom() + "-" + model.getHourSalaryTo());
                        holder.setText(R.id.unit_money, "元/小时");
                        holder.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        holder.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.tv_money).setVisibility(View.GONE);
                        holder.getView(R.id.unit_money).setVisibility(View.GONE);
                    }
                } else {//月薪  元/月
                    if (!TextUtils.isEmpty(model.getMonthSalaryFrom()) && !TextUtils.isEmpty(model.getMonthSalaryTo())) {
                        holder.setText(R.id.tv_money, model.getMonthSalaryFrom() + "-" + model.getMonthSalaryTo());
                        holder.setText(R.id.unit_money, "元/月");
                        holder.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        holder.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.tv_money).setVisibility(View.GONE);
                        holder.getView(R.id.unit_money).setVisibility(View.GONE);
                    }

                }

                if (TextUtils.isEmpty(model.getRewardPrice())) {
                    // INVISIBLE rather than GONE keeps the reward area's space, so the row layout
                    // does not shift.
                    holder.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_reward, model.getRewardPrice() + "元");
                }

                // The county is preferred over the city, and the time is appended after "·". For
                // example, an empty county, city "X" and time "T" give "X·T". If county and city
                // are both empty, the result is "·T".
                String text = "";
                if (TextUtils.isEmpty(model.getCountyText())) {
                    if (!TextUtils.isEmpty(model.getCityText())) {
                        text = "" + model.getCityText();
                    }
                } else {
                    text = "" + model.getCountyText();
                }
                if (!TextUtils.isEmpty(model.getTimeString())) {
                    text = text + "·" + model.getTimeString();
                }

                holder.setText(R.id.tv_focus, text);

                // Up to three comma-separated labels are shown and any extra ones are ignored. For
                // example, "a,b" fills label01 and label02 and leaves label03 invisible.
                // String.split drops trailing empty strings, so "a," yields only "a".
                if (TextUtils.isEmpty(model.getJobLabel())) {
                    holder.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    holder.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    if (model.getJobLabel().contains(",")) {
                        String[] tags = model.getJobLabel().split(",");

                        holder.getView(R.id.tv_label01).setVisibility(tags.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        holder.setText(R.id.tv_label01, tags.length >= 1 ? tags[0] : "");
                        holder.getView(R.id.tv_label02).setVisibility(tags.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        holder.setText(R.id.tv_label02, tags.length >= 2 ? tags[1] : "");
                        holder.getView(R.id.tv_label03).setVisibility(tags.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        holder.setText(R.id.tv_label03, tags.length >= 3 ? tags[2] : "");
                    } else {
                        holder.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_label01, model.getJobLabel());
                        holder.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }

                // With no labels and no salary, the tag row is made INVISIBLE instead of GONE, so
                // it keeps its height.
                if (holder.getView(R.id.ll_tag_layout).getVisibility() == View.GONE && holder.getView(R.id.tv_money).getVisibility() == View.GONE)
                    holder.getView(R.id.ll_tag_layout).setVisibility(View.INVISIBLE);


                holder.setText(R.id.tv_company_name, model.getTitle());


                if (TextUtils.isEmpty(model.getCompanyName())) {
                    holder.setText(R.id.tv_company_name_detail, "");
                } else {
                    holder.setText(R.id.tv_company_name_detail, model.getCompanyName());
                }

                // The same placeholder image is used while the logo loads and when loading fails.
                Glide.with(_mActivity).load(model.getCompanyLogo())
                        .placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img).dontAnimate().into(holder.getImageView(R.id.img_logo));
            }
        };

        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // Guards against a negative adapter position, such as a click on a row that is
                // being removed.
                if (position < 0) {
                    return;
                }
                // A repeated fast tap is ignored. Otherwise the job type is saved and a detail
                // screen is opened with type 55 plus the row's jobId and branchId.
                if (!CommonUtils.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                    String url = UserUtils.getWaparameter(_mActivity, false) + "&cc=" + MyApplication.getmAppQD();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", mJobDataAdapter.getData().get(position).getJobId());
                    bundle.putString("branchId", mJobDataAdapter.getData().get(position).getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });

        // The adapter shares mJobListData, so later changes made through setData or addMoreData
        // show up in this list.
        mJobDataAdapter.setData(mJobListData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mJobDataAdapter);
    }





    /**
     * Sends one POST for the current mIndex and pageSize. The mode recorded in mIsRefresh is
     * decided by the caller before this runs.
     */
    private void getFavoriteJobs() {

        String url = "https://api.jobs.example/api/platform/v6/favorite/userFavoriteList";

        Uri.Builder builder = Uri.parse(url).buildUpon();

        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());

        builder.appendQueryParameter("pageNumber",""+mIndex);
        builder.appendQueryParameter("pageSize",""+pageSize);

        Log.v("TAG","pageNumber="+ mIndex);
        TaskHelper<JobDataModel, String> taskHelper = new TaskHelper<>();
        // The tag "getFavoriteJobs" is the same string that onDestroyView passes to
        // MyVolley.cancleQueue.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getFavoriteJobs",
                Request.Method.POST, JobDataModel.class));
        taskHelper.setCallback(new Callback<JobDataModel, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel result, String s) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:


                        // On failure a toast is shown and the running animation is ended. Only
                        // load-more lowers mIndex, and the list and blank views are left as they
                        // were.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mIndex--;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                    case SUCESS:
                        // A null refresh layout means the view has already been unbound, so the
                        // response is dropped before any view is touched.
                        if (mRefreshLayout == null) {
                            return;
                        }

                        // Only a status of exactly "success" counts as a result. Any other status
                        // goes to the rollback branch at the end.
                        if (result != null && TextUtils.equals(result.getStatus(), "success")) {
                            // 成功代码
                            if (result != null && result.getData() != null && result.getData().size() > 0) {

                                // In refresh mode the rows are replaced. In load-more mode they
                                // are appended through addMoreData.
                                if (mIsRefresh) {

                                    mJobListData.clear();
                                    mJobListData.addAll(result.getData());
                                    mJobDataAdapter.setData(mJobListData);

                                    mRefreshLayout.finishRefreshing();
                                    mRefreshLayout.setEnableLoadmore(true);
                                } else {

                                    mJobDataAdapter.addMoreData(result.getData());
                                    mRefreshLayout.finishLoadmore();
                                    mRefreshLayout.setEnableLoadmore(true);
                                }
                            } else {
                                // An empty page clears the list on refresh. On load-more nothing
                                // is added and mIndex is kept, so the next load-more asks for the
                                // page after it.
                                if (mIsRefresh) {

                                    mJobListData.clear();
                                    mJobDataAdapter.setData(mJobListData);
                                    mRefreshLayout.finishRefreshing();
                                    mRefreshLayout.setEnableLoadmore(true);

                                } else {
                                    mRefreshLayout.finishLoadmore();
                                    mRefreshLayout.setEnableLoadmore(true);

                                }
                            }

                          // The list or blank layout is chosen only after a "success" status,
                          // based on how many rows the adapter now holds.
                          if(mJobDataAdapter== null || mJobDataAdapter.getData()==null ||  mJobDataAdapter.getData().size()==0)
                          {
                              ll_recycle_layout.setVisibility(View.GONE);
                              ll_blank_layout.setVisibility(View.VISIBLE);
                          }else
                          {
                              ll_recycle_layout.setVisibility(View.VISIBLE);
                              ll_blank_layout.setVisibility(View.GONE);
                          }

                        } else {
                            // With a non-success status the same rollback as a failure happens,
                            // but without a toast, and load-more stays enabled.
                            if (mIsRefresh) {
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mIndex--;
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });

        taskHelper.execute();

    }

    /**
     * img_close goes back. tv_gojob finishes the host activity and posts two RefreshUrl events for
     * other subscribers.
     */
    @OnClick({R.id.img_close, R.id.tv_gojob})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_close:
                _mActivity.onBackPressed();

                break;
            case R.id.tv_gojob:
                _mActivity.finish();
                EventBus.getDefault().post(new RefreshUrl(1234234237));
                EventBus.getDefault().post(new RefreshUrl(744601));
                break;
        }
    }


    /**
     * Unbinding nulls the view fields that the response handler checks. The unregister stops
     * further bus events, and the cancel uses the tag given to the request task.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("getFavoriteJobs");

    }

    /**
     * refreshData compares an event's value against this constant.
     */
    public static final int MSG_REFRESH = 844601;

    /**
     * Only sets a flag here. The reload itself happens in onSupportVisible.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrlEvent) {
        if (refreshUrlEvent.getmValue() == MSG_REFRESH) {
            isNeedRefresh=true;
        }
    }

    /**
     * The flag is cleared only when the refresh layout exists, so a request that arrives while the
     * view is gone stays pending for a later visit.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if(isNeedRefresh)
        {
            if(mRefreshLayout!=null)
            {
                isNeedRefresh=false;
                mRefreshLayout.startRefresh();
            }
        }
    }
}
