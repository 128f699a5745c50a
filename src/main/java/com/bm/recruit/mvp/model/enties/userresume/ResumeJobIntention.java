/*
 * Holds one resume's job intention as a plain Serializable bean: seek type, salary type and range,
 * desired work place, lists of functions, industries and competent jobs, keywords, self
 * introduction and start-time code. Every getter returns its field unchanged and every setter
 * stores the argument as given, with no validation, defaults or copying, so any field is null
 * until it is set. Coded values such as seekType, salaryType and entryTime are kept as strings, so
 * callers compare them as text, for example "0".equals(getSeekType()).
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes workingPlace and the three lists, so writing fails with
 * NotSerializableException if any of them holds an object that is not Serializable.
 */
public class ResumeJobIntention  implements Serializable{
    /**
     简历的id
     */
    private String resumeInfoId;
    /**
     求职类型，包括兼职和全职。 全职为0，兼职为1
     */
    private String seekType;
    /**
     薪资类型。包括月薪和时薪。 月薪为0，时薪为1
     */
    private String salaryType;
    /**
     薪资信息 范围开始
     */
    private String salaryFrom;
    /**
     薪资信息 范围结束
     */
    private String salaryTo;
    /**
     内置意向工作地点
     */
    private InnerLocation workingPlace;
    /**
     求职意向 职位列表
     */
    private List<String> expectFunc;
    /**
     求职意向 行业列表
     */
    private List<String> expectindustry;
    /**
     胜任岗位列表
     */
    private List<String> competentJobs; //岗位列表 //非数字
    /**
     关键词，以空白字符作为分隔符
     */
    private String intentionKey;
    /**
     个人简介
     */
    private String selfIntro;
    /**
     到岗时间 0:随时到岗,1:两周内到岗,2:一个月内到岗
     */
    private String entryTime;

    public String getResumeInfoId() {
        return resumeInfoId;
    }

    public void setResumeInfoId(String resumeInfoId) {
        this.resumeInfoId = resumeInfoId;
    }

    public String getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    public String getSalaryFrom() {
        return salaryFrom;
    }

    /**
     * The two salary bounds are independent strings and are not checked against each other here,
     * so either may be null or empty.
     */
    public void setSalaryFrom(String salaryFrom) {
        this.salaryFrom = salaryFrom;
    }

    public String getSalaryTo() {
        return salaryTo;
    }

    public void setSalaryTo(String salaryTo) {
        this.salaryTo = salaryTo;
    }

    public InnerLocation getWorkingPlace() {
        return workingPlace;
    }

    public void setWorkingPlace(InnerLocation workingPlace) {
        this.workingPlace = workingPlace;
    }

    public List<String> getExpectFunc() {
        return expectFunc;
    }

    /**
     * The caller's list reference is stored, not copied, so later changes to it show through
     * getExpectFunc; the other list setters behave the same way.
     */
    public void setExpectFunc(List<String> expectFunc) {
        this.expectFunc = expectFunc;
    }

    public List<String> getExpectindustry() {
        return expectindustry;
    }

    public void setExpectindustry(List<String> expectindustry) {
        this.expectindustry = expectindustry;
    }

    public String getIntentionKey() {
        return intentionKey;
    }

    /**
     * The keywords stay one string; no splitting on whitespace happens in this class.
     */
    public void setIntentionKey(String intentionKey) {
        this.intentionKey = intentionKey;
    }

    public String getSelfIntro() {
        return selfIntro;
    }

    public void setSelfIntro(String selfIntro) {
        this.selfIntro = selfIntro;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getSeekType() {
        return seekType;
    }

    public void setSeekType(String seekType) {
        this.seekType = seekType;
    }

    public List<String> getCompetentJobs() {
        return competentJobs;
    }

    public void setCompetentJobs(List<String> competentJobs) {
        this.competentJobs = competentJobs;
    }
}
