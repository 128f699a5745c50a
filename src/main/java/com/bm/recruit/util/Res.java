/*
 * Reads strings, arrays, colors and drawables through the application context, so it works without
 * an activity but only after MyApplication.onCreate has set that context.
 */
package com.bm.recruit.util;

import android.graphics.drawable.Drawable;

/**
 * 通过 Application 的 Context 读取资源
 */
public class Res {
    public static String getString(int resId) {
        return MyApplication.getContext().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return MyApplication.getContext().getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return MyApplication.getContext().getResources().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return MyApplication.getContext().getResources().getDrawable(resId);
    }
}
