/*
 * Mutable holder of thirteen strings and one int, each with a plain getter and setter and no other
 * behaviour.
 */
package com.bm.recruit.mvp.data;

public class EmploEditInfoBean {
    private String bankcard;
    private String bankname;
    /**
     * companyID and companyName are stored independently; setting one neither changes nor checks
     * the other.
     */
    private String companyID;
    private String companyName;
    private String gjjcard;
    /**
     * The only int field; getmTytpe returns 0 until setmTytpe is called.
     */
    private int mTytpe;
    private String positionjob;
    private String qq;
    private String sbcard;
    private String sosphone;
    private String sosusername;
    private String userUniversityName;
    private String wechat;
    private String workexper;

    /**
     * Each string getter returns what its setter last stored, or null if the setter was never
     * called. No setter checks, trims or copies its argument, so empty strings and nulls are kept
     * exactly as given.
     */
    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGjjcard() {
        return gjjcard;
    }

    public void setGjjcard(String gjjcard) {
        this.gjjcard = gjjcard;
    }

    public int getmTytpe() {
        return mTytpe;
    }

    public void setmTytpe(int mTytpe) {
        this.mTytpe = mTytpe;
    }

    public String getPositionjob() {
        return positionjob;
    }

    public void setPositionjob(String positionjob) {
        this.positionjob = positionjob;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSbcard() {
        return sbcard;
    }

    public void setSbcard(String sbcard) {
        this.sbcard = sbcard;
    }

    public String getSosphone() {
        return sosphone;
    }

    public void setSosphone(String sosphone) {
        this.sosphone = sosphone;
    }

    public String getSosusername() {
        return sosusername;
    }

    public void setSosusername(String sosusername) {
        this.sosusername = sosusername;
    }

    public String getUserUniversityName() {
        return userUniversityName;
    }

    public void setUserUniversityName(String userUniversityName) {
        this.userUniversityName = userUniversityName;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getWorkexper() {
        return workexper;
    }

    public void setWorkexper(String workexper) {
        this.workexper = workexper;
    }
}
