/*
 * Serializable interview record for a registered person. It combines the person's id card, mobile
 * and name with job base values, the job application id and flow node, and the interview schedule.
 * Everything is stored as strings, and most getters return fields unchanged or swap null for an
 * empty string. The schedule start and end getters parse their strings as millisecond timestamps
 * and format them with DateUtils.
 */
package com.bm.recruit.mvp.model.enties.broker;

import android.text.TextUtils;

import com.bm.recruit.util.DateUtils;

import java.io.Serializable;

/**
 * 用户 --》  面试的实体
 */

public class UserInterViewData implements Serializable {
    private String beRecIdcard;  //身份证号码
    private String beRecMobile;  //报名人的电话
    private String beRecName;  //报名人姓名
    private String recordId;

    private String isValid;
    private String updateTime;
    private String createTime;

    //-->>>>>>>>>> 经纪人面试->job_base
    private String maxCommissionMoney;

    private String jobName;
    private String companyId;
    private String jobBaseId;
    private String rewardPrice;
    private String totalAmount;

    private String companyName;

    //-->->>>>>> jobapply
    private String jobApplyId;
    private String applyFlowNode;

    //-->->>>>>>  面试的时间 ->time
    private String isTimeout;
    private String schStartTime;
    private String schAddress;
    private String endTime;

    /**
     * applyFlowNode, like jobName, companyName, schAddress, rewardPrice and isTimeout, is returned
     * as an empty string when null, so callers can compare or display it directly.
     */
    public String getApplyFlowNode() {
        return applyFlowNode==null?"":applyFlowNode;
    }

    public void setApplyFlowNode( String applyFlowNode ) {
        this.applyFlowNode = applyFlowNode;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getBeRecName() {
        return beRecName;
    }

    public void setBeRecName(String beRecName) {
        this.beRecName = beRecName;
    }

    public String getBeRecIdcard() {
        return beRecIdcard;
    }

    public void setBeRecIdcard(String beRecIdcard) {
        this.beRecIdcard = beRecIdcard;
    }

    public String getBeRecMobile() {
        return beRecMobile;
    }

    public void setBeRecMobile(String beRecMobile) {
        this.beRecMobile = beRecMobile;
    }

    public String getJobBaseId() {
        return jobBaseId;
    }

    public void setJobBaseId(String jobBaseId) {
        this.jobBaseId = jobBaseId;
    }

    public String getJobName() {
        return jobName==null?"":jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName==null?"":companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * There are three outcomes. Null or empty means no time has been set and shows "待定". A value
     * that fails Long.parseLong, or parses to 0, leaves time at 0 and shows an empty string. Any
     * other number is formatted to the minute, so "abc" gives "" while a valid epoch value gives a
     * formatted time.
     */
    public String getSchStartTime() {
        if( TextUtils.isEmpty( schStartTime ) ){
            return "待定";
        }
        // Starting at 0 makes 0 the marker for "could not parse", because the catch block leaves
        // the value unchanged.
        long time = 0L;
        try {
            time = Long.parseLong( schStartTime );
        } catch ( Exception e ) { }
        if( time ==0L ){ return ""; }

        return DateUtils.formatMilliseconds( time, "yyyy-MM-dd HH:mm" );
    }

    public void setSchStartTime( String schStartTime ) {
        this.schStartTime = schStartTime;
    }

    public String getSchAddress() {
        return schAddress==null?"":schAddress;
    }

    public void setSchAddress( String schAddress ) {
        this.schAddress = schAddress;
    }

    public String getMaxCommissionMoney() {
        return maxCommissionMoney;
    }

    public void setMaxCommissionMoney( String maxCommissionMoney ) {
        this.maxCommissionMoney = maxCommissionMoney;
    }

    public String getRewardPrice() {
        return rewardPrice==null?"":rewardPrice;
    }

    public void setRewardPrice( String rewardPrice ) {
        this.rewardPrice = rewardPrice;
    }

    /**
     * totalAmount and maxCommissionMoney are returned unchanged, null included, unlike the
     * null-guarded getters.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Unlike getSchStartTime, there is no empty check. Null, empty and non-numeric strings all
     * reach Long.parseLong, throw, and end as 0, which gives an empty string. A valid timestamp is
     * formatted and followed by "后失效".
     */
    public String getEndTime() {
        long et = 0L;
        try {
            et = Long.parseLong( endTime );
        } catch ( Exception e ) {
        }

        if( et==0L ){ return ""; }
        return DateUtils.formatMilliseconds( et, "yyyy-MM-dd HH:mm" )+"后失效";
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsTimeout() {
        return isTimeout==null?"":isTimeout;
    }

    public void setIsTimeout(String isTimeout) {
        this.isTimeout = isTimeout;
    }

    public String getJobApplyId() {
        return jobApplyId;
    }

    public void setJobApplyId(String jobApplyId) {
        this.jobApplyId = jobApplyId;
    }
}
