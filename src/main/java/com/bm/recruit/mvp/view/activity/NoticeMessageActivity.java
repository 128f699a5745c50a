/*
 * Shows the user's system notices in a pull-to-refresh list. onCreate first builds the toolbar,
 * the refresh frame with its header and a vertical RecyclerView, then wires an MVCHelper that
 * loads pages from a data source into an adapter backed by an ArrayList, and starts the first
 * load. initView must run before initEnent because the helper is constructed with mPtrFrameLayout,
 * which stays null until initView looks it up. onResume and onPause report matching page start and
 * end events to analytics.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.adapter.NoticeMeaasgeAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.GetSystemAnnountDataSource;
import com.bm.recruit.mvp.model.enties.SystemAnnountLIstItem;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.util.DensityUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NoticeMessageActivity extends BaseActivity {
    private Toolbar toolbar;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private RecyclerView recyclerView;
    /**
     * Starts empty and is handed to the adapter, so the adapter and helper fill the same list
     * instance.
     */
    private List<SystemAnnountLIstItem>  lIstItems;
    private NoticeMeaasgeAdapter noticeMeaasgeAdapter;
    private static final String Tag = "getpersoncenter";
    private MVCHelper<List<SystemAnnountLIstItem>> listMVCHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_message);
        // Must come before initEnent, which passes mPtrFrameLayout to the helper.
        initView();
        initEnent();
    }

    private void initEnent() {
        lIstItems=new ArrayList<>();
        noticeMeaasgeAdapter=new NoticeMeaasgeAdapter(this,lIstItems);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_nobutton_view, null);
        // BasicLoadView receives the inflated empty layout, and BasicLoadMoreView handles paging
        // at the list's end.
        listMVCHelper = new MVCUltraHelper<List<SystemAnnountLIstItem>>(mPtrFrameLayout, new BasicLoadView(emptyView), new BasicLoadMoreView());
        listMVCHelper.setDataSource(new GetSystemAnnountDataSource(this, "https://life-api.jobsite.example/api/v1/notice/myList",Tag));
        listMVCHelper.setAdapter(noticeMeaasgeAdapter);
        // Loads the first page as soon as the screen opens, without waiting for the user to pull.
        listMVCHelper.refresh();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the tap to the click-tracking agent before the screen is closed.
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        MaterialHeader header = new MaterialHeader(getApplicationContext());
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Top padding of 15dp and bottom padding of 10dp are converted to pixels so the header's
        // spacing follows screen density.
        int padding = DensityUtil.dip2px(getApplicationContext(), 15.0F);
        int paddings = DensityUtil.dip2px(getApplicationContext(), 10.0F);
        header.setPadding(0, padding, 0, paddings);
        header.setPtrFrameLayout(mPtrFrameLayout);
        // Keeps the refresh indicator up for at least 800 ms even when loading finishes sooner,
        // then closes the header over 800 ms.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        // The header is both the displayed view and a UI handler, so it receives pull-progress and
        // refresh-state callbacks to animate itself.
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);

        recyclerView = (RecyclerView) findViewById(R.id.re_notice_message);
        // Vertical and not reversed, so the first item is at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the two calls pair
        // up.
        MobclickAgent.onPageStart("message_notifi");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd("message_notifi");
        MobclickAgent.onPause(this);
    }
}
