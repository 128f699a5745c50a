/*
 * Holds one sign record as text: ids, mobile numbers, company, reward amount, clock-up and
 * clock-down times, status, operator and an isReplenish flag. Only the two clock time fields have
 * setters. The clock time getters and getRewardAmount turn null or the text "null" into an empty
 * string. getRewardAmount also drops everything from the first dot onward.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class FullSkySignList implements Serializable {

     private String id;
     private String ylUserId;
     private String mobile;
     private String companyId;
     private String companyName;
     private String rewardAmount;
     private String createTime;
     private String updateTime;
     private String status;
     private String operator;
     private String isReplenish;//是否是补卡
    private String clockUpTimeString;
    private String clockDownTimeString;
    private String contactMobile;


    public String getClockDownTimeString() {
        return clockDownTimeString==null||clockDownTimeString.equals("null")?"":clockDownTimeString;
    }

    public void setClockDownTimeString(String clockDownTimeString) {
        this.clockDownTimeString = clockDownTimeString;
    }

    public String getClockUpTimeString() {
        return clockUpTimeString==null||clockUpTimeString.equals("null")?"":clockUpTimeString;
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

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRewardAmount() {
        // TextUtils.isEmpty covers both null and "", so null, empty text and the literal "null"
        // all return "".
        if (TextUtils.isEmpty(rewardAmount)||rewardAmount.equals("null")) {
          return   "";
         }else {
           try{
             // Keeps the whole-number part. "12.50" splits into ["12","50"] and returns "12". ".5"
             // gives an empty first part, so the raw ".5" is returned. "." splits to an empty
             // array, so the index throws and the catch returns ".".
             String amount=rewardAmount.split("\\.")[0];
            if (!TextUtils.isEmpty(amount)){
              return amount;
            }
          } catch (Exception e) {
              return rewardAmount;
          }
         }
        return rewardAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getStatus() {
        return status;
    }

    public String getOperator() {
        return operator;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getIsReplenish() {
        return isReplenish;
    }

}
