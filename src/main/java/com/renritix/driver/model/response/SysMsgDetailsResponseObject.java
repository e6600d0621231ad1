/*
 * Response envelope for a system notice page. pageData holds SysNoticListResponse entries, and
 * count holds the total as a String.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.SysNoticListResponse;

import java.util.List;

/**
 *         获取系统公告列表
 */
public class SysMsgDetailsResponseObject extends ResponseBaseObject {
	// 系统公告列表
	private List<SysNoticListResponse> pageData;
	// 数量
	private String count;

	public void setPageData(List<SysNoticListResponse> pageData) {
		this.pageData = pageData;
	}

	/**
	 * Stored independently of pageData; nothing here checks that the two agree.
	 */
	public void setCount(String count) {
		this.count = count;
	}

	public List<SysNoticListResponse> getPageData() {
		return pageData;
	}

	public String getCount() {
		return count;
	}
}
