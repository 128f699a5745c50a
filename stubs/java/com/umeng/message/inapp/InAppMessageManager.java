// Stand-in for Umeng in-app messages: holds the settings of the splash screen, which has no ad to
// show here and goes straight on to the main activity.
package com.umeng.message.inapp;

import android.content.Context;

public class InAppMessageManager {
    private static InAppMessageManager sInstance;
    String mMainActivityPath;

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new InAppMessageManager();
        }
        return sInstance;
    }

    public void setInAppMsgDebugMode(boolean debug) {
    }

    public void setMainActivityPath(String path) {
        mMainActivityPath = path;
    }
}
