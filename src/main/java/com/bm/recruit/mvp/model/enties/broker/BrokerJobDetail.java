/*
 * Job detail response that groups a job's detail, base, commission rules, interview schedules,
 * comments and a DateTime block, along with bank data, a sign flag and a summed money string.
 * Fields are public and read directly, except sumMoney, which also has a getter that returns it
 * unchanged.
 */
package com.bm.recruit.mvp.model.enties.broker;

import com.bm.recruit.mvp.model.enties.platform.CommentsInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 职位详情
 *
 */

public class BrokerJobDetail implements Serializable {
    public String status;
    public String msg;

    public Bank agentBankData;
    public Bank name;

    public DateTime dataTime;

    public int sign;
    public boolean type;

    public JobDetail jobDetail;
    public List<CommissionRule> commissionRule;

    public JobBase jobBase;
    public List<CommentsInfo> jobCommentList;

    public List<InterviewSchedule> interviewSchedule;

    public String sumMoney;
    public int id;

    public String getSumMoney() {
        return sumMoney;
    }
}
