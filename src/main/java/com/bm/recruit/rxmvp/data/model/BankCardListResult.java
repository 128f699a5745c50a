/*
 * Response with a code, a message and a list of cards under data; the list is null, not empty,
 * when never set.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class BankCardListResult implements Serializable {
    private String code;
    private List<Data> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * One card: name, number, logo and id, all kept as strings, so the card number keeps any
     * leading zeros.
     */
    public static class Data implements Serializable {
        private String bankCardName;
        private String bankCardNumber;
        private String bankLogo;
        private String id;

        public String getBankCardName() {
            return bankCardName;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public String getId() {
            return id;
        }
    }
}
