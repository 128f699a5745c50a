/*
 * Holds a user's personal-centre summary: profile fields, résumé completion, balances, applied-job
 * count, real-name flag, weekly-salary flag and one job subsidy record. Every String getter of the
 * outer class returns "" when its field is null, so display code never receives null from them;
 * salaryBalance and isValidation are primitives and default to 0 and false. The nested jobSubsidy
 * class holds subsidy, bank and identity details, and its getters return fields as stored, null
 * included. Because jobSubsidy is an inner class, an instance is created through an existing
 * PersonalCenterInfo, as outer.new jobSubsidy().
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class PersonalCenterInfo implements Serializable {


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
     * updateTime : string
     * updateMonthTimeDelay : string
     * updateWeekTimeDelay : string
     * collectionRecord
     * cashBalance 现金余额
     */

    private String avatar;
    private String cvPercentage;
    private String expectIndustryName;
    private String fullName;
    private String employmentStatus;
    private String gender;
    private String interviewAssistant;
    private String msg;
    private String status;
    private String ylUserId;
    /**
     * Update time and the two delay values are held as Strings; nothing here computes or parses
     * them.
     */
    private String updateTime;
    private String updateMonthTimeDelay;
    private String updateWeekTimeDelay;
    private String collectionRecord; //收藏的简历，
    /**
     * Balances and counts are text, so "" from a getter means the value was absent, not zero.
     */
    private String cashBalance;  //现金余额
    private String integral; //积分余额
    private String jobRecordCount;   //我申请的职位数量
    /**
     * Field named isValidation but exposed as isValidation()/setValidation(boolean), so the bean
     * property these accessors define is called validation.
     */
    private boolean isValidation;  //是否实名认证
    /**
     * Primitive float; it reads 0.0 when unset, so an absent salary balance looks like a zero
     * balance.
     */
    private float salaryBalance; // 我的工资余额
    /**
     * Weekly-settlement flag held as a String, not a boolean; its values are not defined here.
     */
    private String isWeekSalaryUser; // 是否是周结账户
    /**
     * The inner class is not static, so a non-null value serializes together with its enclosing
     * PersonalCenterInfo.
     */
    private jobSubsidy jobApplySubsidy;

    /**
     * Returns the subsidy record as stored; unlike the String getters it may return null.
     */
    public jobSubsidy getJobApplySubsidy() {
        return jobApplySubsidy;
    }

    public void setJobApplySubsidy(jobSubsidy jobApplySubsidy) {
        this.jobApplySubsidy = jobApplySubsidy;
    }

    /**
     * Returns the primitive; no fallback is needed because it cannot be null.
     */
    public float getSalaryBalance() {
        return salaryBalance;
    }

    public void setSalaryBalance(float salaryBalance) {
        this.salaryBalance = salaryBalance;
    }

    public String getIsWeekSalaryUser() {
        return isWeekSalaryUser;
    }

    public void setIsWeekSalaryUser(String isWeekSalaryUser) {
        this.isWeekSalaryUser = isWeekSalaryUser;
    }

    /**
     * Returns false when never set, the same as an explicit false.
     */
    public boolean isValidation() {
        return isValidation;
    }

    public void setValidation(boolean validation) {
        isValidation = validation;
    }

    /**
     * Returns "" rather than "0" when no count was set, so callers parsing it as a number must
     * handle the empty string.
     */
    public String getJobRecordCount() {
        return jobRecordCount == null ? "" : jobRecordCount;
    }

    public void setJobRecordCount(String jobRecordCount) {
        this.jobRecordCount = jobRecordCount;
    }

    public String getCashBalance() {
        return cashBalance == null ? "" : cashBalance;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    /**
     * Points balance falls back to "", whereas MallGoodsBase.getIntegral falls back to "0".
     */
    public String getIntegral() {
        return integral == null ? "" : integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Month delay getter and setter follow the field name, unlike the week pair below.
     */
    public String getUpdateMonthTimeDelay() {
        return updateMonthTimeDelay == null ? "" : updateMonthTimeDelay;
    }

    public void setUpdateMonthTimeDelay(String updateMonthTimeDelay) {
        this.updateMonthTimeDelay = updateMonthTimeDelay;
    }

    /**
     * Reads field updateWeekTimeDelay but is named getUpdateWeekTime, so the property these
     * accessors define is updateWeekTime while the field is updateWeekTimeDelay.
     */
    public String getUpdateWeekTime() {
        return updateWeekTimeDelay == null ? "" : updateWeekTimeDelay;
    }

    /**
     * Writes updateWeekTimeDelay; pairs with getUpdateWeekTime under the shortened name.
     */
    public void setUpdateWeekTime(String updateWeekTimeDelay) {
        this.updateWeekTimeDelay = updateWeekTimeDelay;
    }

    public String getCollectionRecord() {
        return collectionRecord == null ? "" : collectionRecord;
    }

    public void setCollectionRecord(String collectionRecord) {
        this.collectionRecord = collectionRecord;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getYlUserId() {
        return ylUserId == null ? "" : ylUserId;
    }

    public void setYlUserId(String ylUserId) {
        this.ylUserId = ylUserId;
    }

    public String getCvPercentage() {
        return cvPercentage == null ? "" : cvPercentage;
    }

    public void setCvPercentage(String cvPercentage) {
        this.cvPercentage = cvPercentage;
    }

    public String getInterviewAssistant() {
        return interviewAssistant == null ? "" : interviewAssistant;
    }

    public void setInterviewAssistant(String interviewAssistant) {
        this.interviewAssistant = interviewAssistant;
    }

    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getExpectIndustryName() {
        return expectIndustryName == null ? "" : expectIndustryName;
    }

    public void setExpectIndustryName(String expectIndustryName) {
        this.expectIndustryName = expectIndustryName;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmploymentStatus() {
        return employmentStatus == null ? "" : employmentStatus;
    }

    public void setEmploymentStatus(String employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Subsidy record with ids, company, amounts, payee name, mobile, bank and identity card
     * fields, preissue time, status and user audit ids. Every field is a String and every getter
     * returns it unchanged, so any may be null.
     */
    public class jobSubsidy implements Serializable {
        /**
         * subsidyType : 补贴类型
         */
        private String id;
        private String ylUserId;
        private String ehrApplyId;
        private String ehrProjectId;
        private String ehrSubsidyRule;
        private String ylJobApplyId;
        private String ehrCompanyName;
        private String ylJobBaseId;
        /**
         * subsidyMoney sits beside platformSubsidy, businessSubsidy and sumSubsidy; nothing here
         * adds or checks the parts against sumSubsidy.
         */
        private String subsidyMoney;
        private String fullName;
        private String mobile;
        private String bankName;
        /**
         * Bank card and identity card numbers are held as plain Strings with no masking in the
         * accessors.
         */
        private String bankCard;
        private String idCard;
        private String preissueTime;
        private String subsidyStatus;
        private String createUserId;
        private String updateUserId;
        private String newDate;
        private String platformSubsidy;
        private String businessSubsidy;
        private String sumSubsidy;

        /**
         * Accessors precede their field, which is declared further down; Java field visibility
         * within the class makes this legal.
         */
        public String getSubsidyType() {
            return subsidyType;
        }

        public void setSubsidyType(String subsidyType) {
            this.subsidyType = subsidyType;
        }

        /**
         * Subsidy type, documented at the top of the class; no set of values is defined here.
         */
        private String subsidyType;

        public String getPlatformSubsidy() {
            return platformSubsidy;
        }

        public void setPlatformSubsidy(String platformSubsidy) {
            this.platformSubsidy = platformSubsidy;
        }

        public String getBusinessSubsidy() {
            return businessSubsidy;
        }

        public void setBusinessSubsidy(String businessSubsidy) {
            this.businessSubsidy = businessSubsidy;
        }

        /**
         * Total subsidy as text; returned as stored, possibly null.
         */
        public String getSumSubsidy() {
            return sumSubsidy;
        }

        public void setSumSubsidy(String sumSubsidy) {
            this.sumSubsidy = sumSubsidy;
        }

        public String getNewDate() {
            return newDate;
        }

        public void setNewDate(String newDate) {
            this.newDate = newDate;
        }

        /**
         * Record id is a String here, whereas MallGoodsBase uses an int id.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getYlUserId() {
            return ylUserId;
        }

        public void setYlUserId(String ylUserId) {
            this.ylUserId = ylUserId;
        }

        public String getEhrApplyId() {
            return ehrApplyId;
        }

        public void setEhrApplyId(String ehrApplyId) {
            this.ehrApplyId = ehrApplyId;
        }

        public String getEhrProjectId() {
            return ehrProjectId;
        }

        public void setEhrProjectId(String ehrProjectId) {
            this.ehrProjectId = ehrProjectId;
        }

        public String getEhrSubsidyRule() {
            return ehrSubsidyRule;
        }

        public void setEhrSubsidyRule(String ehrSubsidyRule) {
            this.ehrSubsidyRule = ehrSubsidyRule;
        }

        public String getYlJobApplyId() {
            return ylJobApplyId;
        }

        public void setYlJobApplyId(String ylJobApplyId) {
            this.ylJobApplyId = ylJobApplyId;
        }

        public String getEhrCompanyName() {
            return ehrCompanyName;
        }

        public void setEhrCompanyName(String ehrCompanyName) {
            this.ehrCompanyName = ehrCompanyName;
        }

        public String getYlJobBaseId() {
            return ylJobBaseId;
        }

        public void setYlJobBaseId(String ylJobBaseId) {
            this.ylJobBaseId = ylJobBaseId;
        }

        public String getSubsidyMoney() {
            return subsidyMoney;
        }

        public void setSubsidyMoney(String subsidyMoney) {
            this.subsidyMoney = subsidyMoney;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPreissueTime() {
            return preissueTime;
        }

        public void setPreissueTime(String preissueTime) {
            this.preissueTime = preissueTime;
        }

        /**
         * Status returned raw; its codes are not defined in this class.
         */
        public String getSubsidyStatus() {
            return subsidyStatus;
        }

        public void setSubsidyStatus(String subsidyStatus) {
            this.subsidyStatus = subsidyStatus;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }
    }
}
