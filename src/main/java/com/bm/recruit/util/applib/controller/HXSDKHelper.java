/*
 * Holds the process-wide chat helper: the most recently constructed subclass instance is the one
 * getInstance returns. onInit must run first, because it keeps the application context that every
 * preference read and write uses, and it builds the notifier. The account name and password are
 * cached in fields and mirrored to private shared preferences, then loaded lazily on first read.
 * Logout drops only the password, so isLogined turns false while the account name survives.
 */
package com.bm.recruit.util.applib.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.bm.recruit.util.applib.model.HXNotifier;
import com.easemob.EMCallBack;

/**
 * 环信的初始化与登录状态；登录用户名与密码存在本地，退出时清除密码
 */
public abstract class HXSDKHelper {
    private static final String PREF_NAME = "hx_sdk_helper";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "pwd";
    private static HXSDKHelper me;

    protected Context appContext;
    protected HXNotifier notifier;
    private String hxId;
    private String password;

    protected HXSDKHelper() {
        me = this;
    }

    public static HXSDKHelper getInstance() {
        return me;
    }

    public synchronized boolean onInit(Context context) {
        appContext = context.getApplicationContext();
        notifier = createNotifier();
        notifier.init(appContext);
        return true;
    }

    protected HXNotifier createNotifier() {
        return new HXNotifier();
    }

    public HXNotifier getNotifier() {
        return notifier;
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setHXId(String hxId) {
        this.hxId = hxId;
        prefs().edit().putString(KEY_USERNAME, hxId).apply();
    }

    public String getHXId() {
        if (hxId == null) {
            // A null field means not yet loaded; if nothing was stored, each call reads
            // preferences again and still returns null.
            hxId = prefs().getString(KEY_USERNAME, null);
        }
        return hxId;
    }

    public void setPassword(String password) {
        this.password = password;
        prefs().edit().putString(KEY_PASSWORD, password).apply();
    }

    public String getPassword() {
        if (password == null) {
            password = prefs().getString(KEY_PASSWORD, null);
        }
        return password;
    }

    public boolean isLogined() {
        return getHXId() != null && getPassword() != null;
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        password = null;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getPassword finds no stored value.
        prefs().edit().remove(KEY_PASSWORD).apply();
        if (notifier != null) {
            notifier.reset();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
