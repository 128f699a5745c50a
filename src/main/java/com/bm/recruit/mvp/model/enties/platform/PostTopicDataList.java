/*
 * Carries the result of a post: articleId, msg, a reward flag with reward_coin as text, and a
 * status. Only status has a setter, so it is the one field callers can overwrite after the object
 * is filled.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class PostTopicDataList implements Serializable {
    private String articleId;
    private String msg;
    private boolean reward;
    private String reward_coin;
    private String status;

    public String getArticleId() {
        return articleId;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isReward() {
        return reward;
    }

    public String getReward_coin() {
        return reward_coin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
