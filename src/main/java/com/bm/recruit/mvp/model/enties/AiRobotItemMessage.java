/*
 * Serializable message item for an AI robot exchange: status, msg, msg_type, a question and its
 * answer list, plus an int mType, a checked flag, an mSend answer list and a job_apply_id. Several
 * accessor pairs share one field. getmAiRobotabswer, setmAiRobotabswer, getAnswerList and
 * setAnswerList all use answerList. getmQuestion, setmQuestion, getQuestion and setQuestion all
 * use question.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：${AiRobotMessage每一项的对象}
 */

public class AiRobotItemMessage  implements Serializable{
    private String status;
    private String msg;
    private String msg_type;
    private AiRobotQuestion question;
    /**
     * Written by both setAnswerList and setmAiRobotabswer, so the later call wins.
     */
    private List<AiRobotAnswer> answerList;

    /**
     * Plain int that defaults to 0; this class assigns no meaning to its values.
     */
    private int mType;

    public String getJob_apply_id() {
        return job_apply_id;
    }

    public void setJob_apply_id(String job_apply_id) {
        this.job_apply_id = job_apply_id;
    }

    private boolean isChekOn;
    /**
     * A separate answer list from answerList; the two are never linked here.
     */
    private List<AiRobotAnswer>  mSend;

    private String  job_apply_id;
    public List<AiRobotAnswer> getmSend() {
        return mSend;
    }

    public void setmSend(List<AiRobotAnswer> mSend) {
        this.mSend = mSend;
    }

    /**
     * Another name for getAnswerList; both return the same list object.
     */
    public List<AiRobotAnswer> getmAiRobotabswer() {
        return answerList;
    }

    public void setmAiRobotabswer(List<AiRobotAnswer> list) {
        this.answerList = list;
    }

    /**
     * Same field as getQuestion.
     */
    public AiRobotQuestion getmQuestion() {
        return question;
    }

    public void setmQuestion(AiRobotQuestion mQuestion) {
        this.question = mQuestion;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public boolean isChekOn() {
        return isChekOn;
    }

    public void setChekOn(boolean chekOn) {
        isChekOn = chekOn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AiRobotQuestion getQuestion() {
        return question;
    }

    public void setQuestion(AiRobotQuestion question) {
        this.question = question;
    }

    public List<AiRobotAnswer> getAnswerList() {
        return answerList;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setAnswerList(List<AiRobotAnswer> list) {
        this.answerList = list;
    }
}
