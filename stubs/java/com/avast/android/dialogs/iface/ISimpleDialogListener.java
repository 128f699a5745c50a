// Stand-in for StyledDialogs: told which button of a simple dialog is clicked.
package com.avast.android.dialogs.iface;

public interface ISimpleDialogListener extends IPositiveButtonDialogListener, INegativeButtonDialogListener, INeutralButtonDialogListener {
}
