/*
 * Writes error logs under one fixed tag, but only while enabled is true.
 */
package com.bm.recruit.witgets.cropview.util;

import android.util.Log;

/**
 * 可以启用 和 禁用日志
 */
public class Logger {
    private static final String TAG = "SimpleCropView";
    /**
     * Starts false, so nothing is logged until a caller sets it.
     */
    public static boolean enabled;

    public static void e(String msg) {
        if (!enabled) {
            return;
        }
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }
        Log.e(TAG, msg, throwable);
    }
}
