/*
 * Holds the text values of a sign-up outcome, including an amount, a binding flag, an application
 * id, an upper limit, a code and a message. Numbers such as money and upperLimit are kept as
 * strings and never parsed here, and each accessor is a plain store or return.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java computes one from the class
 * shape, and adding or removing fields changes it for stored copies.
 */
public class SignUpInfo implements Serializable{

    private String money;
    private String isBinding;
    private String applyId;
    private String upperLimit;
    private String code;
    private String msg;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(String isBinding) {
        this.isBinding = isBinding;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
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
}
