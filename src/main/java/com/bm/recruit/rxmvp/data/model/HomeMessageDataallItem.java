/*
 * Holds one message entry as strings: ids, type and source fields, sender details, title and
 * content, company and agent data, interview and entry time and place, timestamps, an unread count
 * and nodeNume, each with a getter and setter. Many getters return "" for null or empty text,
 * getUnreadCount returns "0", and getTitle returns a fixed placeholder text. The rest return the
 * stored value, null included. Setters store values as given, so the defaults are applied on each
 * read and never written back.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class HomeMessageDataallItem implements Serializable {
    private String id;
    private String type;
    private String ylUserId;
    private String isDel;
    private String thumbImage;
    private String msgCenterBlock;
    private String articleId;
    private String mark;
    private String msgSource;
    private String sendUserIcon;
    private String sendUserName;
    private String title;
    private String content;
    private String companyName;
    private String sendUserCompany;
    private String createTime;
    private String agentId;
    private String agentMobile;
    private String positionName;
    private String interviewTime;
    private String interviewAddress;
    private String entryTime;
    private String entryAddress;
    private String updateTime;
    /**
     * Kept as text. getUnreadCount supplies the default, and the field itself stays null until
     * set.
     */
    private String unreadCount;
    private String nodeNume;

    /**
     * Defaults to "" for null or empty. getMsgSource, getSendUserName, getMsgCenterBlock, getType,
     * getContent, getArticleId and the interview and entry getters follow the same pattern.
     */
    public String getMark() {
        return TextUtils.isEmpty(mark) ? "" : mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMsgSource() {
        return TextUtils.isEmpty(msgSource) ? "" : msgSource;
    }

    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }

    /**
     * No default here: thumbImage and sendUserIcon may come back null, so callers need a null
     * check before using them.
     */
    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }


    public String getSendUserIcon() {
        return sendUserIcon;
    }

    public void setSendUserIcon(String sendUserIcon) {
        this.sendUserIcon = sendUserIcon;
    }

    public String getSendUserName() {
        return TextUtils.isEmpty(sendUserName) ? "" : sendUserName;

    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getMsgCenterBlock() {
        return TextUtils.isEmpty(msgCenterBlock) ? "" : msgCenterBlock;

    }

    public void setMsgCenterBlock(String msgCenterBlock) {
        this.msgCenterBlock = msgCenterBlock;
    }

    /**
     * isDel and id are returned raw, null included.
     */
    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A null or empty title is replaced by a fixed placeholder message rather than "", so getTitle
     * never returns empty text.
     */
    public String getTitle() {
        return TextUtils.isEmpty(title) ? "您现在还没有新的消息哦！" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {

        return TextUtils.isEmpty(content) ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Timestamps have no default and are returned exactly as stored.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public String getYlUserId() {
        return ylUserId;
    }

    public void setYlUserId(String ylUserId) {
        this.ylUserId = ylUserId;
    }

    public String getArticleId() {
        return TextUtils.isEmpty(articleId) ? "" : articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }


    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * The company, sender company, agent and position getters return raw values, unlike the
     * interview and entry getters below.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSendUserCompany() {
        return sendUserCompany;
    }

    public void setSendUserCompany(String sendUserCompany) {
        this.sendUserCompany = sendUserCompany;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public String getInterviewTime() {
        return TextUtils.isEmpty(interviewTime)?"":interviewTime;
    }

    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }

    public String getInterviewAddress() {
        return TextUtils.isEmpty(interviewAddress)?"":interviewAddress;
    }

    public void setInterviewAddress(String interviewAddress) {
        this.interviewAddress = interviewAddress;
    }

    public String getEntryTime() {
        return TextUtils.isEmpty(entryTime)?"":entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getEntryAddress() {
        return TextUtils.isEmpty(entryAddress)?"":entryAddress;
    }

    /**
     * Null or empty unreadCount reads as "0" rather than "", so the count getter always yields
     * numeric-looking text for a missing value.
     */
    public String getUnreadCount() {
        return TextUtils.isEmpty(unreadCount)?"0":unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * This setter sits apart from getEntryAddress but stores the same entryAddress field.
     */
    public void setEntryAddress(String entryAddress) {
        this.entryAddress = entryAddress;
    }

    /**
     * nodeNume is returned raw, with no default.
     */
    public String getNodeNume() {
        return nodeNume;
    }

    public void setNodeNume(String nodeNume) {
        this.nodeNume = nodeNume;
    }
}
