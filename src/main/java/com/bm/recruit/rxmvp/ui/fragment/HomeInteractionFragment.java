/*
 * Shows a paged list of notification messages with pull-to-refresh and load-more, backed by a
 * NotificationPresenter. onLazyInitView wires up the list adapter and the refresh layout, and the
 * startRefresh call at the end of initRefresh sends the first request. Each refresh or load-more
 * sets isRefresh and mIndex, then requestJobInterviewNotification sends that page through the
 * presenter. The presenter reports back through refreshJobNotificatin,
 * requestJobNotificatinException and requestJobNotificatinFinally. Those callbacks read isRefresh
 * to decide whether to replace or extend messageDataallItemList, the one list shared with the
 * adapter, and which layout indicator to stop.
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

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.JobNotivicationData;
import com.bm.recruit.mvp.model.enties.platform.UserReallyIdcardBean;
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

public class HomeInteractionFragment extends BaseMvpFragment<NotificationPresenter> implements NotificationContract.View {
    @Bind(R.id.rv_message)
    RecyclerView rvMessage;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.lin_empty_view)
    LinearLayout linEmptyView;
    @Bind(R.id.tv_tips_content)
    TextView textView;

    private JoneBaseAdapter<JobNotivicationData.JobNotivicationItem> adapter;

    /**
     * Holds the loaded items across pages: a refresh clears it, load-more appends to it, and the
     * adapter is handed this same list after each response.
     */
    private List<JobNotivicationData.JobNotivicationItem> messageDataallItemList;

    /**
     * 1-based page number sent as the page parameter; a refresh resets it to 1, and load-more
     * advances it before requesting.
     */
    private int mIndex=1;
    /**
     * Items per page, and also the load-more threshold: a response with at least this many items
     * (10 of 10) enables load-more, while 7 of 10 is treated as the last page and disables it.
     */
    private int pageSize=10;
    /**
     * Tells the response callbacks which kind of request is in flight; the refresh listener sets
     * it just before each request.
     */
    private boolean isRefresh=true;
    public static HomeInteractionFragment newInstance(Bundle args) {
        HomeInteractionFragment doorRightsFragment = new HomeInteractionFragment();
        doorRightsFragment.setArguments(args);
        return doorRightsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homemessage_child;
    }

    @Override
    public void refreshRellaynfo(UserReallyIdcardBean data) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tvTitle.setText("系统消息");
        // The list is created before initRefresh, because its startRefresh begins the first
        // request, whose response fills this list.
        messageDataallItemList=new ArrayList<>();
        initRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rvMessage.setLayoutManager(layoutManager);
        // Each row shows title, content and creation time, and its rl_detaillayout child is
        // registered for clicks and long-clicks so that taps reach the item-child listener below.
        adapter = new JoneBaseAdapter<JobNotivicationData.JobNotivicationItem>(rvMessage, R.layout.adapter_homeinteraction_message) {

            @Override
            public void fillItemData(BGAViewHolderHelper viewHolderHelper, int position, final JobNotivicationData.JobNotivicationItem model) {
                viewHolderHelper.setItemChildLongClickListener(R.id.rl_detaillayout);
                viewHolderHelper.setItemChildClickListener(R.id.rl_detaillayout);
                viewHolderHelper.setText(R.id.tv_name, model.getTitle());
                viewHolderHelper.setText(R.id.tv_content, model.getContent());
                // createTime arrives as numeric text and is formatted down to the minute. An empty
                // value leaves tv_time as it was, and a non-numeric one makes Long.parseLong throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(model.getCreateTime())){
                    viewHolderHelper.setText(R.id.tv_time,CommonUtils.getStringByFormat(Long.parseLong(model.getCreateTime()),"yyyy-MM-dd HH:mm"));
                }
            }


        };
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                // Position i indexes the adapter's current data. Items without an article id do
                // nothing on click; others open PlatformForFragmentActivity with type 21 and that
                // id.
                if (TextUtils.isEmpty(adapter.getData().get(i).getArticleId())){
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putInt("type",21);
                bundle.putString("article_id",adapter.getData().get(i).getArticleId());
                PlatformForFragmentActivity.newInstance(_mActivity,bundle);
            }
        });
        rvMessage.setAdapter(adapter);
        mFlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
    }

    private void initRefresh(){

        mRefreshLayout.setHeaderView(new ProgressLayout(_mActivity));
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(rvMessage);
        // Both handlers only adjust the paging state and send a request; the layout indicator is
        // stopped later by the presenter's callbacks.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh=true;
                mIndex=1;
                requestJobInterviewNotification();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh=false;
                // Incremented before the request is sent; a failed load-more rolls it back, so
                // the next attempt asks for the same page again.
                mIndex++;
                requestJobInterviewNotification();
            }
        });
        // Shows the refresh header and fires onRefresh, which makes the first request for page 1.
        mRefreshLayout.startRefresh();
    }
    @Override
    protected NotificationPresenter getPresenter() {
        // Returns a new presenter bound to this view on every call, including the one made for
        // each request.
        return new NotificationPresenter(_mActivity, this);
    }

    @Override
    public void refreshJobNotificatin(JobNotivicationData noticeDetailsData) {

        // The views are null after unbind, so a response that arrives after the view is gone is
        // dropped here.
        if (mRefreshLayout==null){
            return;
        }
        Log.d("suzeeee",""+(noticeDetailsData!=null && noticeDetailsData.getData()!=null ? noticeDetailsData.getData().size() : 0));
        if (isRefresh){
            mRefreshLayout.finishRefreshing();
            // A refresh starts from an empty list, so a null response or null data leaves the
            // empty view showing.
            messageDataallItemList.clear();
            if (noticeDetailsData!=null && noticeDetailsData.getData()!=null && noticeDetailsData.getData().size()>=pageSize){
                mRefreshLayout.setEnableLoadmore(true);
            }else {
                mRefreshLayout.setEnableLoadmore(false);
            }
            if (noticeDetailsData!=null && noticeDetailsData.getData()!=null){
                messageDataallItemList.addAll(noticeDetailsData.getData());
                adapter.setData(messageDataallItemList);
            }

            adapter.notifyDataSetChangedWrapper();
            if (messageDataallItemList.size()<=0){
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            }else {
                linEmptyView.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);
            }
        }else {
            mRefreshLayout.finishLoadmore();
            // Load-more keeps the items already shown and appends the new page; a short page turns
            // load-more off.
            if (noticeDetailsData!=null && noticeDetailsData.getData()!=null && noticeDetailsData.getData().size()>=pageSize){
                mRefreshLayout.setEnableLoadmore(true);
            }else {
                mRefreshLayout.setEnableLoadmore(false);
            }
            if (noticeDetailsData!=null && noticeDetailsData.getData()!=null ){
                messageDataallItemList.addAll(noticeDetailsData.getData());
                adapter.setData(messageDataallItemList);
            }
            adapter.notifyDataSetChangedWrapper();

            if (messageDataallItemList.size()<=0){
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            }else {
                linEmptyView.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void requestJobNotificatinFinally() {
        if (mRefreshLayout==null)
        {
            return;
        }
        // Stops only the indicator for the current mode, using the same isRefresh flag as the
        // other two callbacks.
        if (isRefresh){
            mRefreshLayout.finishRefreshing();
        }else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void requestJobNotificatinException() {
        if (mRefreshLayout==null)
        {
            return;
        }
        showToast(Res.getString(R.string.networkfailure));
        if (isRefresh){
            mRefreshLayout.finishRefreshing();
            // A failed refresh shows the empty view only when no items are loaded; a failed
            // load-more leaves the list as it was.
            if (messageDataallItemList.size()<=0){
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            }
        }else {
            mIndex--;
            mRefreshLayout.finishLoadmore();
        }
    }




    @Override
    public void showToast(String toast) {
        ToastUtil(toast);
    }


    /**
     * Sends the current mIndex and pageSize as text. For example, after one load-more following a
     * fresh refresh, the map carries page 2 and limit 10.
     */
    private void requestJobInterviewNotification(){
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        map.put("type", "1");
        map.put("page", mIndex+"");
        map.put("limit", pageSize+"");
        getPresenter().requestJobNotificationMessage(map);
    }
}
