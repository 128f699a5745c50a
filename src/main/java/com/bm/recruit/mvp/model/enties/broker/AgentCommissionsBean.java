/*
 * Holds one commission record: the recommended person, the company, an application id, four money
 * amounts, a unit and an update time. The four amounts are stored as doubles, but their getters
 * return Strings produced by MathDataUtils.mathToInt. Their setters still take doubles. So for
 * confirmMoney, money, totalMoney and unitValue the getter and setter types differ, and the stored
 * double cannot be read back as a number through this class.
 */
package com.bm.recruit.mvp.model.enties.broker;

import com.bm.recruit.util.MathDataUtils;

/**
 * 佣金
 */
public class AgentCommissionsBean {

	/**
	 * beRecName : 1
	 * companyName : 1
	 * confirmMoney : 0
	 * jobApplyId : 1
	 * money : 8.2
	 * totalMoney : 10
	 * unit : 年薪
	 * unitValue : 5
	 * updateTime : 1456151760000
	 */

	private String beRecName;
	private String companyName;
	private double confirmMoney;
	/**
	 * Kept as an int, so its getter returns the number unchanged, unlike the amount fields.
	 */
	private int jobApplyId;
	private double money;
	private double totalMoney;
	private String unit;
	private double unitValue;
	private long updateTime;

	public String getBeRecName() {
		return beRecName;
	}

	public void setBeRecName(String beRecName) {
		this.beRecName = beRecName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Returns the text from MathDataUtils.mathToInt, not the double that setConfirmMoney stores.
	 */
	public String getConfirmMoney() {
		return MathDataUtils.mathToInt(confirmMoney);
	}

	public void setConfirmMoney(double confirmMoney) {
		this.confirmMoney = confirmMoney;
	}

	public int getJobApplyId() {
		return jobApplyId;
	}

	public void setJobApplyId(int jobApplyId) {
		this.jobApplyId = jobApplyId;
	}

	/**
	 * Like getConfirmMoney, this passes the stored double through MathDataUtils.mathToInt and
	 * returns the String.
	 */
	public String getMoney() {
		return MathDataUtils.mathToInt(money);
	}

	public void setMoney(double money) {
		this.money = money;
	}

	/**
	 * Same conversion through MathDataUtils.mathToInt as the other amount getters.
	 */
	public String getTotalMoney() {
		return MathDataUtils.mathToInt(totalMoney);
	}

	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * unitValue goes through the same conversion, although it sits beside the unit text, not among
	 * the money fields.
	 */
	public String getUnitValue() {
		return MathDataUtils.mathToInt(unitValue);
	}

	public void setUnitValue(double unitValue) {
		this.unitValue = unitValue;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
}
