/*
 * Reads the app's own package info for its version number and name, reports whether the app's
 * process is in the foreground, and closes every activity recorded by AppManager.
 */
package com.bm.recruit.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 版本信息、存储目录与前后台状态
 */
public class APPConfig {
    /** 外部存储下的应用目录 **/
    public static final String YLDIR = "/youlanw/";
    /** 待上传图片的目录 **/
    public static final String YLDIRIMG = "/youlanw/img/";

    /** versionCode **/
    public static int getVersionNumber(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0 when the package manager cannot find this app's own package.
            return 0;
        }
    }

    /** versionName，如 1.2.11 **/
    public static String getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionCode() {
        // Uses the application context from MyApplication, so it can be called where no Context is
        // at hand.
        return getVersionCode(MyApplication.getContext());
    }

    /** 应用不在前台时为 true **/
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only the process whose name equals the package name counts, and any importance
                // other than foreground, such as visible, counts as background. A null process
                // list or no match gives false.
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /** 关闭所有界面，退出应用 **/
    public static void exit(Context context) {
        AppManager.getAppManager().finishAllActivity();
    }
}
