/*
 * Holds the job details for one notification entry as strings whose names match the sample keys
 * listed below. The class implements Serializable, so a whole record can be written with Java
 * serialization. Most getters return the raw field, while some turn null or empty text into "" or
 * "0" so a caller always gets a string. Two getters build their result from other fields: the
 * combined corporation and agent label, and the subsidy total. The total parses the platform and
 * business subsidy strings as floats and stores the result in sumSubsidy on each call.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 通知中心，任务详情
 */

public class UserNoticeCenterJobDetails implements Serializable {

    /**
     * title : 【北京】深圳测试招聘，1111，111，1
     * sumSubsidy : 0
     * businessSubsidies : 手动输入
     * platformSubsidy : null
     * abbreviation : 制造
     * logoImgPath :
     * staffImg :
     * recentFlowNode :
     * businessSubsidiesId : 18
     * companyName :
     * companyId :
     * whetherToEvaluate :
     * jobType :
     * cooperationType : 1
     * corpName :
     * agentName :
     * agentAccountId :
     * entryFormSnapshotId :
     * interviewRegistrationSnapshotId :
     * siteInterviewRegistrationSnapshot :
     * jobBaseId :
     * cropnameANdAgentName :
     * entryLongitude :
     * entryLatitudes :
     * interviewReportAddressLongitude :
     * interviewReportAddressLatitudes :
     */

    private String title;
    /**
     * getSumSubsidy overwrites this field on every call where at least one subsidy string is
     * non-empty. Otherwise the field keeps whatever setSumSubsidy stored or an earlier call left.
     */
    private String sumSubsidy;
    private String businessSubsidies;
    private String platformSubsidy;
    private String abbreviation;
    private String logoImgPath;
    private String staffImg;
    private String recentFlowNode;
    private String businessSubsidiesId;
    private String companyName;
    private String companyId;
    private String whetherToEvaluate;
    private String jobType;
    private String cooperationType;
    private String corpName;
    private String agentName;
    private String agentAccountId;
    private String entryFormSnapshotId;
    private String interviewRegistrationSnapshotId;
    private String siteInterviewRegistrationSnapshot;
    private String jobBaseId;
    private String cropnameANdAgentName;
    private String entryLongitude;
    private String entryLatitudes;
    private String interviewReportAddressLongitude;
    private String interviewReportAddressLatitudes;
    private String platformSubsidyId;

    /**
     * Returns "" when the stored longitude is null or zero-length, as TextUtils.isEmpty decides.
     * The literal text "null" is not filtered and comes back unchanged.
     */
    public String getInterviewReportAddressLongitude() {

        if(TextUtils.isEmpty(interviewReportAddressLongitude))
        {
            return "";
        }
        else
        {
            return interviewReportAddressLongitude;
        }
    }

    public void setInterviewReportAddressLongitude(String interviewReportAddressLongitude) {
        this.interviewReportAddressLongitude = interviewReportAddressLongitude;
    }

    /**
     * Applies the same null-or-empty to "" rule as the longitude getter, here to the interview
     * report latitude.
     */
    public String getInterviewReportAddressLatitudes() {
        if(TextUtils.isEmpty(interviewReportAddressLatitudes))
        {
            return "";
        }
        else
        {
            return interviewReportAddressLatitudes;
        }
    }

    public void setInterviewReportAddressLatitudes(String interviewReportAddressLatitudes) {
        this.interviewReportAddressLatitudes = interviewReportAddressLatitudes;
    }

    /**
     * Builds the label from getCorpName and getAgentName, not from the cropnameANdAgentName field.
     * With corpName "A" and agentName "B" it returns "A—B", joined by an em dash. When corpName is
     * null or empty it returns agentName alone, which may itself be null. A null agentName with
     * corpName "A" gives "A—null" through string concatenation.
     */
    public String getCropnameANdAgentName() {

        if(TextUtils.isEmpty(getCorpName()))
        {
            return getAgentName();
        }
        else
        {
            return getCorpName()+"—"+getAgentName();
        }
    }
    /**
     * The entry coordinates follow the same rule: null or empty gives "", and any other text is
     * returned as stored.
     */
    public String getEntryLongitude() {

        if(TextUtils.isEmpty(entryLongitude))
        {
            return "";
        }
        else
        {
            return entryLongitude;
        }
    }

    public void setEntryLongitude(String entryLongitude) {
        this.entryLongitude = entryLongitude;
    }

    public String getEntryLatitudes() {
        if(TextUtils.isEmpty(entryLatitudes))
        {
            return "";
        }
        else
        {
            return entryLatitudes;
        }
    }

    public void setEntryLatitudes(String entryLatitudes) {
        this.entryLatitudes = entryLatitudes;
    }

    public void setCropnameANdAgentName(String cropnameANdAgentName) {
        this.cropnameANdAgentName = cropnameANdAgentName;
    }

    /**
     * A null or empty flow node becomes "", so callers never receive null from this getter.
     */
    public String getRecentFlowNode() {
        if(TextUtils.isEmpty(recentFlowNode))
        {
            return "";
        }
        else
        {
            return recentFlowNode;
        }
    }

    public String getCooperationType() {
        return cooperationType;
    }

    public void setCooperationType(String cooperationType) {
        this.cooperationType = cooperationType;
    }

    public String getEntryFormSnapshotId() {
        return entryFormSnapshotId;
    }

    public void setEntryFormSnapshotId(String entryFormSnapshotId) {
        this.entryFormSnapshotId = entryFormSnapshotId;
    }

    public String getInterviewRegistrationSnapshotId() {
        return interviewRegistrationSnapshotId;
    }

    public void setInterviewRegistrationSnapshotId(String interviewRegistrationSnapshotId) {
        this.interviewRegistrationSnapshotId = interviewRegistrationSnapshotId;
    }

    public String getSiteInterviewRegistrationSnapshot() {
        return siteInterviewRegistrationSnapshot;
    }

    public void setSiteInterviewRegistrationSnapshot(String siteInterviewRegistrationSnapshot) {
        this.siteInterviewRegistrationSnapshot = siteInterviewRegistrationSnapshot;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getWhetherToEvaluate() {
        return whetherToEvaluate;
    }

    public void setWhetherToEvaluate(String whetherToEvaluate) {
        this.whetherToEvaluate = whetherToEvaluate;
    }

    public String getAgentAccountId() {
        return agentAccountId;
    }

    public void setAgentAccountId(String agentAccountId) {
        this.agentAccountId = agentAccountId;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getStaffImg() {
        return staffImg;
    }

    public void setStaffImg(String staffImg) {
        this.staffImg = staffImg;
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

    public String getLogoImgPath() {
        return logoImgPath;
    }

    public void setLogoImgPath(String logoImgPath) {
        this.logoImgPath = logoImgPath;
    }

    public String getBusinessSubsidiesId() {
        return businessSubsidiesId;
    }

    public void setBusinessSubsidiesId(String businessSubsidiesId) {
        this.businessSubsidiesId = businessSubsidiesId;
    }

    public String getPlatformSubsidyId() {
        return platformSubsidyId;
    }

    public void setPlatformSubsidyId(String platformSubsidyId) {
        this.platformSubsidyId = platformSubsidyId;
    }

    /**
     * Returns "0" instead of "" when unset, so the value always reads as an amount. getSumSubsidy
     * reads the field directly and does not see this default.
     */
    public String getBusinessSubsidies() {

        if(TextUtils.isEmpty(businessSubsidies))
        {
            return "0";
        }
        else
        {
            return businessSubsidies;

        }

    }

    public void setBusinessSubsidies(String businessSubsidies) {
        this.businessSubsidies = businessSubsidies;
    }

    /**
     * Uses the same "0" default as getBusinessSubsidies, here for the platform subsidy.
     */
    public String getPlatformSubsidy() {

        if(TextUtils.isEmpty(platformSubsidy))
        {
            return "0";
        }
        else
        {
            return platformSubsidy;

        }

    }

    public void setPlatformSubsidy(String platformSubsidy) {
        this.platformSubsidy = platformSubsidy;
    }

    public void setRecentFlowNode(String recentFlowNode) {
        this.recentFlowNode = recentFlowNode;
    }

    /**
     * Recomputes the total from the raw fields, not the defaulting getters, and stores it in
     * sumSubsidy before returning it. When both strings are non-empty they are parsed as floats
     * and added. "10" and "5.5" give "15.5", and "10" and "5" give "15.0", because
     * String.valueOf(float) keeps one decimal place.
     */
    public String getSumSubsidy() {
        if(!TextUtils.isEmpty(platformSubsidy) && !TextUtils.isEmpty(businessSubsidies))
        {
            // A parse failure in either string, for example "abc" as the business subsidy, makes
            // the whole total "0". The part that did parse is not kept.
            try {
                sumSubsidy= String.valueOf(Float.parseFloat(platformSubsidy)+Float.parseFloat(businessSubsidies));

            }catch (Exception e)
            {
                sumSubsidy= "0";

            }

        }
        else if (!TextUtils.isEmpty(platformSubsidy))
        {
            // Reached only when the business subsidy is null or empty. The platform value is
            // parsed alone, so "8" gives "8.0".
            try {
                sumSubsidy= String.valueOf(Float.parseFloat(platformSubsidy));
            }catch (Exception e)
            {
                sumSubsidy= "0";
            }

        }
        else if (!TextUtils.isEmpty(businessSubsidies))
        {
            // Reached only when the platform subsidy is null or empty. Non-numeric text again
            // yields "0".
            try {
                sumSubsidy= String.valueOf(Float.parseFloat(businessSubsidies));
            }catch (Exception e)
            {
                sumSubsidy= "0";
            }
        }

        // If both subsidy strings are null or empty, no branch runs and the previous value of
        // sumSubsidy is returned unchanged, which may be null.
        return sumSubsidy;
    }

    /**
     * A null or empty title becomes "". Any other text is returned as stored.
     */
    public String getTitle() {
        if(TextUtils.isEmpty(title))
        {
            return "";
        }
        else
        {
            return title;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    /**
     * getSumSubsidy replaces a value stored here the next time it runs with at least one subsidy
     * string present.
     */
    public void setSumSubsidy(String sumSubsidy) {
        this.sumSubsidy = sumSubsidy;
    }

    public String getJobBaseId() {
        return jobBaseId;
    }

    public void setJobBaseId(String jobBaseId) {
        this.jobBaseId = jobBaseId;
    }
}
