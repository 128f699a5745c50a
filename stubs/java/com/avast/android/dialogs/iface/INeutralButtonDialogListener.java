// Stand-in for StyledDialogs: told when a dialog's neutral button is clicked.
package com.avast.android.dialogs.iface;

public interface INeutralButtonDialogListener {
    void onNeutralButtonClicked(int requestCode);
}
