/*
 * Carries a code string and a nested Result with identity-card fields: name, sex, nation,
 * birthday, address, card number, issuing authority and validity period. Every value, dates
 * included, is a plain String with no parsing or format check here, and the class offers only
 * getters.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class IdCardInfoData implements Serializable {
    private String code;
    private Result result;

    public String getCode() {
        return code;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String address;
        private String birthday;
        private String idcard;
        /**
         * The snake-case names issue_authority and valid_period carry through to the getters
         * getIssue_authority and getValid_period.
         */
        private String issue_authority;
        private String name;
        private String nation;
        private String sex;
        private String valid_period;

        public String getAddress() {
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getIssue_authority() {
            return issue_authority;
        }

        public String getName() {
            return name;
        }

        public String getNation() {
            return nation;
        }

        public String getSex() {
            return sex;
        }

        public String getValid_period() {
            return valid_period;
        }
    }
}
