/*
 * A LiteOrm entity for table hx_user_info that caches, per chat account, the app user id, avatar
 * and nickname. Each field maps to the column named in its annotation, and the class is
 * Serializable.
 */
package com.bm.recruit.util.applib.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 本地缓存的聊天对象（环信账号对应的用户 id、头像与昵称）
 */
@Table("hx_user_info")
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Row key that LiteOrm fills by auto-increment when the row is inserted; it is public, unlike
     * the other fields.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    public long id;
    @Column("_userideamosb")
    private String userEamosb;
    @Column("_userid")
    private String userId;
    @Column("_userlogo")
    private String userLogo;
    @Column("_usernickname")
    private String userNickName;

    public String getUserEamosb() {
        return userEamosb;
    }

    public void setUserEamosb(String userEamosb) {
        this.userEamosb = userEamosb;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
