/*
 * Groups three nested payload sections, job, loan and bbs, each of its own type with a plain
 * getter and setter. Any of them may be null when absent.
 */
package com.bm.recruit.mvp.model.enties;

public class GroupMsgDataM {

    private GroupMsgDataMJob job;
    private GroupMsgDataMLoab loan;
    private GroupMsgDataMBBS bbs;

    public GroupMsgDataMBBS getBbs() {
        return bbs;
    }

    public void setBbs(GroupMsgDataMBBS bbs) {
        this.bbs = bbs;
    }

    public GroupMsgDataMJob getJob() {
        return job;
    }

    public void setJob(GroupMsgDataMJob job) {
        this.job = job;
    }

    public GroupMsgDataMLoab getLoan() {
        return loan;
    }

    public void setLoan(GroupMsgDataMLoab loan) {
        this.loan = loan;
    }

}
