/*
 * Shows a paged list of the user's finished application notices with pull-to-refresh and
 * load-more. Views are bound in onCreateView, and onLazyInitView configures the refresh layout and
 * adapter, then calls startRefresh, which triggers the first load. The refresh listener sets
 * isRefresh and mindex before calling getUsermessage; the network callback reads isRefresh to
 * decide between replacing and appending rows and which indicator to finish, and on failure it
 * rolls back mindex. Tapping a row posts a StartBrotherEvent carrying a details fragment for that
 * notice.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.adapter.HomeTwoMessageAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.StartBrotherEvent;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.model.task.GetUserMessageTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserResumeHaveOverInterViewFragment extends BaseFragment {
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.rv_content) RecyclerView rvContent;
    @Bind(R.id.refresh) TwinklingRefreshLayout refreshLayout;
    /**
     * Its data list is the same mList instance that a refresh clears and refills.
     */
    private HomeTwoMessageAdapter homeTwoMessageAdapter;
    private List<UserNoticeCenter> mList;
    /**
     * True while the latest request came from pull-to-refresh, false for load-more; written before
     * each request and read when its response arrives.
     */
    private boolean isRefresh;
    /**
     * Page number of the last requested page: 1 after a refresh, plus one per load-more, minus one
     * when a load-more fails.
     */
    private int mindex;

    public static UserResumeHaveOverInterViewFragment newInstance() {
        Bundle args = new Bundle();
        UserResumeHaveOverInterViewFragment fragment = new UserResumeHaveOverInterViewFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_resume_have_over_inter_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs in onLazyInitView rather than onCreateView, so setup and the first request wait
        // until the base fragment's lazy init fires.
        initToolbarMenu(toolbar);
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(80);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        refreshLayout.setMaxBottomHeight(80);
        // Tells the refresh layout which child scrolls, so it can tell when the list has reached
        // its top or bottom.
        refreshLayout.setTargetView(rvContent);
        mList = new ArrayList<>();
        homeTwoMessageAdapter = new HomeTwoMessageAdapter(rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        homeTwoMessageAdapter.setData(mList);
        // The RecyclerView gets the adapter's header-and-footer wrapper, not the adapter itself.
        rvContent.setAdapter(homeTwoMessageAdapter.getHeaderAndFooterAdapter());
        homeTwoMessageAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // The click position indexes the adapter's current data, so it refers to the same
                // row that was drawn.
                EventBus.getDefault().post(new StartBrotherEvent(UserMessageDetails.newInstance(homeTwoMessageAdapter.getData().get(i))));
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always restarts from page 1, so later load-more calls count on from
                // there.
                mindex = 1;
                getUsermessage(1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                // After a refresh mindex is 1, so the first load-more asks for page 2 and the next
                // for page 3.
                mindex++;
                getUsermessage(mindex);
            }
        });
        // Starting the refresh calls onRefresh above, so the first page loads without user action.
        refreshLayout.startRefresh();

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    private void getUsermessage(int mIndex) {
       Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v7/notice/applyListFull").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getActivity()));
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        //finish true  已完成
        builder.appendQueryParameter("finish", "true");
        builder.appendQueryParameter("page", mIndex+"");
        // Each page holds at most 15 notices; the page number comes from the caller.
        builder.appendQueryParameter("limit", "15");
        Log.d("usersssss", builder.toString());
        TaskHelper taskHelper = new TaskHelper();
        // The task is sent as a GET and tagged "getUserNotice"; TaskHelper runs it and passes the
        // parsed list to the callback below.
        taskHelper.setTask(new GetUserMessageTask(_mActivity, "getUserNotice", builder, Request.Method.GET));
        taskHelper.setCallback(new Callback<List<UserNoticeCenter>, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, List<UserNoticeCenter> result, String name) {

                // After onDestroyView the bound fields are null, so a late response is dropped
                // instead of touching a destroyed view.
                if (refreshLayout == null) {
                    return;
                }
                switch (code) {
                    case SUCESS:
                        // A successful but null or empty result leaves the list unchanged, yet the
                        // indicator below is still finished.
                        if ((result != null) && !(result.isEmpty())) {
                            if (isRefresh) {
                                refreshLayout.setAutoLoadMore(true);
                                // A refresh replaces everything: clear, add the new page, and hand
                                // the list to the adapter again; it also turns automatic load-more
                                // back on.
                                mList.clear();

                                mList.addAll(result);
                                homeTwoMessageAdapter.setData(mList);
                            } else {
                                // A load-more appends the new page to the rows already shown.
                                homeTwoMessageAdapter.addMoreData(result);
                                if (result.isEmpty()) {
                                    refreshLayout.setAutoLoadMore(false);
                                }
                            }

                        }

                        // Only the indicator that started this request is finished, chosen by
                        // isRefresh.
                        if (isRefresh) {
                            refreshLayout.finishRefreshing();
                        } else {
                            refreshLayout.finishLoadmore();
                        }
                        break;
                    case EXCEPTION:
                    // On failure a toast is shown and the indicator that started the request is
                    // finished; a failed load-more gives back its page number.
                    case FAIL:
                        if (isRefresh) {
                            refreshLayout.finishRefreshing();
                        } else {
                            // If page 3 fails, mindex goes back to 2, so the next load-more asks
                            // for page 3 again.
                            mindex--;
                            refreshLayout.finishLoadmore();
                        }


                        // The same network-failure message is shown for both the FAIL and
                        // EXCEPTION codes.
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object tag) {

            }
        });
        // Starts the request; nothing from the callback has run when this returns.
        taskHelper.execute();
    }
}
