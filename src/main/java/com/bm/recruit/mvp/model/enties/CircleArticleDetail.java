/*
 * Holds one article's data for serialization and for passing between screens: text, counts, media
 * links, author, circle, location, template, and the praise and comment lists. Most state is in
 * public fields, so code may read them directly. Several getters replace a missing value with a
 * default ("", "0" or "self"), and a direct field read does not get that default. The snake-case
 * accessors for type and publish time share fields with their camel-case pairs, but the snake-case
 * count fields are stored apart from the camel-case ones.
 */
package com.bm.recruit.mvp.model.enties;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes every non-null referenced object, such as the
 * lists and the user, circle, location and template objects. It therefore succeeds only if those
 * classes are Serializable too.
 */
public class CircleArticleDetail implements Serializable{
    public String id;
    public String title;
    public String background;
    public String content;

    /**
     * Shared by getArticleType and getArticle_type, so a write through either pair is seen by
     * both.
     */
    public String articleType;

    public String publishTime;
    /**
     * Counts are kept as strings. setShare_count and its siblings below write different fields, so
     * a value set there is not seen by getShareCount, getCommentCount or getPraiseCount.
     */
    public String shareCount;
    public String commentCount;
    public String praiseCount;
    public String weburl;


    public List<CircleArticlePraise> praises;
    public List<CircleArticleComments> comments;
    public LanJiUser createUser;


    public LanJiCircle circle;

    public String thumbImage;
    public String largeImage;

    public UserLoaction location;
    public String shareTarget;

    public String linkEntityId;

    public TopicTemplate template;

    public String action;
    public String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    /**
     * Null becomes an empty string, so callers can test length or equality without a null check.
     */
    public String getLinkEntityId() {
        return linkEntityId == null ? "" : linkEntityId;
    }

    public void setLinkEntityId(String linkEntityId) {
        this.linkEntityId = linkEntityId;
    }

    /**
     * Null becomes "0". Any other value, including an empty string, is returned unchanged.
     */
    public String getAction() {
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

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public LanJiCircle getCircle() {
        return circle;
    }

    public void setCircle(LanJiCircle circle) {
        this.circle = circle;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public List<CircleArticlePraise> getPraises() {
        return praises;
    }

    public void setPraises(List<CircleArticlePraise> praises) {
        this.praises = praises;
    }

    public List<CircleArticleComments> getComments() {
        return comments;
    }

    public void setComments(List<CircleArticleComments> comments) {
        this.comments = comments;
    }

    public LanJiUser getCreateUser() {
        return createUser;
    }

    public void setCreateUser(LanJiUser createUser) {
        this.createUser = createUser;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one yields "0". For example, a
     * stored "" gives "0" here, while getPraiseCount below would return that "" unchanged.
     */
    public String getCommentCount() {
        return TextUtils.isEmpty(commentCount) ? "0" :commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * Only null is replaced by "0"; an empty string passes through.
     */
    public String getPraiseCount() {
        return praiseCount == null ? "0" : praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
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

    public String getArticle_type() {
        return articleType;
    }

    public void setArticle_type(String article_type) {
        this.articleType = article_type;
    }

    /**
     * Alias over publishTime, shared with getPublishTime and setPublishTime.
     */
    public String getPublish_time() {
        return publishTime;
    }

    public void setPublish_time(String publish_time) {
        this.publishTime = publish_time;
    }

    /**
     * Separate from shareCount: this pair neither reads nor writes the camel-case field.
     */
    public String share_count;

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }
    public String comment_count;

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String praise_count;

    public String getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(String praise_count) {
        this.praise_count = praise_count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null becomes "self". A non-null value, empty included, is returned as stored.
     */
    public String getShareTarget() {
        return this.shareTarget == null ? "self" : shareTarget;
    }

    public void setShareTarget(String shareTarget) {
        this.shareTarget = shareTarget;
    }
}
