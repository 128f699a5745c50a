/*
 * Shows a paged, pull-to-refresh list of recommended worker circles and lets the user join or
 * leave a circle from its row. Views are bound in onCreateView. onLazyInitView then builds the
 * toolbar, refresh layout and list and starts the first refresh. Refresh and load-more both go
 * through getRecommendList, which reads mIsRefresh and mIndex to decide whether to replace or
 * append rows. Join and leave requests go through joinInOrCancle, which updates the matching row
 * of the shared mDataList. EventBus events resume a follow after login or binding and carry join
 * state back from the circle detail screen. onDestroyView undoes the binding and registration and
 * cancels the pending list request.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.UpdateFollowStatus;
import com.bm.recruit.mvp.model.enties.platform.RecomendFriendCircleList;
import com.bm.recruit.mvp.model.enties.platform.RecommendFriendCircleData;
import com.bm.recruit.mvp.model.enties.platform.TopicCircleHasAttention;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.adapter.RecommendFirendCircleListAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐工友圈
 */
public class RecommendFriendCircleFragment extends BaseFragment {


    /**
     * These six fields are filled when ButterKnife.bind runs in onCreateView and set back to null
     * in onDestroyView, so they can only be used between those calls.
     */
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.fl_close)
    FrameLayout mFlColse;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.rv_details)
    RecyclerView mRvDetails;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    /**
     * Given mDataList through setData. The click callbacks index mDataList directly with the
     * position the adapter reports.
     */
    private RecommendFirendCircleListAdapter mCircleListAdapter;
    /**
     * True for a pull-to-refresh request and false for load-more. The response handler reads it to
     * choose between replacing and appending rows, and between finishRefreshing and
     * finishLoadmore.
     */
    private boolean mIsRefresh;
    /**
     * Page number sent as the page parameter. It is reset to 1 on refresh, incremented on
     * load-more, and decremented when a load-more fails.
     */
    private int mIndex;
    private List<RecommendFriendCircleData> mDataList;
    private LinearLayoutManager mLinearLayoutManager;
    //第一个可见项达到该位置后显示回到顶部图标
    private int topShowNeedNum = 10;
    /**
     * Row whose follow button was tapped last. refreshData uses it to repeat the follow action
     * once login or binding completes.
     */
    private int mFollowPosition;
    /**
     * Request codes handed to isLoginOrBind and matched again in refreshData when a RefreshUrl
     * event carries one of them back.
     */
    public static final int toFollowLogin = 4450100;
    public static final int toFollwBind = 4450102;
    /**
     * The most recent leave-confirmation dialog. Its buttons dismiss it through this field.
     */
    private AlertDialog alertDialog;
    /**
     * Row last opened in the circle detail screen. followStatus writes the returned join state
     * into this row.
     */
    private int mClickItemPosition;

    /**
     * Creates the fragment with an empty argument bundle. It takes no parameters.
     */
    public static RecommendFriendCircleFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFriendCircleFragment fragment = new RecommendFriendCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_friend_circle, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refreshData and followStatus only
        // receive events while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Order matters: the refresh listener and the list with its adapter must exist before
     * startRefresh, because the refresh path calls getRecommendList and fills mDataList.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initRefresh();
        initRecycleView();
        mRefreshLayout.startRefresh();
    }

    private void initRecycleView() {
        mDataList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvDetails.setLayoutManager(mLinearLayoutManager);
        mCircleListAdapter = new RecommendFirendCircleListAdapter(mRvDetails);
        // The RecyclerView gets the adapter's header-and-footer wrapper, which is why row changes
        // are reported through notifyItemChangedWrapper later in this class.
        mRvDetails.setAdapter(mCircleListAdapter.getHeaderAndFooterAdapter());
        mCircleListAdapter.setData(mDataList);
        //工友圈列表子项的监听
        mCircleListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Ignores a second tap in quick succession so the detail screen is not opened
                // twice.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // A row without a circle id cannot be opened, so the click is dropped.
                if (mDataList == null || mDataList.get(position) == null || TextUtils.isEmpty(mDataList.get(position).getCircleId())) {
                    return;
                }
                // Remembered so followStatus can update this row when the detail screen reports a
                // new join state.
                mClickItemPosition = position;
                Bundle bundle = new Bundle();
                // The bundle passes a type code and the circle id to PlatformForFragmentActivity,
                // which is started through its newInstance.
                bundle.putInt("type", 30);
                bundle.putString("circle_id", mDataList.get(position).getCircleId());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
        //工友圈列表子控件的监听
        mCircleListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.tv_follow:
                        // Saved before the checks below so that a login or binding started by
                        // isLoginOrBind can resume on this row through refreshData.
                        mFollowPosition = position;
                        if (mDataList == null || mDataList.get(position) == null || TextUtils.isEmpty(mDataList.get(position).getCircleId())) {
                            return;
                        }
                        // When isLoginOrBind returns false, the follow stops here. refreshData
                        // takes it up again once a RefreshUrl event with one of the two request
                        // codes arrives.
                        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toFollowLogin, toFollwBind)) {
                            return;
                        }
                        // A joined row needs confirmation before leaving. An unjoined row joins at
                        // once with status true.
                        if (mDataList.get(position).isJoin()) {
                            //取消加入工友圈
                            showCancleChoiceDialog(mDataList.get(position).getCircleId(), position);
                        } else {
                            //加入工友圈
                            joinInOrCancle("true", mDataList.get(position).getCircleId(), position);
                        }
                        break;
                    case R.id.tv_content:
                        //跳转到帖子详情
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        // A content tap opens the article rather than the circle, so it needs an
                        // article id instead of a circle id.
                        if (mDataList == null || mDataList.get(position) == null || TextUtils.isEmpty(mDataList.get(position).getArticleId())) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // Uses the same launcher as the row click, with a different type code and
                        // the article id.
                        bundle.putInt("type", 21);
                        bundle.putString("article_id", mDataList.get(position).getArticleId());
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        break;
                }
            }
        });
        mRvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is only checked again when scrolling stops, not on every onScrolled
                // call.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLinearLayoutManager != null) {
                        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                        // Example: with topShowNeedNum at 10, a first visible position of 12 shows
                        // the back-to-top icon and 9 hides it.
                        if (firstVisibleItem >= topShowNeedNum) {
                            ViewUtils.setViewVisable(mIvHomeTop);
                        } else {
                            ViewUtils.setInVisible(mIvHomeTop);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 取消关注选择弹窗
     */
    private void showCancleChoiceDialog(String mCircleId, int position) {
        // The dialog is built from a custom layout and kept in alertDialog so both buttons can
        // dismiss it. Only the confirm button sends the leave request.
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity, R.style.Dialog_Fullscreen);
        builder.setCancelable(true);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_attention_cancle_choice, null);
        View mTvConfirm = view.findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // Sends status false for the same circle and row that were captured when the
                // dialog was opened.
                joinInOrCancle("false", mCircleId, position);
            }
        });
        View mTvCancle = view.findViewById(R.id.tv_cancle);
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
        // Reports the shown dialog to the GrowingIO agent, as the VdsAgent.onClick calls do for
        // clicks.
        VdsAgent.showDialog((Dialog) alertDialog);
    }

    /**
     * @param isFollow 是(true) 否(false) 关注
     */
    private void joinInOrCancle(String isFollow, String circleId, int position) {
        // A GET request carrying the session token from shared preferences and the circle id. The
        // status parameter carries the isFollow string unchanged.
        Uri.Builder builder = Uri.parse("https://api.example/api/platform/v1/joinCircle").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("circle_id", circleId);
        builder.appendQueryParameter("status", isFollow);
        LogJoneUtil.d("url==", builder.build().getPath());
        // TaskHelper runs the task and reports to the callback. onPreExecute shows the loading
        // dialog and onPostExecute handles the result.
        TaskHelper<TopicCircleHasAttention, String> taskHelper = new TaskHelper();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "joinInOrCancle", Request.Method.GET, TopicCircleHasAttention.class));
        taskHelper.setCallback(new Callback<TopicCircleHasAttention, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int currentProgress, long currentFileSize, long countFileSize, Object info) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TopicCircleHasAttention topicCircleHasAttention, String s) {
                // The loading dialog is closed before the switch, so it goes away on every result
                // code, including those the switch ignores.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (topicCircleHasAttention == null) {
                            return;
                        }
                        // Only a response whose status equals the success string resource counts.
                        // Anything else leaves the row unchanged.
                        if (!TextUtils.equals(Res.getString(R.string.sucess), topicCircleHasAttention.status)) {
                            return;
                        }
                        // position was captured when the click happened; the row is looked up
                        // again by circle id because a refresh may have changed mDataList since.
                        int index = findCirclePosition(circleId, position);
                        if (index < 0) {
                            return;
                        }
                        // The row's join flag follows the server's data value, not the status that
                        // was requested, so the list shows what the server reports.
                        if (topicCircleHasAttention.data) {
                            //已经关注
                            mDataList.get(index).setJoin(true);
                            mCircleListAdapter.notifyItemChangedWrapper(index);
                            ToastUtil("关注成功");
                        } else {
                            //取消关注
                            mDataList.get(index).setJoin(false);
                            mCircleListAdapter.notifyItemChangedWrapper(index);
                            ToastUtil("已取消关注");
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Returns position if that row still holds circleId, otherwise the first row with that id, or
     * -1 if there is none. Example: if a refresh moved the circle from row 3 to row 5, a call with
     * position 3 fails the first check and the loop returns 5.
     */
    private int findCirclePosition(String circleId, int position) {
        if (position >= 0 && position < mDataList.size() && mDataList.get(position) != null
                && TextUtils.equals(circleId, mDataList.get(position).getCircleId())) {
            return position;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) != null && TextUtils.equals(circleId, mDataList.get(i).getCircleId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sets up the header, heights and target view of the refresh layout. It maps pull-down and
     * pull-up onto getRecommendList, setting mIsRefresh and mIndex first because the response
     * handler reads them.
     */
    private void initRefresh() {
        final ProgressLayout headerView = new ProgressLayout(_mActivity);//新建一个HeadView，默认实现了IHeaderView接口
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRvDetails);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always starts again at page 1, so its response replaces the whole
                // list.
                mIsRefresh = true;
                mIndex = 1;
                getRecommendList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The page is incremented before the request and rolled back on failure, so a
                // failed load-more asks for the same page next time.
                mIndex++;
                getRecommendList();
            }
        });
    }

    /**
     * 获取推荐工友圈列表
     */
    private void getRecommendList() {
        // Requests page mIndex of the recommended circle list, authenticated with the app key,
        // client id and token from ParamUtils.
        Uri.Builder builder = Uri.parse("https://api.example/api/plat/v2/community/workCircleList").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("page", String.valueOf(mIndex));
        // The page size is 10. An empty or missing page turns load-more off further below.
        builder.appendQueryParameter("limit", "10");
        Log.d("builder==", builder.build().getPath());
        TaskHelper<RecomendFriendCircleList, String> taskHelper = new TaskHelper<>();
        // The tag getrecommendworkcircleList is what onDestroyView passes to MyVolley.cancleQueue
        // to drop this request.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getrecommendworkcircleList", Request.Method.GET, RecomendFriendCircleList.class));
        taskHelper.setCallback(new Callback<RecomendFriendCircleList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int currentProgress, long currentFileSize, long countFileSize, Object info) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, RecomendFriendCircleList recomendFriendCircleList, String s) {

                switch (code) {
                    case SUCESS:
                        // unbind nulls mRefreshLayout, so a response that arrives after the view
                        // is gone is dropped here.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        // A non-empty page replaces the rows on refresh or is appended on
                        // load-more. In both cases load-more stays enabled for the next page.
                        if (recomendFriendCircleList != null && recomendFriendCircleList.getData() != null && recomendFriendCircleList.getData().size() > 0) {
                            //刷新或者第一次打开
                            if (mIsRefresh) {
                                mDataList.clear();
                                mDataList.addAll(recomendFriendCircleList.getData());
                                mCircleListAdapter.setData(mDataList);
                                //结束刷新
                                mRefreshLayout.finishRefreshing();
                                //列表滑到底部后需要还原
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                //加载更多
                                mCircleListAdapter.addMoreData(recomendFriendCircleList.getData());
                                //结束刷新
                                mRefreshLayout.finishLoadmore();
                                //列表滑到底部后需要还原
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            // An empty or missing page means there is no more data. Load-more is
                            // switched off until a later non-empty page turns it back on.
                            if (mIsRefresh) {
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                        }
                        break;
                    // On FAIL or EXCEPTION the refresh or load-more indicator is finished here.
                    case FAIL:
                    case EXCEPTION:
                        // The toast is shown before the null check, so it also appears if the view
                        // is already gone.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mRefreshLayout != null) {
                            if (mIsRefresh) {
                                mRefreshLayout.finishRefreshing();
                            } else {
                                mIndex--;
                                mRefreshLayout.finishLoadmore();
                            }
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Handles the RefreshUrl event sent after login or binding; only the two follow request codes
     * are acted on. It checks isLoginOrBind again, starts a list refresh, scrolls to
     * mFollowPosition and repeats the follow on that row. A joined row asks for confirmation; an
     * unjoined row sends status true.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        int value = refreshUrl.getmValue();
        switch (value) {
            case toFollowLogin:
            case toFollwBind:
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toFollowLogin, toFollwBind)) {
                    return;
                }
                //已经登录，停留在本页。重新刷新一次数据,刷新中
                mRefreshLayout.startRefresh();
                mRvDetails.scrollToPosition(mFollowPosition);
                if (mDataList.get(mFollowPosition).isJoin()) {
                    showCancleChoiceDialog(mDataList.get(mFollowPosition).getCircleId(), mFollowPosition);
                } else {
                    joinInOrCancle("true", mDataList.get(mFollowPosition).getCircleId(), mFollowPosition);
                }
                break;
        }
    }

    /**
     * Applies the join state reported by the circle detail screen to the row at
     * mClickItemPosition, the row that opened that screen. A null event is ignored.
     */
    @Subscribe
    public void followStatus(UpdateFollowStatus followStatus) {
        //工友圈详情通知列表是否需要更新
        if (followStatus != null) {
            mDataList.get(mClickItemPosition).setJoin(followStatus.isFollow());
            mCircleListAdapter.notifyItemChangedWrapper(mClickItemPosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the list response handler checks
        // mRefreshLayout for null.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Cancels pending list requests by the tag used in getRecommendList.
        MyVolley.cancleQueue("getrecommendworkcircleList");
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        mTvTitle.setText("推荐工友圈");
        // The close button calls the activity's onBackPressed, so it leaves this screen the same
        // way the back key does.
        mFlColse.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                _mActivity.onBackPressed();
            }
        });
    }

    /**
     * Also wired through the view binder's debouncing listener on the same id. It jumps to row 0
     * and hides the icon directly, instead of waiting for the idle-state check in the scroll
     * listener.
     */
    @OnClick(R.id.iv_home_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_top:
                if (mRvDetails != null) {
                    mRvDetails.scrollToPosition(0);
                    ViewUtils.setInVisible(mIvHomeTop);
                }
                break;
        }
    }
}
