/*
 * Holds a response envelope with a timestamp string, a success flag, a code, a message and a
 * nested payload of withdrawal details. Every accessor only stores or returns its field, with no
 * defaulting. Any field absent from the source stays null, or false for success.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class LanBeiVaultOutData implements Serializable {
    private  String time;
    private boolean success;
    private String  code;
    private String msg;
    /**
     * Typed as the inner class below, so a payload instance can only exist bound to an enclosing
     * LanBeiVaultOutData.
     */
    private VaultOutUrlData data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VaultOutUrlData getData() {
        return data;
    }

    public void setData(VaultOutUrlData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance keeps a hidden reference to its enclosing object.
     * That object is also Serializable, so serializing the payload carries the outer object with
     * it.
     */
    public class VaultOutUrlData implements Serializable {
        private String bankCardNo;
        private String regMobile;
        /**
         * Separate from the outer msg field; the two are read through different getters and
         * nothing keeps them in step.
         */
        private String msg;
        private String utlType;
        private String lanBeiWithdrawUrl;
        private String status;

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setRegMobile(String regMobile) {
            this.regMobile = regMobile;
        }

        public String getRegMobile() {
            return regMobile;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getUtlType() {
            return utlType;
        }

        public void setUtlType(String utlType) {
            this.utlType = utlType;
        }

        public String getLanBeiWithdrawUrl() {
            return lanBeiWithdrawUrl;
        }

        public void setLanBeiWithdrawUrl(String lanBeiWithdrawUrl) {
            this.lanBeiWithdrawUrl = lanBeiWithdrawUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
