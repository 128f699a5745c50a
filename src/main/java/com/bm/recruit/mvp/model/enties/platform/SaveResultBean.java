/*
 * Holds a code, a msg and a data string, all read-only; data is a single string here rather than
 * an object or list.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class SaveResultBean implements Serializable {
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
