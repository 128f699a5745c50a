/*
 * Keeps the last toast and cancels it before showing a new one, so messages replace each other
 * instead of queueing.
 */
package com.bm.recruit.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 弹出提示，同一时间只显示一个
 */
public class ToastUtilMsg {
    private static Toast mToast;

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        if (mToast != null) {
            mToast.cancel();
        }
        // The application context keeps the stored toast from holding on to an activity.
        mToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        mToast.show();
    }
}
