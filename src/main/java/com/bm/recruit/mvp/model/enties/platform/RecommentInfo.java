/*
 * Holds a status, a message and two payloads. data is an IntroInfoData carrying jobIndexSalaryMax
 * and jobIndexRewardMax. data2 is a RecommontInfoData carrying position and job counts, an entry
 * reward's name, days and price, and two content strings. The wrapper and both payload classes are
 * plain getter and setter holders. Every value is a String, so numeric use needs parsing by the
 * caller.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

/**推荐的数据显示
 *
 */

public class RecommentInfo implements Serializable {

    private String status;
    private IntroInfoData data;
    private String msg;
    /**
     * data and data2 are independent fields; setting one leaves the other unchanged and possibly
     * null.
     */
    private RecommontInfoData data2;

    public IntroInfoData getData() {
        return data;
    }

    public void setData(IntroInfoData data) {
        this.data = data;
    }

    public RecommontInfoData getData2() {
        return data2;
    }

    public void setData2(RecommontInfoData data2) {
        this.data2 = data2;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing RecommentInfo,
     * and serializing it also serializes that enclosing object.
     */
    public class RecommontInfoData implements Serializable {

        private String positionCount;
        private String jobCount;
        private String entryRewardDays;
        private String entryRewardPrice;
        private String entryRewardName;
        private String randomContent;
        private String companyContent;

        public String getCompanyContent() {
            return companyContent;
        }

        public void setCompanyContent(String companyContent) {
            this.companyContent = companyContent;
        }

        public String getPositionCount() {
            return positionCount;
        }

        public void setPositionCount(String positionCount) {
            this.positionCount = positionCount;
        }

        public String getJobCount() {
            return jobCount;
        }

        public void setJobCount(String jobCount) {
            this.jobCount = jobCount;
        }

        public String getEntryRewardName() {
            return entryRewardName;
        }

        public void setEntryRewardName(String entryRewardName) {
            this.entryRewardName = entryRewardName;
        }

        public String getEntryRewardDays() {
            return entryRewardDays;
        }

        public void setEntryRewardDays(String entryRewardDays) {
            this.entryRewardDays = entryRewardDays;
        }

        public String getEntryRewardPrice() {
            return entryRewardPrice;
        }

        public void setEntryRewardPrice(String entryRewardPrice) {
            this.entryRewardPrice = entryRewardPrice;
        }

        public String getRandomContent() {
            return randomContent;
        }

        public void setRandomContent(String randomContent) {
            this.randomContent = randomContent;
        }
    }

    /**
     * Also a non-static inner class; code can create one only through an existing RecommentInfo
     * instance, as in outer.new IntroInfoData().
     */
    public class IntroInfoData implements Serializable {

        private String jobIndexSalaryMax;
        private String jobIndexRewardMax;

        public String getJobIndexSalaryMax() {
            return jobIndexSalaryMax;
        }

        public void setJobIndexSalaryMax(String jobIndexSalaryMax) {
            this.jobIndexSalaryMax = jobIndexSalaryMax;
        }

        public String getJobIndexRewardMax() {
            return jobIndexRewardMax;
        }

        public void setJobIndexRewardMax(String jobIndexRewardMax) {
            this.jobIndexRewardMax = jobIndexRewardMax;
        }

    }
}
