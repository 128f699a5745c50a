/*
 * Holds one code string, null until setCode stores it.
 */
package com.bm.recruit.mvp.data;

public class LoginData {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
