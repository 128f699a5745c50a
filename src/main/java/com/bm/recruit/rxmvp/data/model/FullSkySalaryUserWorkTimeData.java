/*
 * Holds totalMoney and totalHour strings and a list of FullSkySalaryUserWorkTimeItem entries.
 * FullSkySalaryUserWorkTimeList wraps one of these as its data.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class FullSkySalaryUserWorkTimeData implements Serializable {

    private String totalMoney;
    private String totalHour;
    private List<FullSkySalaryUserWorkTimeItem> list;

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTotalHour() {
        return totalHour;
    }

    public List<FullSkySalaryUserWorkTimeItem> getList() {
        return list;
    }


}
