/*
 * Serializable data holder that pairs a status code, a message, a time string and a success flag
 * with a list of VaultIncomeDetail records. Each detail record is a flat set of text fields plus
 * one long timestamp. Values enter only through the setters and leave only through the getters. No
 * method reads or checks another field, so any mix of nulls and flag values can exist together.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class VaultIncomeModel implements Serializable {
    /**
     * code is kept as text and success as a separate boolean; nothing here compares the two, so a
     * caller may see them disagree.
     */
    private String code;
    private String msg;
    /**
     * Null until setData is called; the setter stores the given list and the getter returns that
     * same reference, so changes made through either side are visible to both.
     */
    private List<VaultIncomeDetail> data;
    private String time;
    /**
     * A primitive, so it reads false until set; no code here derives it from code or msg.
     */
    private boolean success;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<VaultIncomeDetail> data) {
        this.data = data;
    }

    public List<VaultIncomeDetail> getData() {
        return data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored primitive, which is false for a new instance.
     */
    public boolean getSuccess() {
        return success;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * VaultIncomeModel and cannot be created without one; it implements Serializable itself.
     */
    public class VaultIncomeDetail implements Serializable {
        /**
         * Because the class is inner, serializing a detail also writes its enclosing
         * VaultIncomeModel through the hidden outer reference, along with that model's whole data
         * list.
         */
        private String changeType;
        private String changeAction;
        /**
         * Every field except logTimeStamp is a String, so any numeric or date value in them
         * arrives as text and must be parsed before use.
         */
        private String changeValue;
        private String changeResult;
        private String changeFinishedAmount;
        private String changeChannels;
        private String changeAccount;
        /**
         * Plain text id; nothing here checks it for null or for uniqueness within the data list.
         */
        private String id;
        private String relRuleCode;
        private String description;
        /**
         * logDate, changeDate and logTimeStamp are set independently; no code here keeps the text
         * dates and the long in step.
         */
        private String logDate;
        /**
         * The only numeric field; as a primitive long it reads 0 when never set, which a caller
         * cannot tell apart from a stored zero.
         */
        private long logTimeStamp;
        private String changeDate;
        private String memberAccountId;
        private String memberCode;
        private String relYlUid;
        private String relYlAppUid;
        private String relYlMobile;

        public long getLogTimeStamp() {
            return logTimeStamp;
        }

        public void setLogTimeStamp(long logTimeStamp) {
            this.logTimeStamp = logTimeStamp;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setMemberAccountId(String memberAccountId){
            this.memberAccountId = memberAccountId;
        }

        public String getMemberAccountId(){
            return  memberAccountId;
        }

        public void setMemberCode(String memberCode){
            this.memberCode = memberCode;
        }

        public String getMemberCode(){
            return  memberCode;
        }

        public void setRelYlUid(String relYlUid){
            this.relYlUid = relYlUid;
        }

        public String getRelYlUid(){
            return  relYlUid;
        }

        public void setRelYlAppUid(String relYlAppUid){
            this.relYlAppUid = relYlAppUid;
        }
        public String getRelYlAppUid(){
            return  relYlAppUid;
        }

        public void setRelYlMobile(String relYlMobile){
            this.relYlMobile = relYlMobile;
        }

        public String getRelYlMobile(){
            return  relYlMobile;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public String getChangeType() {
            return changeType;
        }

        public void setChangeAction(String changeAction) {
            this.changeAction = changeAction;
        }

        public String getChangeAction() {
            return changeAction;
        }

        public void setChangeValue(String changeValue) {
            this.changeValue = changeValue;
        }

        public String getChangeValue() {
            return changeValue;
        }

        public void setChangeResult(String changeResult) {
            this.changeResult = changeResult;
        }

        public String getChangeResult() {
            return changeResult;
        }

        public void setChangeFinishedAmount(String changeFinishedAmount) {
            this.changeFinishedAmount = changeFinishedAmount;
        }

        public String getChangeFinishedAmount() {
            return changeFinishedAmount;
        }

        public void setChangeChannels(String changeChannels) {
            this.changeChannels = changeChannels;
        }

        public String getChangeChannels() {
            return changeChannels;
        }

        public void setChangeAccount(String changeAccount) {
            this.changeAccount = changeAccount;
        }

        public String getChangeAccount() {
            return changeAccount;
        }

        public void setRelRuleCode(String relRuleCode) {
            this.relRuleCode = relRuleCode;
        }

        public String getRelRuleCode() {
            return relRuleCode;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setLogDate(String logDate) {
            this.logDate = logDate;
        }

        public String getLogDate() {
            return logDate;
        }

        public void setChangeDate(String changeDate) {
            this.changeDate = changeDate;
        }

        public String getChangeDate() {
            return changeDate;
        }
    }
}
