/*
 * Holds four text values from a sign-in request result: a general message, a sign-in message, a
 * sign-in result and a status. Every accessor stores or returns its field with no checks or
 * conversion, so each value stays null until it is set.
 */
package com.bm.recruit.mvp.model.enties.platform;

public class ShopSignUpRequestResult {


    private String msg;
    private String signinMessage;
    private String signinResult;
    private String status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSigninMessage() {
        return signinMessage;
    }

    public void setSigninMessage(String signinMessage) {
        this.signinMessage = signinMessage;
    }

    public String getSigninResult() {
        return signinResult;
    }

    public void setSigninResult(String signinResult) {
        this.signinResult = signinResult;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
