/*
 * Holds one recommended circle entry: its name, id, icon, address, member and talk counts, a
 * related article id and content, and a join flag. Every member is reached through a plain getter
 * and setter with no added logic, so values come back exactly as they were set.
 */
package com.bm.recruit.mvp.model.enties.platform;

public class RecommendFriendCircleData {

    private String address;
    /**
     * Member and talk counts are kept as strings, so any numeric use needs parsing by the caller.
     */
    private String memberCount;
    private String articleId;
    private String icon;
    private String articleContent;
    private String circleId;
    /**
     * Primitive boolean, so it reads false until set; exposed through isJoin and setJoin.
     */
    private boolean join;
    private String circleName;
    private String talkCount;

    public String getTalkCount() {
        return talkCount;
    }

    public void setTalkCount(String talkCount) {
        this.talkCount = talkCount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }
}
