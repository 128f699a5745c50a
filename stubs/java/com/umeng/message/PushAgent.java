// Stand-in for Umeng push: the push service is not there, so the device never gets a
// registration id and alias and tag requests answer through their callbacks that they failed.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

public class PushAgent {
    static final String UNAVAILABLE = "push service not available";
    private static PushAgent sInstance;
    private final TagManager mTagManager = new TagManager();

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void onAppStart() {
    }

    public String getRegistrationId() {
        return "";
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, UNAVAILABLE);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, UNAVAILABLE);
    }

    public TagManager getTagManager() {
        return mTagManager;
    }
}
