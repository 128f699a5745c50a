/*
 * Holds amounts, company, contact mobile, shengyu, zailizhi, user name and checkStatus, plus two
 * lists: FullSkySignList records and FullskySalaryNoticeList notices. All are readable only. Most
 * getters supply a default instead of null.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class FullskyUserSignList implements Serializable {

    private String currAmount;
    private String lastAmount;
    private String companyName;
    private String contactMobile;
    private String shengyu;
    private String zailizhi;
    private String userName;
    private String checkStatus;
    private List<FullSkySignList> recordList;
    private List<FullskySalaryNoticeList> userNoticeList;

    public String getCheckStatus() {
   return checkStatus==null||checkStatus.equals("null")?"":checkStatus;
    }

    /**
     * Like getLastAmount and getShengyu, this returns "0" for null or empty text.
     */
    public String getCurrAmount() {

        return TextUtils.isEmpty(currAmount)?"0":currAmount;
    }

    public String getLastAmount() {
        return TextUtils.isEmpty(lastAmount)?"0":lastAmount;
    }

    /**
     * Adds a "| " prefix when a value is present, so "X" becomes "| X". Null or empty returns "",
     * so the prefix never stands alone. getZailizhi works the same way.
     */
    public String getCompanyName() {
        return TextUtils.isEmpty(companyName)?"":"| "+companyName;
    }

    public List<FullSkySignList> getRecordList() {
        return recordList;
    }


    public String getContactMobile() {
        return contactMobile;
    }

    public String getShengyu() {
      return TextUtils.isEmpty(shengyu)?"0":shengyu;
    }

    public List<FullskySalaryNoticeList> getUserNoticeList() {
        return userNoticeList;
    }

    public String getZailizhi() {
        return TextUtils.isEmpty(zailizhi)?"":"| "+zailizhi;
    }

    public String getUserName() {
        return TextUtils.isEmpty(userName)?"":userName;
    }

}
