/*
 * Shows the push-message screen with a toolbar whose back icon finishes the activity; initview
 * runs after setContentView so the toolbar lookup finds it in that layout.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 功能: 极光推送返回处理界面
 */

public class JPushViewActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView tv_jpush;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_view);
        initview();
    }

    private void initview() {
         toolbar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent sees the click first, then finish closes only this screen.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();

    }

}
