/*
 * Holds a serializable list of JobModel items together with status, message and two overall
 * maximum strings. Most JobModel accessors store and return raw strings, but several getters shape
 * what they return. The salary-standard and total-salary text come back as "" instead of null or
 * empty, and the hour and month salary bounds drop a trailing ".0". The salary type code is turned
 * into a unit label, and the hot flag hides null. Because of this, a getter may return something
 * other than what its setter was given.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;

import com.bm.recruit.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class JobDataModel implements Serializable {
    private String status;
    private String msg;
    /**
     * maxSalaryTo and maxReturnFee sit beside the list rather than in any item and are returned as
     * stored; nothing here compares them with the items' salaries.
     */
    private String maxSalaryTo;
    private String maxReturnFee;
    private List<JobModel> data;

    public String getMaxSalaryTo() {
        return maxSalaryTo;
    }

    public void setMaxSalaryTo(String maxSalaryTo) {
        this.maxSalaryTo = maxSalaryTo;
    }

    public String getMaxReturnFee() {
        return maxReturnFee;
    }

    public void setMaxReturnFee(String maxReturnFee) {
        this.maxReturnFee = maxReturnFee;
    }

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

    /**
     * Returns the list itself, so edits to it change this model; it is null until setData is
     * called.
     */
    public List<JobModel> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes by the caller show
     * through getData.
     */
    public void setData(List<JobModel> data) {
        this.data = data;
    }

    /**
     * Inner and non-static, so each JobModel keeps a reference to its enclosing JobDataModel and
     * needs an outer instance to be created. Serializing one item on its own also writes that
     * outer object, with its whole list.
     */
    public class JobModel implements Serializable {
        private String branchId;
        private String companyId;
        private String jobId;
        private String companyLogo;
        private String salaryFrom;
        private String salaryTo;
        private String jobLabel;
        private String jobType;
        private String abbreviation;
        private String companyName;
        private String timeString;
        private String cityId;
        private String countyId;
        private String isUrgency;
        private String updateTime;
        private String isNew;
        private String rewardPrice;
        private String onboardDays;
        private String rewardDesc;
        private String isHot;
        /**
         * The only numeric field; it defaults to 0 when never set, while every other field here
         * defaults to null.
         */
        private int recruitCount;
        private String isStar;
        private String isHighPraise;
        private String isWeekSalary;
        private String title;

        private String hourSalaryFrom; //小时薪水
        private String hourSalaryTo;
        private String daySalaryFrom;//日薪水
        private String daySalaryTo;
        private String monthSalaryFrom;//月薪水
        private String monthSalaryTo;
        private String cityText;
        private String countyText;

        private String follow;//关注
        private String workType;//工作种类
        private String salaryType;//薪水种类2月 4日 5 时
        private String salaryStr;//薪水显示
        private String totalsalaryStr;//总薪水
        private String salaryStandardStr;//薪资标准

        public String getSalaryStandardStr() {
            // TextUtils.isEmpty is true for both null and "", so callers always get a non-null
            // string here; the field itself is left unchanged.
            if(TextUtils.isEmpty(salaryStandardStr)) return  "";
            return salaryStandardStr;
        }

        public void setSalaryStandardStr(String salaryStandardStr) {
            this.salaryStandardStr = salaryStandardStr;
        }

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

        public String getMonthSalaryFrom() {
            // When the text ends with ".0", it is cut at the first ".0", so "3500.0" becomes
            // "3500", while "3500.5" is returned untouched. The result is written back into the
            // field, so later calls and serialization see the trimmed text.
            if (!TextUtils.isEmpty(monthSalaryFrom) && monthSalaryFrom.endsWith(".0")){
                monthSalaryFrom = monthSalaryFrom.substring(0,monthSalaryFrom.indexOf(".0"));
            }
            return monthSalaryFrom;
        }

        /**
         * Stores the text untouched; any ".0" trimming happens only on a later read through
         * getMonthSalaryFrom.
         */
        public void setMonthSalaryFrom(String monthSalaryFrom) {
            this.monthSalaryFrom = monthSalaryFrom;
        }

        public String getMonthSalaryTo() {
            // Same trimming as the lower bound: "8000.0" is stored back and returned as "8000".
            if (!TextUtils.isEmpty(monthSalaryTo) && monthSalaryTo.endsWith(".0")){
                monthSalaryTo = monthSalaryTo.substring(0,monthSalaryTo.indexOf(".0"));
            }
            return monthSalaryTo;
        }

        public void setMonthSalaryTo(String monthSalaryTo) {
            this.monthSalaryTo = monthSalaryTo;
        }

        /**
         * Returned exactly as stored: unlike the hour and month bounds, the day bounds keep any
         * ".0" ending.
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

        public String getHourSalaryFrom() {
            // Same ".0" trimming as the month bounds, also stored back into the field; "20.0"
            // becomes "20", while "" or null is returned as is.
            if (!TextUtils.isEmpty(hourSalaryFrom) && hourSalaryFrom.endsWith(".0")){
                hourSalaryFrom = hourSalaryFrom.substring(0,hourSalaryFrom.indexOf(".0"));
            }
            return hourSalaryFrom;
        }

        public void setHourSalaryFrom(String hourSalaryFrom) {
            this.hourSalaryFrom = hourSalaryFrom;
        }

        public String getHourSalaryTo() {
            // Trims "25.0" to "25" and keeps the change in the field, like the other hour and
            // month getters.
            if (!TextUtils.isEmpty(hourSalaryTo) && hourSalaryTo.endsWith(".0")){
                hourSalaryTo = hourSalaryTo.substring(0,hourSalaryTo.indexOf(".0"));
            }
            return hourSalaryTo;
        }

        public void setHourSalaryTo(String hourSalaryTo) {
            this.hourSalaryTo = hourSalaryTo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns a unit label, not the stored code: "2" gives yuan per month, "4" gives yuan per
         * day and "5" gives yuan per hour. Any other code, or "", gives "". Passing this getter's
         * result back to setSalaryType therefore replaces the code with the label, which then maps
         * to "" on the next read.
         */
        public String getSalaryType() {
            String type = "";
            if (!StringUtils.isEmpty(salaryType)) {
                switch (salaryType) {
                    case "2":
                        type = "元/月";
                        break;
                    case "4":
                        type = "元/天";
                        break;
                    case "5":
                        type = "元/小时";
                        break;
                }
            }
            return type;

        }

        /**
         * Takes the raw code ("2", "4" or "5" for a known unit); getSalaryType never returns this
         * code back.
         */
        public void setSalaryType(String salaryType) {
            this.salaryType = salaryType;
        }

        public String getSalaryStr() {
            return salaryStr;
        }

        public void setSalaryStr(String salaryStr) {
            this.salaryStr = salaryStr;
        }


        public String getTimeString() {
            return timeString;
        }

        public void setTimeString(String timeString) {
            this.timeString = timeString;
        }

        public String getIsHot() {
            // Treats both a real null and the four-letter text "null" as absent and returns "" for
            // them; any other value, empty included, is returned as stored.
            if (isHot == null || isHot.equals("null")) {
                return "";
            }
            return isHot;
        }

        public String getTotalsalaryStr() {
            // Null or empty gives "", so this getter never returns null; the stored field is not
            // changed.
            if (TextUtils.isEmpty(totalsalaryStr)) {
                return "";
            }
            return totalsalaryStr;
        }

        public void setTotalsalaryStr(String totalsalaryStr) {
            this.totalsalaryStr = totalsalaryStr;
        }

        /**
         * Stores the value as given, including null or "null", which getIsHot later turns into "".
         */
        public void setIsHot(String isHot) {
            this.isHot = isHot;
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
    }
}
