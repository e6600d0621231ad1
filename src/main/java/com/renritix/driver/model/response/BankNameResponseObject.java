/*
 * Response envelope for the bank name listing, holding BankNameResponseParam entries in data
 * beside the inherited ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

import java.util.List;

/**
 *         银行名称列表展示
 */
public class BankNameResponseObject extends ResponseBaseObject {
	private List<BankNameResponseParam> data;

	public void setData(List<BankNameResponseParam> data) {
		this.data = data;
	}

	public List<BankNameResponseParam> getData() {
		return data;
	}

}
