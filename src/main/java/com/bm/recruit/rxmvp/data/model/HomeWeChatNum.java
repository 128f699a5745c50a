/*
 * Holds a code and a WechatData record with wxAccount and wxText strings. Every accessor stores or
 * returns the value as is, null included.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class HomeWeChatNum implements Serializable {

    private WechatData data;
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public WechatData getData() {
        return data;
    }

    public void setData(WechatData data) {
        this.data = data;
    }

    /**
     * Non-static, unlike AgentTelModel.Data; each instance needs an enclosing
     * HomeWeChatNum.
     */
    public class WechatData implements Serializable {

        /**
         * Like the outer code field, both strings have no default and come back null when unset.
         */
        private String wxAccount;
        private String wxText;

        public String getWxAccount() {
            return wxAccount;
        }

        public void setWxAccount(String wxAccount) {
            this.wxAccount = wxAccount;
        }

        public String getWxText() {
            return wxText;
        }

        public void setWxText(String wxText) {
            this.wxText = wxText;
        }
    }
}
