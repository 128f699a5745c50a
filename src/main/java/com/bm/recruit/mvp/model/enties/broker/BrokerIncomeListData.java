/*
 * Holds a response with a message, a status and a list of per-month income rows for an agent
 * account. Each DataBean stores its amounts as doubles, but its amount getters return the Strings
 * produced by MathDataUtils.mathToInt. A raw double can therefore be set but never read back
 * through a getter. getMonth turns a null or empty month into an empty string, so callers can
 * display it without a null check.
 */
package com.bm.recruit.mvp.model.enties.broker;

import android.text.TextUtils;

import com.bm.recruit.util.MathDataUtils;

import java.util.List;

public class BrokerIncomeListData {

    private String msg;
    private String status;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One month of income: the total, the actual total, commission, job reward and reward amounts,
     * plus the account id and the month label.
     */
    public static class DataBean {

        private double totalAmountMonth;
        private double actuallyTotalAmountMonth;
        private int agentAccountId;
        private double commissionAmountMonth;
        private double jobRewardAmountMonth;
        private String month;
        private double rewardAmountMonth;

        /**
         * The getter type differs from the field type. The stored double is passed through
         * MathDataUtils.mathToInt, and callers see the String it returns. The other four amount
         * getters below follow the same pattern.
         */
        public String getTotalAmountMonth() {
            return MathDataUtils.mathToInt(totalAmountMonth);
        }

        public void setTotalAmountMonth(double totalAmountMonth) {
            this.totalAmountMonth = totalAmountMonth;
        }

        public String getActuallyTotalAmountMonth() {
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
            return MathDataUtils.mathToInt(commissionAmountMonth);
        }

        public void setCommissionAmountMonth(double commissionAmountMonth) {
            this.commissionAmountMonth = commissionAmountMonth;
        }

        public String getJobRewardAmountMonth() {
            return MathDataUtils.mathToInt(jobRewardAmountMonth);
        }

        public void setJobRewardAmountMonth(double jobRewardAmountMonth) {
            this.jobRewardAmountMonth = jobRewardAmountMonth;
        }

        public String getMonth() {
            if (TextUtils.isEmpty(month)) {
                return "";
            } else {
                return month;
            }
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getRewardAmountMonth() {
            return MathDataUtils.mathToInt(rewardAmountMonth);
        }

        public void setRewardAmountMonth(double rewardAmountMonth) {
            this.rewardAmountMonth = rewardAmountMonth;
        }
    }
}
