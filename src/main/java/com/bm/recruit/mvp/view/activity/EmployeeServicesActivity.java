/*
 * Carries an enterprise id and name in intent extras into EmployeeServicesFragment, which is shown
 * in the shared fragment container.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.view.fragment.EmployeeServicesFragment;

/**
 * Hosts the employee services of the company the user works for.
 */
public class EmployeeServicesActivity extends BaseActivity {
    private static final String ENTERPRISE_ID = "enterprise_id";
    private static final String ENTERPRISE_NAME = "enterprise_name";

    /**
     * Starting through here keeps the extras under the keys onCreate reads back.
     */
    public static void newIntent(Context context, String enterpriseId, String enterpriseName) {
        Intent intent = new Intent(context, EmployeeServicesActivity.class);
        intent.putExtra(ENTERPRISE_ID, enterpriseId);
        intent.putExtra(ENTERPRISE_NAME, enterpriseName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Only on first creation; a recreated activity keeps its restored fragment instead of
        // adding a second one.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_fragment_container, EmployeeServicesFragment.newInstance(
                    getIntent().getStringExtra(ENTERPRISE_ID), getIntent().getStringExtra(ENTERPRISE_NAME)));
        }
    }
}
