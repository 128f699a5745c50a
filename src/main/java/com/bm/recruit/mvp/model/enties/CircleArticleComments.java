/*
 * Holds one comment: text, author id, name and icon, a publish time as text, and a
 * CircleArticleAtUser reference.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleArticleComments implements Serializable {
    /**
     * Every field is public, so it can be read or written directly. The setters only assign, and
     * only content and userId also have getters.
     */
    public CircleArticleAtUser atUser;
    public String content;
    public String icon;
    public String publishTime;
    public String userId;
    public String userName;

    public void setAtUser(CircleArticleAtUser atUser) {
        this.atUser = atUser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
