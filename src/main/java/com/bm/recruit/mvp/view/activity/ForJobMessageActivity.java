/*
 * Shows a toolbar whose back arrow closes the screen and a vertical list backed by
 * ForjobMessageAdapter. onCreate sets the layout, binds the views and then wires both in initView.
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
import com.bm.recruit.adapter.ForjobMessageAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ForJobMessageActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_for_job_message)
    RecyclerView rvForJobMessage;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout rotateHeaderListViewFrame;
    private ForjobMessageAdapter mMessageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_job_message);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The toolbar is installed as the action bar before its navigation icon and click listener
        // are set; the listener reports the click to GrowingIO and then finishes the activity.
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
        // The adapter gets only this context; the list uses a vertical, non-reversed
        // LinearLayoutManager and receives the adapter after its layout manager is set.
        mMessageAdapter = new ForjobMessageAdapter(this);
        LinearLayoutManager layouManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvForJobMessage.setLayoutManager(layouManager);

        rvForJobMessage.setAdapter(mMessageAdapter);
    }
}
