/*
 * Response envelope for an account transaction page. pageData holds UserUuserMoneyResponse rows,
 * and count holds the record total as a String.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.UserUuserMoneyResponse;

import java.util.List;

public class MyMessageResponseObject extends ResponseBaseObject {
	/**  记录条数 */
	private String count;
	// 账户流水列表
	private List<UserUuserMoneyResponse> pageData;

	public void setPageData(List<UserUuserMoneyResponse> pageData) {
		this.pageData = pageData;
	}

	/**
	 * Set independently of pageData; nothing here derives the count or checks it.
	 */
	public void setCount(String count) {
		this.count = count;
	}

	public List<UserUuserMoneyResponse> getPageData() {
		return pageData;
	}

	public String getCount() {
		return count;
	}
}
