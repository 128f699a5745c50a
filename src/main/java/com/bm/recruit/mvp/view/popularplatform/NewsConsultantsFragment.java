/*
 * Shows a paged list of news items in a pull-to-refresh RecyclerView and opens a tapped item in a
 * web view activity. onCreateView only inflates and binds views; the setup waits for
 * onLazyInitView and ends with startRefresh, which triggers the first fetch. A pull-down asks for
 * page 1 and replaces the list, and a pull-up asks for the next page and appends it. mIsRefresh
 * and mIndex are written by the refresh listener and read by the request callbacks and loadErr,
 * which decide from them whether to replace or append and which indicator to finish. Destroying
 * the view cancels requests under this screen's tag and unbinds the views.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bm.recruit.R;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.newConsuBean;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsConsultantsFragment extends BaseFragment {
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler_footview)
    RecyclerView mRecycler;
    /**
     * Stays null until initviewRecycle runs in onLazyInitView.
     */
    JoneBaseAdapter<newConsuBean> newconsultAdapter;
    /**
     * Set just before each fetch, so the callback knows whether the response replaces the list
     * (true) or extends it (false).
     */
    private boolean mIsRefresh;
    /**
     * Page number sent as "page", starting at 1; e.g. page 3 fails on load more, loadErr drops
     * mIndex back to 2, and the next pull-up asks for page 3 again.
     */
    private int mIndex = 1;
    /**
     * List handed to the adapter; a refresh clears and refills it, and the item click looks up the
     * tapped entry here by position.
     */
    ArrayList<newConsuBean> mnewconsult  = new ArrayList<newConsuBean>();
    public static NewsConsultantsFragment newInstance() {

        Bundle args = new Bundle();
        NewsConsultantsFragment fragment = new NewsConsultantsFragment();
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
        View view = inflater.inflate(R.layout.fragement_new_consultants, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * The layout manager is set before the adapter, and initRefresh runs last because its
     * startRefresh begins the fetch whose callback uses the adapter and the refresh layout.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initData();
        initviewRecycle();
        initRefresh();
    }
    private void initToolbar() {
        mTvTitle.setText("热门新闻");
    }
    private void initviewRecycle() {
        newconsultAdapter=new JoneBaseAdapter<newConsuBean>(mRecycler, R.layout.item_new_consult) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, newConsuBean morecon) {
            // The title bar inside each row is hidden for every item.
            helper.setVisibility(R.id.new_title_relay,View.GONE);
            helper.setText(R.id.new_consu_content,morecon.getTitle());
                String update_time = morecon.getUpdate_time();
                // DiffDate turns the update time into the text for time_before; items with an
                // empty time skip the setText.
                if (!StringUtils.isEmpty(update_time)) {
                    helper.setText(R.id.time_before, DateUtils.DiffDate(update_time));
                }
                String url = null;
                if (morecon.getImages()!=null){
                    List<newConsuBean.ImagesBean> images = morecon.getImages();
                    // Only the first image is shown; with no images the placeholder is shown.
                    if (images!=null&&images.size()>0){
                        url = images.get(0).getUrl();
                    }
                }
                // Loading through the application context ties the request to the app, not to this
                // fragment; dontAnimate skips the crossfade, so a recycled row swaps its image at
                // once.
                Glide.with(MyApplication.getContext())
                        .load(url)
                        .placeholder(R.mipmap.enterprise_placehold)
                        .error(R.mipmap.enterprise_placehold)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.new_icon_bg));
            }
        };
        newconsultAdapter.setData(mnewconsult);
        mRecycler.setAdapter(newconsultAdapter);
        newconsultAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens the item's clk_url in the web view activity under a fixed title.
                WebViewWithTitleActivity.newIntance(_mActivity,mnewconsult.get(position).getClk_url(),"新闻详情","");
            }
        });

    }

    private void initData() {
        LinearLayoutManager  layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
    }
    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
        // The header floats over the list, and over-scroll past the edges is turned off.
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);

        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRecycler);
        // Both callbacks set the mode flag and page before calling getNewConsult, and the response
        // handler reads them.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                getNewConsult();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mIndex++;
                getNewConsult();
            }
        });
        // Shows the header and fires onRefresh, which loads page 1 without a user gesture.
        mRefreshLayout.startRefresh();
    }

    public void getNewConsult(){
        // Only the page changes between calls; the media and submedia parameters are fixed.
        Uri.Builder builder = Uri.parse("http://www.newsfeed.example/bd/news/list?").buildUpon();
        builder.appendQueryParameter("page",""+mIndex );
        builder.appendQueryParameter("media","65" );
        builder.appendQueryParameter("submedia","105" );
        Log.d("builder==",""+builder.toString());
        // The "newmoreconsult" tag lets onDestroyView cancel requests still queued or in flight.
        MyVolley.onListRequsst(_mActivity,builder, Request.Method.GET, "newmoreconsult", newConsuBean.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object bean) {
                // mRefreshLayout is null once the view is unbound, so a response that arrives
                // after onDestroyView is dropped.
                if (mRefreshLayout == null) {
                    return;
                }
                // The response is parsed as a JSON array of items.
                List<newConsuBean> mSchoolNames = new Gson().fromJson(bean.toString(), new TypeToken<List<newConsuBean>>() {}.getType());
                // An empty page stops the indicator and turns load-more off; on a refresh the
                // previous list stays on screen, and only a later refresh that returns items turns
                // load-more back on.
                if (mSchoolNames==null||mSchoolNames.size()<=0){
                    if (mIsRefresh){
                        mRefreshLayout.finishRefreshing();
                        mRefreshLayout.setEnableLoadmore(false);
                    }else {
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.setEnableLoadmore(false);
                    }
                    return;
                }
                if (mIsRefresh){
                    mnewconsult.clear();
                    mnewconsult.addAll(mSchoolNames);
                    // A first page of more than 14 items turns on auto load-more at the bottom;
                    // e.g. 15 items enable it and 14 do not.
                    if (mnewconsult.size() > 14) {
                        mRefreshLayout.setAutoLoadMore(true);
                    } else {
                        mRefreshLayout.setAutoLoadMore(false);
                    }
                    newconsultAdapter.setData(mnewconsult);
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.setEnableLoadmore(true);
                }else{
                    // Appends the new page after the rows already shown.
                    newconsultAdapter.addMoreData(mSchoolNames);
                    mRefreshLayout.setEnableLoadmore(true);
                    mRefreshLayout.finishLoadmore();

                }
            }

            @Override
            public void requestFaile(String msg) {
                loadErr();
            }

            @Override
            public void requestError(VolleyError e) {
                loadErr();
            }
        });
    }
    /**
     * Shows the network error toast even when the view is gone, then finishes whichever indicator
     * the current mode started.
     */
    public void loadErr() {
        ToastUtil(Res.getString(R.string.nrtwork_erro));
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            // Undoes the increment made in onLoadMore, so the failed page is fetched again.
            mIndex--;
            mRefreshLayout.finishLoadmore();
        }
    }

    @OnClick(R.id.fl_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before the views are released.
        MyVolley.cancleQueue("newmoreconsult");
        ButterKnife.unbind(this);
    }
}
