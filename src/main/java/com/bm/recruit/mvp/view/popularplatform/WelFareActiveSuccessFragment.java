/*
 * Shows a success message built from the balance string given to newInstance, and tells the base
 * class there is no cancel choice.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;

import com.bm.recruit.R;

/**
 * Tells the user the welfare card is active, with the balance the activation returned.
 */
public class WelFareActiveSuccessFragment extends BasicResumeExitFragment {
    /**
     * Key for the balance, read back in message().
     */
    private static final String BALANCE = "balance";

    public static WelFareActiveSuccessFragment newInstance(String balance) {
        WelFareActiveSuccessFragment fragment = new WelFareActiveSuccessFragment();
        Bundle args = new Bundle();
        args.putString(BALANCE, balance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CharSequence message() {
        // The balance is inserted as given, with no number formatting. getArguments() must be
        // non-null, as it is after newInstance.
        return getString(R.string.welfare_active_success_tip, getArguments().getString(BALANCE));
    }

    @Override
    protected boolean hasCancel() {
        return false;
    }
}
