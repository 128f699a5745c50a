/*
 * Holds one coin transaction record and gives its millisecond timestamp and its amount back as
 * display strings.
 */
package com.bm.recruit.mvp.model.enties.platform;

import com.bm.recruit.util.DateUtils;

public class CoinsInfo {
    /**
     * title : 每日签到+1点
     * createTime : 1496294401000
     * amount : 1
     * description : 每日签到+1点
     * consumeType : 1
     * id : 16669
     */

    public String title;//描述
    public long createTime;//时间戳，精确到毫秒
    public int amount;
    public String description;
    public int consumeType;
    public int id;

    public String getCreateTime() {

        return DateUtils.formatMilliseconds(createTime, "yyyy-MM-dd  HH:mm:ss");
    }

    public String getTitle() {
        return title;
    }

    /**
     * Concatenating with an empty string turns the int into text, so an amount of 1 becomes "1".
     */
    public String getCount() {
        return "" + amount;
    }
}
