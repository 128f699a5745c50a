/*
 * Holds a user profile summary: name, avatar, points, balance, status flags, subsidy details,
 * login and bank card fields, plus a nested resume object. All scalar values are kept as strings,
 * so any numeric meaning is left to callers. Only getBankCardNumber and getName normalize null or
 * empty to an empty string. Every other getter returns its field as stored, which can be null.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import com.bm.recruit.mvp.model.enties.InnerUserSecurity;

import java.io.Serializable;

public class UserCenterModelData implements Serializable {
    private String fullName;
    private String avatar;
    private String integral;
    /**
     * Kept as text with no parsing, so any formatting or arithmetic on the balance happens outside
     * this class.
     */
    private String totalBalance;
    private String isValidation;
    private String subsidyType;
    private String subsidyMoney;
    private String employmentStatus;
    private String isWeekSalaryUser;
    private String ylUserId;
    /**
     * Stored by reference, and getResumeInfo returns that same object, so changes made through it
     * show up here.
     */
    private InnerUserSecurity resumeInfo;
    private String loginName;
    private String bankCardNumber;
    /**
     * Distinct from fullName and loginName; each has its own getter, and none falls back on
     * another.
     */
    private String name;


    public String getYlUserId() {
        return ylUserId;
    }

    public void setYlUserId(String ylUserId) {
        this.ylUserId = ylUserId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getIsValidation() {
        return isValidation;
    }

    public void setIsValidation(String isValidation) {
        this.isValidation = isValidation;
    }

    public String getSubsidyType() {
        return subsidyType;
    }

    public void setSubsidyType(String subsidyType) {
        this.subsidyType = subsidyType;
    }

    public String getSubsidyMoney() {
        return subsidyMoney;
    }

    public void setSubsidyMoney(String subsidyMoney) {
        this.subsidyMoney = subsidyMoney;
    }

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    public void setEmploymentStatus(String employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public String getIsWeekSalaryUser() {
        return isWeekSalaryUser;
    }

    public void setIsWeekSalaryUser(String isWeekSalaryUser) {
        this.isWeekSalaryUser = isWeekSalaryUser;
    }

    public InnerUserSecurity getResumeInfo() {
        return resumeInfo;
    }

    public void setResumeInfo(InnerUserSecurity resumeInfo) {
        this.resumeInfo = resumeInfo;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getBankCardNumber() {
        // TextUtils.isEmpty covers both null and zero length, so the caller never receives null.
        if (TextUtils.isEmpty(bankCardNumber)){
            return "";
        }
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getName() {
        if (TextUtils.isEmpty(name)){
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
