// Stand-in for StyledDialogs' SimpleDialogFragment: an alert dialog with a title, a message and up
// to two buttons, whose clicks go to the activity's button listeners with the request code.
package com.avast.android.dialogs.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.avast.android.dialogs.iface.INegativeButtonDialogListener;
import com.avast.android.dialogs.iface.IPositiveButtonDialogListener;

public class SimpleDialogFragment extends DialogFragment {
    static final String ARG_REQUEST_CODE = "request_code", ARG_TITLE = "title", ARG_MESSAGE = "message",
            ARG_POSITIVE = "positive_button", ARG_NEGATIVE = "negative_button";

    /**
     * The context is ignored in this stub, unlike the library's builder, which uses it to load
     * texts from resource ids.
     */
    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleDialogBuilder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final int requestCode = args.getInt(ARG_REQUEST_CODE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(args.getCharSequence(ARG_TITLE)).setMessage(args.getCharSequence(ARG_MESSAGE));
        if (args.getCharSequence(ARG_POSITIVE) != null) {
            builder.setPositiveButton(args.getCharSequence(ARG_POSITIVE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the activity is told in this stub; the library also tells a target
                    // fragment that implements the listener.
                    if (getActivity() instanceof IPositiveButtonDialogListener) ((IPositiveButtonDialogListener) getActivity()).onPositiveButtonClicked(requestCode);
                }
            });
        }
        if (args.getCharSequence(ARG_NEGATIVE) != null) {
            builder.setNegativeButton(args.getCharSequence(ARG_NEGATIVE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (getActivity() instanceof INegativeButtonDialogListener) ((INegativeButtonDialogListener) getActivity()).onNegativeButtonClicked(requestCode);
                }
            });
        }
        return builder.create();
    }

    /**
     * Unlike the library's builder, this one has no neutral button, so nothing here calls
     * onNeutralButtonClicked.
     */
    public static class SimpleDialogBuilder {
        private final FragmentManager mFragmentManager;
        private final Bundle mArgs = new Bundle();

        SimpleDialogBuilder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public SimpleDialogBuilder setTitle(CharSequence title) { mArgs.putCharSequence(ARG_TITLE, title); return this; }
        public SimpleDialogBuilder setMessage(CharSequence message) { mArgs.putCharSequence(ARG_MESSAGE, message); return this; }
        public SimpleDialogBuilder setPositiveButtonText(CharSequence text) { mArgs.putCharSequence(ARG_POSITIVE, text); return this; }
        public SimpleDialogBuilder setNegativeButtonText(CharSequence text) { mArgs.putCharSequence(ARG_NEGATIVE, text); return this; }
        public SimpleDialogBuilder setRequestCode(int requestCode) { mArgs.putInt(ARG_REQUEST_CODE, requestCode); return this; }

        public DialogFragment show() {
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            fragment.setArguments(mArgs);
            fragment.show(mFragmentManager, "simple_dialog");
            return fragment;
        }
    }
}
