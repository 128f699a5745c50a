/*
 * Holds one interview as text: enterprise and job details, interview date and time in several
 * forms, and the place with city, district and coordinates. It also holds the receiver to contact,
 * salary bounds and a reward amount. Every field is a String, and all except reward_coin are
 * read-only, so the class never validates or converts anything and callers parse numbers and dates
 * themselves.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class OmsInterviewInfo implements Serializable {
    private String abbreviation;
    private String cityName;
    /**
     * dealInterviewDatetime, interviewDate and interviewDatetime are three independent strings;
     * nothing here keeps them in agreement, so read the one a given screen expects.
     */
    private String dealInterviewDatetime;
    private String districtName;
    private String enterpriseId;
    private String enterpriseName;
    private String interviewAddress;
    private String interviewDate;
    private String interviewDatetime;
    private String interviewId;
    private String interviewStatus;
    private String jobApplyId;
    private String jobId;
    private String jobLabel;
    private String jobName;
    /**
     * latitude and longitude are text. Convert them with Double.parseDouble before use, which
     * throws NumberFormatException on an empty or malformed value.
     */
    private String latitude;
    private String linkEntityId;
    private String logoImgPath;
    private String longitude;
    /**
     * month and weekDays are stored on their own and are not derived from interviewDate; changing
     * one does not update the others.
     */
    private String month;
    private String receiverMobile;
    private String receiverName;
    /**
     * reward_coin is the only field with a setter, so it is the only value that can change after
     * the object exists.
     */
    private String reward_coin;
    /**
     * salaryFromAndTo is stored next to salaryfrom and salaryto but is not computed from them, so
     * if the bounds change the combined text does not follow.
     */
    private String salaryFromAndTo;
    private String salaryfrom;
    private String salaryto;
    private String weekDays;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDealInterviewDatetime() {
        return dealInterviewDatetime;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getInterviewAddress() {
        return interviewAddress;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public String getInterviewDatetime() {
        return interviewDatetime;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public String getInterviewStatus() {
        return interviewStatus;
    }

    public String getJobApplyId() {
        return jobApplyId;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobLabel() {
        return jobLabel;
    }

    public String getJobName() {
        return jobName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLinkEntityId() {
        return linkEntityId;
    }

    public String getLogoImgPath() {
        return logoImgPath;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMonth() {
        return month;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReward_coin() {
        return reward_coin;
    }

    public void setReward_coin(String reward_coin) {
        this.reward_coin = reward_coin;
    }

    public String getSalaryFromAndTo() {
        return salaryFromAndTo;
    }

    public String getSalaryfrom() {
        return salaryfrom;
    }

    public String getSalaryto() {
        return salaryto;
    }

    public String getWeekDays() {
        return weekDays;
    }
}
