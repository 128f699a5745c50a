/*
 * Wraps a FullSkySalaryUserWorkTimeData payload with code, msg and success, where success is a
 * string and not a boolean. All getters return raw values.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class FullSkySalaryUserWorkTimeList implements Serializable {

    private String success;
    private String msg;
    private String code;
    private FullSkySalaryUserWorkTimeData data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSuccess() {
        return success;
    }

    public FullSkySalaryUserWorkTimeData getData() {
        return data;
    }

}
