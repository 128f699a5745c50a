/*
 * Serializable user reference whose snake_case accessors map to camelCase fields: user_id to id,
 * user_name to name, user_avatar to userAvatar. icon and easemobName have no accessors.
 */
package com.bm.recruit.mvp.model.enties;

import com.bm.recruit.R;
import com.bm.recruit.util.Res;

import java.io.Serializable;

public class CircleArticleAtUser implements Serializable {

    public String name;
    public String id;
    public String userAvatar;
    public String icon;
    public  String easemobName;

    public String getUser_id() {
        return id;
    }

    public void setUser_id(String user_id) {
        this.id = user_id;
    }

    /**
     * A null name falls back to a string resource loaded through Res, so the result is never null
     * from this path.
     */
    public String getUser_name() {
        return name == null ? Res.getString(R.string.youlanfrindes) : name;
    }

    public void setUser_name(String user_name) {
        this.name = user_name;
    }

    public String getUser_avatar() {
        return userAvatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.userAvatar = user_avatar;
    }
}
