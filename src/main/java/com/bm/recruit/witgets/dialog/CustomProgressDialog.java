/*
 * Keeps at most one transparent spinner dialog in a static field. showLoading dismisses any
 * earlier spinner before opening a new one over the given context, and stopLoading dismisses it
 * and forgets it. Both methods are static, so any screen can close a spinner that another screen
 * opened.
 */
package com.bm.recruit.witgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The one loading spinner the screens share: showLoading opens it over the given screen,
 * stopLoading closes it.
 */
public class CustomProgressDialog extends Dialog {
    /**
     * Holds the dialog, and so its Context, until stopLoading clears it.
     */
    private static CustomProgressDialog sDialog;

    public CustomProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            // The transparent window background leaves only the spinner visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static void showLoading(Context context) {
        showLoading(context, true);
    }

    public static void showLoading(Context context, boolean cancelable) {
        // A finishing activity is not given a new window, so nothing is shown.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Closing the old spinner first keeps the single field pointing at the only open one.
        stopLoading();
        sDialog = new CustomProgressDialog(context);
        sDialog.setCancelable(cancelable);
        sDialog.setCanceledOnTouchOutside(false);
        try {
            sDialog.show();
        } catch (RuntimeException e) {
            // a non-activity context has no window to show in
            sDialog = null;
        }
    }

    /**
     * Does nothing when no spinner is held. Dismissal errors are swallowed, and the field is
     * cleared either way.
     */
    public static void stopLoading() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (RuntimeException ignored) {
            }
            sDialog = null;
        }
    }
}
