/*
 * Describes one card tied to a numeric system user id and an app user id, carrying either an
 * enterprise or a customer record depending on its card type. It also holds a status and three
 * lists of InnerCircleMenu items. Every getter returns its field as stored, with no defaults. Any
 * field, including the lists, is null when the source omits it.
 */
package com.bm.recruit.mvp.model.enties;

import com.bm.recruit.mvp.model.enties.userresume.InnerEnterprise;

import java.io.Serializable;
import java.util.List;

public class ServerCard implements Serializable {


    //id
    private String id;
    //yl系统用户id
    private Integer ylUserId;
    //用户id
    private String appUserId;
    //企业实体
    private InnerEnterprise enterprise;
    //卡号
    private String cardNumber;
    //卡名称
    private String cardName;
    //卡性质：1企业，2个人
    private String cardType;
    //无卡性质：该个人圈用户的信息
    private InnerCustomer customer;
    //状态：0正常、下架1
    private Integer status;
    //个人圈附属数据：薪酬福利菜单项实体集合
    private List<InnerCircleMenu> salaryMenus;
    //个人圈附属数据：员工福利菜单项实体集合
    private List<InnerCircleMenu> staffMenus;
    //个人圈附属数据：其他菜单项实体集合
    private List<InnerCircleMenu> otherMenus;


    /**
     * None of the accessors below add defaults, so callers must handle null for each field.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Boxed Integer: it is null when absent, and unboxing it then throws a NullPointerException.
     */
    public Integer getYlUserId() {
        return ylUserId;
    }

    public void setYlUserId(Integer ylUserId) {
        this.ylUserId = ylUserId;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public InnerEnterprise getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(InnerEnterprise enterprise) {
        this.enterprise = enterprise;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * The type code is text, so compare it with equals("1") or equals("2") rather than as a
     * number.
     */
    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Null when the source supplied no customer, as is the case for getEnterprise.
     */
    public InnerCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(InnerCustomer customer) {
        this.customer = customer;
    }

    /**
     * Boxed Integer, so check it for null before comparing it with 0 or 1.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the stored list reference, so adding to or removing from the result changes this
     * card's list. It may also be null.
     */
    public List<InnerCircleMenu> getSalaryMenus() {
        return salaryMenus;
    }

    public void setSalaryMenus(List<InnerCircleMenu> salaryMenus) {
        this.salaryMenus = salaryMenus;
    }

    /**
     * Same reference semantics as getSalaryMenus: the list is shared, not copied, and may be null.
     */
    public List<InnerCircleMenu> getStaffMenus() {
        return staffMenus;
    }

    public void setStaffMenus(List<InnerCircleMenu> staffMenus) {
        this.staffMenus = staffMenus;
    }

    /**
     * Same reference semantics as the other menu getters: shared, possibly null.
     */
    public List<InnerCircleMenu> getOtherMenus() {
        return otherMenus;
    }

    public void setOtherMenus(List<InnerCircleMenu> otherMenus) {
        this.otherMenus = otherMenus;
    }
}
