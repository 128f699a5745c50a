/*
 * Response with code, message and a data object that nests the saved identity details two levels
 * down.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class BaseInfoSaveResult implements Serializable {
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
     * getData().getUserCardAuthentication() yields cardCode and name; either step may be null, so
     * callers check both before reading.
     */
    public static class Data implements Serializable {
        private UserCardAuthentication userCardAuthentication;

        public UserCardAuthentication getUserCardAuthentication() {
            return userCardAuthentication;
        }

        public static class UserCardAuthentication implements Serializable {
            private String cardCode;
            private String name;

            public String getCardCode() {
                return cardCode;
            }

            public String getName() {
                return name;
            }
        }
    }
}
