/*
 * Holds a success flag, msg, code and an untyped data payload, readable only. getCode and getMsg
 * turn null or the text "null" into an empty string.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class CurrencyModel implements Serializable {

    private boolean success;
    private String msg;
    private String code;
    private Object data;

    public Object getData() {
        return data;
    }

    public String getCode() {
      return code==null||code.equals("null")?"":code;
    }
    public String getMsg() {
     return  msg==null||msg.equals("null")?"":msg;
    }

    public boolean isSuccess() {
        return success;
    }

}
