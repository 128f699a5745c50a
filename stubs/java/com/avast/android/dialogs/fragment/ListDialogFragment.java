// Stand-in for StyledDialogs' ListDialogFragment: a dialog listing items; the picked one goes to
// the activity's IListDialogListener with its index and the request code.
package com.avast.android.dialogs.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.avast.android.dialogs.iface.IListDialogListener;

public class ListDialogFragment extends DialogFragment {
    private static final String ARG_ITEMS = "items", ARG_CHOICE_MODE = "choice_mode";

    /**
     * The context is ignored in this stub; the library's builder keeps it, for example to load
     * title text from resource ids.
     */
    public static ListDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new ListDialogBuilder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final CharSequence[] items = args.getCharSequenceArray(ARG_ITEMS);
        return new AlertDialog.Builder(getActivity()).setTitle(args.getCharSequence(SimpleDialogFragment.ARG_TITLE))
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the activity gets the choice in this stub; the library also tries a
                        // target fragment that implements the listener.
                        if (getActivity() instanceof IListDialogListener) {
                            ((IListDialogListener) getActivity()).onListItemSelected(items[which], which, args.getInt(SimpleDialogFragment.ARG_REQUEST_CODE));
                        }
                    }
                }).create();
    }

    public static class ListDialogBuilder {
        private final FragmentManager mFragmentManager;
        private final Bundle mArgs = new Bundle();

        ListDialogBuilder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public ListDialogBuilder setTitle(CharSequence title) { mArgs.putCharSequence(SimpleDialogFragment.ARG_TITLE, title); return this; }
        public ListDialogBuilder setItems(CharSequence[] items) { mArgs.putCharSequenceArray(ARG_ITEMS, items); return this; }
        public ListDialogBuilder setRequestCode(int requestCode) { mArgs.putInt(SimpleDialogFragment.ARG_REQUEST_CODE, requestCode); return this; }

        // Only the plain one-tap list (choice mode 0) is offered here.
        public ListDialogBuilder setChoiceMode(int choiceMode) { mArgs.putInt(ARG_CHOICE_MODE, choiceMode); return this; }

        public DialogFragment show() {
            ListDialogFragment fragment = new ListDialogFragment();
            fragment.setArguments(mArgs);
            fragment.show(mFragmentManager, "list_dialog");
            return fragment;
        }
    }
}
