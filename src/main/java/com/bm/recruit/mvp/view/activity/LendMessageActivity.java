/*
 * Shows a vertical RecyclerView filled by LendMoneryMessageAdapter under a toolbar whose
 * navigation icon closes the screen. onCreate sets the layout, binds the annotated fields with
 * ButterKnife and then configures the views in initView. The swipe-refresh layout is bound, but no
 * refresh behaviour is configured here.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.adapter.LendMoneryMessageAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LendMessageActivity extends BaseActivity {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout rotateHeaderListViewFrame;

    private LendMoneryMessageAdapter mLendMoneryMessageAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lend_message);
        // Must follow setContentView so the views exist to be bound, and must precede initView,
        // which uses toolbar and recyclerView.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The toolbar becomes the action bar, and its navigation tap calls finish() to return to
        // the previous screen.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // The adapter is created from this activity alone; whatever items it holds come from the
        // adapter itself.
        mLendMoneryMessageAdapter=new LendMoneryMessageAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mLendMoneryMessageAdapter);

    }

}
