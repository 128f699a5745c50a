/*
 * Carries the clock-in time, the clock-out time and the isLastClockDown flag as the data of a
 * sign-in response. All three are plain strings with direct getters and setters and no defaulting,
 * so any of them may be null or empty.
 */
package com.bm.recruit.rxmvp.data.model;

/**
 * 用户签到上班时间，签退时间实体类
 */

public class UserSignInfo {


    /**
     * clockUpTime : 2018-10-22 12:01:11
     * clockDownTime :
     */

    private String clockUpTime;
    private String clockDownTime;
    private String isLastClockDown;

    public String getClockUpTime() {
        return clockUpTime;
    }

    public String getClockDownTime() {
        return clockDownTime;
    }

    public void setClockUpTime(String clockUpTime) {
        this.clockUpTime = clockUpTime;
    }

    public void setClockDownTime(String clockDownTime) {
        this.clockDownTime = clockDownTime;
    }

    public String getIsLastClockDown() {
        return isLastClockDown;
    }

    public void setIsLastClockDown(String isLastClockDown) {
        this.isLastClockDown = isLastClockDown;
    }
}
