/*
 * Shows a daily task page with a top banner, a list of cash tasks and a link to the daily task
 * screen, all loaded through RedPacketPresenter, which calls back the refresh methods here. The
 * banner and the agent id are asked for once, when the view first initialises. The task list is
 * asked for each time the page becomes visible. The saved agent id decides whether an agent task
 * can open the agent's web page, while other tasks open PlatformForFragmentActivity with type 67.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.model.enties.platform.RedPacketTask;
import com.bm.recruit.mvp.view.activity.EverydayTaskActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.RedPacketContract;
import com.bm.recruit.rxmvp.data.model.AgentIdModel;
import com.bm.recruit.rxmvp.presenter.RedPacketPresenter;
import com.bm.recruit.util.ParamUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 每日红包: the wallet's way to earn, and the 我的 tab's 做现金任务 (router type 70): the day's cash
 * tasks with their rewards under the daily activity banner, and the daily gold tasks.
 */
public class EveryDayRedPacketFragment extends BaseMvpFragment<RedPacketPresenter> implements RedPacketContract.View, View.OnClickListener {

    /**
     * Found in onLazyInitView; the banner callbacks return early while it is still null.
     */
    private View mBanner;
    private JoneBaseAdapter<RedPacketTask.Task> mTaskAdapter;
    /**
     * Starts empty, so an agent task tapped before the id arrives shows the sign-up toast instead
     * of opening a page.
     */
    private String mAgentId = "";
    /**
     * Link of the first banner record; while it is null or empty, banner taps do nothing.
     */
    private String mBannerUrl;

    public static EveryDayRedPacketFragment newInstance() {
        return new EveryDayRedPacketFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_everyday_red_packet;
    }

    @Override
    protected RedPacketPresenter getPresenter() {
        // Each call builds a new presenter bound to this fragment as its view.
        return new RedPacketPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        View view = getView();
        view.findViewById(R.id.rl_back).setOnClickListener(this);
        view.findViewById(R.id.tv_day_task).setOnClickListener(this);
        mBanner = view.findViewById(R.id.ll_top_banner);
        mBanner.setOnClickListener(this);
        RecyclerView tasks = (RecyclerView) view.findViewById(R.id.rv_red_packet_task);
        tasks.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mTaskAdapter = new JoneBaseAdapter<RedPacketTask.Task>(tasks, R.layout.item_red_packet_task) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, RedPacketTask.Task task) {
                helper.setText(R.id.tv_task_title, task.getTitle());
                helper.setText(R.id.tv_task_desc, task.getDesc());
                helper.setText(R.id.tv_task_reward, "+" + task.getReward() + "元");
                // Only status "1" counts as done. The button then reads 已完成 and is disabled, so it
                // takes no taps and a finished task is never started again.
                boolean done = TextUtils.equals(task.getStatus(), "1");
                helper.setText(R.id.tv_task_go, done ? "已完成" : "去完成");
                helper.getView(R.id.tv_task_go).setEnabled(!done);
                helper.setItemChildClickListener(R.id.tv_task_go);
            }
        };
        mTaskAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Ignores a second quick tap so one task page isn't opened twice.
                if (!CommonUtil.isFastDoubleClick()) {
                    doTask(mTaskAdapter.getItem(position));
                }
            }
        });
        tasks.setAdapter(mTaskAdapter);
        // The banner and agent id are fetched only this once, unlike the task list.
        getPresenter().getBannerTop(params());
        getPresenter().requestAgentId(params());
    }

    /** The tasks are asked for each time the page shows, so one done meanwhile shows as done. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getPresenter().getRedPacketTask(params());
    }

    private Map<String, String> params() {
        // Built fresh on each call, so every request sends the client id, token and branch id
        // current at that moment.
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        map.put("branchId", ParamUtils.getBranchId());
        return map;
    }

    /** Jobs are signed up for and shared from the job list; the agent is called from the agent's page. */
    private void doTask(RedPacketTask.Task task) {
        if (TextUtils.equals(task.getTaskType(), "agent")) {
            // Without an id from refreshAgentId the agent page can't be built, so the user is only
            // told to sign up for a job first.
            if (TextUtils.isEmpty(mAgentId)) {
                ToastUtil("报名职位后即可联系您的专属经纪人");
                return;
            }
            // The page address carries the client id, token, agent id and branch id as query
            // parameters, plus source=1.
            String url = "https://h5.example/agent/#/agent?clientId=" + ParamUtils.getClientId() + "&token=" + ParamUtils.getToken()
                    + "&agentId=" + mAgentId + "&branchId=" + ParamUtils.getBranchId() + "&source=1";
            WebViewWithTitleActivity.newIntance(_mActivity, url, "经纪人主页", "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 67);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        }
    }

    @Override
    public void refreshBannerTop(AdvResourcePubRecordList data) {
        if (mBanner == null) {
            return;
        }
        if (data == null || data.data == null || data.data.isEmpty()) {
            doGetBannerTopExcption();
            return;
        }
        // Only the first record is shown.
        AdvResourcePubRecord ad = data.data.get(0);
        mBanner.setVisibility(View.VISIBLE);
        ((TextView) mBanner.findViewById(R.id.tv_banner_title)).setText(ad.getTitle());
        // A record without a resource leaves the link null, so the banner still shows but tapping
        // it does nothing.
        mBannerUrl = ad.getResource() == null ? null : ad.getResource().getLinkUrl();
        // The same default image stands in both while loading and when loading fails.
        Glide.with(_mActivity).load(ad.getThumbnailPath()).placeholder(R.mipmap.bg_home_banner_default)
                .error(R.mipmap.bg_home_banner_default).into((ImageView) mBanner.findViewById(R.id.img_banner));
    }

    @Override
    public void doGetBannerTopExcption() {
        if (mBanner != null) {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshAgentId(AgentIdModel data) {
        // Only a reply with code "10000" and non-null data replaces the id; any other reply keeps
        // the previous value.
        if (data != null && TextUtils.equals(data.getCode(), "10000") && data.getData() != null) {
            mAgentId = data.getData();
        }
    }

    @Override
    public void refreshRedPacketTask(RedPacketTask data) {
        // A reply that arrives before onLazyInitView has made the adapter is dropped.
        if (mTaskAdapter == null || data == null) {
            return;
        }
        // Any code other than "10000" shows the server's message and leaves the current list as it
        // was.
        if (!TextUtils.equals(data.getCode(), "10000")) {
            showToast(data.getMsg());
            return;
        }
        // A null task list becomes an empty one, which clears the rows.
        mTaskAdapter.setData(data.getData() == null ? new ArrayList<RedPacketTask.Task>() : data.getData());
    }

    @Override
    public void onClick(View v) {
        // One double-tap guard covers the back, daily-task and banner taps.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_day_task:
                startActivity(new Intent(_mActivity, EverydayTaskActivity.class));
                break;
            case R.id.ll_top_banner:
                if (!TextUtils.isEmpty(mBannerUrl)) {
                    // The banner's title text is reused as the web page title.
                    WebViewWithTitleActivity.newIntance(_mActivity, mBannerUrl, ((TextView) mBanner.findViewById(R.id.tv_banner_title)).getText().toString(), "");
                }
                break;
            default:
                break;
        }
    }
}
