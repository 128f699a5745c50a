/*
 * Holds one bank card entry in public fields. Only the subbranch name and the reserved mobile have
 * getters, and both return "" for null.
 */
package com.bm.recruit.mvp.model.enties.broker;

import java.io.Serializable;

/**
 * 银行卡列表
 */
public class Bank implements Serializable{
	public String payeeSubbranchName;
	public String reserveMobile;
	public String payeeName;
	public String payeeBankCardNum;
	public String ylUserId;
	public int id;
	public String payeeBankName;
	public String bankCardName;
    public int accountId;

	public String getPayeeSubbranchName() {
		return payeeSubbranchName == null ? "":payeeSubbranchName;
	}

	/**
	 * 替换其中的空格
	 */
	public String getReserveMobile() {
		// replaceAll reads its first argument as a regex. A single space matches only literal
		// spaces, so "12 34 56" becomes "123456" while tabs are kept.
		return reserveMobile != null ? reserveMobile.replaceAll(" ", "") : "";
	}
}
