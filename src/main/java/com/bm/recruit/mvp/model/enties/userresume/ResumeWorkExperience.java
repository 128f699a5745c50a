/*
 * Holds one work experience entry of a resume as a plain Serializable bean: its id, owning resume
 * id, date range, employer, duration in months, position, high-level flag, subordinate count, main
 * work, leaving reasons, keywords and photo list. Each accessor passes its field through
 * unchanged, with no parsing or checks, so counts and flags arrive as strings and any field may be
 * null.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes enterprise and both lists, so each object they hold must be
 * Serializable or writing fails with NotSerializableException.
 */
public class ResumeWorkExperience implements Serializable{
    /**
     简历id
     */
    private String resumeInfoId;

    /**
     开始时间
     */
    private String dateFrom;

    /**
     结束时间
     */
    private String dateTo;
    /**
     工作单位
     */
    private InnerEnterprise enterprise;

    /**
     工作时长 单位为月
     */
    private String duration;
    /**
     岗位名称
     */
    private String workPosition;
    /**
     是否高层  0-否，1-是
     */
    private String isHighLevel;
    /**
     下属人数
     */
    private String subordinates;
    /**
     主要工作
     */
    private String mainWork;
    /**
     离职原因
     */
    private String levingReasons;
    /**
     工作关键字列表
     */
    private List<String> workKeywords;
    /**
     相关工作照片
     */
    private List<String> relPhotos;
    /**
     id
     */
    private String id;

    public String getResumeInfoId() {
        return resumeInfoId;
    }

    public void setResumeInfoId(String resumeInfoId) {
        this.resumeInfoId = resumeInfoId;
    }

    public InnerEnterprise getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(InnerEnterprise enterprise) {
        this.enterprise = enterprise;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * duration is stored on its own and is not recomputed from dateFrom and dateTo, so changing
     * the dates leaves it as it was; a span of 24 months is set as "24".
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getWorkPosition() {
        return workPosition;
    }

    public void setWorkPosition(String workPosition) {
        this.workPosition = workPosition;
    }

    public String getIsHighLevel() {
        return isHighLevel;
    }

    public void setIsHighLevel(String isHighLevel) {
        this.isHighLevel = isHighLevel;
    }

    /**
     * subordinates is text, so numeric use needs Integer.parseInt, which throws
     * NumberFormatException for null, empty or non-numeric values.
     */
    public String getSubordinates() {
        return subordinates;
    }

    public void setSubordinates(String subordinates) {
        this.subordinates = subordinates;
    }

    public String getMainWork() {
        return mainWork;
    }

    public void setMainWork(String mainWork) {
        this.mainWork = mainWork;
    }

    public String getLevingReasons() {
        return levingReasons;
    }

    public void setLevingReasons(String levingReasons) {
        this.levingReasons = levingReasons;
    }

    public List<String> getWorkKeywords() {
        return workKeywords;
    }

    public void setWorkKeywords(List<String> workKeywords) {
        this.workKeywords = workKeywords;
    }

    public List<String> getRelPhotos() {
        return relPhotos;
    }

    /**
     * The list reference is stored as given, so the caller and this object share the same list.
     */
    public void setRelPhotos(List<String> relPhotos) {
        this.relPhotos = relPhotos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
