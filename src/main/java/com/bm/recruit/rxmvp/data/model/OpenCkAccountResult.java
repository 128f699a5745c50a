/*
 * Holds only a response code string, null until set.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class OpenCkAccountResult implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
