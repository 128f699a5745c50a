/*
 * Opens the detail screen of one application notice. The UserNoticeCenter rides in the intent as a
 * Serializable extra and is handed to a UserMessageDetails fragment loaded as the root.
 */
package com.bm.recruit.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.view.fragment.UserMessageDetails;

/**
 * Hosts the detail of one job application: its progress and the actions on it.
 */
public class UserOrderDetailActivity extends BaseActivity {
    private static final String NOTICE = "notice";

    public static void newInstance(Context context, UserNoticeCenter notice) {
        Intent intent = new Intent(context, UserOrderDetailActivity.class);
        intent.putExtra(NOTICE, notice);
        // A push receiver hands in a non-activity context.
        if (!(context instanceof Activity)) {
            // Android refuses to start an activity from a non-activity context without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Only on a fresh start; after a restore the fragment manager keeps the root.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_fragment_container,
                    UserMessageDetails.newInstance((UserNoticeCenter) getIntent().getSerializableExtra(NOTICE)));
        }
    }
}
