/*
 * Holds an int code and a message. code reads 0 when it was never set.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class EmpSaveLeaveBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
