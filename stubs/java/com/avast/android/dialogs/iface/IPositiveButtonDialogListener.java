// Stand-in for StyledDialogs: told when a dialog's positive button is clicked.
package com.avast.android.dialogs.iface;

public interface IPositiveButtonDialogListener {
    void onPositiveButtonClicked(int requestCode);
}
