/*
 * Response with code, message and a list of UserCompanyAddresChild entries under data; the list is
 * null, not empty, when never set.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class UserCompanyAddres implements Serializable {
    private String code;
    private String msg;
    private List<UserCompanyAddresChild> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<UserCompanyAddresChild> getData() {
        return data;
    }
}
