/*
 * Process-wide holder. onCreate stores the instance and application context and sets up the
 * network queue, cache, ORM database, location client, chat SDK helper and push agent; later code
 * reads them through static getters, which return null until onCreate has run. It also keeps
 * in-memory settings such as the channel key, web URL and indexes, and the chat contact map read
 * by EaseUI's default profile provider.
 */
package com.bm.recruit.util;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieManager;

import com.baidu.location.LocationClient;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.util.applib.controller.HXSDKHelper;
import com.bm.recruit.util.applib.model.DemoHXSDKHelper;
import com.bm.recruit.util.applib.model.HXNotifier;
import com.bm.recruit.util.domian.User;
import com.easemob.EMCallBack;
import com.litesuits.orm.LiteOrm;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：启动时创建网络队列、缓存、数据库、定位、环信与推送，供之后各处读取
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static Context mContext;
    private static ACache mAcache;
    private static LiteOrm mLiteOrm;
    /** 渠道对应的 key，由 AppUtils.isFromQD 设置 **/
    private static String mAppQD = "";
    private static String mWebUrl = "";
    /**
     * Starts at 4 until setmNumber changes it.
     */
    private static int mNumber = 4;
    private static int mToLoginIndex;
    private static int mOtherIndex;
    private static boolean mIsShowDialog;

    public static String currentUserNick = "";
    public static String mLocationResults;
    /**
     * Public so LocationMyaddress can reuse this client instead of creating another.
     */
    public LocationClient mLocationClient;

    private final HXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
    /**
     * Keyed by chat username; values must be EaseUser subtypes, since EaseUI returns these entries
     * as EaseUser.
     */
    private Map<String, User> contactList = new HashMap<String, User>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        MyVolley.init(this);
        mAcache = ACache.get(this);
        // The database file lives under the internal cache directory, and the same ORM instance
        // goes to HXNotifier so both use one database.
        mLiteOrm = LiteOrm.newSingleInstance(this, getCacheDir().getAbsolutePath() + "/youlanw/orm/daile.db");
        HXNotifier.liteOrm = mLiteOrm;
        mLocationClient = new LocationClient(this);
        hxSDKHelper.onInit(this);
        PushAgent.getInstance(this).onAppStart();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return mContext;
    }

    public static ACache getAcache() {
        return mAcache;
    }

    public static LiteOrm getmLiteOrm() {
        return mLiteOrm;
    }

    public static void setmLiteOrm(LiteOrm liteOrm) {
        mLiteOrm = liteOrm;
        // Keeps HXNotifier on the same ORM instance as this class.
        HXNotifier.liteOrm = liteOrm;
    }

    public static String getmAppQD() {
        return mAppQD;
    }

    public static void setmAppQD(String appQD) {
        mAppQD = appQD;
    }

    public static String getmWebUrl() {
        return mWebUrl;
    }

    public static void setmWebUrl(String webUrl) {
        // Null is stored as an empty string, so getmWebUrl never returns null.
        mWebUrl = webUrl == null ? "" : webUrl;
    }

    /** 期望职位每行显示的个数 **/
    public static int getmNumber() {
        return mNumber;
    }

    public static void setmNumber(int number) {
        mNumber = number;
    }

    public static int getmToLoginIndex() {
        return mToLoginIndex;
    }

    public static void setmToLoginIndex(int toLoginIndex) {
        mToLoginIndex = toLoginIndex;
    }

    public static int getOtherIndex() {
        return mOtherIndex;
    }

    public static void setOtherIndex(int otherIndex) {
        mOtherIndex = otherIndex;
    }

    public static void setIsShowDialog(boolean isShowDialog) {
        mIsShowDialog = isShowDialog;
    }

    public Map<String, User> getContactList() {
        return contactList;
    }

    public void setContactList(Map<String, User> contactList) {
        this.contactList = contactList;
    }

    public void setUserName(String username) {
        hxSDKHelper.setHXId(username);
    }

    public void setPassword(String pwd) {
        hxSDKHelper.setPassword(pwd);
    }

    /** 退出环信登录，并清空内存中的好友 **/
    public void logout(boolean unbindDeviceToken, EMCallBack emCallBack) {
        // A new map replaces the old one instead of clearing it, so maps obtained earlier from
        // getContactList keep their entries.
        contactList = new HashMap<String, User>();
        hxSDKHelper.logout(unbindDeviceToken, emCallBack);
    }

    public void removeAllWebViewCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Passing null skips the completion callback; flush then writes the cookie store to
        // persistent storage.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public boolean getNetworkStatus() {
        return NetworkUtils.hasNetwork(this);
    }
}
