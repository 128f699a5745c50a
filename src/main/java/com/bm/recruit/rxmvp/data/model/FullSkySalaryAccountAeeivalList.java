/*
 * Holds one group of entries: company name, update, start, end and week-start times, a change
 * type, a total price and a list of FullSkySalaryAccountAeeivalListChild entries. Only getters
 * exist. allPrice, updateTime and companyName turn null or empty text into "", and the rest may
 * return null.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class FullSkySalaryAccountAeeivalList implements Serializable {

    private String companyName;
    private String updateTime;
    private String changeType;
    private String allPrice;
    private String startTime;
    private String endTime;
    private String weekStartTime;
    private List<FullSkySalaryAccountAeeivalListChild> list;

    public String getWeekStartTime() {
        return weekStartTime;
    }

    public String getAllPrice() {
        return TextUtils.isEmpty(allPrice)?"":allPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUpdateTime() {
        return TextUtils.isEmpty(updateTime)?"":updateTime;
    }
    public String getCompanyName() {
        return TextUtils.isEmpty(companyName)?"":companyName;
    }

    public String getChangeType() {
        return changeType;
    }

    /**
     * Named getData, but it returns the list field, which may be null.
     */
    public List<FullSkySalaryAccountAeeivalListChild> getData() {
        return list;
    }

}
