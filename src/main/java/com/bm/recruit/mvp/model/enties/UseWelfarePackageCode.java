/*
 * Describes one welfare package code: its ids, code string, owner and sharer ids, package name,
 * status and times, plus counters kept as strings. Some fields are private behind accessors, while
 * createTime, the counters, packageImage, packageContent and expiredTime are public. Most getters
 * turn null into "", getLimitCount turns it into "0", and the rest return raw values. Callers that
 * parse counters as numbers must allow for "" and null.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UseWelfarePackageCode implements Serializable {

    private String id;
    private String welfarePackageId;
    private String code;
    /**
     * Primitive int, so a missing status reads as 0 rather than null.
     */
    private int status;
    private String userId;
    private String shareUserId;
    private String welfarePackageName;
    /**
     * Public, yet also wrapped by getCreateTime, which adds a "" default that direct reads do not
     * get.
     */
    public String createTime;

    /**
     * Counters are strings: Integer.parseInt on "" or null throws, so parse only after checking.
     */
    public String limitCount;//福利包单人可领取上限
    public String usedCount;//已领用福利包数量
    public String canCashCount;//可提现数量
    public String unconfirmedCount;//面试未确认数量
    public String unInterviewCount;//待面试数量
    public String failureCount;//入职面试未通过数量
    public String packageImage;
    public String packageContent;
    public String expiredTime;

    public String getLimitCount() {
        // A missing limit reads as "0", so Integer.parseInt(getLimitCount()) gives 0 instead of
        // throwing.
        return limitCount==null?"0":limitCount;
    }

    public void setLimitCount(String limitCount) {
        this.limitCount = limitCount;
    }

    /**
     * No default: this returns null when absent, unlike getLimitCount.
     */
    public String getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(String usedCount) {
        this.usedCount = usedCount;
    }

    /**
     * Null content becomes "", so it can be set on a text view directly.
     */
    public String getPackageContent() {
        return packageContent==null?"":packageContent;
    }

    public void setPackageContent(String packageContent) {
        this.packageContent = packageContent;
    }

    public String getCanCashCount() {
        // Null becomes "", and Integer.parseInt("") throws NumberFormatException, so a numeric
        // read needs an emptiness check first.
        return canCashCount==null?"":canCashCount;
    }

    public void setCanCashCount(String canCashCount) {
        this.canCashCount = canCashCount;
    }

    /**
     * Same "" default as getCanCashCount; the same parsing caution applies.
     */
    public String getUnconfirmedCount() {
        return unconfirmedCount==null?"":unconfirmedCount;
    }

    public void setUnconfirmedCount(String unconfirmedCount) {
        this.unconfirmedCount = unconfirmedCount;
    }

    /**
     * Returns "" for a missing count, not "0".
     */
    public String getUnInterviewCount() {
        return unInterviewCount==null?"":unInterviewCount;
    }

    public void setUnInterviewCount(String unInterviewCount) {
        this.unInterviewCount = unInterviewCount;
    }

    /**
     * Same "" default, so a numeric read needs the same emptiness check.
     */
    public String getFailureCount() {
        return failureCount==null?"":failureCount;
    }

    public void setFailureCount(String failureCount) {
        this.failureCount = failureCount;
    }

    public String getId() {
        // Null id becomes "", so passing it to a request yields an empty value rather than null.
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns null when absent.
     */
    public String getWelfarePackageId() {
        return welfarePackageId;
    }

    public void setWelfarePackageId(String welfarePackageId) {
        this.welfarePackageId = welfarePackageId;
    }

    /**
     * Null code becomes "", so copying or displaying it needs no null check.
     */
    public String getCode() {
        return code==null?"":code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 when the source omitted status, since the field is a primitive.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWelfarePackageName() {
        return welfarePackageName;
    }

    public void setWelfarePackageName(String welfarePackageName) {
        this.welfarePackageName = welfarePackageName;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    /**
     * Null becomes "" for display.
     */
    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    /**
     * Returns null when absent; an image loader must check first.
     */
    public String getPackageImage() {
        return packageImage;
    }

    public void setPackageImage(String packageImage) {
        this.packageImage = packageImage;
    }

    /**
     * Null becomes "", so a date parser receives an empty string rather than null.
     */
    public String getExpiredTime() {
        return expiredTime==null?"":expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * Pairs with getCreateTime above, and also writes the public createTime field.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
