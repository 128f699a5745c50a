/*
 * Serializable block of a job detail holding a status flag, a message, a job name, an interview
 * schedule list and an update timestamp. getUpdateTime formats the timestamp with DateUtils and
 * adds the suffix "前".
 */
package com.bm.recruit.mvp.model.enties.broker;

import com.bm.recruit.util.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 *
 *         经纪人职位detail--> datetime
 */

public class DateTime implements Serializable {
    public boolean status;
    public String msg;
    public String jobname;

    public List<InterviewSchedule> interviewSchedule;
    public long updateTime;

    public String getUpdateTime() {
        return DateUtils.formatMilliseconds(updateTime, "yyyy年MM月dd日 HH:mm")+"前";
    }

}
