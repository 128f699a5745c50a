/*
 * Describes one job or resume summary for list display: ids, an icon, name, company, salary text,
 * keywords, tags and a url. The name, company and salary getters use TextUtils.isEmpty and fall
 * back to "未知" for null or empty text, and getScheduleId maps only null to "". The remaining
 * getters return raw values. TextUtils is an Android class, so these getters need the Android
 * runtime.
 */
package com.bm.recruit.mvp.model.enties;

import android.text.TextUtils;

import java.io.Serializable;

public class SimpleJobInfoVo implements Serializable {

    private String id;
    private String ylJobId;//注册的招聘方id
    private String scheduleId;//进程id
    private String icon;//投递方logo
    private String jobName;//职位/简历名称
    private String companyName;//公司名称
    private String salaryDesc;//工资说明（月/日）
    private String keywords;//关键字
    private String tags;//标签
    private String url;
    /**
     * Keywords and tags are stored as single strings and returned unchanged, null included.
     */
    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYlJobId() {
        return ylJobId;
    }

    public void setYlJobId(String ylJobId) {
        this.ylJobId = ylJobId;
    }

    /**
     * Only null becomes ""; an empty string from the server passes through unchanged.
     */
    public String getScheduleId() {
        return scheduleId==null?"":scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getJobName() {
        // TextUtils.isEmpty is true for null and for length 0, so both give "未知". A name of only
        // spaces is not empty and is returned as is.
        if (!TextUtils.isEmpty(jobName)){
            return jobName;
        }
        return "未知";
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCompanyName() {
        // Same rule as getJobName: null or "" gives "未知", and any other text is returned.
        if (!TextUtils.isEmpty(companyName)){
            return companyName;
        }
        return "未知";
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSalaryDesc() {
        // Same fallback, so "" gives "未知" and "3000/月" is returned unchanged.
        if (!TextUtils.isEmpty(salaryDesc)){
            return salaryDesc;
        }
        return "未知";
    }

    public void setSalaryDesc(String salaryDesc) {
        this.salaryDesc = salaryDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Leaves all fields null for setters or a deserializer to fill.
     */
    public SimpleJobInfoVo(){}

    /**
     * The parameters follow field order and are all Strings, so swapping two of them still
     * compiles and silently stores values in the wrong fields.
     */
    public SimpleJobInfoVo(String id, String ylJobId, String scheduleId, String icon, String jobName, String companyName, String salaryDesc, String keywords, String tags, String url) {
        this.id = id;
        this.ylJobId = ylJobId;
        this.scheduleId = scheduleId;
        this.icon = icon;
        this.jobName = jobName;
        this.companyName = companyName;
        this.salaryDesc = salaryDesc;
        this.keywords = keywords;
        this.tags = tags;
        this.url = url;
    }
}
