/*
 * Gathers the common values sent with network requests: a fixed app key, a device id, a channel
 * code, and user and location fields read through AbSharedUtil under fixed preference keys.
 */
package com.bm.recruit.util;

import android.content.Context;

/**
 * 联网请求共通参数
 */
public class ParamUtils {

    /**
     * Read once when the class loads, so MyApplication.getContext() must already return a context
     * by then; getUserId and getUid call it again on each use instead.
     */
    public static Context mContext = MyApplication.getContext();

    public static String getAppKey() {
        // Returns a constant literal rather than a stored value.
        return "YOUR_APP_KEY";
    }

    /** 客户端唯一标志 **/
    public static String getClientId() {
        return UserUtils.getDeviceIds(mContext);
    }

    /** 用户登录标志 **/
    public static String getToken() {
        return AbSharedUtil.getString(mContext, "token");
    }


    /** 用户当前城市 **/
    public static String getBranchId() {
        return AbSharedUtil.getString(mContext, "cityCodeSecond");
    }

    public static String getCityName() {
        return AbSharedUtil.getString(mContext, "cityName");
    }


    /** 渠道编码 **/
    public static String getChannelCode() {
        // Unlike the preference-backed getters, this value comes from MyApplication.
        return MyApplication.getmAppQD();
    }

    /** getUserId **/
    public static String getUserId() {
        return AbSharedUtil.getString(MyApplication.getContext(), "userId");
    }

    /** getUid **/
    public static String getUid() {
        return AbSharedUtil.getString(MyApplication.getContext(), "uid");
    }

    /** 简历id **/
    public static String getResumeId() {
        return AbSharedUtil.getString(mContext, "resume_id");
    }

    /** 纬度 **/
    public static String getLatitude() {
        return AbSharedUtil.getString(mContext, "USERLATITUDE");
    }
    /** 经度 **/
    public static String getLongitude() {
        return AbSharedUtil.getString(mContext, "USERLONGITUDE");
    }

    /**获取手机号*/
    public static String getMobilePhone() {
        return AbSharedUtil.getString(mContext, "securityMobile");
    }


    /**获取用户性别*/
    public static  String getGender() {
        return AbSharedUtil.getString(mContext, "gender");
    }

    /**获取保存的code*/
    public static  String getCode() {
        return AbSharedUtil.getString(mContext, "code");
    }

    /**获取联系方式提交标志*/
    public static String getContactFlag() {
        return AbSharedUtil.getString(mContext, "SUBMITCONTACT");
    }

}
