/*
 * Holds one worker resume form as mutable fields: strings for personal, schooling, skill, address
 * and job-wish details, an int type code, a red-packet value and a list of picked photos. Each
 * field has its own getter and setter, and nothing is derived from or checked against another
 * field, so values may be set in any order. Getters for the profile fields from userGender through
 * useraddress turn null into an empty string. The remaining getters return exactly what was
 * stored, so they can yield null.
 */
package com.bm.recruit.mvp.data;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class AddWorkChangeBean {
    /**
     * 红包
     */
    private String redpackage;
    /**
     * 性别
     */
    private String userGender;

    /**
     * 年龄
     */
    private String userAge;

    /**
     * 本职工作时间
     */
    private String userWorkerTime;

    /**
     * 务工状态
     */
    private String userWorkerStatus;

    /**
     * 婚姻状况
     */
    private String userMarryedStatus;

    /**
     * 个人特长
     */
    private String userSpecialPRD;

    /**
     * 姓名
     */
    private String userRealName;

    /**
     * 工作
     */
    private String userJobs;

    /**
     * 毕业院校
     */
    private String userUniversityName;

    /**
     * 教育程度
     */
    private String userEducationLever;

    /**
     * 在校时间
     */
    private String userHaveSchoolTimeFrom;
    /**
     * Closes the school period opened by userHaveSchoolTimeFrom; both are free text and nothing
     * checks that the start comes before the end.
     */
    private String userHaveSchoolTimeTo;

    /**
     * 技能名称
     */
    private String userSkillName;

    /**
     * Plain int type code with no constants defined here; it stays 0 until setmTytpe is called.
     */
    private int mTytpe;

    //民族
    private String userNation;

    //户籍地址
    private String userHJAddress;

    //用户住址
    private String useraddress;

    //用户的身份证
    private String idCard;

    /**
     * 用户头像
     */
    private String userImagePath;

    /**
     * 用户的公司名称
     */
    private String userCompanyName;

    /**
     * 简历id
     */
    private String resumeId;

    /**
     * 期望所在省
     */
    private String expectProvince;

    /**
     * 期望所在城市
     */
    private String expectCity;
    //散图片

    private List<PhotoInfo> photoInfo;
    /**
     * Returns the red-packet value untouched, so an unset field yields null, not the empty string
     * the profile getters give.
     */
    public String getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(String redpackage) {
        // Any string, null included, is stored unchanged.
        this.redpackage = redpackage;
    }

    public String getUserGender() {
        // A null field comes back as "", so a value never set and one set to an empty string look
        // the same to callers; setting null is allowed.
        return userGender == null ? "" : userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserAge() {
        return userAge == null ? "" : userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserWorkerTime() {
        return userWorkerTime == null ? "" : userWorkerTime;
    }

    public void setUserWorkerTime(String userWorkerTime) {
        this.userWorkerTime = userWorkerTime;
    }

    public String getUserWorkerStatus() {
        return userWorkerStatus == null ? "" : userWorkerStatus;
    }

    public void setUserWorkerStatus(String userWorkerStatus) {
        this.userWorkerStatus = userWorkerStatus;
    }

    public String getUserMarryedStatus() {
        return userMarryedStatus == null ? "" : userMarryedStatus;
    }

    public void setUserMarryedStatus(String userMarryedStatus) {
        this.userMarryedStatus = userMarryedStatus;
    }

    public String getUserSpecialPRD() {
        return userSpecialPRD == null ? "" : userSpecialPRD;
    }

    public void setUserSpecialPRD(String userSpecialPRD) {
        this.userSpecialPRD = userSpecialPRD;
    }

    public String getUserRealName() {
        return userRealName == null ? "" : userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserJobs() {
        return userJobs == null ? "" : userJobs;
    }

    public void setUserJobs(String userJobs) {
        this.userJobs = userJobs;
    }

    public String getUserUniversityName() {
        return userUniversityName == null ? "" : userUniversityName;
    }

    public void setUserUniversityName(String userUniversityName) {
        this.userUniversityName = userUniversityName;
    }

    public String getUserEducationLever() {
        return userEducationLever == null ? "" : userEducationLever;
    }

    public void setUserEducationLever(String userEducationLever) {
        this.userEducationLever = userEducationLever;
    }

    public String getUserHaveSchoolTimeFrom() {
        // Returns "" when unset; callers pairing it with the end time must handle either side
        // being empty on its own.
        return userHaveSchoolTimeFrom == null ? "" : userHaveSchoolTimeFrom;
    }

    public void setUserHaveSchoolTimeFrom(String userHaveSchoolTimeFrom) {
        this.userHaveSchoolTimeFrom = userHaveSchoolTimeFrom;
    }

    public String getUserHaveSchoolTimeTo() {
        return userHaveSchoolTimeTo == null ? "" : userHaveSchoolTimeTo;
    }

    public void setUserHaveSchoolTimeTo(String userHaveSchoolTimeTo) {
        this.userHaveSchoolTimeTo = userHaveSchoolTimeTo;
    }

    public String getUserSkillName() {
        return userSkillName == null ? "" : userSkillName;
    }

    public void setUserSkillName(String userSkillName) {
        this.userSkillName = userSkillName;
    }

    public int getmTytpe() {
        // Reads 0 until set, because int fields default to zero; no getter translates the code.
        return mTytpe;
    }

    public void setmTytpe(int mTytpe) {
        this.mTytpe = mTytpe;
    }

    public String getUserNation() {
        return userNation == null ? "" : userNation;
    }

    public void setUserNation(String userNation) {
        this.userNation = userNation;
    }

    public String getUserHJAddress() {
        return userHJAddress == null ? "" : userHJAddress;
    }

    public void setUserHJAddress(String userHJAddress) {
        this.userHJAddress = userHJAddress;
    }

    public String getUseraddress() {
        return useraddress == null ? "" : useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    public String getIdCard() {
        // Unlike the address getters just above, gives null when no ID card was set.
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * 设置用户头像
     *
     * @param userImagePath
     */
    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    /**
     * 获取用户头像
     *
     * @return
     */
    public String getUserImagePath() {
        // Returns the stored path as is; null when no image was set.
        return userImagePath;
    }

    /**
     * 设置用户的公司名称
     *
     * @param userCompanyName
     */
    public void setuserCompanyName(String userCompanyName) {
        // The setter's lowercase "user" prefix must be used as written when calling it.
        this.userCompanyName = userCompanyName;
    }

    /**
     * 获取用户的公司名称
     *
     * @return
     */
    public String getUserCompanyName() {
        // No empty-string fallback: null until setuserCompanyName is called.
        return userCompanyName;
    }

    /**
     * 设置简历id
     *
     * @param resumeId
     */
    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getResumeId() {
        // Returns the id as stored, null if never set; its format is not checked.
        return resumeId;
    }

    /**
     * 获取设置期望的省
     *
     * @return
     */
    public String getExpectProvince() {
        // Province and city are stored separately and not checked against each other; each getter
        // returns null when unset.
        return expectProvince;
    }

    public void setExpectProvince(String expectProvince) {
        this.expectProvince = expectProvince;
    }

    /**
     * 获取期望的城市
     *
     * @return
     */
    public String getExpectCity() {
        // Null until setExpectCity is called.
        return expectCity;
    }

    public void setExpectCity(String expectCity) {
        this.expectCity = expectCity;
    }

    /**
     * 散图片
     * @return
     */
    public List<PhotoInfo> getPhotoInfo() {
        // Returns the same list instance given to setPhotoInfo, not a copy, so edits through
        // either reference show in both; null until set.
        return photoInfo;
    }

    public void setPhotoInfo(List<PhotoInfo> photoInfo) {
        this.photoInfo = photoInfo;
    }
}
