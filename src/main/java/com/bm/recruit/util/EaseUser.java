/*
 * Plain serializable holder for a chat user's username, nickname and avatar, with getters and
 * setters and no validation.
 */
package com.bm.recruit.util;

import java.io.Serializable;

/**
 * 聊天对象：环信用户名、昵称与头像
 */
public class EaseUser implements Serializable {
    /**
     * Protected, so subclasses such as the entries of the application's contact map can set these
     * fields directly.
     */
    protected String username;
    protected String nick;
    protected String avatar;

    public EaseUser() {
    }

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /** 头像：网址或 drawable 资源 id **/
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
