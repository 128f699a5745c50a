/*
 * Builds one comment: its text, the commenter's name, avatar and id, and a CircleArticleAtUser
 * reference.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class ArticlePostComments implements Serializable {
    /**
     * atUser, content and userName are public, so they can be set directly as well as through
     * their setters. userAvatar and userId are private and change only through setters.
     */
    public CircleArticleAtUser atUser;
    public String content;
    private String userAvatar;
    private String userId;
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

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
