/*
 * Holds one advisor's profile: id, avatar, name, work number, type, average star rating, review
 * count and a list of comment labels. Only the rating getter substitutes a default; every other
 * getter returns its field as stored. The class is not Serializable.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.util.List;

public class OmsCustomer {
    private String id;

    /**
     * 顾问头像
     */
    private String custAvatar;

    /**
     * 顾问昵称
     */
    private String custName;

    /**
     * 顾问工号
     */
    private String custWorkNumber;

    /**
     * 顾问类型
     */
    private String customerType;

    /**
     * 顾问平均星级
     */
    private String serverStar;

    /**
     * 评论人数
     */
    private Long serverCount;

    /**
     * 顾问评论标签
     */
    private List<InnerOmsCustCommentLabel> commentLabels;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustAvatar() {
        return custAvatar;
    }

    public void setCustAvatar(String custAvatar) {
        this.custAvatar = custAvatar;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustWorkNumber() {
        return custWorkNumber;
    }

    public void setCustWorkNumber(String custWorkNumber) {
        this.custWorkNumber = custWorkNumber;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getServerStar() {
        // A missing rating reads as "0", so it can be shown or parsed without a null check; any
        // non-null value, including empty text, is returned unchanged.
        return serverStar == null ? "0" : serverStar;
    }

    public void setServerStar(String serverStar) {
        this.serverStar = serverStar;
    }

    public Long getServerCount() {
        // A boxed Long, so it returns null when unset, and unboxing that result into a long throws
        // a NullPointerException.
        return serverCount;
    }

    public void setServerCount(Long serverCount) {
        this.serverCount = serverCount;
    }

    public List<InnerOmsCustCommentLabel> getCommentLabels() {
        // Null until set and returned by reference, with no empty-list fallback, unlike
        // getServerStar's default.
        return commentLabels;
    }

    public void setCommentLabels(List<InnerOmsCustCommentLabel> commentLabels) {
        this.commentLabels = commentLabels;
    }
}
