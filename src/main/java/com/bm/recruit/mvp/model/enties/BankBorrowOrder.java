/*
 * Serializable loan-order record: ids, order number, user, product, amounts, rates, dates,
 * repayment details and a status code, all kept as strings. Most members are plain accessors. The
 * getters for loanPurposes, actualAlsoMoney and borrowStartTimeString turn null into an empty
 * string. isScuess and isUnComplete derive their answers from the status code rather than from a
 * stored flag.
 */
package com.bm.recruit.mvp.model.enties;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *描述：放款银行的订单对象
 */
public class BankBorrowOrder implements Serializable {
    /**
     * A fixed id keeps serialized forms readable across builds as long as the class's fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5454155825314635342L;
    //主键
    private String id;
    //订单编号
    private String orderNo;
    private String ylUserId;//平台用户ID
    private String ylUserName;//平台用户名称
    private String borrowBaseId;
    //申请渠道
    private String source;
    //申请时间
    private String borrowStartTime;
    /**
     * Kept apart from borrowStartTime; its getter substitutes an empty string for null.
     */
    private String borrowStartTimeString;

    private String updateBy;
    /**
     * Status code text that isScuess and isUnComplete test against fixed values.
     */
    private String status;
    private String createTime;
    private String updateTime;
    private String remark;

    private String loanProductId;
    /**
     * Money, cycle, rate and interest values are strings; this class does no arithmetic on them.
     */
    private String actualBorrowMoney;
    private String actualBorrowCycle;
    private String actualLendingRate;
    private String shouldAlsoMoney;
    private String actualAlsoMoney;
    private String repaymentTime;
    private String branchInterest;
    /**
     * Written only by setScuess; isScuess() does not read it.
     */
    private boolean isScuess;

    private String canContactTime;
    private String loanPurposes;
    private String appKey;
    private String appChannelCode;
    private String repaymentType;
    private String isBreach;
    private String repaymentRemark;





    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * The parameter is spelled ylUserid but it sets ylUserId.
     */
    public void setYlUserId(String ylUserid) {
        this.ylUserId = ylUserid;
    }

    public String getYlUserId() {
        return ylUserId;
    }

    public void setYlUserName(String ylUserName) {
        this.ylUserName = ylUserName;
    }

    public String getYlUserName() {
        return ylUserName;
    }

    public void setBorrowBaseId(String borrowBaseId) {
        this.borrowBaseId = borrowBaseId;
    }

    public String getBorrowBaseId() {
        return borrowBaseId;
    }

    public void setLoanProductId(String loanProductId) {
        this.loanProductId = loanProductId;
    }

    public String getLoanProductId() {
        return loanProductId;
    }

    public void setLoanPurposes(String loanPurposes) {
        this.loanPurposes = loanPurposes;
    }

    public String getLoanPurposes() {
        // Returns an empty string rather than null, so a caller can show it without a null check.
        if (null == loanPurposes) {
            return "";
        }
        return loanPurposes;
    }

    public void setCanContactTime(String canContactTime) {
        this.canContactTime = canContactTime;
    }

    /**
     * Unlike the getters above, this one returns null when unset.
     */
    public String getCanContactTime() {
        return canContactTime;
    }

    public void setActualBorrowMoney(String actualBorrowMoney) {
        this.actualBorrowMoney = actualBorrowMoney;
    }

    public String getActualBorrowMoney() {
        return actualBorrowMoney;
    }

    public void setActualBorrowCycle(String actualBorrowCycle) {
        this.actualBorrowCycle = actualBorrowCycle;
    }

    public String getActualBorrowCycle() {
        return actualBorrowCycle;
    }

    public void setActualLendingRate(String actualLendingRate) {
        this.actualLendingRate = actualLendingRate;
    }

    public String getActualLendingRate() {
        return actualLendingRate;
    }

    public void setBorrowStartTime(String borrowStartTime) {
        this.borrowStartTime = borrowStartTime;
    }

    public String getBorrowStartTime() {
        return borrowStartTime;
    }



    public void setRepaymentTime(String repaymentTime) {
        this.repaymentTime = repaymentTime;
    }

    public String getRepaymentTime() {
        return repaymentTime;
    }

    public void setShouldAlsoMoney(String shouldAlsoMoney) {
        this.shouldAlsoMoney = shouldAlsoMoney;
    }

    public String getShouldAlsoMoney() {
        return shouldAlsoMoney;
    }

    public void setActualAlsoMoney(String actualAlsoMoney) {
        this.actualAlsoMoney = actualAlsoMoney;
    }


    public String getActualAlsoMoney() {
        // Same null-to-empty rule as getLoanPurposes.
        if (null == actualAlsoMoney) {
            return "";
        }
        return actualAlsoMoney;
    }


    public void setRepaymentType(String repaymentType) {
        this.repaymentType = repaymentType;
    }

    public String getRepaymentType() {
        return repaymentType;
    }


    public void setIsBreach(String isBreach) {
        this.isBreach = isBreach;
    }

    public String getIsBreach() {
        return isBreach;
    }

    public void setBranchInterest(String branchInterest) {
        this.branchInterest = branchInterest;
    }

    public String getBranchInterest() {
        return branchInterest;
    }

    public void setRepaymentRemark(String repaymentRemark) {
        this.repaymentRemark = repaymentRemark;
    }

    public String getRepaymentRemark() {
        return repaymentRemark;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }


    public void setAppChannelCode(String appChannelCode) {
        this.appChannelCode = appChannelCode;
    }

    public String getAppChannelCode() {
        return appChannelCode;
    }





    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Raw code string; see isScuess and isUnComplete for how particular values are grouped.
     */
    public String getStatus() {
        return status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }


    public String getBorrowStartTimeString() {
        // A null value is read back as an empty string.
        if (null == borrowStartTimeString) {
            return "";
        }
        return borrowStartTimeString;
    }

    public void setBorrowStartTimeString(String borrowStartTimeString) {
        this.borrowStartTimeString = borrowStartTimeString;
    }



    public boolean isScuess() {
        // TextUtils.isEmpty is tested first, so equals never runs on null. Example: status "31"
        // gives true, while "2", "" or null gives false.
        return !TextUtils.isEmpty(status) && (status.equals("21")
                ||status.equals("31")|| status.equals("41"));
    }

    public boolean isUnComplete() {
        // Example: "1" or "11" gives true and "21" gives false. A code in neither group, such as
        // "0", makes both this and isScuess false.
        return !TextUtils.isEmpty(status) && (
                status.equals("1")|| status.equals("11"));
    }

    /**
     * Stores into the isScuess field only, so it does not change what isScuess() returns, which
     * depends on status.
     */
    public void setScuess(boolean scuess) {
        isScuess = scuess;
    }






}
