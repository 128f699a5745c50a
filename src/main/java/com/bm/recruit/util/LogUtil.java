/*
 * Writes error-level log messages under one fixed tag.
 */
package com.bm.recruit.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
    private static final String TAG = "recruit";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
