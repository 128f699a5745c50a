/*
 * A contact with an extra header string; toString prefers the inherited nick and falls back to
 * username only when nick is null, so an empty nick still shows as empty.
 */
package com.bm.recruit.util.domian;

import com.bm.recruit.util.EaseUser;

/**
 * 好友：在 EaseUser 之上加通讯录分组用的首字母
 */
public class User extends EaseUser {
    private String header;

    public User() {
    }

    public User(String username) {
        super(username);
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public String toString() {
        return nick == null ? username : nick;
    }
}
