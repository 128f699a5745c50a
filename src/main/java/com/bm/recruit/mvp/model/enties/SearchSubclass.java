/*
 * Describes one search result with an id, name, icon, creator id, member count and a membership
 * flag, plus a public validate flag. Two pairs of accessors share a field: getMembers/getTwoName
 * both read memberCount, and is_member/isSelect both read isMember. Setting either member of a
 * pair therefore changes what the other returns.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class SearchSubclass implements Serializable {

    //创建用户id
    private String createUserId;
    //名字
    private String name;
    //id
    private String id;
    //群成员数量
    private String memberCount;
    //用户是否是群成员
    private boolean isMember;
    private String icon;//圈子头像

    /**
     * Public, and also reachable through isValidate/setValidate; both routes touch the same value.
     */
    public boolean validate;//验证

    /**
     * Null becomes "", so comparing against another user id needs no null check.
     */
    public String getCreateUserId() {
        return createUserId==null?"":createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A missing count reads as "0". For example, memberCount null gives "0", while "12" gives
     * "12".
     */
    public String getMembers() {
        return memberCount==null?"0":memberCount;
    }

    public void setMembers(String members) {
        memberCount = members;

    }

    public boolean is_member() {
        return isMember;
    }

    public void setIs_member(boolean isMember) {
        this.isMember = isMember;
    }

    /**
     * Reads the same memberCount as getMembers but without the "0" default, so it returns null
     * when no count was set.
     */
    public String getTwoName() {
        return memberCount;
    }

    public void setTwoName(String twoName) {
        memberCount = twoName;
    }

    /**
     * Shares isMember with is_member, so setIsSelect(true) also makes is_member() return true.
     */
    public boolean isSelect() {
        return isMember;
    }

    public void setIsSelect(boolean isSelect) {
        isMember = isSelect;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }
}
