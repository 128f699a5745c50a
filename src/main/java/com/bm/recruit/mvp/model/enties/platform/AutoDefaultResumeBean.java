/*
 * Holds a nested DataBean of resume defaults. These cover the last enterprise, entry time,
 * position and school, marital status, nation, QQ and wechat ids, salary bank card and name, and
 * social-security and accumulation-fund accounts with two first-time flags. Every field is private
 * with only a getter, so an instance is filled by reflection or deserialization and then only
 * read.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class AutoDefaultResumeBean implements Serializable {
    /**
     * data is null until set, so callers should check getData() before reading any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String accumulationFundAccount;
        /**
         * The two boolean flags read false when no value was set, while the string fields read
         * null.
         */
        private boolean firstAccumulationFund;
        private boolean firstSocialSecurity;
        private String lastEnterprise;
        /**
         * This id is kept as a separate string beside lastEnterprise, so the id and the display
         * name are read separately.
         */
        private String lastEnterpriseId;
        private String lastEntryTime;
        private String lastPosition;
        private String lastSchool;
        private String maritalStatus;
        private String nation;
        private String qq;
        private String salaryBankCard;
        private String salaryBankName;
        private String socialSecurityAccount;
        private String wechat;

        public String getAccumulationFundAccount() {
            return accumulationFundAccount;
        }

        public boolean isFirstAccumulationFund() {
            return firstAccumulationFund;
        }

        public boolean isFirstSocialSecurity() {
            return firstSocialSecurity;
        }

        public String getLastEnterprise() {
            return lastEnterprise;
        }

        public String getLastEnterpriseId() {
            return lastEnterpriseId;
        }

        public String getLastEntryTime() {
            return lastEntryTime;
        }

        public String getLastPosition() {
            return lastPosition;
        }

        public String getLastSchool() {
            return lastSchool;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getNation() {
            return nation;
        }

        public String getQq() {
            return qq;
        }

        public String getSalaryBankCard() {
            return salaryBankCard;
        }

        public String getSalaryBankName() {
            return salaryBankName;
        }

        public String getSocialSecurityAccount() {
            return socialSecurityAccount;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
