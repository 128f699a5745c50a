/*
 * Shows interview records in a pull-to-refresh list, with an empty view that offers two routes to
 * job pages. onCreate inflates the layout and binds the views. initData then builds the adapter,
 * the empty view, the toolbar and a data source, gives them to a refresh helper, and refreshes
 * once straight away. getUrl asks a server for a page address and opens it in a titled web view,
 * putting a stored city code into the address when the reply says it is open.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.PagerAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.OmsInterViewInfDataSource;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.OmsInterviewInfo;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.MVCSwipeRefreshHelper;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class HasColoseInterViewActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.content_has_colose_inter_view)
    RelativeLayout mContentHasColoseInterView;
    /**
     * The refresh helper receives this adapter through setAdapter and feeds it the loaded records.
     */
    private PagerAdapter mPageAdapter;
    private List<OmsInterviewInfo> mList;
    // 跳转的类型
    private int mFrom = 22;
    private MVCHelper<List<OmsInterviewInfo>> mInterViewDataHelper;
    private OmsInterViewInfDataSource mOmsInterViewSource;
    /**
     * This view is inflated without a parent and wrapped in a BasicLoadView, and it holds the two
     * buttons wired up at the end of initData.
     */
    private View mEmptyView;
    private Button mBtnGhostJob;
    private TextView mTvLookLocationJob;
    /**
     * This and the next value go, together with the activity, to IsLoginAndBindPhone.isLoginOrBind
     * when the ghost-job button is tapped.
     */
    private static final int mBestjobLoginValue = 19923455;
    private static final int mBestBindvalue = 1254684534;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_colose_inter_view);
        // The views must be bound after setContentView so the ids resolve, and before initData,
        // which uses mToolbar, mRvList and mSwipeRefreshLayout straight away.
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        mList = new ArrayList<>();
        mPageAdapter = new PagerAdapter(this);

        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_interview, null);
        // Both buttons are looked up inside the inflated empty view, not in the activity's layout.
        mBtnGhostJob = ButterKnife.findById(mEmptyView, R.id.btn_ghost_job);
        mTvLookLocationJob = ButterKnife.findById(mEmptyView, R.id.tv_look_native_job);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick passes the click to the analytics SDK before the handler does
                // its own work. The other click handlers follow the same pattern.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        mToolbar.setNavigationIcon(R.mipmap.menu_back);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvList.setLayoutManager(linearLayoutManager);
        // 数据请求处理类
        mOmsInterViewSource = new OmsInterViewInfDataSource(this);
        // The type must be set before the helper is created and refreshed, so the first request
        // uses it.
        mOmsInterViewSource.setType(mFrom);

        // The helper joins the swipe layout to a load view built on mEmptyView and to a load-more
        // view.
        mInterViewDataHelper = new MVCSwipeRefreshHelper<List<OmsInterviewInfo>>(mSwipeRefreshLayout, new BasicLoadView(mEmptyView), new BasicLoadMoreView());
        mInterViewDataHelper.setDataSource(mOmsInterViewSource);
        mInterViewDataHelper.setAdapter(mPageAdapter);
        // refresh only comes after setDataSource and setAdapter, because the helper needs both to
        // load records and show them.
        mInterViewDataHelper.refresh();

        mBtnGhostJob.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // isFastDoubleClick drops a tap that follows too soon after the previous one, so
                // repeated taps don't start the page twice.
                if (!CommonUtil.isFastDoubleClick()) {
                    Log.d("usere----", "sss");
                    // BestJobActivity opens only when isLoginOrBind returns true. Otherwise the
                    // activity stays where it is.
                    if (IsLoginAndBindPhone.isLoginOrBind(true, HasColoseInterViewActivity.this, mBestjobLoginValue, mBestBindvalue)) {
                        HasColoseInterViewActivity.this.startActivity(new Intent(HasColoseInterViewActivity.this, BestJobActivity.class));
                    }
                }
            }
        });
        mTvLookLocationJob.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtil.isFastDoubleClick()) {
                    // The base search address goes through getWaparameter with true, and the
                    // result opens in a web view titled with the all_jobs string.
                    String url = UserUtils.getWaparameter(HasColoseInterViewActivity.this, "https://app.jobs.example/app/search/list?", true);
                    WebViewWithTitleActivity.newIntance(HasColoseInterViewActivity.this, url, Res.getString(R.string.all_jobs), "h5_job_fastinterview");
                }
            }
        });
    }


    private void getUrl() {
        // TaskHelper pairs a RequestBasicTask GET on the built Uri with the callback below.
        // Nothing is sent until execute is called.
        TaskHelper<BasicRequestResult, String> getUrlData = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder buildUpon = Uri.parse("https://api.recruit.example/api/v3/schedule/interview/url").buildUpon();
        getUrlData.setTask(new RequestBasicTask(this, "geturl", buildUpon, Request.Method.GET));
        getUrlData.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object msg) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String msg) {

                // FAIL and EXCEPTION both show the network-error toast. Any other code matches no
                // case and does nothing.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        //根据有些的条件获取城市信息
                        if (result.isOpen()) {
                            String city = AbSharedUtil.getString(HasColoseInterViewActivity.this, "cityCodeSecond");
                            if (TextUtils.isEmpty(city)) {
                                city = "1";
                            }
                            String url = UserUtils.getWaparameters(HasColoseInterViewActivity.this, result.getUrl().replace("{branchId}", city), true);
                            WebViewWithTitleActivity.newIntance(HasColoseInterViewActivity.this, url, "直招", "h5_job_fastinterview");
                        } else {
                            // When the result is not open, the address is used without
                            // substitution and the page gets the h5_job_alllist tag instead.
                            String urlParameter = UserUtils.getWaparameters(HasColoseInterViewActivity.this, result.getUrl(), true);
                            WebViewWithTitleActivity.newIntance(HasColoseInterViewActivity.this, urlParameter, "直招", "h5_job_alllist");
                        }

                        break;
                }
            }
        });
        // execute is called only after the task and callback are both set.
        getUrlData.execute();
    }
}
