/*
 * Job base block of a job detail: deadline and creation timestamps, formatted as dates through
 * DateUtils, and a per-person reward price string.
 */
package com.bm.recruit.mvp.model.enties.broker;

import android.text.TextUtils;

import com.bm.recruit.util.DateUtils;

import java.io.Serializable;

/**
 * 职位详情 -->  job_base
 */

public class JobBase implements Serializable {

    public long deadline;   //招聘结束的时间戳
    public long createtime;

    public String rewardPrice;

    public String getCreatetime() {
        return DateUtils.formatMilliseconds(createtime, "yyyy年MM月dd日");
    }

    public String getDeadline() {
        return DateUtils.formatMilliseconds(deadline, "yyyy年MM月dd日");
    }

    /**
     * Null, empty and "0" give an empty string. Otherwise all spaces are removed and the stripped
     * value is written back to the field before "/人" is appended. So " 50 " yields "50/人", and a
     * price made only of spaces yields "".
     */
    public String getRewardPrice() {
        if( TextUtils.isEmpty( rewardPrice ) || TextUtils.equals("0",rewardPrice) ){
            return "";
        }
        rewardPrice = rewardPrice.replaceAll(" ","");
        if( TextUtils.isEmpty( rewardPrice ) ){ return ""; }
        return rewardPrice + "/人";
    }
}
