/*
 * Shows a paged list of agents with pull-to-refresh and load-more. initRefresh triggers a refresh
 * as soon as the view is lazily initialised. A refresh resets to page 1, and a load-more advances
 * the page; both call requestAgents, which passes the page to the presenter. The presenter answers
 * through refreshAgents, which replaces or appends list data, and then through
 * requestAgentsFinally, which ends the animation and updates the count or empty state. The
 * isRefresh flag is shared between the listener and these callbacks to tell which mode the current
 * reply belongs to.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.AgentContract;
import com.bm.recruit.rxmvp.data.model.AgentCenterModel;
import com.bm.recruit.rxmvp.presenter.AgentPresenter;
import com.bm.recruit.util.GlideCircleTransform;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.witgets.LoadingLayout;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.HashMap;
import java.util.Map;

public class AgentFragment extends BaseMvpFragment<AgentPresenter> implements AgentContract.View {
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    JoneBaseAdapter<AgentCenterModel.AgentCenter> joneBaseAdapter;
    @Bind(R.id.tv_agent_num)
    TextView tv_agent_num;
    /**
     * Set by the refresh listener before each request and read by both result callbacks.
     */
    private boolean isRefresh;
    /**
     * Starts at 0, but the first refresh sets it to 1 before any request is sent.
     */
    private int pageIndex;
    private final int pageSize = 10;

    public static AgentFragment newInstance() {
        AgentFragment agentFragment = new AgentFragment();
        return agentFragment;
    }

    @Override
    public void showToast(String message) {
        ToastUtilMsg.showToast(_mActivity, message);
    }

    @Override
    public void refreshAgents(AgentCenterModel agentCenterModel) {
        // The data is cleared before the null check, so a refresh that returns nothing leaves the
        // list empty.
        if (isRefresh) {
            joneBaseAdapter.getData().clear();
        }
        if (agentCenterModel != null && agentCenterModel.getData() != null) {
            // A page shorter than pageSize is taken as the last page. For example, 7 items turn
            // load-more off, and 10 turn it on.
            if (agentCenterModel.getData().size() < pageSize) {//不够10条就不让加载了
                refreshLayout.setEnableLoadmore(false);
            } else {
                refreshLayout.setEnableLoadmore(true);
            }
            joneBaseAdapter.getData().addAll(agentCenterModel.getData());
            joneBaseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestAgentsFinally() {
        if (isRefresh) {
            refreshLayout.finishRefreshing();
        } else {
            refreshLayout.finishLoadmore();
        }
        // The count is the number of items loaded so far, not a server total. After two full pages
        // it reads 20.
        if (joneBaseAdapter.getData().size() > 0) {
            ll_loading.setStatus(0);
            tv_agent_num.setText("共" + joneBaseAdapter.getData().size() + "位经纪人");
            tv_agent_num.setVisibility(View.VISIBLE);
        } else {
            tv_agent_num.setVisibility(View.GONE);
            ll_loading.setStatus(1);
        }

    }

    @Override
    protected AgentPresenter getPresenter() {
        return new AgentPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent;
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initAdapter();//初始化RecyclerView
        initRefresh();//初始化刷新控件
    }

    /**
     * 初始化RecyclerView的
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        joneBaseAdapter = new JoneBaseAdapter<AgentCenterModel.AgentCenter>(recyclerView, R.layout.item_agent_model) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, AgentCenterModel.AgentCenter model) {
                // The avatar is loaded with a circular transform, and the default avatar is shown
                // while loading and on error.
                Glide.with(_mActivity).load(model.getAvatar()).transform(new GlideCircleTransform(_mActivity)).placeholder(R.mipmap.agent_default_avarter).error(R.mipmap.agent_default_avarter).into(helper.getImageView(R.id.img_user_avatar));//头像
                helper.setText(R.id.tv_company_name, "负责" + model.getTotalJobs() + "个职位");
                helper.setText(R.id.tv_status, "入职成功");
                helper.setText(R.id.tv_name, model.getName());
                // An empty servicePeople value is shown as "0人" instead of a bare unit.
                if (TextUtils.isEmpty(model.getServicePeople())) {
                    helper.setText(R.id.tv_num, "0人");
                } else {
                    helper.setText(R.id.tv_num, model.getServicePeople() + "人");
                }
//分数不低于4.5是金牌经纪人；低于4.5、不低于4.0的是银牌经纪人，低于4.0是铜牌经纪人。
                if (model.getScore() >= 4.5) {//金牌经纪人
                    helper.setImageResource(R.id.iv_agent, R.mipmap.golden_agent);
                } else if (model.getScore() < 4.5 && model.getScore() >= 4.0f) {
                    helper.setImageResource(R.id.iv_agent, R.mipmap.silver_agent);
                } else if (model.getScore() < 4.0f) {
                    helper.setImageResource(R.id.iv_agent, R.mipmap.copper_agnet);
                }
            }
        };
        joneBaseAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The query is built from session values and the clicked item's id, and position
                // indexes the adapter's current data.
                String params = "?clientId=" + ParamUtils.getClientId() + "&token=" + ParamUtils.getToken() + "&agentId=" + joneBaseAdapter.getData().get(position).getId() + "&branchId=" + ParamUtils.getBranchId() + "&source=1";
                String url = "https://agent-h5.example/agent/#/agent" + params;
                WebViewWithTitleActivity.newIntance(_mActivity, url, "经纪人主页", "");
            }
        });
        recyclerView.setAdapter(joneBaseAdapter);
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        // Load-more starts disabled and is switched on only when refreshAgents receives a full
        // page.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);//越界回弹
        // These heights set the pull-to-refresh header size, its maximum, and the load-more footer
        // size and maximum.
        refreshLayout.setHeaderHeight(100);//头部marTop
        refreshLayout.setMaxHeadHeight(120);//最大
        refreshLayout.setBottomHeight(40);//底部
        refreshLayout.setMaxBottomHeight(80);//底部最大
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageIndex = 1;
                isRefresh = true;
                requestAgents();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageIndex++;
                isRefresh = false;
                requestAgents();
            }
        });
        // startRefresh runs the onRefresh path, so the first page loads without any user gesture.
        refreshLayout.startRefresh();
    }

    /**
     * 请求经纪人
     */
    private void requestAgents() {
        // The size sent is the literal "10", which matches pageSize for the last-page check in
        // refreshAgents.
        Map map = new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("clientId", ParamUtils.getClientId());
        map.put("page", pageIndex + "");
        map.put("size", "10");
        // getPresenter builds a new AgentPresenter bound to this view each time it is called.
        getPresenter().requestAgents(map);
    }
}
