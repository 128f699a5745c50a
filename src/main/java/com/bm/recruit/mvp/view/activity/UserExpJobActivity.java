/*
 * Hosts a UserExpJobFragment for a resume id. The three NewInstance overloads add a growing set of
 * extras, and onCreate reads them back and chooses the fragment factory by whether befrom is
 * present. Fragment changes use the horizontal animator.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.view.fragment.UserExpJobFragment;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class UserExpJobActivity extends BaseActivity {
    private String mResumeID;
    /**
     * One key shared by every overload and by onCreate.
     */
    private static final String RESUMEID = "RESUMEID";


    private String mBeFrom;

    public static void NewInstance(Context context, String resumeID) {
        Intent intent = new Intent(context, UserExpJobActivity.class);
        intent.putExtra(RESUMEID, resumeID);
        context.startActivity(intent);
    }

    public static void NewInstance(Context context, String resumeID, String befrom) {
        Intent intent = new Intent(context, UserExpJobActivity.class);
        intent.putExtra(RESUMEID, resumeID);
        intent.putExtra("befrom", befrom);
        context.startActivity(intent);
    }

    private int mUpdateResumeFromRecruitment;

    public static void NewInstance(Context context, String resumeID, String befrom, int updateResume) {
        Intent intent = new Intent(context, UserExpJobActivity.class);
        intent.putExtra(RESUMEID, resumeID);
        intent.putExtra("befrom", befrom);
        intent.putExtra("updateresume", updateResume);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_orderdetail);
        mResumeID = getIntent().getStringExtra(RESUMEID);
        mBeFrom = getIntent().getStringExtra("befrom");

        // Defaults to -1 when the extra is absent, as it is for activities started through the
        // first two overloads.
        mUpdateResumeFromRecruitment =getIntent().getIntExtra("updateresume",-1);
        // TextUtils.isEmpty is true for null as well as "", so a launch through the one-id
        // overload takes the single-argument factory and ignores mUpdateResumeFromRecruitment.
        if (TextUtils.isEmpty(mBeFrom)) {
            loadRootFragment(R.id.rl_parent, UserExpJobFragment.newInstance(mResumeID));
        } else {
            loadRootFragment(R.id.rl_parent, UserExpJobFragment.newInstance(mResumeID, mBeFrom,mUpdateResumeFromRecruitment));
        }

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }


}
