/*
 * Serializable catch-all response object: a status, message and code, plus many optional fields
 * such as user flags, token, counts, sign-in, version and notice data. Any single response fills
 * only some of them. Most fields are public, so code can read them directly or through accessors.
 * Only the accessors apply defaults ("0", "", a fixed status or message), so a direct field read
 * can still see null. isShowIntegral and unReadCount are private and can be reached only through
 * their accessors.
 */
package com.bm.recruit.mvp.model.enties;

import android.text.TextUtils;

import java.io.Serializable;

public class BasicRequestResult implements Serializable {

    /**
     * 还有多少积分
     */
    public String integral;
    /**
     * getEntryCount returns this value as stored, but getInterviewCount for the next field turns
     * an empty or zero count into "".
     */
    public String entryCount;
    public String interviewCount;
    /**
     * 是否发过文章
     */
    public boolean hasPostArticle;
    /**
     * 是否关注过企业
     */
    public boolean hasFollowEnterprise;
    /**
     * 是否是新用户
     */
    public boolean is_first_login;
    /**
     * 是否收到过新人礼包积分
     */
    public boolean hasReceiveNewmanPackage;
    /**
     * 是否已经完善过简历
     */
    public boolean hasCompleteResume;
    /**
     * 是否快速投递
     */
    public boolean hasQuickPost;
    /**
     * 是否已经完善个人资料
     */
    public boolean hasCompleteProfile;
    /**
     * 有没有一周都签到过
     */
    public boolean hasSignWeek;
    public String order_no;
    /**
     * Booleans such as check, reward, valid, signed and open default to false, so any flag a
     * response leaves out reads as false.
     */
    public boolean check;
    /**
     * 是否发文奖励
     */
    public boolean reward;
    /**
     * getStatus returns the literal "faliure" when null. A caller comparing statuses must match
     * that exact spelling to detect a missing status.
     */
    public String status;
    /**
     * getMsg substitutes a fixed unknown-error text when null, so the result can always be shown
     * to the user.
     */
    public String msg;
    /**
     * getCode returns "0" when null. For example, a response without a code reads as "0", while
     * "200" passes through unchanged.
     */
    public String code;
    public String id;
    /**
     * 用户ID
     */
    public String user_id;
    public String money;
    /**
     * Nested objects such as easemob and data stay null when the response lacks them, and their
     * getters return them as they are.
     */
    public LanJEasemob easemob;
    public String access_token;
    /**
     * 圈子ID
     */
    public String circleId;
    public boolean isAdmin;
    /**
     * Private, so it is reached only through isShowIntegral() and setShowIntegral(), whose setter
     * name drops the "Is".
     */
    private boolean isShowIntegral;
    public boolean hasUnRead;
    /**
     * Private, and getUnReadCount returns null when unset, unlike hasUnRead, which defaults to
     * false.
     */
    private String unReadCount;

    public boolean isHasQuickPost() {
        return hasQuickPost;
    }

    public void setHasQuickPost(boolean hasQuickPost) {
        this.hasQuickPost = hasQuickPost;
    }

    public boolean isHasCompleteProfile() {
        return hasCompleteProfile;
    }

    public void setHasCompleteProfile(boolean hasCompleteProfile) {
        this.hasCompleteProfile = hasCompleteProfile;
    }

    public boolean isHasReceiveNewmanPackage() {
        return hasReceiveNewmanPackage;
    }

    public void setHasReceiveNewmanPackage(boolean hasReceiveNewmanPackage) {
        this.hasReceiveNewmanPackage = hasReceiveNewmanPackage;
    }

    public boolean isHasCompleteResume() {
        return hasCompleteResume;
    }

    public void setHasCompleteResume(boolean hasCompleteResume) {
        this.hasCompleteResume = hasCompleteResume;
    }

    public boolean isHasFollowEnterprise() {
        return hasFollowEnterprise;
    }

    public void setHasFollowEnterprise(boolean hasFollowEnterprise) {
        this.hasFollowEnterprise = hasFollowEnterprise;
    }

    public boolean isHasPostArticle() {
        return hasPostArticle;
    }

    public boolean isHasSignWeek() {
        return hasSignWeek;
    }

    public void setHasSignWeek(boolean hasSignWeek) {
        this.hasSignWeek = hasSignWeek;
    }

    public void setHasPostArticle(boolean hasPostArticle) {
        this.hasPostArticle = hasPostArticle;
    }

    public boolean valid;
    public String name;
    public boolean exists;
    public boolean signed;
    public String continueSignCount;
    public String count;
    public String commentCount;
    public String expired;
    public String url;
    public boolean open;
    public UseWelfarePackageCode data;
    public String reward_coin;
    public String versionCode;
    public String updateMessage;
    public String noticeTitle;
    public String noticeType;
    public String lastTime;
    public String nowTime;

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code == null ? "0" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status == null ? "faliure" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * Setter named setIsAdmin while the getter is isAdmin, so code that pairs accessors by name
     * may not see these two as a matching property.
     */
    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean isShowIntegral() {
        return isShowIntegral;
    }

    public void setShowIntegral(boolean isShowIntegral) {
        this.isShowIntegral = isShowIntegral;
    }

    /**
     * Returns "0" when null, so the result can be shown as a count or parsed without a null check.
     */
    public String getCount() {
        return count == null ? "0" : count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public String getNoticeType() {
        return noticeType == null ? "" : noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeTitle() {
        return noticeTitle == null ? "" : noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    /**
     * A method with the same name as the field is legal because Java keeps fields and methods
     * apart. It returns false when the flag was never set.
     */
    public boolean is_first_login() {
        return is_first_login;
    }

    public void setIs_first_login(boolean is_first_login) {
        this.is_first_login = is_first_login;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public UseWelfarePackageCode getData() {
        return data;
    }

    public void setData(UseWelfarePackageCode data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * A missing consecutive sign-in count reads as "0".
     */
    public String getContinueSignCount() {
        return continueSignCount == null ? "0" : continueSignCount;
    }

    public void setContinueSignCount(String continueSignCount) {
        this.continueSignCount = continueSignCount;
    }

    public String getExpired() {
        return expired == null ? "" : expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    /**
     * A missing reward amount reads as "0".
     */
    public String getReward_coin() {
        return reward_coin == null ? "0" : reward_coin;
    }

    public void setReward_coin(String reward_coin) {
        this.reward_coin = reward_coin;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getMsg() {
        return msg == null ? "未知错误" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public LanJEasemob getEasemob() {
        return easemob;
    }

    public void setEasemob(LanJEasemob easemob) {
        this.easemob = easemob;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getEntryCount() {
        return entryCount;
    }

    public void setEntryCount(String entryCount) {
        this.entryCount = entryCount;
    }

    /**
     * Turns empty or zero into "": null gives "", "0" gives "", and "3" gives "3". A zero count
     * therefore shows as blank, not as 0.
     */
    public String getInterviewCount() {
        if (!TextUtils.isEmpty(interviewCount) && !interviewCount.equals("0"))
            return interviewCount;
        else
            return "";
    }

    public void setInterviewCount(String interviewCount) {
        this.interviewCount = interviewCount;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * A missing points balance reads as "0".
     */
    public String getIntegral() {
        return integral == null ? "0" : integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isHasUnRead() {
        return hasUnRead;
    }

    public void setHasUnRead(boolean hasUnRead) {
        this.hasUnRead = hasUnRead;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }
}
