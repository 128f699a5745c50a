/*
 * Shows a paged, pull-to-refresh list of recommended company circles, opens a circle or article
 * from a row, and follows or unfollows a circle. onLazyInitView sets up the toolbar, refresh
 * layout and RecyclerView, then calls startRefresh, whose onRefresh loads page 1. onLoadMore loads
 * the next page, and the shared mIsRefresh flag tells the one list callback whether to replace or
 * append. Following first passes a login and phone-bind check; a RefreshUrl event carrying one of
 * the two request codes brings control back to refreshData, which retries the follow for
 * mFollowPosition. EventBus registration in onCreateView is paired with unregistering, ButterKnife
 * unbind and cancelling the list request in onDestroyView.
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
import com.bm.recruit.mvp.model.enties.platform.RecommendWorkCircleData;
import com.bm.recruit.mvp.model.enties.platform.RecommendWorkCircleList;
import com.bm.recruit.mvp.model.enties.platform.TopicCircleHasAttention;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.adapter.RecommendCircleListAdapter;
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
 * 推荐企业圈
 */

public class RecommendWorkCircleFragment extends BaseFragment {

    /**
     * These view fields are filled by the generated view binder during ButterKnife.bind and set
     * back to null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.fl_close)
    FrameLayout mFlColse;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.rv_details)
    RecyclerView mRvDetails;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    /**
     * Holds mDataList; its header-and-footer wrapper, not the adapter itself, is what the
     * RecyclerView displays.
     */
    private RecommendCircleListAdapter mCircleListAdapter;
    /**
     * Set by onRefresh or onLoadMore just before a list request and read in the callback to choose
     * between replacing and appending rows.
     */
    private boolean mIsRefresh;
    /**
     * Page number sent as "page"; reset to 1 on refresh, raised before each load-more and lowered
     * again if that request fails.
     */
    private int mIndex;
    /**
     * The same list instance is handed to the adapter; a refresh clears and refills it in place
     * rather than replacing it.
     */
    private List<RecommendWorkCircleData> mDataList;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * When scrolling stops, the back-to-top icon shows if the first visible row index is at least
     * this value; index 12 shows it, index 9 hides it.
     */
    private int topShowNeedNum = 10;
    /**
     * The most recent unfollow confirmation; each call to showCancleChoiceDialog replaces it, and
     * its two buttons dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Request codes passed to isLoginOrBind and matched again in refreshData to resume a follow
     * after login or binding.
     */
    public static final int toFollowLogin = 4449900;
    public static final int toFollwBind = 4449901;
    /**
     * Row whose follow button was last tapped; it is recorded before the guards, so a tap that
     * returns early still updates it.
     */
    private int mFollowPosition;
    /**
     * Row last opened as a circle detail; followStatus applies an UpdateFollowStatus event to this
     * row.
     */
    private int mClickItemPosition;

    public static RecommendWorkCircleFragment newInstance() {

        Bundle args = new Bundle();
        RecommendWorkCircleFragment fragment = new RecommendWorkCircleFragment();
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
        View view = inflater.inflate(R.layout.fragment_recommend_work_circle, container, false);
        ButterKnife.bind(this, view);
        // Registration happens here, so subscribers only receive events while the view exists;
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //初始化Toolbar
        initToolbar();
        initRefresh();
        initRecycleView();
        // startRefresh triggers the onRefresh listener installed by initRefresh, so that call must
        // come first for page 1 to load.
        mRefreshLayout.startRefresh();
    }

    private void initRecycleView() {
        mDataList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(_mActivity,
                LinearLayoutManager.VERTICAL, false);
        mRvDetails.setLayoutManager(mLinearLayoutManager);
        mCircleListAdapter = new RecommendCircleListAdapter(mRvDetails);
        // The header-and-footer wrapper is attached to the RecyclerView, and the data list is set
        // on the inner adapter afterwards.
        mRvDetails.setAdapter(mCircleListAdapter.getHeaderAndFooterAdapter());
        mCircleListAdapter.setData(mDataList);
        mCircleListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Fast repeat taps, a missing row or an empty circle id end the tap without
                // navigating.
                if (CommonUtils.isFastDoubleClick() || null == mDataList || null == mDataList.get(position)
                        || TextUtils.isEmpty(mDataList.get(position).getCircleId())) {
                    return;
                }
                // Remembered so a later UpdateFollowStatus event can update this row's follow
                // state.
                mClickItemPosition = position;
                Bundle mBundle = new Bundle();
                // The "type" value and the circle id are passed in a bundle for
                // PlatformForFragmentActivity to read.
                mBundle.putInt("type", 30);
                mBundle.putString("circle_id", mDataList.get(position).getCircleId());
                PlatformForFragmentActivity.newInstance(_mActivity, mBundle);

            }
        });
        mCircleListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the content and follow children are handled; taps on any other child id do
                // nothing.
                switch (childView.getId()) {
                    case R.id.tv_content:
                        if (CommonUtil.isFastDoubleClick() || null == mDataList || null == mDataList.get(position)
                                || TextUtils.isEmpty(mDataList.get(position).getArticleId())) {
                            return;
                        }

                        Bundle mBundle = new Bundle();
                        mBundle.putInt("type", 21);
                        mBundle.putString("article_id", mDataList.get(position).getArticleId());
                        PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
                        break;
                    case R.id.tv_follow:
                        mFollowPosition = position;
                        if (null == mDataList || null == mDataList.get(position)
                                || TextUtils.isEmpty(mDataList.get(position).getCircleId())) {
                            return;
                        }
                        // When the check returns false the tap stops here; the two request codes
                        // passed along are what refreshData later matches to retry the follow.
                        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toFollowLogin, toFollwBind)) {
                            return;
                        }
                        // An already joined circle asks for confirmation before unfollowing, while
                        // an unjoined one is followed at once with status "true".
                        if (mDataList.get(position).isJoin()) {

                            showCancleChoiceDialog(mDataList.get(position).getCircleId(), position);
                        } else {
                            joinInOrCancle("true", mDataList.get(position).getCircleId(), position);
                        }

                        break;

                }
            }
        });
        mRvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The icon is toggled only when scrolling comes to rest, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (null != mLinearLayoutManager) {
                        int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition >= topShowNeedNum) {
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
     * 是否关注公司
     *
     * @param circleId
     * @param position
     */
    private void showCancleChoiceDialog(final String circleId, final int position) {
        // A new builder and view are made on every call, so each confirmation gets fresh listeners
        // bound to this circleId and position.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(_mActivity, R.style.Dialog_Fullscreen);
        mBuilder.setCancelable(true);
        View mInflate = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_attention_cancle_choice, null);
        mInflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Confirming dismisses the dialog first, then sends status "false" to cancel the
                // follow.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                joinInOrCancle("false", circleId, position);
            }
        });
        mInflate.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        mBuilder.setView(mInflate);
        alertDialog = mBuilder.create();
        alertDialog.show();
        // Reports the shown dialog to the analytics instrumentation, like the VdsAgent.onClick
        // calls in the click handlers.
        VdsAgent.showDialog((Dialog) alertDialog);
    }

    /**
     * Sends status "true" to follow or "false" to unfollow the circle; the row is then updated
     * from the server's answer, not from the requested status. For example, following an unjoined
     * circle returns data true, so its row is marked joined, redrawn, and a success toast shows.
     */
    private void joinInOrCancle(String status, final String circleId, final int position) {
        Uri.Builder builder = Uri.parse("https://api.service-host.example/api/platform/v1/joinCircle").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("circle_id", circleId);
        builder.appendQueryParameter("status", status);
        // only the path is logged, the query carries the user token
        LogJoneUtil.d("url==", builder.build().getPath());
        TaskHelper<TopicCircleHasAttention, String> taskHelper = new TaskHelper<TopicCircleHasAttention, String>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "joinInOrCancle", Request.Method.GET, TopicCircleHasAttention.class));
        taskHelper.setCallback(new Callback<TopicCircleHasAttention, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog shown here is stopped first thing in onPostExecute, whatever
                // the result code.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code code, Exception exception, TopicCircleHasAttention topicCircleHasAttention, String s) {
                CustomProgressDialog.stopLoading();
                // Only SUCESS updates anything; other codes just close the loading dialog.
                switch (code) {
                    case SUCESS:
                        if (null == topicCircleHasAttention) {
                            return;
                        }
                        // A response whose status text differs from the R.string.sucess text
                        // leaves the row unchanged and shows no toast.
                        if (!TextUtils.equals(Res.getString(R.string.sucess), topicCircleHasAttention.status)) {
                            return;
                        }
                        // The row is looked up by circle id, since a refresh that replaces
                        // mDataList in the meantime could shift or remove the captured position.
                        int row = indexOfCircle(circleId);
                        // The toast shows even when the circle is no longer in the list and no row
                        // is updated.
                        if (topicCircleHasAttention.data) {
                            if (row >= 0) {
                                mDataList.get(row).setJoin(true);
                                mCircleListAdapter.notifyItemChangedWrapper(row);
                            }
                            ToastUtil("关注成功");
                        } else {
                            if (row >= 0) {
                                mDataList.get(row).setJoin(false);
                                mCircleListAdapter.notifyItemChangedWrapper(row);
                            }
                            ToastUtil("已取消关注");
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
     * Linear scan returning the index of the first row with this circle id, or -1; null rows are
     * skipped. With rows [A, null, B], id B gives 2 and id C gives -1.
     */
    private int indexOfCircle(String circleId) {
        for (int i = 0; i < mDataList.size(); i++) {
            RecommendWorkCircleData item = mDataList.get(i);
            if (null != item && TextUtils.equals(circleId, item.getCircleId())) {
                return i;
            }
        }
        return -1;
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        // ProgressLayout draws the pull-to-refresh indicator shown in the header.
        mRefreshLayout.setHeaderView(header);

        // 悬浮阴影
        mRefreshLayout.setFloatRefresh(true);

        // 禁止越界
        mRefreshLayout.setEnableOverScroll(false);
        //header高度
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        //bottom 高度
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        // The refresh layout measures its pull gestures against the RecyclerView set here.
        mRefreshLayout.setTargetView(mRvDetails);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts from page 1 and marks the next response as a
                // replacement.
                mIsRefresh = true;
                mIndex = 1;
                getRecommendList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // mIndex is incremented before the request and is rolled back when the request
                // fails, not when it returns empty.
                mIndex++;
                getRecommendList();
            }
        });
    }

    /*
     *  获取推荐列表
     */
    private void getRecommendList() {
        // Loads one page of up to 10 circles at page mIndex, sending the location parameters with
        // it. The request tag is the one cancelled in onDestroyView, so a pending list load is
        // dropped when the view goes.
        Uri.Builder builder = Uri.parse("https://api.service-host.example/api/plat/v2/community/companyCircleList").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("longitude", ParamUtils.getLongitude());
        builder.appendQueryParameter("latitude", ParamUtils.getLatitude());
        builder.appendQueryParameter("page",String.valueOf(mIndex));
        builder.appendQueryParameter("limit", "10");
        // only the path is logged, the query carries the user token
        Log.d("builder==", builder.build().getPath());
        TaskHelper<RecommendWorkCircleList, String> taskHelper = new TaskHelper<RecommendWorkCircleList, String>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getrecommendworkcircleList", Request.Method.GET, RecommendWorkCircleList.class));
        taskHelper.setCallback(new Callback<RecommendWorkCircleList, String>() {


            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, RecommendWorkCircleList recommendWorkCircleList, String s) {
                switch (code) {
                    case SUCESS:
                        // mRefreshLayout is null after unbind, so a response arriving after the
                        // view is destroyed stops here.
                        if(null == mRefreshLayout){
                            return;
                        }
                        // Only a non-empty page of circles counts as data; a null response, null
                        // data or an empty list goes to the else branch.
                        if (null != recommendWorkCircleList && null != recommendWorkCircleList.getData() &&
                                null != recommendWorkCircleList.getData().getCircle() && recommendWorkCircleList.getData().getCircle().size() > 0) {
                            if (mIsRefresh) {//下拉刷新
                                mDataList.clear();
                                mDataList.addAll(recommendWorkCircleList.getData().getCircle());
                                mCircleListAdapter.setData(mDataList);
                                mRefreshLayout.finishRefreshing();
                                // Load-more is enabled again here because an earlier empty page
                                // may have switched it off.
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {//上拉加载
                                mCircleListAdapter.addMoreData(recommendWorkCircleList.getData().getCircle());
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            // An empty page ends the indicator and turns load-more off, so paging
                            // stops until a refresh brings data again.
                            if (mIsRefresh) {
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // On failure the refresh or load-more indicator is finished, and
                        // a load-more's mIndex is rolled back.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (null == mRefreshLayout) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            // If load-more for page 3 fails, mIndex drops back to 2, so the next
                            // load-more asks for page 3 again.
                            mIndex--;
                            mRefreshLayout.finishLoadmore();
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

    @Subscribe
    public void refreshData(RefreshUrl mRefreshUrl) {
        // Only the two follow request codes are handled; other RefreshUrl values are ignored.
        switch (mRefreshUrl.getmValue()) {
            case toFollowLogin:
            case toFollwBind:
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toFollowLogin, toFollwBind)) {
                    return;
                }
                // After the login check passes, the list is refreshed from page 1, then the view
                // jumps to the saved follow row and the follow or unfollow choice is made again
                // for that row's current data.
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

    @Subscribe
    public void followStatus(UpdateFollowStatus mUpdateFollowStatus) {
        if (null != mUpdateFollowStatus) {
            // The event's follow state is applied to the row last opened with a circle click, then
            // only that row is redrawn.
            mDataList.get(mClickItemPosition).setJoin(mUpdateFollowStatus.isFollow());
            mCircleListAdapter.notifyItemChangedWrapper(mClickItemPosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the bound views, which is what the list callback checks to stop late
        // responses.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Cancels by the same tag used in getRecommendList.
        MyVolley.cancleQueue("getrecommendworkcircleList");

    }

    private void initToolbar() {
        // The toolbar title is set in code; the close frame acts as the back button.
        mTvTitle.setText("推荐企业圈");
        mFlColse.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                _mActivity.onBackPressed();
            }
        });
    }


    @OnClick(R.id.iv_home_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_top:
                if (null != mRvDetails) {
                    // The icon is hidden here directly instead of waiting for the scroll listener,
                    // whose idle check only runs when scroll state changes.
                    mRvDetails.scrollToPosition(0);
                    ViewUtils.setInVisible(mIvHomeTop);
                }
                break;
        }
    }


}
