// Stand-in for StyledDialogs: told which item of a list dialog is picked.
package com.avast.android.dialogs.iface;

public interface IListDialogListener {
    void onListItemSelected(CharSequence value, int number, int requestCode);
}
