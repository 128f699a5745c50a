/*
 * Holds one LiveInfo record in public fields, adding getters that turn null or empty image paths
 * and the link into "" and that format openDate for display.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;

import com.bm.recruit.util.DateUtils;

public class LiveInfo {


    /**
     * channelType : 0
     * nickName : ss
     * avatar : 12313/123
     * screenshot : ssss
     * title : 直播啊
     * interlinkage:""
     * createTime : 1518675465000
     * openDate : 1518675465000
     * status : 0
     */

    public int channelType;
    public String nickName;
    public String avatar;
    public String screenshot;
    public String title;
    public long createTime;
    public long openDate;
    public int status;
    public String interlinkage;

    /**
     * The regex matches a single backslash and replaces each with two forward slashes, so "12\3"
     * becomes "12//3"; getBigImgUrl does the same for screenshot.
     */
    public String getImgUrl(){
        if (TextUtils.isEmpty(avatar))
            return "";
        return avatar.replaceAll("\\\\","//");
    }

    public String getName(){
        return nickName;
    }

    /**
     * Formats openDate, not createTime, with pattern yyyy-MM-dd HH:mm.
     */
    public String getCreateTime(){
        return DateUtils.formatMilliseconds(openDate,"yyyy-MM-dd HH:mm");
    }

    public String getTitle() {
        return title;
    }

    public String getBigImgUrl(){
        if (TextUtils.isEmpty(screenshot))
            return "";
        return screenshot.replaceAll("\\\\","//");
    }

    public String getInterlinkage() {
        return interlinkage==null?"":interlinkage;
    }
}
