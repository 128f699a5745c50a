/*
 * Shows a pull-to-refresh list of live broadcasts and opens a tapped entry's link in
 * TalentLiveWebviewActivity. After the views are bound, onLazyInitView sets up the title, the list
 * and the refresh layout in that order, and starting the refresh fetches page 1 through onRefresh.
 * Each fetch sends a paged GET request whose callback ends the spinner, then either replaces mData
 * (refresh) or appends through the adapter (load more), steered by the shared pageIndex and
 * isRefresh fields. onDestroyView cancels pending requests by their tag before the views are
 * unbound.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.LiveInfo;
import com.bm.recruit.mvp.model.enties.platform.TalentLive;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.GlideCircleTransform;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人直播
 */

public class TalentLiveFragment extends BaseFragment {
    @Bind(R.id.toolbar_top)
    Toolbar mToolbarTop;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefresh;

    /**
     * Backing list handed to the adapter and read by the item click handler to find the tapped
     * entry's link.
     */
    private List<LiveInfo> mData = new ArrayList<>();
    private JoneBaseAdapter<LiveInfo> adapter;
    /**
     * True unless the caller's arguments set show_toolbar to false.
     */
    private boolean mShowToolbar;
    /**
     * Page number sent with each request: set to 1 on refresh, advanced on load more, and stepped
     * back if that load fails.
     */
    private int pageIndex;
    /**
     * Records whether the request in flight came from a pull-to-refresh, so the callback knows
     * which spinner to stop and whether to replace or append.
     */
    private boolean isRefresh;

    public static TalentLiveFragment newInstance() {
        return new TalentLiveFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取传递过来的参数
        Bundle arguments = getArguments();
        // Missing arguments or a missing key both leave the toolbar shown; for example,
        // newInstance() passes no arguments, so mShowToolbar is true.
        mShowToolbar = arguments == null || arguments.getBoolean("show_toolbar", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_talent_live, container, false);
        // Binding here fills the @Bind fields before onLazyInitView reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initRefresh starts a fetch whose callback fills the adapter, so the list is set up
        // before the refresh begins.
        initView();
        initRecycleView();
        initRefresh();
    }

    private void initView() {
        tv_title.setText(Res.getString(R.string.talent_live_title));
        if (mShowToolbar){
            ViewUtils.setViewVisable(mToolbarTop);
        }else{
            ViewUtils.setViewGone(mToolbarTop);
        }
    }

    /**
     * 初始化列表
     */
    private void initRecycleView() {
        // Each row shows a circular avatar, the name, the creation time, the title text and a
        // large image. Each image loads only when its URL is non-empty and falls back to the
        // default avatar on error.
        adapter = new JoneBaseAdapter<LiveInfo>(mRecyclerView, R.layout.adapter_platform_talent_live_item) {


            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, LiveInfo  model) {
                if (!TextUtils.isEmpty(model.getImgUrl())) {
                    // The avatar request uses the activity and is cropped to a circle by
                    // GlideCircleTransform.
                    Glide.with(_mActivity).load(model.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.icon_user_avator_default)
                            .transform(new BitmapTransformation[]{new GlideCircleTransform(_mActivity)})
                            .into(helper.getImageView(R.id.img_user_avatar));
                }
                helper.setText(R.id.tv_live_title,model.getName());
                helper.setText(R.id.tv_live_date,model.getCreateTime());
                helper.setText(R.id.tv_live_desc,model.getTitle());
                if (!TextUtils.isEmpty(model.getBigImgUrl())) {
                    // This request uses the fragment, so Glide follows the fragment's lifecycle
                    // for the large image.
                    Glide.with(TalentLiveFragment.this).load(model.getBigImgUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.icon_user_avator_default)
                            .into(helper.getImageView(R.id.iv_live_big));
                }
            }
        };
        adapter.setData(mData);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Rapid repeat taps are ignored, so one tap opens only one detail page.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Opens the entry's interlinkage URL with a fixed page title.
                TalentLiveWebviewActivity.newIntance(_mActivity,mData.get(position).getInterlinkage(),"达人直播");
            }
        });
    }

    /**
     * 刷新设置
     */
    private void initRefresh() {
        final ProgressLayout header = new ProgressLayout(_mActivity);
        mRefresh.setHeaderView(header);
        mRefresh.setFloatRefresh(true);
        // Load more starts disabled and is switched on only after a successful response, so paging
        // cannot begin before page 1 is in.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setHeaderHeight(100);
        mRefresh.setMaxHeadHeight(120);
        mRefresh.setBottomHeight(40);
        mRefresh.setMaxBottomHeight(80);
        mRefresh.setTargetView(mRecyclerView);
        // Both callbacks set pageIndex and isRefresh before fetching, because getTalentLiveList
        // and its callback read these shared fields rather than taking arguments.
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes a pull always reload from the first page, whatever was
                // loaded before.
                pageIndex = 1;
                isRefresh = true;
                getTalentLiveList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before the request; if the request fails, the callback steps it back.
                pageIndex++;
                isRefresh = false;
                getTalentLiveList();
            }
        });
        //自动刷新
        mRefresh.startRefresh();
    }


    @OnClick(R.id.fl_close)
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the GrowingIO agent before the double-tap check, so filtered
        // taps are still recorded.
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.fl_close) {
            // Closing goes through the activity's back handling rather than removing the fragment
            // directly.
            _mActivity.onBackPressed();
        }

    }


    /**
     * 获取直播列表
     */
    private void getTalentLiveList() {
        // A new helper is made for each call; onDestroyView can only reach these requests through
        // the tag given to JoneBaseRequestTask below.
        final TaskHelper helper = new TaskHelper<TalentLive, String>();
        Uri.Builder url = Uri.parse("https://life-api.example/api/platform/v1/bordercast").buildUpon();
        url.appendQueryParameter("appkey", "YOUR_APP_KEY");
        url.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        // Requests 15 items per page, with the page number taken from pageIndex.
        url.appendQueryParameter("limit", "15");
        url.appendQueryParameter("page", "" + pageIndex);
        LogJoneUtil.d("url==getTalentLiveList>", url.toString());
        // The tag getTalentLiveList must match the one cancelled in onDestroyView; the response is
        // parsed into TalentLive.
        helper.setTask(new JoneBaseRequestTask(_mActivity, url, "getTalentLiveList", Request.Method.GET, TalentLive.class));
        helper.setCallback(new Callback<TalentLive, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int precent, long fileSize, long curSize, Object speed) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, TalentLive bean, String backMessage) {
                // The spinner is stopped first, before any result is examined, so it ends on every
                // outcome. mRefresh is null-checked because unbind clears it once the view is
                // destroyed.
                if (isRefresh){
                    if (mRefresh!=null){
                        mRefresh.finishRefreshing();
                    }
                }else{
                    if (mRefresh!=null){
                        mRefresh.finishLoadmore();
                    }
                }
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // A failed load more rolls the page back so the next attempt asks for the
                        // same page. For example, loading page 3 fails, pageIndex returns to 2,
                        // and the next load more requests 3 again. A failed refresh keeps page 1.
                        if (!isRefresh && pageIndex > 1)
                            pageIndex -= 1;
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (bean!=null&&bean.data!=null){
                            // A response whose status text differs from the success string is
                            // dropped without touching the list or the load-more switch.
                            if (!TextUtils.equals(Res.getString(R.string.sucess), bean.status)) {
                                return;
                            }
                            if (bean.data.size()>0){
                                // Refresh replaces the whole list with the new page, while load
                                // more appends through the adapter; either way load more is
                                // enabled afterwards.
                                if (isRefresh){
                                    mData.clear();
                                    mData.addAll(bean.data);
                                    if (adapter != null) {
                                        adapter.setData(mData);
                                    }
                                    if (mRefresh!=null){
                                        mRefresh.setEnableLoadmore(true);
                                    }
                                }else{
                                    if (adapter != null) {
                                        adapter.addMoreData(bean.data);
                                    }
                                    if (mRefresh!=null){
                                        mRefresh.setEnableLoadmore(true);
                                    }
                                }
                            }else{
                                // An empty first page clears the list and tells the user there is
                                // no data. An empty later page turns load more off.
                                if (isRefresh){
                                    ToastUtil(Res.getString(R.string.no_data));
                                    mData.clear();
                                    if (adapter != null) {
                                        adapter.setData(mData);
                                    }
                                    if (mRefresh!=null){
                                        mRefresh.setEnableLoadmore(true);
                                    }
                                }else{
                                    if (mRefresh!=null){
                                        mRefresh.setEnableLoadmore(false);
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        helper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag stops pending replies for this screen; the callback's null checks
        // cover a reply that arrives once the views are unbound.
        MyVolley.cancleQueue("getTalentLiveList");
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so Umeng pairs them
        // into one visit.
        MobclickAgent.onPageStart(MobEventConstant.peixun_ketang_liebiao);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.peixun_ketang_liebiao);
    }
}
