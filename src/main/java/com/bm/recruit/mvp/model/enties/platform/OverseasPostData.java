/*
 * Stores the fields of one post, each with a plain getter and setter. No method derives, checks or
 * defaults a value, so every String and Object getter returns null when its field was never set,
 * and the fields can be set and read in any order. Identifiers such as baseId, detailId, branchId
 * and configId, and the area codes cityid and countyid, stay strings. updatetime is the only
 * numeric field.
 */
package com.bm.recruit.mvp.model.enties.platform;

/**
 * Describe: 海外招聘岗位列表的数据Bean
 */
public class OverseasPostData {
    /**
     * thumbnailPath : zp/56a4348c231545869b673b2653655c39.jpg
     * orderType : null
     * title : 跑船
     * totalsalary : 1
     * detailId : 5a2bd5070c934f6da50f6f9c3d8f8ff3
     * cityid : 440300
     * isHasFee : 0
     * isUrgency : 0
     * countyid : 4403
     * postCode : null
     * country : 其他
     * decodeArea : 深圳
     * branchId : 0d629a9bf2c04fb9a3ed86c4e8e4d4e1
     * isValidPeriod : null
     * salaryfrom : null
     * thumbnialImageId : 56a4348c231545869b673b2653655c39
     * updatetime : 1516129558000
     * configId : 47d6fcaf697f4f7faa8b9ddbdb6ad5eb
     * contractType : null
     * isRecruitment : 0
     * jobLabel : 外销
     * baseId : 0c0717b367c44aa389cf69b736befa67
     * cooperationType : 0
     */

    private String thumbnailPath;
    /**
     * Declared as Object, as are postCode, isValidPeriod, salaryfrom and contractType. The sample
     * above shows null for each, so callers must check for null and the runtime type before
     * casting.
     */
    private Object orderType;
    private String title;
    /**
     * Kept as text, so any arithmetic or comparison needs parsing by the caller, which must also
     * handle null.
     */
    private String totalsalary;
    private String detailId;
    /**
     * Area codes stay strings, so their digits pass through exactly as received, leading zeros
     * included.
     */
    private String cityid;
    /**
     * This flag, like isUrgency and isRecruitment, is a string such as "0" in the sample, so tests
     * must compare text, as in "0".equals(getIsHasFee()), rather than numbers or booleans.
     */
    private String isHasFee;
    private String isUrgency;
    private String countyid;
    private Object postCode;
    private String country;
    private String decodeArea;
    private String branchId;
    private Object isValidPeriod;
    private Object salaryfrom;
    private String thumbnialImageId;
    /**
     * A primitive long, so an unset value reads as 0 rather than null.
     */
    private long updatetime;
    private String configId;
    private Object contractType;
    private String isRecruitment;
    private String jobLabel;
    private String baseId;
    /**
     * Unlike JobNotivicationItem.getCooperationType, the getter here returns null rather than ""
     * when unset.
     */
    private String cooperationType;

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

    public Object getPostCode() {
        return postCode;
    }

    public void setPostCode(Object postCode) {
        this.postCode = postCode;
    }

    public String getCooperationType() {
        return cooperationType;
    }

    public void setCooperationType(String cooperationType) {
        this.cooperationType = cooperationType;
    }

    public String getIsUrgency() {
        return isUrgency;
    }

    public void setIsUrgency(String isUrgency) {
        this.isUrgency = isUrgency;
    }

    public String getIsRecruitment() {
        return isRecruitment;
    }

    public void setIsRecruitment(String isRecruitment) {
        this.isRecruitment = isRecruitment;
    }

    public String getThumbnialImageId() {
        return thumbnialImageId;
    }

    public void setThumbnialImageId(String thumbnialImageId) {
        this.thumbnialImageId = thumbnialImageId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJobLabel() {
        return jobLabel;
    }

    public void setJobLabel(String jobLabel) {
        this.jobLabel = jobLabel;
    }

    public String getTotalsalary() {
        return totalsalary;
    }

    public void setTotalsalary(String totalsalary) {
        this.totalsalary = totalsalary;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCountyid() {
        return countyid;
    }

    public void setCountyid(String countyid) {
        this.countyid = countyid;
    }

    public String getDecodeArea() {
        return decodeArea;
    }

    public void setDecodeArea(String decodeArea) {
        this.decodeArea = decodeArea;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Object getContractType() {
        return contractType;
    }

    public void setContractType(Object contractType) {
        this.contractType = contractType;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public Object getOrderType() {
        return orderType;
    }

    public void setOrderType(Object orderType) {
        this.orderType = orderType;
    }

    public String getIsHasFee() {
        return isHasFee;
    }

    public void setIsHasFee(String isHasFee) {
        this.isHasFee = isHasFee;
    }

    public Object getIsValidPeriod() {
        return isValidPeriod;
    }

    public void setIsValidPeriod(Object isValidPeriod) {
        this.isValidPeriod = isValidPeriod;
    }

    /**
     * Typed as Object here, while JobNotivicationItem keeps its salaryfrom as a String, so code
     * moving salary values between the two types must convert them.
     */
    public Object getSalaryfrom() {
        return salaryfrom;
    }

    public void setSalaryfrom(Object salaryfrom) {
        this.salaryfrom = salaryfrom;
    }
}
