/*
 * Shows the messages one agent has sent, in a pull-to-refresh list filled page by page by a
 * presenter, with buttons to open the agent's web page or phone the agent. onLazyInitView reads
 * the agent from the arguments, builds the adapter and calls initRefresh, which starts a refresh.
 * The refresh listener sets isRefresh and mIndex and then calls getMessage. The presenter answers
 * through refreshJobNotificatin, requestJobNotificatinException and requestJobNotificatinFinally,
 * which read isRefresh to choose between replacing and appending the list and to pick which
 * indicator to stop. Calling needs CALL_PHONE, and a grant that arrives later reaches goTelphone
 * through EasyPermissions and onPermissionsGranted.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.HomeMessageForAgentContract;
import com.bm.recruit.rxmvp.data.model.HomeMessageDataallItem;
import com.bm.recruit.rxmvp.data.model.UserAgentMessage;
import com.bm.recruit.rxmvp.presenter.HomeMessageForAgentPresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.AfterPermissionGranted;
import com.bm.recruit.util.permission.EasyPermissions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMessageForAgentFragment extends BaseMvpFragment<HomeMessageForAgentPresenter> implements HomeMessageForAgentContract.View, EasyPermissions.PermissionCallbacks {

    @Bind(R.id.lin_empty_view)
    LinearLayout linEmptyView;
    @Bind(R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(R.id.tv_agent_home)
    RelativeLayout tvAgentHome;
    @Bind(R.id.tv_agent_message)
    RecyclerView tvAgentMessage;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Shared with the adapter: a refresh clears and refills it, and a load-more appends to it.
     */
    private List<HomeMessageDataallItem> messageDataallItemList;

    /**
     * One-based page number: reset to 1 on refresh, raised before each load-more, and lowered
     * again if that load-more fails.
     */
    private int mIndex = 1;

    /**
     * Also the threshold for more pages: a reply with fewer items than this turns load-more off.
     */
    private int pageSize = 10;

    /**
     * Tells the result callbacks whether the request in flight was a refresh or a load-more.
     */
    private boolean isRefresh = true;

    private JoneBaseAdapter<HomeMessageDataallItem> joneBaseAdapter;
    /**
     * The agent whose messages are shown; its agentId goes into every request and web-page URL.
     */
    private HomeMessageDataallItem messageDataallItem;
    /**
     * Request code for CALL_PHONE; onPermissionsGranted matches on it to place the call.
     */
    private static final int PHONE_STATE_PREM = 126;
    private static final int PHONE_STATE_AGENT_REQUEST = 112;

    public HomeMessageForAgentFragment() {
    }

    /**
     * The arguments are expected to hold the agent under the key "AGENT", which onLazyInitView
     * reads.
     */
    public static HomeMessageForAgentFragment newInstance(Bundle args) {
        HomeMessageForAgentFragment f = new HomeMessageForAgentFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Without an agent or agentId nothing can be requested, so the screen closes before any
        // list setup runs.
        messageDataallItem = (HomeMessageDataallItem) getArguments().getSerializable("AGENT");

        if (messageDataallItem == null || TextUtils.isEmpty(messageDataallItem.getAgentId())) {
            _mActivity.onBackPressed();
            return;
        }
        messageDataallItemList = new ArrayList<>();
        tvAgentName.setText(messageDataallItem.getSendUserName());
        initRefresh();
        joneBaseAdapter = new JoneBaseAdapter<HomeMessageDataallItem>(tvAgentMessage, R.layout.adapter_agent_message) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, HomeMessageDataallItem item) {
                helper.setItemChildClickListener(R.id.rl_agent_message);
                // createTime must be a decimal long string, or Long.parseLong throws; the same
                // holds for interviewTime and entryTime in the branches below.
                helper.setText(R.id.tv_time, CommonUtils.getStringByFormat(Long.parseLong(item.getCreateTime()), "yyyy/MM/dd HH:mm:ss"));
                helper.setText(R.id.tv_agent_message, item.getMsgCenterBlock());
                GlideUtils.loadRoundImageByUrl(item.getSendUserIcon(), helper.getImageView(R.id.img_agent));
                // An interview time takes priority over an entry time when both are set; with
                // neither set, the detail block is hidden.
                if (!TextUtils.isEmpty(item.getInterviewTime())) {
                    //面试
                    helper.setVisibility(R.id.rl_show, View.VISIBLE);
                    helper.setText(R.id.tv_interview_time, "面试时间：" + CommonUtils.getStringByFormat(Long.parseLong(item.getInterviewTime()), "yyyy-MM-dd HH:mm:ss"));
                    // An empty address hides only the address row, while its text is still set
                    // with the label prefix.
                    helper.setVisibility(R.id.tv_interview_address, !TextUtils.isEmpty(item.getInterviewAddress()) ? View.VISIBLE : View.GONE);
                    helper.setText(R.id.tv_interview_address, "面试地点：" + item.getInterviewAddress());
                } else if (!TextUtils.isEmpty(item.getEntryTime())) {
                    // 入职
                    helper.setVisibility(R.id.rl_show, View.VISIBLE);

                    helper.setText(R.id.tv_interview_time, "入职时间：" + CommonUtils.getStringByFormat(Long.parseLong(item.getEntryTime()), "yyyy-MM-dd HH:mm:ss"));
                    helper.setVisibility(R.id.tv_interview_address, !TextUtils.isEmpty(item.getEntryAddress()) ? View.VISIBLE : View.GONE);
                    helper.setText(R.id.tv_interview_address, "入职地点：" + item.getEntryAddress());
                } else {
                    // 普通
                    helper.setVisibility(R.id.rl_show, View.GONE);
                }
            }
        };
        // Only rows whose node value is one of the three listed open the agent page; any other row
        // click does nothing.
        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.rl_agent_message:
                        HomeMessageDataallItem messageDataallItem1 = joneBaseAdapter.getItem(position);
                        if (TextUtils.equals(messageDataallItem1.getNodeNume(), "28")
                                || TextUtils.equals(messageDataallItem1.getNodeNume(), "46")
                                || TextUtils.equals(messageDataallItem1.getNodeNume(), "51")
                                ) {
                            String url = "https://h5.recruit.example/agent/" +
                                    "#/agent?clientId=" + ParamUtils.getClientId() + "&token=" + ParamUtils.getToken() + "&agentId=" + messageDataallItem.getAgentId() + "&branchId=" + ParamUtils.getBranchId()  + "&source=1";
                            WebViewWithTitleActivity.newIntance(_mActivity, url, "经纪人主页", "");
                        }
                        break;
                }
            }
        });
        joneBaseAdapter.setData(messageDataallItemList);
        tvAgentMessage.setAdapter(joneBaseAdapter);
    }

    //初始化刷新
    private void initRefresh() {
        // Load-more starts off and is turned on only after a full page arrives; startRefresh at
        // the end triggers the first request through onRefresh.
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        tvAgentMessage.setLayoutManager(layoutManager);
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setTargetView(tvAgentMessage);
        // This listener is the only caller of getMessage, so it is the only place that decides
        // isRefresh and the page number.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                mIndex = 1;
                getMessage();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                // The page number rises before the request. Example: after page 2 loaded, a
                // load-more asks for page 3; if that fails, the exception callback puts it back to
                // 2.
                mIndex++;
                getMessage();
            }
        });
        //设置开始刷新
        mRefreshLayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_agent;
    }

    @OnClick({R.id.rl_close, R.id.tv_agent_home, R.id.rl_call_agent})
    public void onViewClicked(View view) {
        // A time-based double-click guard applied on top of the binder's per-frame debounce.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_agent_home:
                String urlWeb = "https://h5.recruit.example/agent/" +
                        "#/agent?clientId=" + ParamUtils.getClientId() + "&token=" + ParamUtils.getToken() + "&agentId=" + messageDataallItem.getAgentId() + "&branchId=" + ParamUtils.getBranchId()  + "&source=1";
                WebViewWithTitleActivity.newIntance(_mActivity, urlWeb, "经纪人主页", "");
                break;
            case R.id.rl_call_agent:
                // With the permission held the call starts at once; otherwise the dialog result
                // comes back through onRequestPermissionsResult.
                boolean hasCallPermission = EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CALL_PHONE);
                if (hasCallPermission) {
                    goTelphone();
                } else {
                    // Request one permission
                    EasyPermissions.requestPermissions(this, getString(R.string.phone_telpe), PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
                }
                break;
        }
    }


    /**
     * Values are sent as decimal strings. Example: the second load-more after a refresh sends page
     * "3" and limit "10".
     */
    private void getMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId",ParamUtils.getClientId());
        map.put("agentId", messageDataallItem.getAgentId());
        map.put("token", ParamUtils.getToken());
        map.put("page", "" + mIndex);
        map.put("limit", "" + pageSize);
        getPresenter().requestJobNotificationMessage(map);
    }

    /**
     * Each call constructs a new presenter bound to this fragment as its view.
     */
    @Override
    protected HomeMessageForAgentPresenter getPresenter() {
        return new HomeMessageForAgentPresenter(_mActivity, this);
    }

    @Override
    public void requestJobNotificatinException() {
        // A failed refresh leaves mIndex at 1; only a failed load-more above page 1 is rolled
        // back, so the next load-more retries the same page.
        if (!isRefresh && mIndex > 1) {
            mIndex--;
        }
        // The layout is null after the views are unbound, so late callbacks only roll back the
        // page number.
        if (mRefreshLayout != null) {
            if (isRefresh) {
                mRefreshLayout.finishRefreshing();
            } else {
                mRefreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void refreshJobNotificatin(UserAgentMessage agentMessage) {
        // Skips the whole update once the views are gone, for example after the fragment's view
        // has been destroyed.
        if (mRefreshLayout == null) return;
        Log.d("suzeeee", "" + (agentMessage != null && agentMessage.getData() != null ? agentMessage.getData().size() : 0));
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
            messageDataallItemList.clear();
            // Example: a full reply of 10 items turns load-more on; a later reply of 4 turns it
            // off and the list grows to 14.
            if (agentMessage == null || agentMessage.getData() == null || agentMessage.getData().size() < pageSize) {
                mRefreshLayout.setEnableLoadmore(false);
            } else {
                mRefreshLayout.setEnableLoadmore(true);
            }

            if (agentMessage != null && agentMessage.getData() != null) {
                messageDataallItemList.addAll(agentMessage.getData());
                joneBaseAdapter.setData(messageDataallItemList);
            }
            // Runs even when the reply had no data, so a refresh that cleared the list still
            // redraws as empty.
            joneBaseAdapter.notifyDataSetChangedWrapper();

            // The empty view and the list swap visibility based on the accumulated list, not on
            // the size of this reply.
            if (messageDataallItemList.size() <= 0) {
                linEmptyView.setVisibility(View.VISIBLE);
                tvAgentMessage.setVisibility(View.GONE);
            } else {
                linEmptyView.setVisibility(View.GONE);
                tvAgentMessage.setVisibility(View.VISIBLE);
            }

        } else {
            mRefreshLayout.finishLoadmore();
            // Same rules as the refresh branch except that existing items are kept and the new
            // page is appended.
            if (agentMessage == null || agentMessage.getData() == null || agentMessage.getData().size() < pageSize) {
                mRefreshLayout.setEnableLoadmore(false);
            } else {
                mRefreshLayout.setEnableLoadmore(true);
            }
            if (agentMessage != null && agentMessage.getData() != null) {
                messageDataallItemList.addAll(agentMessage.getData());
                joneBaseAdapter.setData(messageDataallItemList);
            }
            joneBaseAdapter.notifyDataSetChangedWrapper();

            if (messageDataallItemList.size() <= 0) {
                linEmptyView.setVisibility(View.VISIBLE);
                tvAgentMessage.setVisibility(View.GONE);
            } else {
                linEmptyView.setVisibility(View.GONE);
                tvAgentMessage.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void requestJobNotificatinFinally() {
        // Stops the indicator matching the current request type, as the success and failure
        // callbacks also do.
        if (mRefreshLayout != null) {
            if (isRefresh) {
                mRefreshLayout.finishRefreshing();
            } else {
                mRefreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * Messages from the presenter are ignored, so no toast appears.
     */
    @Override
    public void showToast(String msg) {

    }

    private void goTelphone() {
        // The caller must already hold CALL_PHONE, because ACTION_CALL dials directly; without a
        // SIM a short toast is shown instead.
        if (UserUtils.hasSimCard()) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + messageDataallItem.getAgentMobile())));
        } else {
            Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.nosim), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    @Override
    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData() {
        // Asks for CALL_PHONE again when it is not held, using the same request code as the call
        // button.
        boolean hasCallPermission = EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CALL_PHONE);
        if (!hasCallPermission) {
            // Request one permission
            EasyPermissions.requestPermissions(this, getString(R.string.phone_telpe), PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions with this fragment as the receiver for its granted
        // and denied callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PHONE_STATE_PREM:
                // A grant for the call request dials right away, completing the tap that asked for
                // the permission.
                goTelphone();
                break;
        }
    }

    /**
     * On denial no call is made and the user is not told why.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
