/*
 * Lists the system announcements in a RecyclerView driven by an MVCHelper. The helper works the
 * pull-to-refresh frame, the load view and the load-more footer, reads pages from
 * GetSystemAnnountDataSource and fills the adapter. A horizontal strip of campaign records sits
 * above the rows as the adapter's header. The first load starts at the end of onCreate, and the
 * helper is torn down in onDestroy.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.adapter.SystemAnnouncementAdapters;
import com.bm.recruit.adapter.SystemAnnountListGD;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.GetSystemAnnountDataSource;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.SystemAnnountLIstItem;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The system announcements and campaigns, newest first, with pull to refresh and load more. A row
 * opens its campaign page.
 */
public class SystemAnnountActivitys extends BaseActivity {
    /**
     * Kept as a field so onDestroy can release the helper it set up.
     */
    private MVCHelper<List<SystemAnnountLIstItem>> mListHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same views as the notice centre: toolbar, pull-to-refresh frame and list.
        setContentView(R.layout.activity_notice_message);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.re_notice_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Inflated without a parent and handed to BasicLoadView as its view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_nobutton_view, null);
        mListHelper = new MVCUltraHelper<List<SystemAnnountLIstItem>>((PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame),
                new BasicLoadView(emptyView), new BasicLoadMoreView());
        mListHelper.setDataSource(new GetSystemAnnountDataSource(this, "https://backend.example/api/v1/notice/list", "systemannount"));
        SystemAnnouncementAdapters adapter = new SystemAnnouncementAdapters(this, new ArrayList<SystemAnnountLIstItem>());
        // The adapter's rows start after one header: the campaign strip.
        RecyclerView strip = new RecyclerView(this);
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The strip starts with an empty list of campaign records.
        strip.setAdapter(new SystemAnnountListGD(this, new ArrayList<AdvResourcePubRecord>()));
        adapter.addHeader(strip);
        mListHelper.setAdapter(adapter);
        // Called last, once both the data source and the adapter are set, since the first load
        // reads from the one and fills the other.
        mListHelper.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper after the base teardown; the field is set in every onCreate, so it
        // is not null here.
        mListHelper.destory();
    }
}
