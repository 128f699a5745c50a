/*
 * Describes one person's work entry: nickName and icon, company, jobName, entryTime, status and
 * isEntry. All are read-only strings, isEntry included, so a yes-or-no test on it is a string
 * comparison rather than a boolean check.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class WorkInfoData implements Serializable {
    private String company;
    private String entryTime;
    private String icon;
    private String isEntry;
    private String jobName;
    private String nickName;
    private String status;

    public String getCompany() {
        return company;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsEntry() {
        return isEntry;
    }

    public String getJobName() {
        return jobName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getStatus() {
        return status;
    }
}
