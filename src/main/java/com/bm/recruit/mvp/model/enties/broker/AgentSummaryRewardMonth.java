/*
 * Holds monthly totals as strings. Each of the four getters puts the yen sign and a space in front
 * of its value, and gives "¥ 0.00" when the value is null.
 */
package com.bm.recruit.mvp.model.enties.broker;

import java.io.Serializable;

public class AgentSummaryRewardMonth implements Serializable {
	public String totalAmountMonth;
	public String rewardAmountMonth;
	public String actuallyTotalAmountMonth;
	public String commissionAmountMonth;

	public String getRewardAmountMonth() {
		// Null is the only case handled: an empty string yields "¥ " with nothing after it.
		if (rewardAmountMonth == null) {
			return "\u00a5 0.00";
		}
		// The value is not reformatted: "30.5" becomes "¥ 30.5".
		return "\u00a5 " + rewardAmountMonth;
	}

	public String getCommissionAmountMonth() {
		if (commissionAmountMonth == null) {
			return "\u00a5 0.00";
		}
		return "\u00a5 " + commissionAmountMonth;
	}

	public String getActuallyTotalAmountMonth() {
		// Follows the same null-to-"¥ 0.00" rule as the other getters in this class.
		if (actuallyTotalAmountMonth == null) {
			return "\u00a5 0.00";
		}
		return "\u00a5 " + actuallyTotalAmountMonth;
	}

	public String getTotalAmountMonth() {
		// Same rule: "55" comes back as "¥ 55", and null comes back as "¥ 0.00".
		if (totalAmountMonth == null) {
			return "\u00a5 0.00";
		}
		return "\u00a5 " + totalAmountMonth;
	}

 /*  "totalAmountMonth": "00.00",
           "rewardAmountMonth": "00.00",
           "actuallyTotalAmountMonth": "00.00",
           "commissionAmountMonth": "00.00"*/
}
