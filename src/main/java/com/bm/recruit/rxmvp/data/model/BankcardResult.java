/*
 * Response with a code, a message and one data string; all three are read-only and null until set.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class BankcardResult implements Serializable {
    private String code;
    private String data;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
