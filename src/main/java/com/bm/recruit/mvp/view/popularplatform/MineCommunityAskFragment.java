/*
 * Shows a paged vertical list of AskInfo entries for the stored token, with pull-to-refresh and
 * load-more. Views are bound in onCreateView, and onLazyInitView then builds the adapter and the
 * refresh layout, whose startRefresh sends the first request for page 1. Each request carries the
 * token, the device id, a page size of 15 and pageIndex. Its callback replaces the rows after a
 * refresh or appends them after a load-more. pageIndex and isRefresh are shared by the refresh
 * listener and that callback, so the callback reads the values set by the gesture that started the
 * request.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.AskInfo;
import com.bm.recruit.mvp.model.enties.platform.CommunityAsk;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：我的问答
 */

public class MineCommunityAskFragment extends BaseFragment {

    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    /**
     * Created in initRecycleView. The network callback checks it for null before use.
     */
    private JoneBaseAdapter<AskInfo> mAdapter;
    /**
     * List handed to the adapter on a refresh, where it is cleared and refilled with the first
     * page. Load-more pages go straight to the adapter through addMoreData and are not added here.
     */
    private List<AskInfo> mDatas = new ArrayList<>();
    /**
     * True while the request in flight came from pull-to-refresh, false for load-more. The
     * callback uses it to pick finishRefreshing or finishLoadmore, to choose between replacing and
     * appending, and to decide whether to roll back pageIndex.
     */
    private boolean isRefresh;
    /**
     * Sent as the page query parameter. It starts at 0, but onRefresh sets it to 1 before the
     * first request, so numbering begins at 1.
     */
    private int pageIndex;

    public static MineCommunityAskFragment newInstance() {
        return new MineCommunityAskFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_ask_mine, container, false);
        // Fills the @Bind fields through the ViewBinder. They stay non-null until
        // ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Setup runs from this BaseFragment hook rather than from onCreateView, so the adapter,
        // refresh header and first request are created when the hook fires.
        initView();
    }

    private void initView() {
        // initRecycleView runs first so that mAdapter exists when the result of the first refresh
        // arrives.
        initRecycleView();
        initRefresh();
    }

    private void initRecycleView() {

        // The anonymous subclass only forwards each row's holder and model to setItemData.
        mAdapter = new JoneBaseAdapter<AskInfo>(recyclerView, R.layout.adapter_mine_ask) {
            @Override
            public void fillItemData(final BGAViewHolderHelper helper, int position, final AskInfo model) {
                setItemData(helper,model);
            }
        };
        mAdapter.setData(mDatas);
        final LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Copies five text fields of one AskInfo into a row of adapter_mine_ask. A null model is
     * skipped and the row's views are left as they were.
     */
    private void setItemData(BGAViewHolderHelper helper, AskInfo model) {
        if (model == null) return;
        helper.setText(R.id.tv_ask_ask,model.getIntroduction());
        helper.setText(R.id.tv_answer_content,model.getContent());
        helper.setText(R.id.tv_answer_company, model.getAbbreviation());
        helper.setText(R.id.tv_answer_position, model.getJob_type());
        helper.setText(R.id.tv_answer_date, model.getCreate_time());
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        // Load-more starts disabled and is switched on only by the callback, after a successful
        // response.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        //单位ｄｐ
        refreshLayout.setHeaderHeight(100);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        /*设置底部view的最大滚动手势*/
        refreshLayout.setMaxBottomHeight(80);
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts at page 1, so a failed refresh needs no page rollback.
                pageIndex = 1;
                isRefresh = true;
                getMineAskList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // pageIndex is advanced before the request, and the callback rolls it back on
                // failure so the same page is asked for again. Example: after page 2, load-more
                // sets 3; if that fails, pageIndex returns to 2 and the next load-more asks for 3
                // again.
                pageIndex++;
                isRefresh = false;
                getMineAskList();
            }
        });
        // Starts a refresh at once; it goes through onRefresh above and sends the first request.
        refreshLayout.startRefresh();
    }

    /**
     * Builds a GET request from the stored token, device id, limit 15 and pageIndex, and has it
     * parsed into CommunityAsk. TaskHelper runs the task and reports to the callback, which
     * updates the list.
     */
    private void getMineAskList() {
        TaskHelper helper = new TaskHelper<>();
        Uri.Builder bulder = Uri.parse("https://api.example/api/platform/v1/myQuest").buildUpon();
        bulder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        bulder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        bulder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        bulder.appendQueryParameter("limit", "15");
        bulder.appendQueryParameter("page", pageIndex+"");
        // getPath drops the query string, so the token is not written to the log.
        LogJoneUtil.d("url==getMineAskList>", bulder.build().getPath());
        // The name given to the task is the same string that onDestroyView passes to
        // MyVolley.cancleQueue.
        JoneBaseRequestTask getMineAskList = new JoneBaseRequestTask(_mActivity, bulder, "getMineAskList", Request.Method.GET, CommunityAsk.class);
        helper.setTask(getMineAskList);
        helper.setCallback(new Callback<CommunityAsk, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception ex, CommunityAsk result, String tag) {
                // The spinner is stopped first, for every result code, using isRefresh to match
                // the gesture that started the request. refreshLayout is null if the view was
                // unbound before the reply came.
                if (isRefresh) {
                    if (refreshLayout != null)
                        refreshLayout.finishRefreshing();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadmore();
                }
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        if (!isRefresh)
                            pageIndex--;
                        // Only EXCEPTION and FAIL show a toast.
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        // A missing body, or a status other than the sucess string, rolls back the
                        // page like a failure but shows no toast.
                        if (result == null || result.data == null) {
                            if (!isRefresh)
                                pageIndex--;
                            return;
                        }
                        if (!TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                            if (!isRefresh)
                                pageIndex--;
                            return;
                        }
                        // There are four outcomes. A refresh with rows replaces the list. A
                        // load-more with rows appends them. A refresh with no rows clears the list
                        // and still enables load-more. A load-more with no rows disables load-more
                        // and keeps the advanced pageIndex.
                        int count = result.data.size();
                        if (count > 0) {
                            if (isRefresh) {
                                // The loading layout is set to status 0 when a refresh returns
                                // rows and to status 1 when it returns none.
                                ll_loading.setStatus(0);
                                mDatas.clear();
                                mDatas.addAll(result.data);
                                if (mAdapter != null)
                                    mAdapter.setData(mDatas);
                                if (refreshLayout != null)
                                    refreshLayout.setEnableLoadmore(true);
                            } else {
                                if (mAdapter != null)
                                    mAdapter.addMoreData(result.data);
                                if (refreshLayout != null)
                                    refreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            if (isRefresh) {
                                ll_loading.setStatus(1);
                                mDatas.clear();
                                if (mAdapter != null)
                                    mAdapter.setData(mDatas);
                                if (refreshLayout != null)
                                    refreshLayout.setEnableLoadmore(true);
                            } else {
                                if (refreshLayout != null)
                                    refreshLayout.setEnableLoadmore(false);
                            }
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the callback checks refreshLayout for
        // null. The pending request is then cancelled by its task name.
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("getMineAskList");
    }
}
