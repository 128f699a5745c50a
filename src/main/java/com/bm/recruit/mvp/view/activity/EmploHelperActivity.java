/*
 * Hosts EmploHelperFragement in the shared fragment-container layout.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.view.fragment.EmploHelperFragement;

/**
 * Hosts the employee helper (员工助手) screen.
 */
public class EmploHelperActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Only on first creation; after recreation the restored fragment is kept rather than added
        // twice.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_fragment_container, EmploHelperFragement.newInstance());
        }
    }
}
