/*
 * Describes a job subsidy rule with gender-specific reward prices and onboarding day targets, plus
 * identifiers and validity bounds, all held as strings. Several getters parse their value as a
 * float and blank out zero, so a zero amount or day count displays the same as a missing one.
 * getBusnisPrice derives a labelled total from the raw male and female prices when both exist, and
 * otherwise falls back to the stored busnisPrice. Any non-empty value reaching Float.parseFloat
 * must be numeric, or the getter throws NumberFormatException.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class PlatformJobSubsidyVo implements Serializable {
    private String subsidyId;//补贴id
    private String subsidyType;//补贴类型
    private String manRewardPrice;  //男性的奖励价格
    private String manOnboardDays;  //男性的上岗达标天数
    private String positionId;
    private String genderDefect; //该岗位限制性别
    private String ruleState;
    private String womanOnboardDays; //女性的上岗达标天数
    private String womanRewardPrice; //女性的奖励价格
    private String predictRewardDays; //预测发放补贴天数
    private String busnisPrice; //补贴价格
    private String ylCompanyId;
    private String enterpriseId;
    private String ylJobBaseId;
    private String id;
    /**
     * Validity bounds are kept as plain strings and are neither parsed nor compared anywhere in
     * this class.
     */
    private String startRuleValidity;
    private String endRuleValidity;
    private String sumSubsidy;

    public String getSumSubsidy() {
        // The empty check comes first, so parseFloat never sees null. "0", "0.0" and "0.00" all
        // compare equal to 0.0F and yield an empty string, while "12.5" is returned unchanged.
        if (TextUtils.isEmpty(sumSubsidy)|| Float.parseFloat(sumSubsidy) == 0.0F){
            return "";
        }
        return sumSubsidy;
    }

    public void setSumSubsidy(String sumSubsidy) {
        this.sumSubsidy = sumSubsidy;
    }

    public String getBusnisPrice() {
        // Tests the raw fields, not the getters, so a price of "0" still counts as present here.
        if (!TextUtils.isEmpty(manRewardPrice)&&!TextUtils.isEmpty(womanRewardPrice)) {
            // Adds the two prices as floats and formats the result through Float's string form.
            // For example, "200" and "300" give 500.0, shown between the fixed subsidy label and
            // the currency unit as "500.0".
            float busnis = Float.parseFloat(manRewardPrice) + Float.parseFloat(womanRewardPrice);
            return "补贴："+busnis+"元";
        }else {
             // The stored value is returned untouched, so this can be null when either price is
             // missing and no busnisPrice was set.
             return busnisPrice;
        }
    }

    public void setBusnisPrice(String busnisPrice) {
        this.busnisPrice = busnisPrice;
    }

    public String getSubsidyId() {
        return subsidyId;
    }

    public void setSubsidyId(String subsidyId) {
        this.subsidyId = subsidyId;
    }

    public String getWomanOnboardDays() {
        if (TextUtils.isEmpty(womanOnboardDays)||Float.parseFloat(womanOnboardDays) == 0.0F){
            return "";
        }
        return womanOnboardDays;
    }

    public void setWomanOnboardDays(String womanOnboardDays) {
        this.womanOnboardDays = womanOnboardDays;
    }

    public String getWomanRewardPrice() {
        if (TextUtils.isEmpty(womanRewardPrice)||Float.parseFloat(womanRewardPrice) == 0.0F){
            return "";
        }
        return womanRewardPrice;
    }

    public void setWomanRewardPrice(String womanRewardPrice) {
        this.womanRewardPrice = womanRewardPrice;
    }

    /**
     * Unlike the price and day getters, this only checks for emptiness; a zero value is returned
     * as is.
     */
    public String getPredictRewardDays() {
        if (TextUtils.isEmpty(predictRewardDays)){
            return "";
        }
        return predictRewardDays;
    }

    public void setPredictRewardDays(String predictRewardDays) {
        this.predictRewardDays = predictRewardDays;
    }

    public String getRuleState() {
        if (TextUtils.isEmpty(ruleState)){
            return "";
        }
        return ruleState;
    }

    public void setRuleState(String ruleState) {
        this.ruleState = ruleState;
    }

    public String getSubsidyType() {
        if (TextUtils.isEmpty(subsidyType)){
            return "";
        }
        return subsidyType;
    }

    public void setSubsidyType(String subsidyType) {
        this.subsidyType = subsidyType;
    }

    public String getManRewardPrice() {
        if (TextUtils.isEmpty(manRewardPrice)||Float.parseFloat(manRewardPrice) == 0.0F){
            return "";
        }
        return manRewardPrice;
    }

    public void setManRewardPrice(String manRewardPrice) {
        this.manRewardPrice = manRewardPrice;
    }

    public String getManOnboardDays() {
        if (TextUtils.isEmpty(manOnboardDays)||Float.parseFloat(manOnboardDays) == 0.0F){
            return "";
        }
        return manOnboardDays;
    }

    public void setManOnboardDays(String manOnboardDays) {
        this.manOnboardDays = manOnboardDays;
    }

    public String getGenderDefect() {
        if (TextUtils.isEmpty(genderDefect)){
            return "";
        }
        return genderDefect;
    }

    public void setGenderDefect(String genderDefect) {
        this.genderDefect = genderDefect;
    }

    public String getYlCompanyId() {
        // Raw getter that may return null, unlike getEnterpriseId, which maps empty to an empty
        // string.
        return ylCompanyId;
    }

    public void setYlCompanyId(String ylCompanyId) {
        this.ylCompanyId = ylCompanyId;
    }

    public String getEnterpriseId() {
        if (TextUtils.isEmpty(enterpriseId)){
            return "";
        }
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getYlJobBaseId() {
        return ylJobBaseId;
    }

    public void setYlJobBaseId(String ylJobBaseId) {
        this.ylJobBaseId = ylJobBaseId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartRuleValidity() {
        return startRuleValidity;
    }

    public void setStartRuleValidity(String startRuleValidity) {
        this.startRuleValidity = startRuleValidity;
    }

    public String getEndRuleValidity() {
        return endRuleValidity;
    }

    public void setEndRuleValidity(String endRuleValidity) {
        this.endRuleValidity = endRuleValidity;
    }
}
