/*
 * Holds one job interview entry, the job name, interview time, id, address, contact and
 * coordinates, all as strings in a Serializable bean. Accessors pass the fields through with no
 * checks, so each may be null until set.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;

public class UserJobContent implements Serializable{
    private String jobName;

    private String interviewTime;
    private String interviewId;
    private String interviewAddr;
    private String contact;
    /**
     * Coordinates are text, so map or distance use needs Double.parseDouble, which throws on null
     * or non-numeric values.
     */
    private String longitude;
    private  String  latitude;


    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }



    public String getInterviewTime() {
        return interviewTime;
    }

    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }

    /**
     * Reads and writes the same interviewId field as getInterviewId and setInterviewId, so a value
     * set through one pair is seen through the other.
     */
    public String getInteviewId() {
        return interviewId;
    }

    public void setInteviewId(String interviewId) {
        this.interviewId = interviewId;
    }

    public String getInterviewAddr() {
        return interviewAddr;
    }

    public void setInterviewAddr(String interviewAddr) {
        this.interviewAddr = interviewAddr;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public void setInterviewId(String interviewId) {
        this.interviewId = interviewId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
