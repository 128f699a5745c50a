/*
 * Shows a paged, pull-to-refresh list of training schools and opens a school's web page when a row
 * is tapped. onLazyInitView sets up the refresh layout and the list adapter, then starts a
 * refresh. Each refresh or load-more sets mIsRefresh and mIndex and then calls getInstitutionList,
 * whose callback reads those two fields to decide whether to replace or append the rows and which
 * refresh animation to finish. A scroll listener shows a back-to-top button once the list has
 * moved far enough down, and onDestroyView unbinds the views and cancels the pending list request.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.bm.recruit.mvp.model.enties.platform.TrainingInstitutionData;
import com.bm.recruit.mvp.model.enties.platform.TrainingInstitutionList;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.TrainingInstitutionAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainingInstitutionFragment extends BaseFragment {

    @Bind(R.id.rv_institution_list)
    RecyclerView mRvInstitutionList;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    private TrainingInstitutionAdapter mInstitutionAdapter;
    /**
     * Backing rows for the adapter, created in initAdapter; a successful refresh replaces its
     * contents and item clicks index into it.
     */
    private List<TrainingInstitutionData> mInstitutionList;
    // 是否是刷新 刷新：true 加载更多false
    private boolean mIsRefresh = true;
    /**
     * Page number sent as pageNumber: a refresh resets it to 1 and each load-more raises it by
     * one, so the first load-more asks for page 2.
     */
    private int mIndex;//页数

    /**
     * No arguments are read by this fragment; the bundle is empty.
     */
    public static TrainingInstitutionFragment newInstance() {
        TrainingInstitutionFragment fragment = new TrainingInstitutionFragment();
        Bundle args = new Bundle();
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
        View view=inflater.inflate(R.layout.fragment_training_institution,container,false);
        // Binding here fills the fields that initRefresh and initAdapter use later in
        // onLazyInitView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The list and adapter must exist before the refresh starts, because that refresh leads to
        // a request whose callback clears and fills mInstitutionList and calls the adapter.
        initRefresh();
        initAdapter();
        mRefreshLayout.startRefresh();

    }

    //自定义下滑加载的头部
    private void initRefresh() {
        // The header is built from _mActivity, so this runs only after the fragment is attached.
        ProgressLayout mHeader=new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(mHeader);
        mRefreshLayout.setFloatRefresh(true);//浮动的头部
        mRefreshLayout.setEnableOverScroll(false);//是否启用越界二次展开功能,就是回弹,最大是headerHeight和bottomHeight
        //控制刷新头部的高度
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRvInstitutionList);//设置下拉刷新监听事件
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always asks for the first page again, discarding how far load-more had
                // paged.
                super.onRefresh(refreshLayout);
                //  刷新
                mIsRefresh = true;
                mIndex = 1;
                getInstitutionList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //加载更多
                mIsRefresh = false;
                // Incremented before the request; a failed load-more steps the index back, so
                // the next load-more asks for the same page again.
                mIndex++;
                getInstitutionList();
            }
        });
    }

    private LinearLayoutManager mLayoutManager;
    /**
     * Row position at or past which the back-to-top button is shown.
     */
    private int topShowNeedNum=10;
    private void initAdapter() {
        mInstitutionList = new ArrayList<>();
        mLayoutManager=new LinearLayoutManager(_mActivity, OrientationHelper.VERTICAL,false);
        mRvInstitutionList.setLayoutManager(mLayoutManager);

        mInstitutionAdapter = new TrainingInstitutionAdapter(mRvInstitutionList);
        // The RecyclerView gets the adapter's header-and-footer wrapper, while data is still set
        // on mInstitutionAdapter itself.
        mRvInstitutionList.setAdapter(mInstitutionAdapter.getHeaderAndFooterAdapter());
        mInstitutionAdapter.setData(mInstitutionList);

        mRvInstitutionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is updated only when scrolling stops, not on every scroll step, so
                // the button changes at most once per fling or drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (null != mLayoutManager) {
                        //获取第一个可见的位置
                        int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                        // For example, if row 12 is first on screen when scrolling stops, 12 >= 10
                        // and the button shows; with row 3 on top it is hidden.
                        if (firstVisibleItem >= topShowNeedNum) {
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

        mInstitutionAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The tapped position is used directly as an index into mInstitutionList.
                TrainingInstitutionData institutionData=mInstitutionList.get(position);
                if (institutionData!=null&&institutionData.getEduTrainingSchool()!=null){
                    // Rows without a school object are ignored; otherwise the school's id goes in
                    // as courseId together with the app key, token, client id and branch id from
                    // ParamUtils.
                    String url="https://life-web.example/education/views/agency_homepage.html"+"?appSource=android"
                            + "&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken()
                            + "&clientId=" + ParamUtils.getClientId()+"&courseId="+institutionData.getEduTrainingSchool().getId()+"&branchId="+ParamUtils.getBranchId();
                    WebViewWithTitleActivity.newIntance(_mActivity,url,"技能学校","");
                }
            }

        });
    }

    /**
     * Builds a GET request for page mIndex, 20 rows per page, and runs it through TaskHelper; the
     * callback reads mIsRefresh to tell a refresh from a load-more.
     */
    private void getInstitutionList() {
        Uri.Builder builder = Uri.parse("https://life-api.example/api/education/v1/trainingSchool/getTrainingSchoolList").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("pageNumber", mIndex + "");
        builder.appendQueryParameter("pageSize", 20 + "");
        builder.appendQueryParameter("branchId", ParamUtils.getBranchId());
        // 只打印路径，避免把 token 写进日志
        Log.d("builder===", String.valueOf(builder.build().getPath()));
        TaskHelper taskHelper = new TaskHelper<>();
        // "gettraininginstitutionlist" is the same name onDestroyView passes to
        // MyVolley.cancleQueue, which lets that call cancel this request.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "gettraininginstitutionlist", Request.Method.GET,
                TrainingInstitutionList.class));
        taskHelper.setCallback(new Callback<TrainingInstitutionList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, TrainingInstitutionList snresponse, String msg) {
                switch (code) {
                    case SUCESS:
                        // unbind in onDestroyView nulls the view fields, so a success that arrives
                        // after the view is gone stops here.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        //没有数据
                        if (snresponse == null || snresponse.getData() == null || snresponse.getData().size() <= 0) {
                            if (mIsRefresh) {
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                            return;
                        }
                        //请求到数据，就先清空之前的数据，再添加
                        if (mIsRefresh) {
                            mInstitutionList.clear();
                            mInstitutionList.addAll(snresponse.getData());
                            // Auto load-more is on only when the first page has 15 or more rows:
                            // 20 rows turns it on, 14 turns it off.
                            if (snresponse.getData().size()>14){
                                mRefreshLayout.setAutoLoadMore(true);
                            }else{
                                mRefreshLayout.setAutoLoadMore(false);
                            }
                            mInstitutionAdapter.setData(mInstitutionList);
                            mRefreshLayout.finishRefreshing();
                            //刷新会改变底部的状态，如果之前取消了底部的加载如果 刷新后再设置 可以触发底部
                            mRefreshLayout.setEnableLoadmore(true);
                        } else {
                            // A load-more page goes to the adapter's addMoreData rather than
                            // through mInstitutionList.clear and addAll as a refresh does.
                            mInstitutionAdapter.addMoreData(snresponse.getData());
                            mRefreshLayout.setEnableLoadmore(true);
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // FAIL and EXCEPTION are handled the same way: a network-error toast, then
                        // the animation that matches mIsRefresh is finished.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mIndex--;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                }

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object obj) {

            }
        });
        taskHelper.execute();
    }

    /**
     * The back-to-top button jumps straight to the first row without animation and hides itself
     * until the scroll listener shows it again.
     */
    @OnClick({R.id.iv_home_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_top:
                // The list can be null after unbind, in which case the click does nothing.
                if (mRvInstitutionList != null) {
                    mRvInstitutionList.scrollToPosition(0);
                    ViewUtils.setViewGone(mIvHomeTop);
                }
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels the list request by the name it was created with, so no callback runs for a view
        // that no longer exists.
        MyVolley.cancleQueue("gettraininginstitutionlist");
    }
}
