// Stand-in for JPush: the push service is not there, so the device never gets a registration id
// and alias and report calls go nowhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void resumePush(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
    }
}
