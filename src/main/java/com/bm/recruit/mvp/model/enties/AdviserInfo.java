/*
 * Pairs a String code with a nested Data object that holds contact details (customer name, mobile,
 * work number and two more contact strings). Every field is read-only through getters. Data is
 * Serializable as well, so it goes with the outer object under Java serialization.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class AdviserInfo implements Serializable {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String customerName;
        private String mobile;
        private String qq;
        private String workNumber;
        private String wx;

        public String getCustomerName() {
            return customerName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQq() {
            return qq;
        }

        public String getWorkNumber() {
            return workNumber;
        }

        public String getWx() {
            return wx;
        }
    }
}
