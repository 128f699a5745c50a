/*
 * Holds code, msg, success as a string and a list of strings. Unlike most classes here, it is not
 * Serializable.
 */
package com.bm.recruit.rxmvp.data.model;

import java.util.List;

public class FullSkySalarySignRecodList {

   private String code;
   private String msg;
   private String success;
   private List<String> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSuccess() {
        return success;
    }

    public List<String> getData() {
        return data;
    }
}
