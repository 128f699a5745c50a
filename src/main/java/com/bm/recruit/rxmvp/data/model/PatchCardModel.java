/*
 * Carries one selectable day entry: separate year, month and day strings, extra string and Date
 * values, and a click flag. Most string getters turn null or empty into an empty string so callers
 * can display or concatenate them directly. getmYearMothday either returns a preset full value or
 * builds a zero-padded date string from the year, month and day parts.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.Date;

public class PatchCardModel implements Serializable {
    private String mYear;
    private String mMonth;
    private String mDay;
    private String mChooseYe;
    private String mYeData;
    private String  mYearMothday;
    private String downTime;
    private String mScrollow;
    private String mCurrntTime;
    private boolean isClick;
    private String DownTimeMonth;
    /**
     * The Date fields are held as given and have no link to the string fields; nothing here keeps
     * them consistent.
     */
    private Date mDwonDate;
    private Date mUpDate;
    private String upTime;
    public String getUpTime() {
        return upTime;
    }


    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getDownTime() {
        if (TextUtils.isEmpty(downTime)){
            return "";
        }
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public String getmChooseYe() {
        if (TextUtils.isEmpty(mChooseYe)){
            return "";
        }
        return mChooseYe;
    }

    public void setmChooseYe(String mChooseYe) {
        this.mChooseYe = mChooseYe;
    }

    public String getmYear() {
        if (TextUtils.isEmpty(mYear)){
            return "";
        }
        return mYear;
    }

    public void setmYear(String mYear) {
        this.mYear = mYear;
    }



    public String getmMonth() {
        if (TextUtils.isEmpty(mMonth)){
            return "";
        }
        return mMonth;
    }

    public void setmMonth(String mMonth) {
        this.mMonth = mMonth;
    }

    public String getmDay() {
         if (TextUtils.isEmpty(mDay)){
             return "";
        }
        return mDay;
    }

    public void setmDay(String mDay) {
        // Writes the incoming value to the debug log under a fixed tag before storing it.
        Log.d("ddddddd",mDay);
        this.mDay = mDay;
    }

    public String getmYearMothday() {
            // A non-empty mCurrntTime wins and is returned unchanged, so calling setmCurrntTime
            // overrides the built value.
            if (!TextUtils.isEmpty(mCurrntTime)){
                return mCurrntTime;
            }else {
                // Otherwise mMonth and mDay must parse as integers, or parseInt throws
                // NumberFormatException. Values below 10 get a leading zero, so month "3" and day
                // "12" produce the year followed by "-03-12". mYear is concatenated raw, so a null
                // year appears as the text null.
                return mYear + "-" + (Integer.parseInt(mMonth) >= 10 ? mMonth : "0" + mMonth) + "-" + (Integer.parseInt(mDay) >= 10 ? mDay : "0" + mDay);
            }
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setmCurrntTime(String mCurrntTime) {
        this.mCurrntTime = mCurrntTime;
    }

    public String getmScrollow() {
        if (TextUtils.isEmpty(mScrollow)){
            return "";
        }
        return mScrollow;
    }

    public void setmScrollow(String mScrollow) {
        this.mScrollow = mScrollow;
    }
    /**
     * Unlike most string getters here, this returns the raw value, which may be null.
     */
    public String getmYeData() {
        return mYeData;
    }

    public void setmYeData(String mYeData) {
        this.mYeData = mYeData;
    }


    public Date getmUpDate() {
        return mUpDate;
    }

    public void setmUpDate(Date mUpDate) {
        this.mUpDate = mUpDate;
    }

    public Date getmDwonDate() {
        return mDwonDate;
    }

    public void setmDwonDate(Date mDwonDate) {
        this.mDwonDate = mDwonDate;
    }

    public String getDownTimeMonth() {
        return DownTimeMonth;
    }

    public void setDownTimeMonth(String downTimeMonth) {
        DownTimeMonth = downTimeMonth;
    }
}
