/*
 * Summarises subsidy payouts with four count strings, for granted, failed, unclaimed and granting
 * amounts, plus the list of individual entries as UserWattingMoneyList items. Each count getter
 * turns null or empty text into "" through TextUtils.isEmpty. The list is returned exactly as
 * stored.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 等待到账
 */

public class UserWattingMoneyData implements Serializable {

    /**
     * granted : 0
     * failed : 0
     * applySubsidyList : []
     * unclaimed : 0
     * granting : 0
     */

    private String granted;//已到账
    private String failed;//失败
    private String unclaimed;//未领取
    private String granting;//等待到账
    /**
     * This field has no default. Callers get null, not an empty list, when nothing was set.
     */
    private List<UserWattingMoneyList> applySubsidyList;

    /**
     * All four count getters follow this null-or-empty to "" rule. A real count such as "0" comes
     * back as "0".
     */
    public String getGranted() {
        if(TextUtils.isEmpty(granted))
        {
            return "";
        }
        else
        {
            return granted;
        }
    }

    public void setGranted(String granted) {
        this.granted = granted;
    }

    public String getFailed() {
        if(TextUtils.isEmpty(failed))
        {
            return "";
        }
        else
        {
            return failed;
        }
    }

    public void setFailed(String failed) {
        this.failed = failed;
    }

    public List<UserWattingMoneyList> getApplySubsidyList() {
        return applySubsidyList;
    }

    public void setApplySubsidyList(List<UserWattingMoneyList> applySubsidyList) {
        this.applySubsidyList = applySubsidyList;
    }

    public String getUnclaimed() {
        if(TextUtils.isEmpty(unclaimed))
        {
            return "";
        }
        else
        {
            return unclaimed;
        }
    }

    public void setUnclaimed(String unclaimed) {
        this.unclaimed = unclaimed;
    }

    public String getGranting() {
        if(TextUtils.isEmpty(granting))
        {
            return "";
        }
        else
        {
            return granting;
        }
    }

    public void setGranting(String granting) {
        this.granting = granting;
    }
}
