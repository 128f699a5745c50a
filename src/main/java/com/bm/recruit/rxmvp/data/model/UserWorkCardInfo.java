/*
 * Response with code, message and a UserWorkerCardInfoChild object under data, each null until
 * set.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class UserWorkCardInfo implements Serializable {
    private String code;
    private String msg;
    private UserWorkerCardInfoChild data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserWorkerCardInfoChild getData() {
        return data;
    }
}
