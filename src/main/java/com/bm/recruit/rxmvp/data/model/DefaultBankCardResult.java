/*
 * Holds a response code and message as strings, read-only and null until set.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class DefaultBankCardResult implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
