/*
 * Serializable holder for one job's details: job and enterprise data, interview place and time,
 * coordinates, contact, advisor info, and link and session ids. Seven getters return an empty
 * string in place of null: jobName, thumbNailPath, jobLabel, salary, enterpriseName,
 * enterpriseAddress and contact. All the other getters pass null through, so callers must
 * null-check those values. No setter validates its input.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;

public class JobDetail implements Serializable {

    /**
     * Stored and returned as given, null included; no numeric parsing happens here.
     */
    private String rewardPrice;
    //职位名称
    private String jobName;
    //工作缩略图
    private String thumbNailPath;
    //id
    private String jobId;
    //工作标签
    private String jobLabel;
    //薪资待遇
    private String salary;
    //公司名称
    private String enterpriseName;
    //公司地址
    private String enterpriseAddress;


    /**
     * Interview fields stay null unless set, and their getters return them unchanged.
     */
    private String interviewTime;

    private String interviewAddr;

    private String interviewId;

    /**
     * Coordinates are strings; a caller must parse them and handle the null the getters return
     * when unset.
     */
    private String latitude;

    private String longitude;

    private String contact;

    private String jobTitle;

    private String enterpriseAbbreviation;//公司简称

    private String advisorAvatar;//顾问头像地址
    private String advisorName;//顾问昵称
    private String advisorWorkNum;//顾问工号

    /**
     * Kept apart from jobId; no code here copies one into the other or checks that they match.
     */
    private String linkEntityId;//职位的jobID

    private String jobBaseId;//会话ID


    public String getRewardPrice() {
        return rewardPrice;
    }

    public void setRewardPrice(String rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public String getJobName() {
        // Maps a null field to "" without changing the field, so the stored value can still be
        // null after this call.
        return jobName == null ? "" : jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getThumbNailPath() {
        return thumbNailPath == null ? "" : thumbNailPath;
    }

    public void setThumbNailPath(String thumbNailPath) {
        this.thumbNailPath = thumbNailPath;
    }

    public String getJobId() {
        // Unlike getJobName, passes null through when unset.
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobLabel() {
        return jobLabel == null ? "" : jobLabel;
    }

    public void setJobLabel(String jobLabel) {
        this.jobLabel = jobLabel;
    }

    public String getSalary() {
        return salary == null ? "" : salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getEnterpriseName() {
        return enterpriseName == null ? "" : enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress == null ? "" : enterpriseAddress;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public String getInterviewTime() {
        // Returned exactly as stored, with no date parsing or null fallback.
        return interviewTime;
    }

    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public void setInterviewId(String interviewId) {
        this.interviewId = interviewId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getInterviewAddr() {
        return interviewAddr;
    }

    public void setInterviewAddr(String interviewAddr) {
        this.interviewAddr = interviewAddr;
    }

    public String getContact() {
        // Same "" fallback as getJobName; setContact(null) is still accepted.
        return contact == null ? "" : contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getJobTitle() {
        // jobTitle is separate from jobName and, unlike it, gets no empty-string fallback.
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getEnterpriseAbbreviation() {
        // Returns null when unset, unlike getEnterpriseName.
        return enterpriseAbbreviation;
    }

    public void setEnterpriseAbbreviation(String enterpriseAbbreviation) {
        this.enterpriseAbbreviation = enterpriseAbbreviation;
    }

    public String getAdvisorAvatar() {
        return advisorAvatar;
    }

    public void setAdvisorAvatar(String advisorAvatar) {
        this.advisorAvatar = advisorAvatar;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public String getAdvisorWorkNum() {
        return advisorWorkNum;
    }

    public void setAdvisorWorkNum(String advisorWorkNum) {
        this.advisorWorkNum = advisorWorkNum;
    }

    public String getLinkEntityId() {
        return linkEntityId;
    }

    public void setLinkEntityId(String linkEntityId) {
        this.linkEntityId = linkEntityId;
    }

    public String getJobBaseId() {
        return jobBaseId;
    }

    public void setJobBaseId(String jobBaseId) {
        this.jobBaseId = jobBaseId;
    }
}
