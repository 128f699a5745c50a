/*
 * Holds one banner entry as plain fields with getters and setters and no logic: an id, company
 * name and code strings, two int amounts and four string settings. The amounts are ints, so they
 * hold no fraction. Strings start null and ints start 0 until set.
 */
package com.bm.recruit.mvp.model.enties.platform;

/**
 * Describe:中部banner数据
 */

public class HomeMidBannerData {

    private String baseId;              //信息ID
    private String companyName;              //公司名称
    private String abbreviation;              //邀请码
    /**
     * Not derived from setUnitValue or anything else here; the two amounts are set independently
     * and no relation between them is checked.
     */
    private int     totalAmount;                      //总金额
    /**
     * These type, unit and settlement values are kept as raw strings; no lookup or validation
     * happens in this class.
     */
    private String setType;                      //单笔类型(type)字典CPAYTYPE 和V列(1,2,3...)
    private String setUnit;                      //单笔单位(unit)字典CPAYTYPE
    private int     setUnitValue;                 //单笔金额
    private String calculateType;               //单笔结算时间(calculateWay)字典CPAYTYPE 和V列(1,2,3...)
    /**
     * Stored as a String with no parsing or format check.
     */
    private String rewardTime;

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSetType() {
        return setType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }

    public String getSetUnit() {
        return setUnit;
    }

    public void setSetUnit(String setUnit) {
        this.setUnit = setUnit;
    }

    public int getSetUnitValue() {
        return setUnitValue;
    }

    public void setSetUnitValue(int setUnitValue) {
        this.setUnitValue = setUnitValue;
    }

    public String getCalculateType() {
        return calculateType;
    }

    public void setCalculateType(String calculateType) {
        this.calculateType = calculateType;
    }

    public String getRewardTime() {
        return rewardTime;
    }

    public void setRewardTime(String rewardTime) {
        this.rewardTime = rewardTime;
    }
}
