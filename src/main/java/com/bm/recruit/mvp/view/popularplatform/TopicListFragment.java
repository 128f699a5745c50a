/*
 * Shows a paged list of topic circles in a pull-to-refresh RecyclerView and opens a circle screen
 * when a row is tapped. Setup is deferred to onLazyInitView, which configures the refresh layout,
 * builds the adapter over a shared list and starts a refresh. Refresh and load-more both set
 * mIsRefresh and mIndex and then call getCircleList. The network callback reads those two fields
 * to decide whether to replace or append rows and which loading state to end. A scroll listener
 * shows a back-to-top button, and onViewClicked uses it to jump to the first row.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.TopicListData;
import com.bm.recruit.mvp.model.enties.platform.TopicListList;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.adapter.TopicListAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：热门话题/圈子
 */
public class TopicListFragment extends BaseFragment {

    @Bind(R.id.rv_topic_list)
    RecyclerView mRvTopicList;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;

    /**
     * True while the pending request is a pull-down refresh and false for load-more. It is set
     * before each request because the callback has no other way to tell which kind of response it
     * is handling.
     */
    private boolean mIsRefresh = true;
    private TopicListAdapter mListAdapter;
    private LinearLayoutManager mLayoutManager;
    private String mCircleType;
    /**
     * One-based page number sent as "page". Refresh resets it to 1, load-more adds one, and a
     * failed load-more subtracts one again.
     */
    private int mIndex = 1;
    /**
     * Rows that must be scrolled past before back-to-top shows. With a first visible position of
     * 10 the button appears; at 9 it is hidden.
     */
    private int topShowNeedNum = 10;//回到顶部时间组差值阀值

    /**
     * The same list instance is handed to the adapter, and each successful refresh clears and
     * refills it.
     */
    List<TopicListData> mTopicCircleList;

    public static TopicListFragment newInstance() {
        TopicListFragment fragment = new TopicListFragment();
        // A bundle is always set here, so getArguments() in onCreate is non-null for instances
        // made by this method.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentPagerItem.getPosition(getArguments());
        // Sent unchanged as the circle_type query parameter on every request.
        mCircleType = getArguments().getString("circle_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_list, container, false);
        // Binding goes through the generated ViewBinder; onDestroyView undoes it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Order matters: the listener and adapter must exist before startRefresh, because it fires
        // onRefresh, which fetches page 1 and writes into mTopicCircleList.
        initRefresh();
        initAdapter();
        mRefreshLayout.startRefresh();
    }


    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);

        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        // Pull gestures are tracked against the RecyclerView rather than the layout's first child.
        mRefreshLayout.setTargetView(mRvTopicList);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                getCircleList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mIndex += 1;
                getCircleList();
            }
        });
    }

    private void initAdapter() {
        mTopicCircleList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvTopicList.setLayoutManager(mLayoutManager);

        mListAdapter = new TopicListAdapter(mRvTopicList);
        mRvTopicList.setHasFixedSize(true);
        // The RecyclerView gets the header/footer wrapper, not mListAdapter itself.
        mRvTopicList.setAdapter(mListAdapter.getHeaderAndFooterAdapter());
        mListAdapter.setData(mTopicCircleList);


        mRvTopicList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is recomputed only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLayoutManager != null) {
                        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition >= topShowNeedNum) {
                            ViewUtils.setViewVisable(mIvHomeTop);
                        } else {
                            ViewUtils.setViewGone(mIvHomeTop);
                        }


                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Any failed guard (a fast double click, a missing entry or circle, or an empty
                // circle id) skips navigation silently.
                if (CommonUtils.isFastDoubleClick()) return;
                if (mTopicCircleList == null) return;
                if (mTopicCircleList.get(position) == null) return;
                if (mTopicCircleList.get(position).getCircle() == null) return;
                if (TextUtils.isEmpty(mTopicCircleList.get(position).getCircle().getId())) return;

                Bundle bundle = new Bundle();
                // The target activity receives type 30 and the chosen circle's id.
                bundle.putInt("type", 30);
                bundle.putString("circle_id", mTopicCircleList.get(position).getCircle().getId());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are null, which is why the network callback checks
        // mRefreshLayout before touching views.
        ButterKnife.unbind(this);
    }

    private void getCircleList() {
        // The query carries the device id, the stored token, the current page, a page size of 5
        // and the circle type; it is sent as POST, and the response is parsed into TopicListList.
        Uri.Builder builder = Uri.parse("https://api.app.example/api/platform/v1/cricleList").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("page", mIndex + "");
        builder.appendQueryParameter("limit", "5");
        builder.appendQueryParameter("circle_type", mCircleType);

        TaskHelper<TopicListList, String> mTaskHelper = new TaskHelper();
        mTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getTopicList", Request.Method.POST, TopicListList.class));
        mTaskHelper.setCallback(new Callback<TopicListList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int updateType, long current, long total, Object exdata) {
            }

            @Override
            public void onPostExecute(Code code, Exception exception, TopicListList result, String exdata) {
                switch (code) {
                    case SUCESS:
                        // The response can arrive after the view is gone; a null field means it
                        // was unbound, so the result is dropped.
                        if (mRefreshLayout == null) return;
                        // A non-empty page either replaces all rows on refresh or is appended on
                        // load-more.
                        if (result != null && result.getData().size() > 0) {
                            if (mIsRefresh) {
                                mTopicCircleList.clear();
                                mTopicCircleList.addAll(result.getData());
                                // Auto load-more is switched on only when a refresh returns more
                                // than 14 items. For example, 15 items turn it on, while 5 turn it
                                // off.
                                if (result.getData().size() > 14) {
                                    mRefreshLayout.setAutoLoadMore(true);
                                } else {
                                    mRefreshLayout.setAutoLoadMore(false);
                                }

                                mListAdapter.setData(mTopicCircleList);

                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                // Load-more appends through the adapter instead of rebuilding from
                                // mTopicCircleList.
                                mListAdapter.addMoreData(result.getData());

                                mRefreshLayout.setEnableLoadmore(true);
                                mRefreshLayout.finishLoadmore();
                            }
                        } else {
                            // An empty page ends whichever animation is running and disables
                            // load-more. Only a later non-empty response enables it again.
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

                        // The error message is shown before the view check, so it appears even
                        // when the views are already unbound.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mRefreshLayout == null) return;
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            // Undoes the increment from onLoadMore so the same page is requested
                            // again. If page 3 fails, mIndex returns to 2, and the next load-more
                            // asks for 3 again.
                            mIndex -= 1;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                }

            }
        });
        mTaskHelper.execute();
    }


    @OnClick(R.id.iv_home_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_top:
                if (mRvTopicList != null) {
                    // The button is hidden directly here instead of relying on the idle-state
                    // check in the scroll listener.
                    mRvTopicList.scrollToPosition(0);
                    ViewUtils.setViewGone(mIvHomeTop);
                }
                break;
        }
    }
}
