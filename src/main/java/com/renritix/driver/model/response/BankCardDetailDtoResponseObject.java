/*
 * Response envelope that wraps a single BankCardDetailDtoResponseParam as data and adds nothing
 * beyond the inherited ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

/**
 *         银行卡信息对象
 */
public class BankCardDetailDtoResponseObject extends ResponseBaseObject {
	private BankCardDetailDtoResponseParam data;

	public void setData(BankCardDetailDtoResponseParam data) {
		this.data = data;
	}

	public BankCardDetailDtoResponseParam getData() {
		return data;
	}
}
