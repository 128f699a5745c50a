/*
 * Holds an interview list together with four summary counts, a msg/status pair and a reward value,
 * and is serializable. The count getters turn null into "0", while msg, status, data and
 * reward_coin come back as stored. The counts, msg, status and data are also public fields, so
 * code that reads them directly sees null where the getters would give "0".
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class OmsInterViewInfoList implements Serializable {


    /**
     * msg : string
     * status : string
     */

    public String interviewCount;
    /**
     * Public count fields; reading them directly bypasses the "0" fallback of their getters.
     */
    public String overCount;
    public String commentCount;
    public String entryCount;
    public String msg;
    public String status;
    /**
     * Interview entries; null when never set, and getData returns it as is.
     */
    public List<OmsInterviewInfo> data;

    /**
     * The only private field, reachable solely through its accessors.
     */
    private String reward_coin;

    public String getReward_coin() {
        return reward_coin;
    }

    public void setReward_coin(String reward_coin) {
        this.reward_coin = reward_coin;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<OmsInterviewInfo> getData() {
        return data;
    }

    public void setData(List<OmsInterviewInfo> data) {
        this.data = data;
    }

    /**
     * Returns "0" for a missing count, e.g. unset interviewCount reads as "0" rather than null.
     */
    public String getInterviewCount() {
        return interviewCount == null ? "0" : interviewCount;
    }

    public void setInterviewCount(String interviewCount) {
        this.interviewCount = interviewCount;
    }

    public String getCommentCount() {
        return commentCount == null ? "0" : commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getEntryCount() {
        return entryCount == null ? "0" : entryCount;
    }

    public void setEntryCount(String entryCount) {
        this.entryCount = entryCount;
    }

    public String getOverCount() {
        return overCount == null ? "0" : overCount;
    }

    public void setOverCount(String overCount) {
        this.overCount = overCount;
    }

}
