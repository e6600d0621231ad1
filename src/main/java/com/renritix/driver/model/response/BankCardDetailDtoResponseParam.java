/*
 * Serializable bean holding one bank card's details as Strings, including its identifiers, holder,
 * bank and branch. The setters store values unchanged and the getters return them as stored.
 */
package com.renritix.driver.model.response;

import java.io.Serializable;

/**
 *         银行卡信息对象
 */
public class BankCardDetailDtoResponseParam implements Serializable {
	//m_BankCard表id
	private String id;
	//银行卡号
	private String cardCode;
	//持卡人
	private String cardHolder;
	//银行id
	private String bankId;
	//银行
	private String bank;
	//支行
	private String subBranch;
	//银行地址
	private String bankAddr;
	/**
	 * Carried as a plain String with no range check, so any value the producer sets passes through
	 * as is.
	 */
	private String userType;
	/**
	 * None of the setters trim, validate or reject null, so an absent field simply stays null.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}
	public void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public void setBank(String bank) {
		this.bank = bank;
	}
	public void setSubBranch(String subBranch) {
		this.subBranch = subBranch;
	}
	public void setBankAddr(String bankAddr) {
		this.bankAddr = bankAddr;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public String getId() {
		return id;
	}
	public String getCardCode() {
		return cardCode;
	}
	public String getCardHolder() {
		return cardHolder;
	}
	public String getBankId() {
		return bankId;
	}
	public String getBank() {
		return bank;
	}
	public String getSubBranch() {
		return subBranch;
	}
	public String getBankAddr() {
		return bankAddr;
	}
	public String getUserType() {
		return userType;
	}
	
}
