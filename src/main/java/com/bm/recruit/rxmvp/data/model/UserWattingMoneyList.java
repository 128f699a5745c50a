/*
 * Describes one subsidy entry in the payout list. It holds the amount, type, job type, company,
 * close reason and timestamps as strings, plus a local isTake flag. Two getters format values for
 * display: the amount gains a currency sign, and the channel user name gets a fixed prefix label.
 * The two millisecond timestamps default to "0" when empty, so they can still be read as numbers.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class UserWattingMoneyList implements Serializable{

    /**
     * clientUserName :
     * channelUserName :
     * subsidyMoney : 10
     * subsidyType : 1
     * id : 1
     * companyName: 某某公司
     * jobType : 1普通任务 2派遣任务 3内退任务
     * closeReason : 关闭原因
     * updateTimeMills : 时间戳
     * preissueTimeMills : 时间戳
     */

    private String subsidyMoney;//金额
    private String subsidyType;//类型
    private String id;//Id
    private String channelUserName;//描述
    private String companyName;//公司名
    /**
     * A plain boolean that defaults to false. It is changed only through setTake and is not among
     * the sample keys.
     */
    private boolean isTake;
    private String updateTimeMills;//更新的时间
    private String jobType;//任务类型
    private String closeReason;//关闭原因
    private String preissueTime;//时间
    private String preissueTimeMills;//时间
    private String jobId;

    /**
     * Prefixes the ￥ sign, so "10" becomes "￥10". Null or empty gives "" with no sign, so a
     * missing amount shows nothing at all.
     */
    public String getSubsidyMoney() {

        if(TextUtils.isEmpty(subsidyMoney))
        {
            return "";
        }
        else
        {
            return  "￥"+subsidyMoney;
        }
    }

    public void setSubsidyMoney(String subsidyMoney) {
        this.subsidyMoney = subsidyMoney;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * Returned raw, unlike preissueTimeMills, so it may be null.
     */
    public String getPreissueTime() {
        return preissueTime;
    }

    /**
     * Defaults to "0" instead of "", so Long.parseLong on the result gives 0 instead of throwing
     * on empty text. Non-numeric text is still returned unchanged.
     */
    public String getPreissueTimeMills() {
        if(TextUtils.isEmpty(preissueTimeMills))
        {
            return "0";
        }
        else
        {
            return  preissueTimeMills;
        }
    }

    public void setPreissueTimeMills(String preissueTimeMills) {
        this.preissueTimeMills = preissueTimeMills;
    }

    /**
     * Uses the same "0" default as getPreissueTimeMills, here for the update timestamp.
     */
    public String getUpdateTimeMills() {
        if(TextUtils.isEmpty(updateTimeMills))
        {
            return "0";
        }
        else
        {
            return  updateTimeMills;
        }

    }

    public void setUpdateTimeMills(String updateTimeMills) {
        this.updateTimeMills = updateTimeMills;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setPreissueTime(String preissueTime) {
        this.preissueTime = preissueTime;
    }

    public String getSubsidyType() {
        return subsidyType;
    }

    public void setSubsidyType(String subsidyType) {
        this.subsidyType = subsidyType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The result always starts with the fixed label. A name "ABC" gives the label followed by
     * "-ABC", while null or empty gives the label alone with no dash.
     */
    public String getChannelUserName() {

        if(TextUtils.isEmpty(channelUserName))
        {
            return "入职补贴";
        }
        else
        {
            return "入职补贴"+"-"+channelUserName;
        }
    }

    public void setChannelUserName(String channelUserName) {
        this.channelUserName = channelUserName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isTake() {
        return isTake;
    }

    public void setTake(boolean take) {
        isTake = take;
    }
}
