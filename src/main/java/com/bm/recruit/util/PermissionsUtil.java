/*
 * Wraps runtime permission checks so callers need no version test, because below Android 6.0 every
 * permission counts as held. checkPermissions requests only when something is missing, and the
 * answer returns with REQUEST_CODE; startAppSettings opens the app's settings page, where the user
 * can grant denied permissions by hand.
 */
package com.bm.recruit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 运行时权限的检查与申请
 */
public class PermissionsUtil {
    public static final int REQUEST_CODE = 0x1001;

    /** 没有该权限时为 true **/
    public static boolean lacksPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }

    /** 缺少其中任一权限时为 true **/
    public static boolean lacksPermissions(Context context, String... permissions) {
        // Stops at the first missing permission; an empty list gives false.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    /** 申请缺少的权限，结果回到 activity 的 onRequestPermissionsResult **/
    public static void checkPermissions(Activity activity, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && lacksPermissions(activity, permissions)) {
            // The whole array is requested, including permissions already granted.
            activity.requestPermissions(permissions, REQUEST_CODE);
        }
    }

    /** 打开本应用的系统设置页 **/
    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // Needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
