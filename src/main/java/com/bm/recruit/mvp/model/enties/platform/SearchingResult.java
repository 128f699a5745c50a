/*
 * Holds one search response: a message, a status and a list of result entries, each entry carrying
 * the job, company, location, salary and flag values of one result. Most accessors of an entry
 * simply return or store a field. A few build display text instead: the month and hour salary
 * getters drop a trailing ".0" and write the shorter value back into the field, getSalaryType
 * turns a numeric code into a unit label, getJobLable joins up to three comma-separated labels,
 * getJobAddress and getJobNameAndComapny combine two fields, and isJobCertificaty decides from two
 * codes. Because those salary getters change state, a value read before and after the first getter
 * call can differ.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;

import com.bm.recruit.util.StringUtils;

import java.util.List;

public class SearchingResult {


    public String msg;
    public String status;
    /**
     * List of result entries in the order received; it stays null until assigned, so callers must
     * check it before iterating.
     */
    public List<SearchingResultInfo> data;

    /**
     * One search result entry. Public fields can be read directly, which skips the getters'
     * formatting, so cityName, distName and industry read as fields may be null where their
     * getters return an empty string.
     */
    public static class SearchingResultInfo {
        public String abbreviation;
        public String cooperationType;
        /**
         * Readable only through getFollow and setFollow.
         */
        private String follow;
        public String imgPath;
        public String realImgPath;
        public String jobCity;
        public String jobDist;

        /**
         * These id and text pairs are independent of jobCity and jobDist; getJobAddress reads only
         * the latter two.
         */
        private String cityId;
        private String cityText;
        private String countyId;
        private String countyText;

        public String cityName;
        public String companyCode;
        public String isUrgency;
        public String isValidPeriod;
        public String jobTitle;
        /**
         * Raw comma-separated label string that getJobLable formats; it is a different field from
         * the private jobLabel, which getJobLabel returns unchanged.
         */
        public String jobLable;
        public String rewardDesc;
        public String rewardPrice;
        /**
         * Combined with jobTitle by getJobNameAndComapny.
         */
        public String realJobName;
        public String jobName;
        public String title;//兼职标题
        /**
         * A String field, separate from the int recruitCount declared further down; the two differ
         * only in letter case and are set independently.
         */
        public String recruitcount;//总招聘人数
        public String distName;
        /**
         * Stays 0 when never set, so an unset total cannot be told apart from zero.
         */
        public int totalJob;
        public String companyName;
        public String industry;
        public String logoPath;
        public String realLogoPath;
        public String jobSalary;
        public String branchId;
        private String industryid;
        private String staffscale;
        private String companyId;
        /**
         * isJobCertificaty also reads this field and returns true only when it is exactly "0".
         */
        public String isRecruitment;// 是否发布职位，1为未发布职位 ,3为兼职
        private String jobType; // 1为企业发布 ,2为内推 ,3为个人发布
        public String onboardDays;

        //拆分出来的入职到账时间
        public String getOnboardDays() {
            return onboardDays;
        }

        public void setOnboardDays(String onboardDays) {
            this.onboardDays = onboardDays;
        }

        private String isNew;// 是否新职位,1为新职位
        private String isWeekSalary;
        private String workType;

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getIsWeekSalary() {
            return isWeekSalary;
        }

        public void setIsWeekSalary(String isWeekSalary) {
            this.isWeekSalary = isWeekSalary;
        }

        /**
         * Returns the lower monthly bound with a trailing ".0" removed, and stores that trimmed
         * value back in the field, so later reads through the getter or the field see the short
         * form.
         */
        public String getMonthSalaryFrom() {
            if (!TextUtils.isEmpty(monthSalaryFrom) && monthSalaryFrom.endsWith(".0")) {
                // indexOf finds the first ".0": for "3000.0" it is 4, giving "3000", which no
                // longer ends with ".0", so repeated calls leave it unchanged.
                monthSalaryFrom = monthSalaryFrom.substring(0, monthSalaryFrom.indexOf(".0"));
            }
            return monthSalaryFrom;
        }

        public void setMonthSalaryFrom(String monthSalaryFrom) {
            this.monthSalaryFrom = monthSalaryFrom;
        }

        /**
         * Same trimming and write-back as the lower bound, applied to the upper monthly bound.
         */
        public String getMonthSalaryTo() {
            if (!TextUtils.isEmpty(monthSalaryTo) && monthSalaryTo.endsWith(".0")) {
                monthSalaryTo = monthSalaryTo.substring(0, monthSalaryTo.indexOf(".0"));
            }
            return monthSalaryTo;
        }

        public void setMonthSalaryTo(String monthSalaryTo) {
            this.monthSalaryTo = monthSalaryTo;
        }

        /**
         * Returns the stored daily bound without any ".0" trimming, so "150.0" stays "150.0".
         */
        public String getDaySalaryFrom() {
            return daySalaryFrom;
        }

        public void setDaySalaryFrom(String daySalaryFrom) {
            this.daySalaryFrom = daySalaryFrom;
        }

        public String getDaySalaryTo() {
            return daySalaryTo;
        }

        public void setDaySalaryTo(String daySalaryTo) {
            this.daySalaryTo = daySalaryTo;
        }

        /**
         * Trims and writes back like the monthly getters: "25.0" becomes "25".
         */
        public String getHourSalaryFrom() {
            if (!TextUtils.isEmpty(hourSalaryFrom) && hourSalaryFrom.endsWith(".0")) {
                hourSalaryFrom = hourSalaryFrom.substring(0, hourSalaryFrom.indexOf(".0"));
            }
            return hourSalaryFrom;
        }

        public void setHourSalaryFrom(String hourSalaryFrom) {
            this.hourSalaryFrom = hourSalaryFrom;
        }

        public String getHourSalaryTo() {
            if (!TextUtils.isEmpty(hourSalaryTo) && hourSalaryTo.endsWith(".0")) {
                hourSalaryTo = hourSalaryTo.substring(0, hourSalaryTo.indexOf(".0"));
            }
            return hourSalaryTo;
        }

        public void setHourSalaryTo(String hourSalaryTo) {
            this.hourSalaryTo = hourSalaryTo;
        }

        /**
         * Private salary bounds used only by the accessors above; the month and hour fields are
         * also rewritten by their getters.
         */
        private String monthSalaryFrom;
        private String monthSalaryTo;
        private String daySalaryFrom;
        private String daySalaryTo;
        private String hourSalaryFrom;
        private String hourSalaryTo;

        /**
         * Returns a unit label rather than the raw code, and no getter returns the raw salaryType:
         * "2" gives "元/月", "4" gives "元/天" and "5" gives "元/小时".
         */
        public String getSalaryType() {
            if (!StringUtils.isEmpty(salaryType)) {
                switch (salaryType) {
                    case "2":
                        return "元/月";
                    case "4":
                        return "元/天";
                    case "5":
                        return "元/小时";
                }
            }
            // Any other code, and any value the StringUtils.isEmpty guard rejects, yields an empty
            // string, so callers can append the result without a null check.
            return "";
        }

        public void setSalaryType(String salaryType) {
            this.salaryType = salaryType;
        }

        private String salaryType;


        public String getSalaryStr() {
            return salaryStr;
        }

        public void setSalaryStr(String salaryStr) {
            this.salaryStr = salaryStr;
        }

        private String salaryStr;

        public String getTimeString() {
            return timeString;
        }

        public void setTimeString(String timeString) {
            this.timeString = timeString;
        }

        private String timeString;

        /**
         * 0为普通，1为热，2为顶
         */
        private String isHot;
        private String companyLogo;
        /**
         * A salary range stored separately from the per-unit month, day and hour bounds; its
         * accessors return it unchanged.
         */
        private String salaryFrom;
        private String salaryTo;
        /**
         * 工作类型：1.兼职2.实习
         */
        private String jobTypeString;

        /**
         * 公司规模
         */
        private String staffscaleString;
        /**
         * 兼职标签
         */
        private String jobLabel;

        public String getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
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

        private String updateTime;

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        /**
         * 当前招聘数量
         */
        private int recruitCount;

        /**
         * int counterpart of the String field recruitcount; it defaults to 0 when unset.
         */
        public int getRecruitCount() {
            return recruitCount;
        }

        public void setRecruitCount(int recruitCount) {
            this.recruitCount = recruitCount;
        }

        public String getIsStar() {
            return isStar;
        }

        public void setIsStar(String isStar) {
            this.isStar = isStar;
        }

        /**
         * 职位是否为高赞职位 0.否 1.是
         */
        private String isHighPraise;
        /**
         * 是否为明星企业 0:否 1:是
         */
        private String isStar;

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

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        private String jobId;

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        private String nature;

        public String getIndustryid() {
            return industryid;
        }

        public void setIndustryid(String industryid) {
            this.industryid = industryid;
        }

        public String getStaffscale() {
            return staffscale;
        }

        public void setStaffscale(String staffscale) {
            this.staffscale = staffscale;
        }

        public String getJobTypeString() {
            return jobTypeString;
        }

        public void setJobTypeString(String jobTypeString) {
            this.jobTypeString = jobTypeString;
        }

        public String getStaffscaleString() {
            return staffscaleString;
        }

        public void setStaffscaleString(String staffscaleString) {
            this.staffscaleString = staffscaleString;
        }

        public String getJobId() {
            return jobId;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getRealJobName() {
            return realJobName;
        }

        public void setRealJobName(String realJobName) {
            this.realJobName = realJobName;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setJobLable(String jobLable) {
            this.jobLable = jobLable;
        }

        public String getJobSalary() {
            return jobSalary;
        }

        public void setJobSalary(String jobSalary) {
            this.jobSalary = jobSalary;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getRealImgPath() {
            return realImgPath;
        }

        public void setRealImgPath(String realImgPath) {
            this.realImgPath = realImgPath;
        }

        public String getJobCity() {
            return jobCity;
        }

        public void setJobCity(String jobCity) {
            this.jobCity = jobCity;
        }

        public String getJobDist() {
            return jobDist;
        }

        public void setJobDist(String jobDist) {
            this.jobDist = jobDist;
        }

        public String getIsRecruitment() {
            return isRecruitment;
        }

        public void setIsRecruitment(String isRecruitment) {
            this.isRecruitment = isRecruitment;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRecruitcount() {
            return recruitcount;
        }

        public void setRecruitcount(String recruitcount) {
            this.recruitcount = recruitcount;
        }

        public String getIsValidPeriod() {
            return isValidPeriod;
        }

        public void setIsValidPeriod(String isValidPeriod) {
            this.isValidPeriod = isValidPeriod;
        }

        public String getRewardPrice() {
            return rewardPrice;
        }

        public void setRewardPrice(String rewardPrice) {
            this.rewardPrice = rewardPrice;
        }

        public String getRewardDesc() {
            return rewardDesc;
        }

        public void setRewardDesc(String rewardDesc) {
            this.rewardDesc = rewardDesc;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getBranchId() {
            return branchId;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDistName(String distName) {
            this.distName = distName;
        }

        public int getTotalJob() {
            return totalJob;
        }

        public void setTotalJob(int totalJob) {
            this.totalJob = totalJob;
        }

        public String getRealLogoPath() {
            return realLogoPath;
        }

        public void setRealLogoPath(String realLogoPath) {
            this.realLogoPath = realLogoPath;
        }


        /**
         * Formats jobLable for display: null or empty gives "", more than three labels keep only
         * the first three, and anything else has every comma turned into " | ".
         */
        public String getJobLable() {
            if (TextUtils.isEmpty(jobLable)) {
                return "";
            }
            // For "a,b,c,d" this yields four parts, so the first branch returns "a | b | c".
            String[] split = (jobLable.split(","));
            // With three or fewer parts the whole string is used: "a,b" becomes "a | b".
            if (split.length > 3) {
                return split[0] + " | " + split[1] + " | " + split[2];
            } else {
                // The regex "," matches only a literal comma, so no escaping is needed.
                return jobLable.replaceAll(",", " | ");
            }
        }

        /**
         * 是否是V认证
         */
        public boolean isJobCertificaty() {
            // True only when isRecruitment is exactly "0" and cooperationType is one of "1", "2",
            // "5", "6" or "7"; an empty value in either field gives false.
            if (TextUtils.isEmpty(isRecruitment) || !TextUtils.equals("0", isRecruitment)) {
                return false;
            } else {
                if (TextUtils.isEmpty(cooperationType)) {
                    return false;
                } else {
                    // For example "0" with "2" is true, while "0" with "3" is false.
                    return TextUtils.equals("1", cooperationType) || TextUtils.equals("2", cooperationType) || TextUtils.equals("5", cooperationType) || TextUtils.equals("6", cooperationType) || TextUtils.equals("7", cooperationType);
                }
            }
        }

        /**
         * Joins city and district with one space when both are non-empty; otherwise it returns
         * whichever one is present.
         */
        public String getJobAddress() {
            String address;
            if (TextUtils.isEmpty(jobCity)) {
                // When jobCity is empty, jobDist is returned as it is, so the result is null or
                // empty if both fields are.
                address = jobDist;
            } else {
                if (TextUtils.isEmpty(jobDist)) {
                    address = jobCity;
                } else {
                    address = jobCity + " " + jobDist;
                }
            }

            return address;

        }

        /**
         * Returns "realJobName | jobTitle" when both are non-empty, otherwise the one that is
         * non-empty; when realJobName is empty, jobTitle is returned even if it is null.
         */
        public String getJobNameAndComapny() {
            if (TextUtils.isEmpty(realJobName)) {
                return jobTitle;
            }
            if (TextUtils.isEmpty(jobTitle)) {
                return realJobName;
            }
            return realJobName + " | " + jobTitle;

        }

        /**
         * Turns null into "" so callers can display the value directly; an empty string is
         * returned as it is.
         */
        public String getCityName() {
            if (cityName == null) {
                return "";
            } else {
                return cityName;
            }
        }

        /**
         * Same null-to-empty rule as getCityName, applied to distName.
         */
        public String getDistName() {
            if (distName == null) {
                return "";
            } else {
                return distName;
            }
        }

        /**
         * Same null-to-empty rule, applied to industry.
         */
        public String getIndustry() {
            if (industry == null) {
                return "";
            } else {
                return industry;
            }
        }


    }


}
