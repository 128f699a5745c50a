/*
 * Holds an agent's contact and profile fields, all strings including score and serviceNumber, read
 * through getters only; any field never set stays null.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class AgentModel implements Serializable {
    private String mobile;
    private String score;
    private String serviceNumber;
    private String staffImg;
    private String userName;
    private String ylStaffId;

    public String getMobile() {
        return mobile;
    }

    public String getScore() {
        return score;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getStaffImg() {
        return staffImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getYlStaffId() {
        return ylStaffId;
    }
}
