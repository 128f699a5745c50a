/*
 * Pairs a success flag with a nested Data holding avatar, balance, a fllow flag and nickname. All
 * fields are private with getters only, so callers can only read the object once it is filled.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class VaultCashDetailModel implements Serializable {
    private Data data;
    private boolean success;

    public Data getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class Data implements Serializable {
        private String avatar;
        /**
         * balance is kept as a string, so any arithmetic on it needs the caller to parse it first.
         */
        private String balance;
        private boolean fllow;
        private String nickName;

        public String getAvatar() {
            return avatar;
        }

        public String getBalance() {
            return balance;
        }

        public boolean isFllow() {
            return fllow;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
