package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;

import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;

/**
 * The talk-list adapter hands a guest's praise or reply on a post here: the guest logs in first.
 * Nothing creates the adapter's list, so there is no praise to carry on after the login.
 */
public class HomeUserSayFragment extends BaseFragment {
    /**
     * The position is not used; a guest is only sent to the login screen.
     */
    public void doPrise(int position) {
        startActivity(new Intent(_mActivity, LoginWithThirdActivity.class));
    }

    /**
     * A reply takes the same path as praise: log in first.
     */
    public void doPaly(int position) {
        doPrise(position);
    }
}
