/*
 * Holds a response code and a data string, with no message field.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class SignContractResult implements Serializable {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
