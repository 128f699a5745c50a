/*
 * Holds one entry of an article list: its own text, times, counts and praise flag, plus an
 * embedded CircleArticleDetail, comment and praise lists, author, circle, location and template.
 * Some fields have two accessor pairs over one field. getLocation and getLoaction both use
 * location, getThumbImage and getThumImage both use thumbImage, and getCreateUser and getUser both
 * use createUser. For thumbImage only getThumbImage applies a default, so the getter a caller
 * picks decides whether null can come back.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleArticleListItem implements Serializable {

    public String id;

    public String title;
    public String background;
    public String content;

    public String createTime;
    public String publishTime;
    public String shareCount;
    public String praiseCount;
    public String commentCount;


    /**
     * Written by setIsPraise and read by isPraise(). As a Java boolean field it is false until
     * set.
     */
    public boolean isPraise;
    public String articleType;

    /**
     * Typed as ArticlePostComments, unlike the CircleArticleComments list in CircleArticleDetail,
     * so the two comment lists cannot be assigned to each other.
     */
    public List<ArticlePostComments> comments;
    /**
     * Embedded detail object with its own counts and its own getter defaults, independent of the
     * counts stored on this item.
     */
    public CircleArticleDetail article;

    public List<CircleArticlePraise> praises;

    public String thumbImage;
    public String easemobName;
    public UserLoaction location;
    public String messgae;

    public String weburl;
    public String largeImage;
    public LanJiCircle circle;
    public LanJiUser createUser;

    public String shareTarget;

    public String linkEntityId;

    public TopicTemplate template;

    public String action;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean praise) {
        isPraise = praise;
    }

    /**
     * Unlike CircleArticleDetail.getLinkEntityId, this returns null unchanged.
     */
    public String getLinkEntityId() {
        return linkEntityId;
    }

    public void setLinkEntityId(String linkEntityId) {
        this.linkEntityId = linkEntityId;
    }

    public String getAction() {
        // Null becomes "0".
        return action == null ? "0" : action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public TopicTemplate getTemplate() {
        return template;
    }

    public void setTemplate(TopicTemplate template) {
        this.template = template;
    }

    public UserLoaction getLocation() {
        return location;
    }

    public void setLocation(UserLoaction location) {
        this.location = location;
    }

    /**
     * Null becomes "". getThumImage below reads the same field without that default, so it can
     * return null.
     */
    public String getThumbImage() {
        return thumbImage == null ? "" : thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getEasemobName() {
        return easemobName;
    }

    public void setEasemobName(String easemobName) {
        this.easemobName = easemobName;
    }

    /**
     * Second accessor pair over location, identical in effect to getLocation and setLocation.
     */
    public UserLoaction getLoaction() {
        return location;
    }

    public void setLoaction(UserLoaction loaction) {
        this.location = loaction;
    }

    public LanJiUser getCreateUser() {
        return createUser;
    }

    public void setCreateUser(LanJiUser createUser) {
        this.createUser = createUser;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getThumImage() {
        return thumbImage;
    }

    public void setThumImage(String thumImage) {
        this.thumbImage = thumImage;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    /**
     * Null becomes "1", whereas CircleArticleDetail.getArticleType returns null. An empty string
     * is returned as is.
     */
    public String getArticleType() {
        return articleType ==null?"1":articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getPraiseCount() {
        return praiseCount == null ? "0" : praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Only null becomes "0". An empty string is returned unchanged, unlike
     * CircleArticleDetail.getCommentCount, which maps "" to "0".
     */
    public String getCommentCount() {
        return commentCount == null ? "0" :commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public LanJiCircle getCircle() {
        return circle;
    }

    public void setCircle(LanJiCircle circle) {
        this.circle = circle;
    }

    public List<ArticlePostComments> getComments() {
        return comments;
    }

    public void setComments(List<ArticlePostComments> comments) {
        this.comments = comments;
    }

    public CircleArticleDetail getArticle() {
        return article;
    }

    public void setArticle(CircleArticleDetail article) {
        this.article = article;
    }

    public List<CircleArticlePraise> getPraises() {
        return praises;
    }

    public void setPraises(List<CircleArticlePraise> praises) {
        this.praises = praises;
    }

    /**
     * Alias over createUser: setUser and setCreateUser overwrite the same author.
     */
    public LanJiUser getUser() {
        return createUser;
    }

    public void setUser(LanJiUser user) {
        this.createUser = user;
    }

    /**
     * Null becomes "self", matching CircleArticleDetail.
     */
    public String getShareTarget() {
        return this.shareTarget == null ? "self" : shareTarget;
    }

    public void setShareTarget(String shareTarget) {
        this.shareTarget = shareTarget;
    }

    /**
     * Null becomes "".
     */
    public String getMessgae() {
        return messgae == null ? "" : messgae;
    }

    public void setMessgae(String messgae) {
        this.messgae = messgae;
    }
}
