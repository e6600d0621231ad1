/*
 * Response envelope for a departure list. pageData holds TBusManageBusResponse rows, and count
 * holds a String record total.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.TBusManageBusResponse;

import java.util.List;

/**
 *         发车列表响应对象
 */
public class TBusManageBusResponseResponseObject extends ResponseBaseObject {
	// 发车列表
	private List<TBusManageBusResponse> pageData;
	// 记录条数
	private String count;

	public void setPageData(List<TBusManageBusResponse> pageData) {
		this.pageData = pageData;
	}

	/**
	 * Set independently; nothing derives count from pageData or checks the two against each other.
	 */
	public void setCount(String count) {
		this.count = count;
	}

	public List<TBusManageBusResponse> getPageData() {
		return pageData;
	}

	public String getCount() {
		return count;
	}

}
