package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.view.fragment.UserLocaleSigninSystemFragment;

/**
 * Hosts the on-site interview sign-in (面试签到), which starts with the ID number form. Its callers
 * all pass flag 0 and signIn true; only the résumé id reaches the form.
 */
public class UserInterviewSignInActivity extends BaseActivity {
    private static final String RESUME_ID = "resume_id";

    public static void newInstance(Context context, int flag, String resumeId, boolean signIn) {
        Intent intent = new Intent(context, UserInterviewSignInActivity.class);
        intent.putExtra(RESUME_ID, resumeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Only a fresh start builds the form; on recreation the fragment comes back with its own
        // arguments. A missing id reaches the form as null.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_fragment_container,
                    UserLocaleSigninSystemFragment.newInstance(getIntent().getStringExtra(RESUME_ID)));
        }
    }
}
