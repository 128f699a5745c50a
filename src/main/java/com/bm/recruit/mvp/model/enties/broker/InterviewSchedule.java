/*
 * Serializable interview time slot with an id, a millisecond start time, a data code and a batch
 * code. getStartTime formats the timestamp as month, day and time, and getDataCode turns null into
 * an empty string.
 */
package com.bm.recruit.mvp.model.enties.broker;

import com.bm.recruit.util.DateUtils;

import java.io.Serializable;

/**
 * 面试时间
 *
 */

public class InterviewSchedule implements Serializable {
    public int id;
    public long startTime;
    public String dataCode;

    public String startTimeString;//面试的具体时间


    public String getStartTime() {

        return DateUtils.formatMilliseconds(startTime, "MM月dd日 HH:mm");
    }

    public String getDataCode() {
        return dataCode==null?"":dataCode;
    }


    public String batchCode;
}
