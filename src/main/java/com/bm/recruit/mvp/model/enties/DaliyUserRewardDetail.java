/*
 * Holds six per-activity values as strings. Each getter returns "0" in place of a missing value.
 */
package com.bm.recruit.mvp.model.enties;

import android.text.TextUtils;

import java.io.Serializable;

public class DaliyUserRewardDetail implements Serializable{
    public String read;
    public String share;
    public String reply;
    public String publish;
    public String praise;
    public String open;

    public String getRead() {
        return read == null ? "0" : read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getShare() {
        return share == null ? "0" : share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getReply() {
        return reply == null ? "0" :reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getPublish() {
        return publish == null ? "0" : publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    /**
     * Only this getter uses TextUtils.isEmpty, so both null and "" give "0". The other five
     * getters map only null to "0" and return "" unchanged.
     */
    public String getPraise() {
        return TextUtils.isEmpty(praise) ? "0" : praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getOpen() {
        return open == null ? "0" :open;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
