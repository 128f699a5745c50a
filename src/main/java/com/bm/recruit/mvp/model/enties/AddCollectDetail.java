package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

/**
 * Answer of a favourite request: code "10000" on success, the message, and in data whether the
 * job is now saved ("1") or not ("0").
 */
public class AddCollectDetail implements Serializable {
    private String code;
    private String msg;
    /**
     * data is a String, so compare it with "1" and "0", not as a boolean.
     */
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
