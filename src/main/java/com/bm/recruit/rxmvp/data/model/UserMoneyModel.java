/*
 * Response with code, message and a data object holding the balance, two status flags and a list
 * of cards.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class UserMoneyModel implements Serializable {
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
     * isCardAuth and isSignContract are strings rather than booleans, and totalBalance is text
     * too, so callers compare and parse them; bankList is null until set.
     */
    public static class Data implements Serializable {
        private List<BankListBean> bankList;
        private String isCardAuth;
        private String isSignContract;
        private String totalBalance;

        public List<BankListBean> getBankList() {
            return bankList;
        }

        public String getIsCardAuth() {
            return isCardAuth;
        }

        public String getIsSignContract() {
            return isSignContract;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        /**
         * Same card fields as BankCardListResult.Data but without an id.
         */
        public static class BankListBean implements Serializable {
            private String bankCardName;
            private String bankCardNumber;
            private String bankLogo;

            public String getBankCardName() {
                return bankCardName;
            }

            public String getBankCardNumber() {
                return bankCardNumber;
            }

            public String getBankLogo() {
                return bankLogo;
            }
        }
    }
}
