package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper: a success flag, a message and the interview list, all as public fields.
 */
public class UserInterviewBean implements Serializable{
    public boolean isSuccess;
    public String message;
    public List<InterviewInfo> applyList;

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing
     * UserInterviewBean, and serializing it drags the outer object along.
     */
    public class InterviewInfo implements Serializable{
        public String applyId; // (string, optional): 申请Id ,
        public String corpName; // (string, optional): 企业名称 ,
        public String idCardValue;
        public String interviewAdress; // (string, optional): 面试地址 ,
        public String interviewDate; // (string, optional): 面试时间 ,
        public String interviewStartTime; // (string, optional): 面试开始时间 ,
        public String interviewEndTime; // (string, optional): 面试结束时间 ,
        public String interviewStatus; // (string, optional): 面试状态
        public String demandName; // (string, optional): 岗位名称 ,
        public String corpId;
        public String formatDate;
        public boolean isCurrentDay;
    }
}
