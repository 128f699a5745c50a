/*
 * Nests three read-only, Serializable levels: an int code, a DataBean with an int type and a Name,
 * and Name with one bankCardName.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class BankTypeBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private Name name;
        private int type;

        /**
         * Reading the card name takes getData().getName().getBankCardName(), and any step can
         * return null if that level was never set.
         */
        public Name getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public static class Name implements Serializable {
            private String bankCardName;

            public String getBankCardName() {
                return bankCardName;
            }
        }
    }
}
