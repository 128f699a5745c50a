/*
 * Commission rule from a job detail: a money value, a calculation type and setting fields.
 * getCalculateType turns the type code into a display label.
 */
package com.bm.recruit.mvp.model.enties.broker;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 佣金规则  ---  job_detail
 */

public class CommissionRule implements Serializable {

    public int id;
    public String money;
    public String calculateType;  // "entry" :出勤   interview:面试
    public String setType;
    public String setUnit;
    public String setUnitValue;

    /**
     * Only "interview" gives the interview label; "entry", null and any other value fall back to
     * the attendance label.
     */
    public String getCalculateType () {
        if( TextUtils.equals( calculateType,"entry" ) ){
            return "出勤";
        }else if( TextUtils.equals( calculateType,"interview" ) ){
            return "面试 ";
        }
        return "出勤";
    }
}
