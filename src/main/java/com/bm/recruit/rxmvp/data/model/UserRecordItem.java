/*
 * Holds one hiring record as strings, with clock-in and clock-out times, company, reward, status
 * and time fields, and can be written with Java serialization. Several time getters, and
 * getChangeValue, treat both null and the literal text "null" as missing and return "". getStatus
 * and getOpenMantinxin use TextUtils.isEmpty instead. Most fields have no setter, so only code
 * that writes fields directly, such as deserialization, can fill them.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 聘用记录
 */

public class UserRecordItem implements Serializable {
    /**
     * id :
     * ylUserId :
     * mobile :
     * clockUpTime : null
     * clockDownTime : null
     * companyId :
     * companyName :
     * rewardAmount : 10.00
     * createTime : null
     * updateTime : 1542616050000
     * status : 待审核
     * operator :
     * startTime : 2017-12-11 11:20:57
     * endTime : null
     * changeValue : 8
     * isReplenish : 否
     */

    private String id;
    private String ylUserId;
    private String mobile;
    private String clockUpTime;//上班时间打卡
    private String clockDownTime;//下班时间打卡
    private String companyId;
    private String companyName;
    private String rewardAmount;
    private String createTime;
    private String updateTime;
    private String status;
    private String operator;
    private String startTime;
    private String endTime;
    private String totalPrice;
    private String isReplenish;
    /**
     * These string fields are separate from clockUpTime and clockDownTime. Their accessors return
     * them as stored, with no null handling.
     */
    private String clockUpTimeString;
    private String clockDownTimeString;
    private String openMantinxin;

    public String getClockDownTimeString() {
        return clockDownTimeString;
    }

    public void setClockDownTimeString(String clockDownTimeString) {
        this.clockDownTimeString = clockDownTimeString;
    }

    public String getClockUpTimeString() {
        return clockUpTimeString;
    }

    public void setClockUpTimeString(String clockUpTimeString) {
        this.clockUpTimeString = clockUpTimeString;
    }

    public String getId() {
        return id;
    }

    public String getYlUserId() {
        return ylUserId;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Both a missing value and the text "null" map to "". Any other text, including "", is
     * returned unchanged.
     */
    public String getClockUpTime() {

        if(clockUpTime==null || clockUpTime.equals("null"))
        {
            return "";

        }
        else
        {
            return clockUpTime;
        }
    }

    public String getClockDownTime() {
        if(clockDownTime==null || clockDownTime.equals("null"))
        {
            return "";
        }
        else
        {
            return clockDownTime;
        }
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    /**
     * Applies the same null-or-"null" check as the clock getters. updateTime, by contrast, is
     * returned raw.
     */
    public String getCreateTime() {


        if(createTime==null || createTime.equals("null"))
        {
            return "";
        }
        else
        {
            return createTime;
        }

    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Uses TextUtils.isEmpty, so null and "" give "". Unlike the time getters, it returns the text
     * "null" as it is.
     */
    public String getStatus() {

        if(TextUtils.isEmpty(status))
        {
            return "";
        }
        else
        {
            return status;
        }
    }

    public String getOperator() {
        return operator;
    }

    public String getStartTime() {

        if(startTime==null || startTime.equals("null"))
        {
            return "";
        }
        else
        {
            return startTime;
        }
    }

    public String getEndTime() {

        if(endTime==null || endTime.equals("null"))
        {
            return "";
        }
        else
        {
            return endTime;
        }
    }

    /**
     * Reads totalPrice, not a field of its own name. Null or the text "null" gives "".
     */
    public String getChangeValue() {

        if(totalPrice==null || totalPrice.equals("null"))
        {
            return "";
        }
        else
        {
            return totalPrice;
        }

    }

    public String getIsReplenish() {
        return isReplenish;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns a fixed default label instead of "" when the field is null or empty, so a caller
     * always has text to show.
     */
    public String getOpenMantinxin() {
        if(TextUtils.isEmpty(openMantinxin))
        {
            return "打卡";
        }
        else
        {
            return openMantinxin;
        }
    }

    public void setOpenMantinxin(String openMantinxin) {
        this.openMantinxin = openMantinxin;
    }
}
