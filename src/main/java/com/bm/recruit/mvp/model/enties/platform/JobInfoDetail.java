/*
 * Holds one job-detail response as a Serializable envelope (msg, status) around an InfoDetail
 * payload of job, company, subsidy, interview and entry fields. Almost every accessor reads or
 * writes its field directly. Four getters (flow node, platform subsidy, business subsidies, agent
 * account id) return "" when the field is null or empty. getSumSubsidy recomputes the total from
 * the two subsidy strings on each call and writes it back into sumSubsidy, so a value stored
 * through setSumSubsidy can be replaced by that call.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Envelope whose data field carries the detail object; msg and status are kept as raw strings and
 * are never checked or parsed here.
 */
public class JobInfoDetail implements Serializable {

    private String msg;
    /**
     * Kept as a String, so callers compare it as text rather than as a number.
     */
    private String status;
    /**
     * May be null when nothing was set; getData does no null guard.
     */
    private InfoDetail data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public InfoDetail getData() {
        return data;
    }

    public void setData(InfoDetail data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so every InfoDetail holds a hidden reference to an enclosing
     * JobInfoDetail. Outside code must create it as outer.new InfoDetail(). Java serialization of
     * an InfoDetail also writes that outer object, which works because JobInfoDetail is
     * Serializable too.
     */
    public class InfoDetail implements Serializable {

        private String title;
        private String companyId;
        private String jobId;
        private String companyLogo;
        /**
         * salaryFrom and salaryTo are plain strings; nothing in this class parses them or checks
         * that from is not above to.
         */
        private String salaryFrom;
        private String salaryTo;
        private String jobLabel;
        private String jobType;
        private String abbreviation;
        private String companyName;
        private String cityId;
        private String countyId;
        private String updateTime;
        private String isNew;
        private String rewardPrice;
        private String onboardDays;
        private String rewardDesc;
        /**
         * Only primitive field, so it reads 0 rather than null when never set.
         */
        private int recruitCount;
        private String branchId;
        private String isUrgency;
        private String isStar;//是否明星企业
        private String isHighPraise;//是否高企
        private String cityText;// 城市名称
        private String countyText;//县区名称
        private String follow;//是否点赞
        /**
         * platformSubsidy and businessSubsidies are the inputs to getSumSubsidy, while sumSubsidy
         * holds its last result. sumSubsidyFen is never derived from them here.
         */
        private String platformSubsidy;
        private String businessSubsidies;
        private String sumSubsidy;
        private String sumSubsidyFen;
        private String agentAccountId;
        private String corpName;
        private String agentName;
        private String staffImg;
        private String psId;
        private String remark;
        private String operateSource;

        private String cooperationType;//合作类型
        private String entryFormSnapshotId;//入职表单快照id
        private String flowNode;
        private String interviewRegistrationSnapshotId;//面试报名信息快照id
        private String siteInterviewRegistrationSnapshot;//面审报名信息快照id
        private String whetherToEvaluate;//用户是否需要评价 1--是 0--否
        /**
         * The id and man/woman variants below are stored independently and are not part of the
         * total computed by getSumSubsidy.
         */
        private String businessSubsidiesId;
        private String platformSubsidyId;
        private String businessSubsidiesMan;
        private String businessSubsidiesWoman;
        private String platformSubsidyMan;
        private String platformSubsidyWoman;
        private String interviewMaterialCience;
        private String interviewNeedKnow;
        private String entryMaterialScience;
        private String entryNeedKnow;
        private String interviewReportToAddress;
        /**
         * Longitude and latitude of the report address are kept as strings; callers must parse
         * them before using them as numbers.
         */
        private String interviewReportAddressLongitude;
        private String interviewReportAddressLatitudes;

        private String provinceName;
        private String cityName;

        /**
         * Both null and "" become "", so callers can compare or show the result without a null
         * check. Unlike this getter, most others in the class pass null through.
         */
        public String getFlowNode() {
            if (TextUtils.isEmpty(flowNode)){
                return "";
            }
            return flowNode;
        }

        public void setFlowNode(String flowNode) {
            this.flowNode = flowNode;
        }

        /**
         * Same empty-to-"" rule as getFlowNode. getSumSubsidy reads the field directly rather than
         * through this getter, so the normalization does not affect the sum.
         */
        public String getPlatformSubsidy() {
            if (TextUtils.isEmpty(platformSubsidy)){
                return "";
            }
            return platformSubsidy;
        }

        public void setPlatformSubsidy(String platformSubsidy) {
            this.platformSubsidy = platformSubsidy;
        }

        /**
         * Returns "" for null or empty, matching getPlatformSubsidy; the raw field is what feeds
         * getSumSubsidy.
         */
        public String getBusinessSubsidies() {
            if (TextUtils.isEmpty(businessSubsidies)){
                return "";
            }
            return businessSubsidies;
        }

        public void setBusinessSubsidies(String businessSubsidies) {
            this.businessSubsidies = businessSubsidies;
        }

        /**
         * Chooses a branch by which subsidy strings are non-empty, parses them with
         * Integer.parseInt, stores the result in sumSubsidy and returns it. Examples: "30" and
         * "20" give "50"; "" and "15" give "15"; "30" and "abc" give "0", not "30", because one
         * failed parse discards the whole sum. A decimal such as "12.5" also falls to "0". With
         * both empty, no branch runs and the stored value is returned unchanged, possibly null or
         * whatever setSumSubsidy last put there.
         */
        public String getSumSubsidy() {
            if (!TextUtils.isEmpty(platformSubsidy)&&!TextUtils.isEmpty(businessSubsidies)){
                try {
                    // One try covers both parses, so either one failing sends the total to "0".
                    // Two values that each parse can still overflow int silently: "2147483647"
                    // plus "1" yields "-2147483648".
                    sumSubsidy=String.valueOf(Integer.parseInt(platformSubsidy)+Integer.parseInt(businessSubsidies));
                }catch (Exception e){
                    sumSubsidy="0";
                }
            }else if (!TextUtils.isEmpty(platformSubsidy)){
                try {
                    sumSubsidy=String.valueOf(Integer.parseInt(platformSubsidy));
                }catch (Exception e){
                    sumSubsidy="0";
                }
            }else if (!TextUtils.isEmpty(businessSubsidies)){
                try {
                    sumSubsidy=String.valueOf(Integer.parseInt(businessSubsidies));
                }catch (Exception e){
                    sumSubsidy="0";
                }
            }
            // Returns the field rather than a local, so each call that runs a branch also changes
            // what is stored and later serialized.
            return sumSubsidy;
        }

        /**
         * The stored value survives only until the next getSumSubsidy call in which either subsidy
         * string is non-empty.
         */
        public void setSumSubsidy(String sumSubsidy) {
            this.sumSubsidy = sumSubsidy;
        }

        /**
         * Returned as stored. It is not kept in step with getSumSubsidy, so the two totals can
         * disagree.
         */
        public String getSumSubsidyFen() {
            return sumSubsidyFen;
        }

        public void setSumSubsidyFen(String sumSubsidyFen) {
            this.sumSubsidyFen = sumSubsidyFen;
        }

        /**
         * Null and empty both become "", the last of the four getters with this rule.
         */
        public String getAgentAccountId() {
            if (TextUtils.isEmpty(agentAccountId)){
                return "";
            }
            return agentAccountId;
        }

        public void setAgentAccountId(String agentAccountId) {
            this.agentAccountId = agentAccountId;
        }

        /**
         * Plain pass-through; may be null, unlike getAgentAccountId just above.
         */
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

        public String getPsId() {
            return psId;
        }

        public void setPsId(String psId) {
            this.psId = psId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getOperateSource() {
            return operateSource;
        }

        public void setOperateSource(String operateSource) {
            this.operateSource = operateSource;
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

        /**
         * The two snapshot ids here are independent strings; no code in this class links them to
         * flowNode or to each other.
         */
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

        /**
         * Stored as text, so callers compare against the strings in the field comment rather than
         * booleans.
         */
        public String getWhetherToEvaluate() {
            return whetherToEvaluate;
        }

        public void setWhetherToEvaluate(String whetherToEvaluate) {
            this.whetherToEvaluate = whetherToEvaluate;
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

        public String getBusinessSubsidiesMan() {
            return businessSubsidiesMan;
        }

        public void setBusinessSubsidiesMan(String businessSubsidiesMan) {
            this.businessSubsidiesMan = businessSubsidiesMan;
        }

        public String getBusinessSubsidiesWoman() {
            return businessSubsidiesWoman;
        }

        public void setBusinessSubsidiesWoman(String businessSubsidiesWoman) {
            this.businessSubsidiesWoman = businessSubsidiesWoman;
        }

        public String getPlatformSubsidyMan() {
            return platformSubsidyMan;
        }

        public void setPlatformSubsidyMan(String platformSubsidyMan) {
            this.platformSubsidyMan = platformSubsidyMan;
        }

        public String getPlatformSubsidyWoman() {
            return platformSubsidyWoman;
        }

        public void setPlatformSubsidyWoman(String platformSubsidyWoman) {
            this.platformSubsidyWoman = platformSubsidyWoman;
        }

        /**
         * Interview and entry material and notice texts are returned exactly as stored, with no
         * empty-to-"" handling.
         */
        public String getInterviewMaterialCience() {
            return interviewMaterialCience;
        }

        public void setInterviewMaterialCience(String interviewMaterialCience) {
            this.interviewMaterialCience = interviewMaterialCience;
        }

        public String getInterviewNeedKnow() {
            return interviewNeedKnow;
        }

        public void setInterviewNeedKnow(String interviewNeedKnow) {
            this.interviewNeedKnow = interviewNeedKnow;
        }

        public String getEntryMaterialScience() {
            return entryMaterialScience;
        }

        public void setEntryMaterialScience(String entryMaterialScience) {
            this.entryMaterialScience = entryMaterialScience;
        }

        public String getEntryNeedKnow() {
            return entryNeedKnow;
        }

        public void setEntryNeedKnow(String entryNeedKnow) {
            this.entryNeedKnow = entryNeedKnow;
        }

        public String getInterviewReportToAddress() {
            return interviewReportToAddress;
        }

        public void setInterviewReportToAddress(String interviewReportToAddress) {
            this.interviewReportToAddress = interviewReportToAddress;
        }

        public String getInterviewReportAddressLongitude() {
            return interviewReportAddressLongitude;
        }

        public void setInterviewReportAddressLongitude(String interviewReportAddressLongitude) {
            this.interviewReportAddressLongitude = interviewReportAddressLongitude;
        }

        public String getInterviewReportAddressLatitudes() {
            return interviewReportAddressLatitudes;
        }

        public void setInterviewReportAddressLatitudes(String interviewReportAddressLatitudes) {
            this.interviewReportAddressLatitudes = interviewReportAddressLatitudes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getJobId() {
            return jobId;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getSalaryFrom() {
            return salaryFrom;
        }

        public void setSalaryFrom(String salaryFrom) {
            this.salaryFrom = salaryFrom;
        }

        public String getSalaryTo() {
            return salaryTo;
        }

        public void setSalaryTo(String salaryTo) {
            this.salaryTo = salaryTo;
        }

        public String getJobLabel() {
            return jobLabel;
        }

        public void setJobLabel(String jobLabel) {
            this.jobLabel = jobLabel;
        }

        public String getJobType() {
            return jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * cityId, cityText and cityName are separate fields that no setter keeps in step; setting
         * one leaves the others unchanged.
         */
        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCountyId() {
            return countyId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public String getIsUrgency() {
            return isUrgency;
        }

        public void setIsUrgency(String isUrgency) {
            this.isUrgency = isUrgency;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Like the other is* flags, this is a string returned as stored; nothing here turns it
         * into a boolean.
         */
        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getRewardPrice() {
            return rewardPrice;
        }

        public void setRewardPrice(String rewardPrice) {
            this.rewardPrice = rewardPrice;
        }

        public String getOnboardDays() {
            return onboardDays;
        }

        public void setOnboardDays(String onboardDays) {
            this.onboardDays = onboardDays;
        }

        public String getRewardDesc() {
            return rewardDesc;
        }

        public void setRewardDesc(String rewardDesc) {
            this.rewardDesc = rewardDesc;
        }

        /**
         * Returns 0 both when the count was really zero and when it was never set, so the two
         * cases cannot be told apart.
         */
        public int getRecruitCount() {
            return recruitCount;
        }

        public void setRecruitCount(int recruitCount) {
            this.recruitCount = recruitCount;
        }

        public String getBranchId() {
            return branchId;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public String getIsStar() {
            return isStar;
        }

        public void setIsStar(String isStar) {
            this.isStar = isStar;
        }

        public String getIsHighPraise() {
            return isHighPraise;
        }

        public void setIsHighPraise(String isHighPraise) {
            this.isHighPraise = isHighPraise;
        }

        public String getCityText() {
            return cityText;
        }

        public void setCityText(String cityText) {
            this.cityText = cityText;
        }

        public String getCountyText() {
            return countyText;
        }

        public void setCountyText(String countyText) {
            this.countyText = countyText;
        }

        /**
         * Returned raw; may be null when absent, unlike the normalized getters.
         */
        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        /**
         * provinceName and cityName sit alongside cityText and countyText; callers choose which
         * pair to show, and this class does not fall back from one to the other.
         */
        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        /**
         * Independent of getCityText; either may be null while the other holds a value.
         */
        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
