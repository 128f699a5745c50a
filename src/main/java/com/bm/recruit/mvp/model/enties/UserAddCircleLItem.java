/*
 * Holds one entry of the user's circle list as a serializable object that LiteOrm maps to the
 * user_circle_listitem table. Its fields are public and also have accessors. Several getters turn
 * a null field into a default: the count getters return "0", and the name, creator id and custom
 * text getters return "". The other getters return the field as stored. Code that reads a field
 * directly gets null where the matching getter would give its default.
 */
package com.bm.recruit.mvp.model.enties;

import com.litesuits.orm.db.annotation.Table;

import java.io.Serializable;
import java.util.List;

// 我的圈子
@Table("user_circle_listitem")
public class UserAddCircleLItem implements Serializable {
    public String id;
    public String name;
    public String icon;
    public String description;
    public String articleCount;
    public String code;
    public String background;
    public String thumbImage;
    public String level;
    public String status;
    /**
     * Both getValidate and isValidate return this same value, so either accessor may be used.
     */
    public boolean validate;
    public String circleLabel;
    public String circleScale;
    public LanJiCircle circle;
    public CircleNewContent newContent;
    /**
     * The field and the isMember() method share a name, which Java allows; setIsMember writes it.
     */
    public boolean isMember;
    /**
     * Unlike isMember, this is held as text, so getIsAdmin and setIsAdmin pass whatever string
     * they are given.
     */
    public String isAdmin;
    //添加自定义字段 成员数量
    public String memberCount;
    public String createUserId;
    public CircleCateGroy category;

    public String customText;//0未审核，1审核通过，2审核未通过
    public String circleType;
    /**
     * The getter returns this list as it is held, with no empty-list default.
     */
    public List<CircleServiceMenu> menus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        // A null name comes back as "", so callers can show or join it without a null check.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Reads the same memberCount field as getMemberCount, with the same "0" default, and
     * setMember_count writes that field too. Both names lead to one value.
     */
    public String getMember_count() {
        return memberCount == null ? "0" : memberCount;
    }

    public void setMember_count(String member_count) {
        this.memberCount = member_count;
    }

    /**
     * Declared among the accessors but used like the other public fields; its getter gives it a
     * "0" default.
     */
    public String ylJobCount;

    public String getYlJobCount() {
        // Only null becomes "0"; an empty string or any other text is returned unchanged.
        return ylJobCount == null ? "0" : ylJobCount;
    }

    public void setYlJobCount(String ylJobCount) {
        this.ylJobCount = ylJobCount;
    }

    public LanJiCircle getCircle() {
        return circle;
    }

    public void setCircle(LanJiCircle circle) {
        this.circle = circle;
    }

    public String getMemberCount() {
        return memberCount == null ? "0" : memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getArticleCount() {
        // A null count is shown as "0" rather than null.
        return articleCount == null ? "0" : articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public CircleNewContent getNewContent() {
        return newContent;
    }

    public void setNewContent(CircleNewContent newContent) {
        this.newContent = newContent;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public CircleCateGroy getCategory() {
        return category;
    }

    public void setCategory(CircleCateGroy category) {
        this.category = category;
    }

    public String getCircleLabel() {
        return circleLabel;
    }

    public void setCircleLabel(String circleLabel) {
        this.circleLabel = circleLabel;
    }

    public String getCircleScale() {
        return circleScale;
    }

    public void setCircleScale(String circleScale) {
        this.circleScale = circleScale;
    }

    public String getCircleType() {
        return circleType;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    public List<CircleServiceMenu> getMenus() {
        return menus;
    }

    public void setMenus(List<CircleServiceMenu> menus) {
        this.menus = menus;
    }

    public String getCreateUserId() {
        // A null creator id is returned as "", so comparing it with another id needs no null
        // check.
        return createUserId == null ? "" : createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the same field as getValidate.
     */
    public boolean isValidate() {
        return validate;
    }

    public String getCustomText() {
        // A null value returns "", which matches none of the status codes noted on the field.
        return customText == null ? "" : customText;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }
}
