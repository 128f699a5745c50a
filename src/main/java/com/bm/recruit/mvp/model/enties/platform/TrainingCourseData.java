/*
 * Describes one course for display: ids, name, school, labels, title image, salary and enrollment
 * text, a course cycle with its unit, and int values for group and entry count. Two long values,
 * nowDateTime and intervalTime, sit beside these, and only intervalTime has a setter, so it can
 * change in place while every other field keeps the value it was filled with.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class TrainingCourseData implements Serializable {
    private String activityNo;
    private String averageSalaryStr;
    private int courseCycle;
    private String courseCycleUnit;
    private String enrollmentNumber;
    private String id;
    /**
     * A long with no unit given here; it reads 0 when unset and is the one field callers can
     * overwrite, through setIntervalTime.
     */
    private long intervalTime;
    /**
     * isGroup is an int, not a boolean, so readers compare it to a number.
     */
    private int isGroup;
    private String labels;
    private String name;
    private long nowDateTime;
    private String schoolName;
    private int showEntryCount;
    private String titleImg;
    private String totalEnrollmentNumber;

    public String getActivityNo() {
        return activityNo;
    }

    public String getAverageSalaryStr() {
        return averageSalaryStr;
    }

    public int getCourseCycle() {
        return courseCycle;
    }

    public String getCourseCycleUnit() {
        return courseCycleUnit;
    }

    public String getEnrollmentNumber() {
        return enrollmentNumber;
    }

    public String getId() {
        return id;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public String getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public long getNowDateTime() {
        return nowDateTime;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getShowEntryCount() {
        return showEntryCount;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getTotalEnrollmentNumber() {
        return totalEnrollmentNumber;
    }
}
