/*
 * Holds an int code, a data string and a msg, all read-only; code defaults to 0 when unset.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class SaveApplyIntetionBean implements Serializable {
    private int code;
    private String data;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
