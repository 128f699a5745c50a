/*
 * Shows a paged list of account notifications in a pull-to-refresh RecyclerView, and opens another
 * screen when a row is tapped. onLazyInitView sets up the list, the adapter and the click handler.
 * initRefresh installs the refresh listener and starts the first refresh. The listener's onRefresh
 * and onLoadMore set isRefresh and mIndex, then requestJobInterviewNotification sends the page
 * request. The presenter answers through refreshJobNotificatin, requestJobNotificatinException or
 * requestJobNotificatinFinally. Each of these reads isRefresh to choose which spinner to stop and
 * whether to replace or append rows in messageDataallItemList.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.JobNotivicationData;
import com.bm.recruit.mvp.model.enties.platform.UserReallyIdcardBean;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.NotificationContract;
import com.bm.recruit.rxmvp.presenter.NotificationPresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：首页消息
 */
public class HomeSystemMessageFragment extends BaseMvpFragment<NotificationPresenter> implements NotificationContract.View {
    @Bind(R.id.rv_message)
    RecyclerView rvMessage;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mRefreshLayout;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.fl_close)
    FrameLayout flClose;
    @Bind(R.id.lin_empty_view)
    LinearLayout linEmptyView;

    /**
     * Draws one JobNotivicationItem per row. fillItemData and the click listener read rows back by
     * position through adapter.getData().
     */
    private JoneBaseAdapter<JobNotivicationData.JobNotivicationItem> adapter;
    /**
     * One-based page number sent as "page". It is reset to 1 on refresh and raised by one on each
     * load-more.
     */
    private int mIndex = 1;
    /**
     * Sent as "limit", and also the threshold for load-more: a response with 10 or more rows keeps
     * load-more on, while 7 rows or a null payload turns it off.
     */
    private int pageSize = 10;

    /**
     * Lets the response callbacks tell a pull-to-refresh (replace the rows, stop the header) from
     * a load-more (append the rows, stop the footer). Only the latest request's kind is
     * remembered.
     */
    private boolean isRefresh = true;
    /**
     * Every row loaded since the last refresh. Its size decides whether the empty view or the list
     * is shown.
     */
    private List<JobNotivicationData.JobNotivicationItem> messageDataallItemList;

    @Bind(R.id.tv_tips_content)
    TextView textView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homemessage_child;
    }

    /**
     * Attaches args as the fragment arguments before it is returned.
     */
    public static HomeSystemMessageFragment newInstance(Bundle args) {
        HomeSystemMessageFragment userGoldDetailFragment = new HomeSystemMessageFragment();
        userGoldDetailFragment.setArguments(args);
        return userGoldDetailFragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefresh();
        // The shared layout's title view is set here. The row layout's own tv_title is a separate
        // view filled in fillItemData.
        tvTitle.setText("账户提醒");
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rvMessage.setLayoutManager(layoutManager);
        // Created before any response can arrive, because the success and error callbacks both
        // read its size.
        messageDataallItemList = new ArrayList<>();
        initRefresh();
        // Each bound row registers rl_detaillayout for child clicks and long clicks. A tap on it
        // reaches the listener set below, along with the row position.
        adapter = new JoneBaseAdapter<JobNotivicationData.JobNotivicationItem>(rvMessage, R.layout.adapter_homesystem_message) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobNotivicationData.JobNotivicationItem model) {
                helper.setItemChildLongClickListener(R.id.rl_detaillayout);
                helper.setItemChildClickListener(R.id.rl_detaillayout);
                // Title, source and content are copied from the model as they are, with no
                // formatting.
                helper.setText(R.id.tv_title, model.getTitle());
                helper.setText(R.id.tv_type, model.getMsgSource());
                helper.setText(R.id.tv_content, model.getMsgCenterBlock());
                // createTime is parsed as a long and formatted as yyyy-MM-dd HH:mm:ss. A null or
                // non-numeric value leaves the time blank instead of breaking the bind.
                try {
                    helper.setText(R.id.tv_time, CommonUtils.getStringByFormat(Long.parseLong(model.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
                } catch (Exception e) {
                    helper.setText(R.id.tv_time, "");
                }
                // Mark "1" shows the add icon, "2" shows the subtract icon, and any other value
                // hides the image. Mark must be non-null because equals is called on it.
                if (model.getMark().equals("1")) {
                    helper.setVisibility(R.id.img_type, View.VISIBLE);
                    helper.getImageView(R.id.img_type).setImageResource(R.mipmap.icon_add_glod);
                } else if (model.getMark().equals("2")) {
                    helper.setVisibility(R.id.img_type, View.VISIBLE);
                    helper.getImageView(R.id.img_type).setImageResource(R.mipmap.icon_jian_glod);
                } else {
                    helper.setVisibility(R.id.img_type, View.GONE);
                }
                // Types 8, 11 and 12 get the 金币 unit label and every other type gets 元. The click
                // listener sends the same three types to the gold detail screen, so the two checks
                // should stay in step.
                if (!adapter.getData().get(position).getType().equals("8") &&
                        !adapter.getData().get(position).getType().equals("11") &&
                        !adapter.getData().get(position).getType().equals("12")) {
                    helper.setText(R.id.tv_type_rmb, "元");
                } else {
                    helper.setText(R.id.tv_type_rmb, "金币");
                }
            }
        };

        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                // Types 8, 11 and 12 open UserGoldDetailActivity. Types 6, 7, 9 and 10 each open
                // PlatformForFragmentActivity with type 95. Any other type does nothing.
                String type = adapter.getData().get(position).getType();
                if (adapter.getData().get(position).getType().equals("8")
                        || adapter.getData().get(position).getType().equals("11")
                        || adapter.getData().get(position).getType().equals("12")
                ) {
                    UserGoldDetailActivity.newInstance(_mActivity, "0", "");
                } else {
                    if (type.equals("6")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 95);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    } else if (type.equals("7")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 95);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    } else if (type.equals("9")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 95);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    } else if (type.equals("10")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 95);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    }
                }
            }
        });
        rvMessage.setAdapter(adapter);
    }

    private void initRefresh() {
        // Sets up the refresh header, sizes and listener on the layout, then starts the first load
        // and wires the close button.
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);

        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);

        // Tells the refresh layout which child it scrolls with.
        mRefreshLayout.setTargetView(rvMessage);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                super.onRefresh(layout);
                // A refresh always restarts from page 1, so the response replaces the list instead
                // of extending it.
                isRefresh = true;
                mIndex = 1;
                requestJobInterviewNotification();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                super.onLoadMore(layout);
                isRefresh = false;
                // mIndex is raised before the request and is lowered again if the request fails,
                // so a later load-more asks for that page again.
                mIndex++;
                requestJobInterviewNotification();
            }
        });
        // Triggers onRefresh, so the first page is requested as a refresh with mIndex 1.
        mRefreshLayout.startRefresh();

        flClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A second tap that follows too quickly is ignored, so back is not pressed twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
            }
        });
    }

    @Override
    public void requestJobNotificatinException() {
        // The fields are null once unbind has run. A late response then finds no views to update
        // and returns.
        if (mRefreshLayout == null) return;
        showToast(Res.getString(R.string.networkfailure));
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
            // After a failed refresh the empty view is shown only when no rows are loaded; a
            // failed load-more leaves the list as it is.
            if (messageDataallItemList.size() <= 0) {
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            }
        } else {
            // For example, if page 3 fails, mIndex drops from 3 to 2, and the next onLoadMore asks
            // for page 3 again.
            mIndex--;
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void refreshJobNotificatin(JobNotivicationData data) {
        // Same guard as in the error callback: after unbind there are no views to update.
        if (mRefreshLayout == null) {
            return;
        }
        // Logs the number of rows received, or 0 when data or its list is null.
        Log.d("suzeeee", (data != null && data.getData() != null ? data.getData().size() : 0) + "");
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
            // Clearing first means a null or empty response leaves the list empty, so the empty
            // view is shown below.
            messageDataallItemList.clear();
            // Load-more stays enabled only after a full page: 10 rows enable it, while 9 rows or a
            // null payload disable it.
            if (data != null && data.getData() != null && data.getData().size() >= pageSize) {
                mRefreshLayout.setEnableLoadmore(true);
            } else {
                mRefreshLayout.setEnableLoadmore(false);
            }
            if (data != null && data.getData() != null) {
                messageDataallItemList.addAll(data.getData());
                // setData runs only when rows arrived. notifyDataSetChangedWrapper runs either
                // way, so the list on screen follows the current data.
                adapter.setData(messageDataallItemList);
            }
            adapter.notifyDataSetChangedWrapper();

            if (messageDataallItemList.size() <= 0) {
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);

            } else {
                linEmptyView.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);

            }

        } else {
            // Load-more appends the new page to the rows already held. An empty page keeps the
            // earlier rows and switches load-more off.
            mRefreshLayout.finishLoadmore();
            if (data != null && data.getData() != null && data.getData().size() >= pageSize) {
                mRefreshLayout.setEnableLoadmore(true);
            } else {
                mRefreshLayout.setEnableLoadmore(false);
            }
            if (data != null && data.getData() != null) {
                messageDataallItemList.addAll(data.getData());
                adapter.setData(messageDataallItemList);
            }
            adapter.notifyDataSetChangedWrapper();
            if (messageDataallItemList.size() <= 0) {
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);

            } else {
                linEmptyView.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);

            }
        }

    }

    /**
     * Required by NotificationContract.View. This screen does nothing with the result.
     */
    @Override
    public void refreshRellaynfo(UserReallyIdcardBean userReallyIdcardBean) {

    }

    /**
     * Stops the spinner for the current kind of request, as the success and error callbacks also
     * do.
     */
    @Override
    public void requestJobNotificatinFinally() {
        if (mRefreshLayout == null) return;
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }

    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    @Override
    protected NotificationPresenter getPresenter() {
        // Returns a new NotificationPresenter tied to this view each time it is called.
        return new NotificationPresenter(_mActivity, this);
    }

    /**
     * Sends type "2" with the current page and limit. For example, the second load-more after a
     * refresh sends page 3 and limit 10.
     */
    private void requestJobInterviewNotification() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("clientId", ParamUtils.getClientId());
        requestMap.put("token", ParamUtils.getToken());
        requestMap.put("type", "2");
        requestMap.put("page", mIndex + "");
        requestMap.put("limit", pageSize + "");
        getPresenter().requestJobNotificationMessage(requestMap);
    }

}
