/*
 * Hosts HomeUserLifefragment in a container under a toolbar that serves as the action bar. The
 * toolbar's back arrow goes through the same onBackPressedSupport path as other back handling. The
 * views are bound after the layout is set and unbound when the activity is destroyed.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.view.fragment.HomeUserLifefragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CommonServiceActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_service);
        // This must follow setContentView so the toolbar exists, and it must precede
        // setSupportActionBar, which reads the bound field.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it and adding it again would create a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.container_common_service, new HomeUserLifefragment());
        }
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressedSupport();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, mToolbar is null, so no code may touch the toolbar once onDestroy has run.
        ButterKnife.unbind(this);
    }
}
