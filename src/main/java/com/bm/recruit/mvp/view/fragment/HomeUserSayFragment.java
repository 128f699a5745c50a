package com.bm.recruit.mvp.view.fragment;

import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;

/**
 * The community posts list the talk-list adapter serves. A guest's praise or reply on a post first
 * goes to login.
 */
public class HomeUserSayFragment extends BaseFragment {
    public static final int TO_LOGIN_PRISE = 5200000;
    public static final int TO_LOGIN_REPLY = 5300000;

    public void doPrise(int position) {
        LoginWithThirdActivity.newIntent(_mActivity, TO_LOGIN_PRISE);
    }

    public void doPaly(int position) {
        LoginWithThirdActivity.newIntent(_mActivity, TO_LOGIN_REPLY);
    }
}
