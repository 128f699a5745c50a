/*
 * Converts between density-independent pixels and physical pixels using the display density from
 * resources, and reads the window height in pixels through the window manager service.
 */
package com.bm.recruit.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * dp 与 px 换算，屏幕尺寸
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest value for positive input: 7dp at
        // density 1.5 gives 10.5 + 0.5 = 11px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Resources resources, float dpValue) {
        return (int) (dpValue * resources.getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        // The inverse of dip2px: 15px at density 2 gives 7.5 + 0.5, so 8dp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static WindowManager getWindowManger(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static int getWindowHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManger(context).getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
