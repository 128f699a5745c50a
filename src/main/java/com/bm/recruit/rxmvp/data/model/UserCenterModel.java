/*
 * Response with code, message and a UserCenterModelData object under data, each null until set.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class UserCenterModel implements Serializable {
    private String code;
    private UserCenterModelData data;
    private String msg;

    public String getCode() {
        return code;
    }

    public UserCenterModelData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
