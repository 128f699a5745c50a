/*
 * Lets the user pick one circle category from a list fetched from a remote endpoint and hands the
 * choice back through CircleClassifyCallBack before closing. Lazy init sets up the recycler and
 * adapter over circleCategoryDataArrayList, configures the refresh layout and starts a refresh.
 * Every refresh or load-more calls requestCircleCategoryDatas, which replaces the whole list on
 * success. Tapping a row toggles its checked flag and clears all the others. Tapping publish scans
 * the list for the checked item and passes it, or null, to the callback, then goes back.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.CircleCategoryData;
import com.bm.recruit.mvp.model.enties.platform.TopicCircleTypesList;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.adapter.CircleClassifyDataAdapter;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleClassifyFragment extends BaseFragment {
    @Bind(R.id.publish)
    TextView tvPublish;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private CircleClassifyDataAdapter circleClassifyDataAdapter;

    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Read by the callback to choose between finishRefreshing and finishLoadmore for the request
     * that just returned.
     */
    private boolean mIsRefresh = true;
    /**
     * Shared by the adapter, the row toggle and the publish scan; it is refilled in place with
     * clear and addAll, so the adapter keeps holding the same list.
     */
    private ArrayList<CircleCategoryData> circleCategoryDataArrayList = new ArrayList<CircleCategoryData>();
    /**
     * Set only by newInstance; when it is null, publish just closes the screen without reporting a
     * choice.
     */
    private CircleClassifyCallBack mCircleClassifyCallBack;

    public static CircleClassifyFragment newInstance(CircleClassifyCallBack mCircleClassifyCallBack) {
        CircleClassifyFragment fragment = new CircleClassifyFragment();
        fragment.mCircleClassifyCallBack = mCircleClassifyCallBack;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.publish, R.id.rl_back})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Rapid repeat taps return here before either button acts.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.publish:
                if (mCircleClassifyCallBack != null) {
                    // The loop keeps the last checked item it finds; the row toggle leaves at most
                    // one item checked, so null means no category was chosen.
                    CircleCategoryData checkData = null;
                    for (int i = 0; i < circleCategoryDataArrayList.size(); i++) {
                        if (circleCategoryDataArrayList.get(i).isChecked()) {
                            checkData = circleCategoryDataArrayList.get(i);
                        }
                    }
                    mCircleClassifyCallBack.CircleClassifySeleted(checkData);
                }
                // The screen closes after publish whether or not a callback was set or a category
                // was checked.
                _mActivity.onBackPressed();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_classify, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        initRefresh();
        // initView must run first, because this refresh sends a request whose success path calls
        // notifyDataSetChanged on the adapter created there.
        mRefreshLayout.startRefresh();

    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        ProgressLayout progressLayout = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(progressLayout);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        /*设置头部的高度*/
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        /*设置底部的高度*/
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(recyclerview);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                                                @Override
                                                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                                                    super.onRefresh(refreshLayout);
                                                    mIsRefresh = true;
                                                    requestCircleCategoryDatas();
                                                }

                                                @Override
                                                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                                                    super.onLoadMore(refreshLayout);
                                                    // Load-more calls the same unpaged request, so it
                                                    // reloads the full list rather than adding to it.
                                                    mIsRefresh = false;
                                                    requestCircleCategoryDatas();
                                                }
                                            }

        );
    }


    /**
     * 请求圈子分类
     */
    private void requestCircleCategoryDatas() {
        // The category list is fetched by GET with no query parameters.
        Uri uri = Uri.parse("https://api.service.example/api/platform/v1/queryCategoryList");
        Uri.Builder builder = uri.buildUpon();
        //创建一个新的Task任务
        TaskHelper<TopicCircleTypesList, String> mTaskHelper = new TaskHelper<>();
        mTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestCircleCategoryDatas", Request.Method.GET, TopicCircleTypesList.class));
        mTaskHelper.setCallback(new Callback<TopicCircleTypesList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TopicCircleTypesList topicCircleTypesList, String s) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // The toast comes before the view check, so it is shown even when the
                        // layout has already been unbound.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // mRefreshLayout is null once ButterKnife.unbind has run in onDestroyView;
                        // returning keeps a late response away from released views.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mRefreshLayout.finishLoadmore();
                        }
                        // Load-more is switched off after every response, since each request
                        // already returns the whole list.
                        mRefreshLayout.setEnableLoadmore(false);
                        break;
                    case SUCESS:
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mRefreshLayout.finishLoadmore();
                        }
                        mRefreshLayout.setEnableLoadmore(false);
                        /*刷新列表数据*/
                        if (topicCircleTypesList != null && topicCircleTypesList.getResponseKey() != null) {
                            // Replacing the items discards any earlier selection, because the
                            // checked flag lives on the item objects.
                            circleCategoryDataArrayList.clear();
                            List<CircleCategoryData> responseKey = topicCircleTypesList.getResponseKey();
                            circleCategoryDataArrayList.addAll(responseKey);
                            circleClassifyDataAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });
        mTaskHelper.execute();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        circleClassifyDataAdapter = new CircleClassifyDataAdapter(recyclerview);
        // Tells the RecyclerView that content changes do not alter its own size.
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(circleClassifyDataAdapter);
        // The adapter gets the shared list while it is still empty; later refreshes fill it and
        // notify.
        circleClassifyDataAdapter.setData(circleCategoryDataArrayList);

        circleClassifyDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Toggle rule: for rows 0 to 2 with row 1 checked, tapping row 1 leaves none
                // checked, and tapping row 2 checks row 2 and unchecks row 1.
                for (int i = 0; i < circleCategoryDataArrayList.size(); i++) {
                    if (i != position) {
                        circleCategoryDataArrayList.get(i).setChecked(false);
                    } else {
                        if (circleCategoryDataArrayList.get(i).isChecked()) {
                            circleCategoryDataArrayList.get(i).setChecked(false);
                        } else {
                            circleCategoryDataArrayList.get(i).setChecked(true);
                        }
                    }
                }
                circleClassifyDataAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Implemented by whoever opens this screen to receive the chosen category, or null when none
     * was chosen.
     */
    public interface CircleClassifyCallBack {
        void CircleClassifySeleted(CircleCategoryData circleCategoryData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, which is why the request callback checks
        // mRefreshLayout before using it.
        ButterKnife.unbind(this);
    }
}
