/*
 * Builds its message from a name and an ID number stored as arguments, and relabels the confirm
 * button as a retry. setOnClickActiveRetryListener adapts the base class's sure and cancel
 * callbacks to active and cancel, so a caller only supplies those two actions.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bm.recruit.R;

/**
 * Tells the user the welfare card could not be activated with the given name and ID number, and
 * offers to try again.
 */
public class WelFareActiveFailFragment extends BasicResumeExitFragment {
    /**
     * message() formats these two values into the failure text in this order: name, then ID
     * number.
     */
    private static final String NAME = "name";
    private static final String ID_CARD = "id_card";

    /**
     * active is called when the user picks retry, and cancel when they decline.
     */
    public interface OnClickActiveRetryListener {
        void active();

        void cancel();
    }

    public static WelFareActiveFailFragment newInstance(String name, String idCard) {
        WelFareActiveFailFragment fragment = new WelFareActiveFailFragment();
        Bundle args = new Bundle();
        args.putString(NAME, name);
        args.putString(ID_CARD, idCard);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener must be non-null, since both callbacks call it without a check.
     */
    public void setOnClickActiveRetryListener(final OnClickActiveRetryListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void sure() {
                // dismiss() runs before active(), so the dialog is closed by the time the retry
                // starts. The cancel path does not call dismiss here.
                dismiss();
                listener.active();
            }

            @Override
            public void cancel() {
                listener.cancel();
            }
        });
    }

    @Override
    protected CharSequence message() {
        // getArguments() is assumed non-null, which holds when the fragment comes from
        // newInstance.
        return getString(R.string.welfare_active_fail_tip, getArguments().getString(NAME), getArguments().getString(ID_CARD));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is built first and only the confirm button's label is changed, so
        // btn_confirm_sure must exist in the base layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((Button) view.findViewById(R.id.btn_confirm_sure)).setText(R.string.welfare_active_retry);
        return view;
    }
}
