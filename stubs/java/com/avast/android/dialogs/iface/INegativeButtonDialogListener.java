// Stand-in for StyledDialogs: told when a dialog's negative button is clicked.
package com.avast.android.dialogs.iface;

public interface INegativeButtonDialogListener {
    void onNegativeButtonClicked(int requestCode);
}
