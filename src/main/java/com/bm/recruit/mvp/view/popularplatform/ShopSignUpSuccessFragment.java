package com.bm.recruit.mvp.view.popularplatform;

import com.bm.recruit.R;

/**
 * Tells the user the sign-up at the store went through.
 */
public class ShopSignUpSuccessFragment extends BasicResumeExitFragment {

    public static ShopSignUpSuccessFragment newInstance() {
        return new ShopSignUpSuccessFragment();
    }

    /**
     * The one line of text the base dialog shows.
     */
    @Override
    protected CharSequence message() {
        return getString(R.string.shop_signup_success_tip);
    }

    /**
     * Confirm only; there is nothing to cancel after a finished sign-up.
     */
    @Override
    protected boolean hasCancel() {
        return false;
    }
}
