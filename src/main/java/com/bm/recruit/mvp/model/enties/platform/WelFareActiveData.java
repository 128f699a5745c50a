/*
 * Plain holder for a message, a status string, an integer balance and a nested WelfareAccount;
 * unlike the vault models it is not Serializable.
 */
package com.bm.recruit.mvp.model.enties.platform;

public class WelFareActiveData {

    private String msg;
    private String status;
    /**
     * A primitive int, so it reads 0 when never set and cannot hold values outside int range.
     */
    private int balance;


    private WelfareAccount welfareAccount;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public WelfareAccount getWelfareAccount() {
        return welfareAccount;
    }

    public void setWelfareAccount(WelfareAccount welfareAccount) {
        this.welfareAccount = welfareAccount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
