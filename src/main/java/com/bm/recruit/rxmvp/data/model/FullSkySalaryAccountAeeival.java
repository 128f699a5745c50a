/*
 * Holds a code, msg and a list of FullSkySalaryAccountAeeivalList entries, readable only and with
 * no null defaults, so getData may return null.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description :到账列表
 */
public class FullSkySalaryAccountAeeival implements Serializable {

    private String code;
    private String msg;
    private List<FullSkySalaryAccountAeeivalList> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<FullSkySalaryAccountAeeivalList> getData() {
        return data;
    }

}
