/*
 * Callback for a click in a dialog, given the dialog and an id.
 */
package com.bm.recruit.witgets.dialog.commondialog;

import android.app.Dialog;

public interface OnDialogClickListener {

    void onDialogClick(Dialog dialog, int id);
}
