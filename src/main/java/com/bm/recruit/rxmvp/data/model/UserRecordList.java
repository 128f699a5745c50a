/*
 * Response with a code and a list of UserRecordItem entries, without a message field.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class UserRecordList implements Serializable {
    private String code;
    private List<UserRecordItem> data;

    public String getCode() {
        return code;
    }

    public List<UserRecordItem> getData() {
        return data;
    }
}
