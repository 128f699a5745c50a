/*
 * Shows the user's job browsing history as a vertical list and opens a job's detail screen when a
 * row is tapped. On lazy initialisation it builds the RecyclerView and its adapter, then asks a
 * JobBrowserHistoryPresenter for the history stored under the key JOB_BROWSER_HISTORY.
 * refreshBrowserHistory is the contract callback that puts a list on screen in reversed order and
 * switches the loading layout between its content and empty states. The adapter field is shared by
 * the row binder, the click handler and that callback, so it must exist before any data arrives.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.JobBrowserHistoryContract;
import com.bm.recruit.rxmvp.presenter.JobBrowserHistoryPresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bm.recruit.witgets.LoadingLayout;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.Collections;

public class JobBrowserHistoryFragment extends BaseMvpFragment<JobBrowserHistoryPresenter> implements JobBrowserHistoryContract.View {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    /**
     * Created in initRecycleView; holds the rows on screen and is read back by position in the
     * item click handler.
     */
    private JoneBaseAdapter<JobDataModel.JobModel> mJobDataAdapter;

    public static JobBrowserHistoryFragment newInstance() {
        JobBrowserHistoryFragment fragment = new JobBrowserHistoryFragment();
        return fragment;
    }


    @Override
    public void showToast(String msg) {
        Toast mToast = Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT);
        mToast.show();
        // Reports the shown toast to VdsAgent as well.
        VdsAgent.showToast(mToast);
    }

    @Override
    protected JobBrowserHistoryPresenter getPresenter() {
        return new JobBrowserHistoryPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The adapter must be built before the history request, since refreshBrowserHistory calls
        // setData on it and would fail on a null field.
        initRecycleView();
        getPresenter().getJobBrowserHistory("JOB_BROWSER_HISTORY");
    }


    @Override
    public void refreshBrowserHistory(ArrayList<JobDataModel.JobModel> datas) {
        // Reverses the received list in place before showing it, so a list of A, B, C appears as
        // C, B, A.
        Collections.reverse(datas);
        mJobDataAdapter.setData(datas);
        // A non-empty list selects status 0 on the loading layout; an empty list selects status 1,
        // the empty-page view.
        if (datas.size() > 0) {
            setViewViable(true);
        } else {
            setViewViable(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jobbrowser_history;
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        // Only the back image is routed here, and it hands control to the host activity's back
        // handling.
        switch (view.getId()) {
            case R.id.img_back:
                _mActivity.onBackPressed();
                break;
        }
    }

    /**
     * 空职位页面显示
     */
    private void setViewViable(boolean isViewable) {
        if (isViewable) {
            ll_loading.setStatus(0);
        } else {
            ll_loading.setStatus(1);
        }
    }

    /**
     * 初始化
     */
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this._mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Each row fills salary, location and title from one JobModel, then loads the company
        // logo.
        mJobDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(recyclerView, R.layout.item_browser_history) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int i, JobDataModel.JobModel jobModel) {
                String moneyStr = "";
                // The total salary text is used when it is non-empty; otherwise the salary type is
                // turned into text by string concatenation.
                if (!StringUtils.isEmpty(jobModel.getTotalsalaryStr())) {
                    moneyStr = jobModel.getTotalsalaryStr();
                    helper.setText(R.id.tv_money, moneyStr);
                } else {
                    moneyStr = "" + jobModel.getSalaryType();
                    helper.setText(R.id.tv_money, moneyStr);
                }
                String locationStr = "";
                if (!TextUtils.isEmpty(jobModel.getCityText())) {
                    locationStr = "" + jobModel.getCityText();
                }
                // The county is appended after a middle dot, so city A with county B reads A·B,
                // while city A alone reads A.
                if (!TextUtils.isEmpty(jobModel.getCountyText())) {
                    locationStr = locationStr + "·" + jobModel.getCountyText();
                }
                helper.setText(R.id.tv_loc, locationStr);
                helper.setText(R.id.tv_name, jobModel.getTitle());
                //加载logo
                Glide.with(_mActivity).load(jobModel.getCompanyLogo())
                        .placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.img_logo));
            }
        };
        recyclerView.setAdapter(mJobDataAdapter);
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A negative position, such as RecyclerView's no-position value, is ignored
                // because it cannot index the data list.
                if (position < 0) {
                    return;
                }
                // 防止重复点击
                if (!CommonUtils.isFastDoubleClick()) {
                    // Records the tapped job's type through UserBehaviorHabitsUtil, then opens
                    // PlatformForFragmentActivity with a type of 55 plus the job and branch ids
                    // read from the same adapter position.
                    UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                    Bundle args = new Bundle();
                    args.putInt("type", 55);
                    args.putString("jobId", mJobDataAdapter.getData().get(position).getJobId());
                    args.putString("branchId", mJobDataAdapter.getData().get(position).getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, args);
                }
            }
        });


    }
}
