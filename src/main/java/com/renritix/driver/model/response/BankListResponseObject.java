/*
 * Response envelope for a bank card list, pairing BankCardListDto entries in data with a String
 * count.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.BankCardListDto;

import java.util.List;

/**
 *         银行卡列表
 */
public class BankListResponseObject extends ResponseBaseObject {
	// 银行卡列表
	private List<BankCardListDto> data;
	// 条目数
	private String count;

	public void setData(List<BankCardListDto> data) {
		this.data = data;
	}

	/**
	 * The count is stored independently of data; nothing here checks it against data.size().
	 */
	public void setCount(String count) {
		this.count = count;
	}

	public List<BankCardListDto> getData() {
		return data;
	}

	public String getCount() {
		return count;
	}

}
