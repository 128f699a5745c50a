/*
 * Serializable wrapper pairing a status, message and reward flag with one CircleArticleDetail
 * entity and a reward coin amount. msg has no accessor, and getStatus returns null when unset.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleArtaicleDetail implements Serializable {
    public String msg;
    public boolean reward;
    public String status;
    public CircleArticleDetail entity;
    public String reward_coin;

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CircleArticleDetail getEntity() {
        return entity;
    }

    public void setEntity(CircleArticleDetail entity) {
        this.entity = entity;
    }

    /**
     * Returns "0" when null, so a response with no reward amount reads as zero coins.
     */
    public String getReward_coin() {
        return reward_coin == null ? "0" : reward_coin;
    }

    public void setReward_coin(String reward_coin) {
        this.reward_coin = reward_coin;
    }
}
