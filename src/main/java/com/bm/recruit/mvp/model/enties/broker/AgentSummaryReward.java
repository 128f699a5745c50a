/*
 * Holds reward totals as strings. The two getters add the yen sign and a space in front, and
 * return "¥ 0.00" for null.
 */
package com.bm.recruit.mvp.model.enties.broker;

import java.io.Serializable;

/**
 * 成功推荐普通职位奖励的总金额
 * 成功推荐普通职位累计总金额
 */
public class AgentSummaryReward implements Serializable {
	public String rewardAmount;
	/**
	 * Has no formatting getter, so readers get the raw string without the currency prefix.
	 */
	public String actuallyTotalAmount;
	public String commissionAmount;

	public String getRewardAmount() {
		if (rewardAmount == null) {
			return "\u00a5 0.00";
		}
		// The text is prefixed as it is, not reformatted: "12.50" becomes "¥ 12.50", and "5"
		// becomes "¥ 5".
		return "\u00a5 " + rewardAmount;
	}

	public String getCommissionAmount() {
		if (commissionAmount == null) {
			return "\u00a5 0.00";
		}
		return "\u00a5 " + commissionAmount;
	}
}
