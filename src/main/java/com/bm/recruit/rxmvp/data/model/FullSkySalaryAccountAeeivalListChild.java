/*
 * Holds one entry's clockUpTime and rewardAmount strings, readable only, with values returned as
 * stored, null included.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class FullSkySalaryAccountAeeivalListChild implements Serializable {

    private String clockUpTime;
    private String rewardAmount;

    public String getClockUpTime() {
        return clockUpTime;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

}
