/*
 * Reports whether the active network is a connected Wi-Fi network.
 */
package com.bm.recruit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前连接的网络类型
 */
public class NetWorkHelper {

    /** 当前连的是 WiFi 时为 true **/
    public static boolean isWifiDataEnable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // False when the service or an active network is missing, or when the active network is of
        // another type.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
