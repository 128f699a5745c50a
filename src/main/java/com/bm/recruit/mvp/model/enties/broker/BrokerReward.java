/*
 * Agent reward response: a status, a message, an order status flag, a quota total and a list of
 * RewardDetail entries. The display getters turn the numeric quota values into whole-number
 * strings with DecimalFormat and map each detail's integer status code to a label.
 */
package com.bm.recruit.mvp.model.enties.broker;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 经纪人的各种奖
 */

public class BrokerReward {
    public String status;
    public String msg;

    public boolean orderStatus;
    public float rewardQuotaAmount;

    public List<RewardDetail> data;

    /**
     * The pattern "#" prints no fraction digits and rounds with DecimalFormat's default half-even
     * mode, so 12.5 prints "12", 13.5 prints "14" and 0.4 prints "0".
     */
    public String getRewardQuotaAmount() {
        return new DecimalFormat("#").format( rewardQuotaAmount );
    }


    /**
     * 经纪人的奖励明细
     */
    public static class RewardDetail {

        public int id;
        public String rewardCount;
        public Double rewardQuota;
        public String rewardTitle;
        public String rewardDescription;

        public int status;

        public int agentType;
        public int isDelete;

        /**
         * Status codes 1, 2 and 3 map to their labels. Every other code, including the default 0,
         * gives an empty string.
         */
        public String getStatus() {
            if( status ==1 ){
                return "已领取";
            }else if ( status == 2 ) {
                return "已完成";
            }else if ( status == 3 ) {
                return "待完成";
            }else{
                return "";
            }
        }

        public String getRewardTitle() {
            return rewardTitle ==null?"":rewardTitle;
        }

        public String getRewardDescription() {
            return rewardDescription ==null?"":rewardDescription;
        }

        /**
         * Same whole-number format as above, with "元" added. rewardQuota is a boxed Double, so a
         * null value shows as an empty string.
         */
        public String getRewardQuota() {
            if( rewardQuota == null ){
                return "";
            }
            return new DecimalFormat("#").format( rewardQuota) + "元";
        }
    }


}
