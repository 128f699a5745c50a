/*
 * Thin wrappers over android.util.Log for the debug, error, warning and info levels. Each level
 * has one overload that logs under the fixed tag "tag" and one that takes the caller's tag. A
 * message is logged only when IS_LOG is true and the message is neither null nor empty, since
 * TextUtils.isEmpty checks both.
 */
package com.bm.recruit.util;

import android.text.TextUtils;
import android.util.Log;

public class LogJoneUtil {
    private static final String TAG = "tag";
    /**
     * A compile-time constant, so setting it to false lets the compiler drop every guarded body.
     */
    private static final boolean IS_LOG = true;

    public static void d(String msg) {
        if (IS_LOG) {
            // Only the message is checked; the tag is passed through as given.
            if (!TextUtils.isEmpty(msg)) {
                Log.d(TAG, msg);
            }
        }
    }

    public static void d(String tag, String msg) {
        if (IS_LOG) {
            if (!TextUtils.isEmpty(msg)) {
                Log.d(tag, msg);
            }
        }
    }

    public static void e(String msg) {
        if (IS_LOG) {
            if (!TextUtils.isEmpty(msg)) {
                Log.e(TAG, msg);
            }
        }
    }

    public static void e(String tag, String msg) {
        if (IS_LOG) {
            if (!TextUtils.isEmpty(msg)) {
                Log.e(tag, msg);
            }
        }
    }


    public static void w(String msg) {
        if (IS_LOG) {
            if (!TextUtils.isEmpty(msg)) {
                Log.w(TAG, msg);
            }
        }
    }

    public static void w(String tag, String msg) {
        if (IS_LOG) {
            if (!TextUtils.isEmpty(msg)) {
                Log.w(tag, msg);
            }
        }
    }


    public static void i(String msg) {
        if (IS_LOG) {
            if (!TextUtils.isEmpty(msg)) {
                Log.i(TAG, msg);
            }
        }
    }


    public static void i(String tag, String msg) {
        if (IS_LOG) {
            if (!TextUtils.isEmpty(msg)) {
                Log.i(tag, msg);
            }
        }
    }

}
