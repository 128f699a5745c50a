/*
 * Serializable record for a customer-service contact: avatar, name, work number, type, star rating
 * text, served count, service content, contact string and a list of InnerOmsCustCommentLabel
 * comment labels. Every member is a plain accessor pair with no conversion or default, so any
 * getter can return null.
 */
package com.bm.recruit.mvp.model.enties;

import com.bm.recruit.mvp.model.enties.userresume.InnerOmsCustCommentLabel;

import java.io.Serializable;
import java.util.List;

public class InnerCustomer implements Serializable {

    private String custAvatar;
    private String custName;
    private String custWorkNumber;
    private String customerType;
    /**
     * serverStar is a String rather than a number, so star arithmetic requires parsing by the
     * caller.
     */
    private String serverStar;
    /**
     * serverCount is a boxed Long that is null when unset; unboxing it to long without a check
     * throws NullPointerException.
     */
    private Long serverCount;
    private String serverContent;
    private String custContact;

    /**
     * The list is stored and returned by reference, not copied.
     */
    private List<InnerOmsCustCommentLabel> commentLabels;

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
        return serverStar;
    }

    public void setServerStar(String serverStar) {
        this.serverStar = serverStar;
    }

    public Long getServerCount() {
        return serverCount;
    }

    public void setServerCount(Long serverCount) {
        this.serverCount = serverCount;
    }

    public List<InnerOmsCustCommentLabel> getCommentLabels() {
        return commentLabels;
    }

    public void setCommentLabels(List<InnerOmsCustCommentLabel> commentLabels) {
        this.commentLabels = commentLabels;
    }

    public String getServerContent() {
        return serverContent;
    }

    public void setServerContent(String serverContent) {
        this.serverContent = serverContent;
    }

    public String getCustContact() {
        return custContact;
    }

    public void setCustContact(String custContact) {
        this.custContact = custContact;
    }
}
