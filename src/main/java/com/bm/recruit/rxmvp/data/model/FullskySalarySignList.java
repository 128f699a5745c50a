/*
 * Wraps a FullskyUserSignList payload with a boolean success flag. getCode and getMsg return ""
 * for null or the text "null", and getData may return null.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class FullskySalarySignList implements Serializable {

    private boolean success;
    private String msg;
    private String code;
    private FullskyUserSignList data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code==null||code.equals("null")?"":code;
    }

    public String getMsg() {
        return msg==null||msg.equals("null")?"":msg;
    }

    public FullskyUserSignList getData() {
        return data;
    }

}
