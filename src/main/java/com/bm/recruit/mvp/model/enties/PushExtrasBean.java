/*
 * Holds the values attached to a push notice: several ids, a link, a notice type, sendTimes and a
 * title, all read-only Strings.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class PushExtrasBean implements Serializable {
    private String branchId;
    private String id;
    private String jobApplyId;
    private String jobBaseId;
    private String linkUrl;
    /**
     * noticeType and sendTimes are text, so branching on them means comparing strings. Any field
     * stays null unless it is set from outside the class.
     */
    private String noticeType;
    private String sendTimes;
    private String title;

    public String getBranchId() {
        return branchId;
    }

    public String getId() {
        return id;
    }

    public String getJobApplyId() {
        return jobApplyId;
    }

    public String getJobBaseId() {
        return jobBaseId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getSendTimes() {
        return sendTimes;
    }

    public String getTitle() {
        return title;
    }
}
