/*
 * Read-only holder of a head-image URL, a nickname and an int sex code. There are no setters, so
 * values come only from reflection or deserialization.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserInfoOfWx implements Serializable {
    private String headimgurl;
    private String nickname;
    private int sex;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }
}
