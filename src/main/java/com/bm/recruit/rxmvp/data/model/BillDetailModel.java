/*
 * Response with code, message and one bill's details under data.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class BillDetailModel implements Serializable {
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
     * Amount, card number, bank name and both time fields are strings, so callers parse the amount
     * and times before computing or formatting them.
     */
    public static class Data implements Serializable {
        private String applyCashAmount;
        private String bankCardNum;
        private String bankName;
        private String createTimeMills;
        private String updateTimeMills;

        public String getApplyCashAmount() {
            return applyCashAmount;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCreateTimeMills() {
            return createTimeMills;
        }

        public String getUpdateTimeMills() {
            return updateTimeMills;
        }
    }
}
