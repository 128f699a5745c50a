/*
 * Holds one record's money, hour, record date, status, ids and timestamps as readable-only
 * strings, plus an isOpend flag.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class FullSkySalaryUserWorkTimeItem implements Serializable {

    private String money;
    private String id;
    private String ylUserId;
    private String hour;
    private String recordDate;
    private String status;
    private String updateTime;
    private String createTime;
    /**
     * The only mutable field: setOpend changes it and isOpend reads it. As a boolean field, it
     * starts false unless something sets it.
     */
    private boolean isOpend;
    public String getId() {
        return id;
    }

    public String getYlUserId() {
        return ylUserId;
    }

    public String getHour() {
        return hour;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isOpend() {
        return isOpend;
    }

    public void setOpend(boolean opend) {
        isOpend = opend;
    }
}
