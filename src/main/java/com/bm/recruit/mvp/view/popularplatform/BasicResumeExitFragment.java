/*
 * A confirm dialog whose text and cancel button come from the overridable message and hasCancel,
 * so subclasses change only those. Taps go to an OnClickListener set by the caller.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.recruit.R;

/**
 * Asks whether to leave the basic résumé without saving: "sure" leaves, "cancel" stays. The other
 * one- and two-button notices of these screens are built on it.
 */
public class BasicResumeExitFragment extends DialogFragment {

    public interface OnClickListener {
        void sure();

        void cancel();
    }

    private OnClickListener mListener;

    public static BasicResumeExitFragment newInstance() {
        return new BasicResumeExitFragment();
    }

    /**
     * Kept only in a field, so a dialog the system recreates has no listener, and its sure button
     * then just closes it.
     */
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Called from onCreateView, when the fragment is attached and getString can reach the
     * resources.
     */
    protected CharSequence message() {
        return getString(R.string.basic_resume_exit_tip);
    }

    /**
     * Returning false hides the cancel button, giving a one-button notice.
     */
    protected boolean hasCancel() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        ((TextView) view.findViewById(R.id.tv_confirm_message)).setText(message());
        view.findViewById(R.id.btn_confirm_cancel).setVisibility(hasCancel() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_confirm_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, sure does not close the dialog itself; the listener decides
                // whether and when to dismiss it.
                if (mListener != null) {
                    mListener.sure();
                } else {
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.btn_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always closes the dialog before telling the listener.
                dismiss();
                if (mListener != null) mListener.cancel();
            }
        });
        return view;
    }
}
