/*
 * Groups a list of notice entries with one interview detail object. getData and setData read and
 * write the jobdetail field, so the accessor names and the field name differ.
 */
package com.bm.recruit.rxmvp.data.model;

import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;

import java.io.Serializable;
import java.util.List;

public class UserNoticeCenterAll implements Serializable {
    /**
     * Holds the list passed to setData by reference; it is null until set.
     */
    private List<UserNoticeCenter> jobdetail;
    private UserNoticeCenterJobDetails InterviewDetailsInfo;
    public List<UserNoticeCenter> getData() {
        return jobdetail;
    }

    public void setData(List<UserNoticeCenter> data) {
        this.jobdetail = data;
    }

    public UserNoticeCenterJobDetails getInterviewDetailsInfo() {
        return InterviewDetailsInfo;
    }

    public void setInterviewDetailsInfo(UserNoticeCenterJobDetails interviewDetailsInfo) {
        InterviewDetailsInfo = interviewDetailsInfo;
    }
}
