/*
 * Serializable row for a job listing, carrying base, config, detail and branch ids together with
 * company, salary, commission, reward, urgency and deadline values, all as strings. Most getters
 * return fields unchanged. getCompanyName, getJobName and getTotalAmount shape values for display
 * by substituting an empty string for null or empty input, and getCompanyName also shortens long
 * names.
 */
package com.bm.recruit.mvp.model.enties.broker;

import android.text.TextUtils;

import com.bm.recruit.util.MathDataUtils;

import java.io.Serializable;

public class BrokerJobData implements Serializable {

    /**
     * Identifiers are kept as strings and copied unchanged by their getters and setters; no format
     * is checked here.
     */
    private String baseId;
    private String configId;
    private String detailId;
    private String branchId;

    private String companyName;
    private String companyId;
    private String postCode;

    private String jobName;
    private String recruitCount;
    private String maxCommissionMoneyRuleId;
    private String rewardPrice;
    private String maxCommissionMoney;
    //总奖金
    private String totalAmount;
    private String totalSalary;

    /**
     * The urgency flag and the deadline are kept as raw strings; this class does no parsing of
     * them.
     */
    private String isUrgency;
    private String deadline;

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Names longer than 12 characters are cut to the first 12 and followed by a single ellipsis
     * character, so a 15-character name shows as 12 characters plus "…". A name of exactly 12 is
     * returned whole, and null or empty becomes an empty string.
     */
    public String getCompanyName() {
        if( !TextUtils.isEmpty( companyName ) ){
            if( companyName.length()>12 ){
                return companyName.substring(0,12)+"…";
            }
            return companyName;
        }return "";
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Null or empty job names become an empty string; anything else is returned as is.
     */
    public String getJobName() {
        return TextUtils.isEmpty( jobName )?"":jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getTotalSalary() {
        return totalSalary;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }

    public String getMaxCommissionMoneyRuleId() {
        return maxCommissionMoneyRuleId;
    }

    public void setMaxCommissionMoneyRuleId(String maxCommissionMoneyRuleId) {
        this.maxCommissionMoneyRuleId = maxCommissionMoneyRuleId;
    }

    public String getMaxCommissionMoney() {
        return maxCommissionMoney;
    }

    public void setMaxCommissionMoney(String maxCommissionMoney) {
        this.maxCommissionMoney = maxCommissionMoney;
    }

    public String getRewardPrice() {
        return rewardPrice;
    }

    public void setRewardPrice(String rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    /**
     * The empty check runs first, so null or empty values return "" without being handed to
     * MathDataUtils.mathToInt. Any other value is passed through it as a string.
     */
    public String getTotalAmount() {
        if( TextUtils.isEmpty(totalAmount) ){return "";}
        return MathDataUtils.mathToInt(totalAmount);
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRecruitCount() {
        return recruitCount;
    }

    public void setRecruitCount(String recruitCount) {
        this.recruitCount = recruitCount;
    }

    public String getIsUrgency() {
        return isUrgency;
    }

    public void setIsUrgency(String isUrgency) {
        this.isUrgency = isUrgency;
    }

    public String getDeadline() {
        return TextUtils.isEmpty( String.valueOf( deadline ) )?"":deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
