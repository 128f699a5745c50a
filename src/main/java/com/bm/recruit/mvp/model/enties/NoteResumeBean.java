/*
 * Carries a résumé summary for one user: avatar, completion percentage, expected industry, name,
 * employment and gender values, interview assistant, a msg/status pair, a user id, two timestamps
 * and a collection record. Every value goes in through a setter and comes back unchanged; no
 * getter replaces null, unlike PersonalCenterInfo, whose getters return "". The two times are
 * primitive longs while everything else is a String. The class does not implement Serializable,
 * unlike the other beans in this package.
 */
package com.bm.recruit.mvp.model.enties;

public class NoteResumeBean {

    /**
     * avatar : string
     * cvPercentage : string
     * expectIndustryName : string
     * fullName : string
     * employmentStatus : string
     * gender : string
     * interviewAssistant : string
     * msg : string
     * status : string
     * ylUserId : string
     * updateTime : long
     * updateMonthTime : long
     * collectionRecord
     */

    private String avatar;
    /**
     * Completion percentage kept as text; nothing here converts or range-checks it.
     */
    private String cvPercentage;
    private String expectIndustryName;
    private String fullName;
    private String employmentStatus;
    private String gender;
    private String interviewAssistant;
    /**
     * msg and status travel with the résumé fields, so one object holds both the payload and its
     * outcome text.
     */
    private String msg;
    private String status;
    private String ylUserId;
    /**
     * Primitive longs default to 0 when never set, so 0 cannot be told apart from an absent value.
     */
    private long updateTime;
    private long updateMonthTime;
    private String collectionRecord; //收藏的简历，

    /**
     * Returns the primitive directly; there is no null case to handle.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateMonthTime() {
        return updateMonthTime;
    }

    public void setUpdateMonthTime(long updateMonthTime) {
        this.updateMonthTime = updateMonthTime;
    }

    /**
     * Returns the collection record as stored, possibly null.
     */
    public String getCollectionRecord() {
        return collectionRecord;
    }

    public void setCollectionRecord(String collectionRecord) {
        this.collectionRecord = collectionRecord;
    }

    /**
     * Like every String getter in this class, returns null when the value was never set.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getYlUserId() {
        return ylUserId;
    }

    public void setYlUserId(String ylUserId) {
        this.ylUserId = ylUserId;
    }

    public String getCvPercentage() {
        return cvPercentage;
    }

    public void setCvPercentage(String cvPercentage) {
        this.cvPercentage = cvPercentage;
    }

    public String getInterviewAssistant() {
        return interviewAssistant;
    }

    public void setInterviewAssistant(String interviewAssistant) {
        this.interviewAssistant = interviewAssistant;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getExpectIndustryName() {
        return expectIndustryName;
    }

    public void setExpectIndustryName(String expectIndustryName) {
        this.expectIndustryName = expectIndustryName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    public void setEmploymentStatus(String employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
