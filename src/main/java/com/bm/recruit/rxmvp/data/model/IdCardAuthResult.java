/*
 * Response with code, message and identity card details under data.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class IdCardAuthResult implements Serializable {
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
     * cardCode, expiryDate, name and sex are all strings, so the expiry date must be parsed before
     * any date comparison.
     */
    public static class Data implements Serializable {
        private String cardCode;
        private String expiryDate;
        private String name;
        private String sex;

        public String getCardCode() {
            return cardCode;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }
    }
}
