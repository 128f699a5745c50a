/*
 * Holds one community item: content and title, large and thumbnail images, a CreateUser with icon,
 * id and name, its circle, location, times and counters. Most fields are read-only. commentCount,
 * praiseCount and isPraise have setters, so those three can change on an existing instance while
 * the rest stay as filled. The nested classes are plain read-only holders.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityHomeSaysData implements Serializable {
    private String action;
    private String area;
    private String articleType;
    private String btnName1;
    private String circleId;
    /**
     * The circle appears both here as a nested object and in the flat circleId and circleName
     * fields. They are stored separately, and nothing in this class keeps them matching.
     */
    private CircleMessage circleMessage;
    private String circleName;
    /**
     * The counts are ints that start at 0. setCommentCount and setPraiseCount store any value as
     * given with no bounds check.
     */
    private int commentCount;
    private String content;
    private String createTime;
    private CreateUser createUser;
    private String defaultUrl;
    private boolean hotShow;
    private String id;
    /**
     * The accessors are named isIsPraise and setIsPraise after this field, so callers use those
     * exact names.
     */
    private boolean isPraise;
    private String largeImage;
    private String linkEntityId;
    private int praiseCount;
    private String province;
    private String publishTime;
    private String thumbImage;
    private String title;

    public String getAction() {
        return action;
    }

    public String getArea() {
        return area;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getBtnName1() {
        return btnName1;
    }

    public String getCircleId() {
        return circleId;
    }

    public CircleMessage getCircleMessage() {
        return circleMessage;
    }

    public String getCircleName() {
        return circleName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public CreateUser getCreateUser() {
        return createUser;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public boolean isHotShow() {
        return hotShow;
    }

    public String getId() {
        return id;
    }

    public boolean isIsPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public String getLinkEntityId() {
        return linkEntityId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getProvince() {
        return province;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getTitle() {
        return title;
    }

    public static class CircleMessage implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Holds a summary of the item's creator: icon, id and name, readable only through getters.
     */
    public static class CreateUser implements Serializable {
        private String icon;
        private String id;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
