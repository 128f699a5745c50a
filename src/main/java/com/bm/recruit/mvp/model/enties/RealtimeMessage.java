/*
 * Carries one serializable notification about an article: sender and receiver ids, the sender's
 * name and icon, an action code, comment text, a thumbnail, a read status and a creation time. The
 * no-argument constructor leaves every field null for setters or a mapper to fill, and the two
 * full constructors differ only in whether the id is supplied. Three getters (action, content,
 * thumbImage) substitute defaults for null so the display code can skip null checks. The others,
 * including the Integer status, return the stored value as is.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class RealtimeMessage implements Serializable{
    private String id;            //消息编号
    private String articleId;            //文章Id
    /**
     * Public as well as exposed through getMsg/setMsg. Neither constructor sets it, so it stays
     * null until set directly or through setMsg.
     */
    public String msg;
    private String action;            //2点赞 1评论
    private String content;        //评论的内容
    private String thumbImage;        //文章公司Logo
    private Integer status;        //0未读
    private String sendUserIcon;    //评论人的头像
    private String sendUserName;        //评论人姓名
    private String receiveUserId;            //接收者的Id
    private String createTime;            //创建时间
    private String sendUserId;        //发送者的用户ID

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RealtimeMessage() {

    }

    /**
     * Leaves id and msg null, so getId returns null until setId is called.
     */
    public RealtimeMessage(String articleId, String action, String content, String thumbImage, Integer status, String sendUserIcon, String sendUserName, String receiveUserId, String createTime, String sendUserId) {
        this.articleId = articleId;
        this.action = action;
        this.content = content;
        this.thumbImage = thumbImage;
        this.status = status;
        this.sendUserIcon = sendUserIcon;
        this.sendUserName = sendUserName;
        this.receiveUserId = receiveUserId;
        this.createTime = createTime;
        this.sendUserId = sendUserId;
    }

    /**
     * Same argument order as the other constructor with id put first; msg still stays null here.
     */
    public RealtimeMessage(String id, String articleId, String action, String content, String thumbImage, Integer status, String sendUserIcon, String sendUserName, String receiveUserId, String createTime, String sendUserId) {
        this.id = id;
        this.articleId = articleId;
        this.action = action;
        this.content = content;
        this.thumbImage = thumbImage;
        this.status = status;
        this.sendUserIcon = sendUserIcon;
        this.sendUserName = sendUserName;
        this.receiveUserId = receiveUserId;
        this.createTime = createTime;
        this.sendUserId = sendUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * A null action reads as "1", the comment code in the field note. For example, a message built
     * with action null reports "1", while one built with "2" reports "2".
     */
    public String getAction() {
        return action==null? "1":action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Null content becomes "", so a like that carries no text still gives a string that can be
     * shown or measured.
     */
    public String getContent() {
        return content==null? "":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null becomes "", so an image loader receives an empty path rather than null.
     */
    public String getThumbImage() {
        return thumbImage==null?"":thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    /**
     * Returns the boxed Integer unchanged. Unboxing it to int, or comparing it with ==, throws a
     * NullPointerException when the server sent no status.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSendUserIcon() {
        return sendUserIcon;
    }

    public void setSendUserIcon(String sendUserIcon) {
        this.sendUserIcon = sendUserIcon;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }
}
