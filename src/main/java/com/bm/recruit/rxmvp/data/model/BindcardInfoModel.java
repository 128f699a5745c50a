/*
 * Response with code, message and the bound card's name and number under data.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class BindcardInfoModel implements Serializable {
    private String code;
    private Data data;
    private String msg;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Both fields are strings and null until set; there is no id or logo here.
     */
    public static class Data implements Serializable {
        private String bankCardName;
        private String bankCardNumber;

        public String getBankCardName() {
            return bankCardName;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }
    }
}
