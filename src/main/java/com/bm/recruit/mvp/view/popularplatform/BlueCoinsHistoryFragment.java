/*
 * Shows a paged list of the user's blue coin trade records, fetched from a remote endpoint, with
 * pull-to-refresh and load-more. On lazy init it sets the title, builds the list adapter over
 * mData, configures the refresh layout and starts a refresh. Each refresh or load-more sets
 * pageIndex and isRefresh and then calls getBlueCoinshistory. Its callback reads those same two
 * fields to decide which finish call to make and whether to replace or append rows. The request is
 * tagged so that onDestroyView can cancel it before the views are unbound.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.BlueCoins;
import com.bm.recruit.mvp.model.enties.platform.CoinsInfo;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.LoadingLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class BlueCoinsHistoryFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;

    @Bind(R.id.recycler)
    RecyclerView mRecyclerView;

    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefresh;
    /*初始化下拉刷新状态*/
    private boolean isRefresh;
    /*当前页*/
    private int pageIndex;

    private JoneBaseAdapter<CoinsInfo> adapter;

    /**
     * The list the adapter is given in initRecycleView and again after each refresh; a refresh
     * clears and refills it, while load-more pages go through adapter.addMoreData.
     */
    private List<CoinsInfo> mData = new ArrayList<>();

    /**
     * Takes no arguments; everything the screen shows is loaded after lazy init.
     */
    public static BlueCoinsHistoryFragment newInstance() {
        BlueCoinsHistoryFragment fragment = new BlueCoinsHistoryFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blue_coins_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters: initRefresh ends by starting a refresh that sends the first request, so the
     * adapter and list must already be set up for the response to land in.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initLoadingView();
        initView();
        initRecycleView();
        initRefresh();

    }

    private void initLoadingView() {


    }

    private void initView() {
        tv_title.setText(Res.getString(R.string.transaction_details));
    }

    /**
     * 初始化recycleview
     */
    private void initRecycleView() {
        // Binds one CoinsInfo per row from adapter_platform_blue_coins_item: title, creation time
        // and count.
        adapter = new JoneBaseAdapter<CoinsInfo>(mRecyclerView, R.layout.adapter_platform_blue_coins_item) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, CoinsInfo model) {
                helper.setText(R.id.tv_coins_title, model.getTitle());
                helper.setText(R.id.tv_coins_date, model.getCreateTime());
                TextView tv_coins_prices = helper.getTextView(R.id.tv_coins_prices);
                tv_coins_prices.setText(model.getCount());
                // Amounts of zero or more get theme_color and negative ones get color_333333; for
                // example, amount 5 is shown in theme_color and -5 in color_333333.
                if (model.amount >= 0) {
                    tv_coins_prices.setTextColor(Res.getColor(R.color.theme_color));
                } else {
                    tv_coins_prices.setTextColor(Res.getColor(R.color.color_333333));
                }
            }
        };
        // mData is still empty here; rows appear only after the first successful response.
        adapter.setData(mData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        ProgressLayout progressLayout = new ProgressLayout(_mActivity);
        mRefresh.setHeaderView(progressLayout);
        mRefresh.setFloatRefresh(true);
        // Load-more starts off and is switched on by the callback after a refresh succeeds, so the
        // user cannot page before page 1 has loaded.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);
        /*设置头部的高度*/
        mRefresh.setHeaderHeight(100);

        mRefresh.setMaxHeadHeight(120);
        /*设置底部的高度*/
        mRefresh.setBottomHeight(40);
        mRefresh.setMaxBottomHeight(80);
        mRefresh.setTargetView(mRecyclerView);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pages are 1-based: pageIndex starts at 0, but every refresh resets it to 1
                // before requesting, so the first request always asks for page 1.
                pageIndex = 1;
                isRefresh = true;
                getBlueCoinshistory();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request; the failure paths in the callback step
                // it back. For example, if page 2 fails, pageIndex returns to 1 and the next
                // load-more asks for page 2 again.
                pageIndex++;
                isRefresh = false;
                getBlueCoinshistory();
            }
        });
        // Fires the refresh listener, which loads page 1 and shows the header spinner.
        mRefresh.startRefresh();
    }

    @OnClick({R.id.fl_close})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A second guard on top of the binder's debouncing; rapid repeat taps are ignored before
        // the switch runs.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 获取蓝币交易记录列表
     */
    private void getBlueCoinshistory() {
        TaskHelper<BlueCoins, String> mTaskHelper = new TaskHelper<>();
        // The query carries consumeType 1, the userId saved in shared preferences, a page size of
        // 15 and the current page; the request is sent as POST with these values in the URL.
        Uri uri = Uri.parse("https://api.service.example/api/platform/v1/store/trade/findUserTradeLogsByParam");
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("consumeType", "1");
        builder.appendQueryParameter("userId", AbSharedUtil.getString(_mActivity, "userId"));
        builder.appendQueryParameter("size", "15");
        builder.appendQueryParameter("page", pageIndex + "");
        LogJoneUtil.d("url==getBlueCoinshistory>", builder.toString());
        // The tag "getBlueCoinshistory" is the same one onDestroyView cancels by, so the two
        // strings must stay equal.
        mTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getBlueCoinshistory", Request.Method.POST, BlueCoins.class));
        mTaskHelper.setCallback(new Callback<BlueCoins, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BlueCoins result, String extra) {
                // The spinner matching the request kind is stopped before the result code is
                // examined, so it stops on failure as well as success; the null checks cover a
                // response arriving after the views were unbound.
                if (isRefresh) {
                    if (mRefresh != null) {
                        mRefresh.finishRefreshing();
                    }
                } else {
                    if (mRefresh != null) {
                        mRefresh.finishLoadmore();
                    }
                }
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // Only a failed load-more rolls the page back, since a refresh always
                        // restarts at 1.
                        if (!isRefresh) {
                            pageIndex--;
                        }
                        // Both failure paths here set loading status 2, a non-empty refresh sets 0
                        // and an empty refresh sets 1.
                        loading_layout.setStatus(2);
                        break;
                    case SUCESS:
                        // A successful call with no body or no data list returns without touching
                        // the loading status or pageIndex.
                        if (result == null || result.data == null) {
                            return;
                        }
                        // The status text must equal the sucess string resource; any other value
                        // is handled like a failed request, including the page rollback.
                        if (!TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                            if (!isRefresh) {
                                pageIndex--;
                            }
                            loading_layout.setStatus(2);
                            return;
                        }
                        if (result.data.size() > 0) {
                            // A refresh replaces the whole list and enables load-more for the
                            // pages that follow.
                            if (isRefresh) {
                                loading_layout.setStatus(0);
                                mData.clear();
                                mData.addAll(result.data);
                                if (adapter != null) {
                                    adapter.setData(mData);
                                }
                                if (mRefresh != null) {
                                    mRefresh.setEnableLoadmore(true);
                                }
                            } else {
                                // A load-more appends its page to the rows already shown.
                                if (adapter != null) {
                                    adapter.addMoreData(result.data);
                                }
                                if (mRefresh != null) {
                                    mRefresh.setEnableLoadmore(true);
                                }
                            }
                        } else {
                            // An empty refresh clears the rows and sets status 1, yet still
                            // enables load-more.
                            if (isRefresh) {
                                loading_layout.setStatus(1);
                                mData.clear();
                                if (adapter != null) {
                                    adapter.setData(mData);
                                }
                                if (mRefresh != null) {
                                    mRefresh.setEnableLoadmore(true);
                                }
                            } else {
                                // An empty load-more page is taken as the end of the list:
                                // load-more is switched off and pageIndex stays on the empty page.
                                if (mRefresh != null) {
                                    mRefresh.setEnableLoadmore(false);
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long total, Object o) {
            }
        });
        mTaskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag before unbinding stops a pending request from reaching the callback
        // once the bound fields have been nulled.
        MyVolley.cancleQueue("getBlueCoinshistory");
        ButterKnife.unbind(this);
    }

}
