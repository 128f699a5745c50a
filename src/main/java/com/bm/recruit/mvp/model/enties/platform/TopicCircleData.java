/*
 * Describes one circle with its id, name, icon, description, joinTime, a text articleCount and an
 * int memberCount. articleCount and memberCount are the only settable fields, so counts can change
 * on the shared object, but one is a String and the other an int, so updating them takes different
 * arithmetic.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class TopicCircleData implements Serializable {
    private String articleCount;
    private String description;
    private String icon;
    private String id;
    private String joinTime;
    private int memberCount;
    private String name;

    public String getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getName() {
        return name;
    }
}
