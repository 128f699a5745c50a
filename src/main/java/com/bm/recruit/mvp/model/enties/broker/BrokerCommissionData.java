/*
 * Models the broker commission response. It holds a status and a message, the overall and monthly
 * reward summaries, a list of commission records and a list of reward records. All fields are
 * private, and each getter returns the held object or list itself, not a copy. The nested
 * AgentSummaryRewardBean and AgentSummaryRewardMonthBean store amounts as doubles. They return
 * those amounts as Strings through MathDataUtils.mathToInt, while the account id and the month are
 * returned unchanged.
 */
package com.bm.recruit.mvp.model.enties.broker;

import com.bm.recruit.util.MathDataUtils;

import java.util.List;

public class BrokerCommissionData {


    /**
     * agentRewardRecordVOs : []
     * agentSummaryReward : {"agentAccountId":16588,"actuallyTotalAmount":7.22,"commissionAmount":2.5,"jobRewardAmount":0,"rewardAmount":5,"totalAmount":10}
     * agentSummaryRewardMonth : {"totalAmountMonth":55,"agentAccountId":16588,"actuallyTotalAmountMonth":49.1,"commissionAmountMonth":24.6,"jobRewardAmountMonth":0,"month":"2016-04","rewardAmountMonth":30.5}
     * agentCommissions : [{"beRecName":"1","companyName":"1","confirmMoney":0,"jobApplyId":1,"money":8.2,"totalMoney":10,"unit":"年薪","unitValue":5,"updateTime":1456151760000}]
     * msg : 查询成功
     * status : succ
     */

    private String msg;
    /**
     * Returned unchanged by getStatus; the sample in the comment above shows "succ" here.
     */
    private String status;
    /**
     * agentAccountId : 16588
     * actuallyTotalAmount : 7.22
     * commissionAmount : 2.5
     * jobRewardAmount : 0.0
     * rewardAmount : 5.0
     * totalAmount : 10.0
     */

    private AgentSummaryRewardBean agentSummaryReward;
    /**
     * totalAmountMonth : 55.0
     * agentAccountId : 16588
     * actuallyTotalAmountMonth : 49.1
     * commissionAmountMonth : 24.6
     * jobRewardAmountMonth : 0.0
     * month : 2016-04
     * rewardAmountMonth : 30.5
     */

    private AgentSummaryRewardMonthBean agentSummaryRewardMonth;
    /**
     * beRecName : 1
     * companyName : 1
     * confirmMoney : 0.0
     * jobApplyId : 1
     * money : 8.2
     * totalMoney : 10.0
     * unit : 年薪
     * unitValue : 5.0
     * updateTime : 1456151760000
     */

    private List<AgentCommissionsBean> agentCommissions;

    /**
     * Typed with AgentRewardRecordBean; the sample response above shows this key as an empty
     * array.
     */
    private List<AgentRewardRecordBean> agentRewardRecordVOs;

    public List<AgentRewardRecordBean> getAgentRewardRecordVOs() {
        // Returns the held list itself, so a caller that changes it changes this object's data.
        return agentRewardRecordVOs;
    }

    public void setAgentRewardRecordVOs(List<AgentRewardRecordBean> agentRewardRecordVOs) {
        this.agentRewardRecordVOs = agentRewardRecordVOs;
    }

    public AgentSummaryRewardBean getAgentSummaryReward() {
        // Returns the nested summary object as held; its amount getters give Strings, not numbers.
        return agentSummaryReward;
    }

    public void setAgentSummaryReward(AgentSummaryRewardBean agentSummaryReward) {
        this.agentSummaryReward = agentSummaryReward;
    }

    public AgentSummaryRewardMonthBean getAgentSummaryRewardMonth() {
        // Returns the monthly summary as held; getMonth on it gives the month text unchanged.
        return agentSummaryRewardMonth;
    }

    public void setAgentSummaryRewardMonth(AgentSummaryRewardMonthBean agentSummaryRewardMonth) {
        this.agentSummaryRewardMonth = agentSummaryRewardMonth;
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

    public List<AgentCommissionsBean> getAgentCommissions() {
        // Each element is an AgentCommissionsBean, whose amount getters also format through
        // MathDataUtils.mathToInt.
        return agentCommissions;
    }

    public void setAgentCommissions(List<AgentCommissionsBean> agentCommissions) {
        this.agentCommissions = agentCommissions;
    }

    /**
     * Static nested, so it can be created without a BrokerCommissionData instance. Each of its
     * five amount getters returns a String while its setter takes a double. Only getAgentAccountId
     * keeps its numeric type.
     */
    public static class AgentSummaryRewardBean {
        /**
         * Kept as an int and returned unchanged, unlike the double amounts beside it.
         */
        private int agentAccountId;
        private double actuallyTotalAmount;
        private double commissionAmount;
        private double jobRewardAmount;
        private double rewardAmount;
        private double totalAmount;

        public String getTotalAmount() {
            // Formatting is left to MathDataUtils.mathToInt; the call does not change the stored
            // double.
            return MathDataUtils.mathToInt(totalAmount);
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getActuallyTotalAmount() {
            // Same conversion as getTotalAmount; with the sample above, the stored value is 7.22
            // before formatting.
            return MathDataUtils.mathToInt(actuallyTotalAmount);
        }

        public void setActuallyTotalAmount(double actuallyTotalAmount) {
            this.actuallyTotalAmount = actuallyTotalAmount;
        }

        public int getAgentAccountId() {
            return agentAccountId;
        }

        public void setAgentAccountId(int agentAccountId) {
            this.agentAccountId = agentAccountId;
        }

        public String getCommissionAmount() {
            // With the sample above, the stored value is 2.5, and the returned text is whatever
            // MathDataUtils.mathToInt gives for it.
            return MathDataUtils.mathToInt(commissionAmount);
        }

        public void setCommissionAmount(double commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getJobRewardAmount() {
            // The sample above shows 0 for this amount; the result still goes through
            // MathDataUtils.mathToInt.
            return MathDataUtils.mathToInt(jobRewardAmount);
        }

        public void setJobRewardAmount(double jobRewardAmount) {
            this.jobRewardAmount = jobRewardAmount;
        }

        public String getRewardAmount() {
            // Converted like the other amounts; the setter takes a double, so the getter and
            // setter types differ.
            return MathDataUtils.mathToInt(rewardAmount);
        }

        public void setRewardAmount(double rewardAmount) {
            this.rewardAmount = rewardAmount;
        }
    }

    /**
     * Static nested, and holds the monthly figures. Its amount getters return Strings from
     * MathDataUtils.mathToInt, while the account id and the month are returned unchanged.
     */
    public static class AgentSummaryRewardMonthBean {
        private double totalAmountMonth;
        private int agentAccountId;
        private double actuallyTotalAmountMonth;
        private double commissionAmountMonth;
        private double jobRewardAmountMonth;
        /**
         * The only text field in this bean, returned as received with no conversion.
         */
        private String month;
        private double rewardAmountMonth;

        public String getTotalAmountMonth() {
            // Formats the stored double through MathDataUtils.mathToInt; the sample above stores
            // 55 here.
            return MathDataUtils.mathToInt(totalAmountMonth);
        }

        public void setTotalAmountMonth(double totalAmountMonth) {
            this.totalAmountMonth = totalAmountMonth;
        }

        public String getActuallyTotalAmountMonth() {
            // Same conversion; the sample above stores 49.1 before formatting.
            return MathDataUtils.mathToInt(actuallyTotalAmountMonth);
        }

        public void setActuallyTotalAmountMonth(double actuallyTotalAmountMonth) {
            this.actuallyTotalAmountMonth = actuallyTotalAmountMonth;
        }

        public int getAgentAccountId() {
            return agentAccountId;
        }

        public void setAgentAccountId(int agentAccountId) {
            this.agentAccountId = agentAccountId;
        }

        public String getCommissionAmountMonth() {
            // Same conversion; the sample above stores 24.6.
            return MathDataUtils.mathToInt(commissionAmountMonth);
        }

        public void setCommissionAmountMonth(double commissionAmountMonth) {
            this.commissionAmountMonth = commissionAmountMonth;
        }

        public String getJobRewardAmountMonth() {
            // Same conversion; the sample above shows 0 for this month.
            return MathDataUtils.mathToInt(jobRewardAmountMonth);
        }

        public void setJobRewardAmountMonth(double jobRewardAmountMonth) {
            this.jobRewardAmountMonth = jobRewardAmountMonth;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getRewardAmountMonth() {
            // Same conversion as the other monthly amounts; setRewardAmountMonth takes the double,
            // and this returns text.
            return MathDataUtils.mathToInt(rewardAmountMonth);
        }

        public void setRewardAmountMonth(double rewardAmountMonth) {
            this.rewardAmountMonth = rewardAmountMonth;
        }
    }

}
