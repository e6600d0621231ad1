/*
 * Response envelope holding SysnoticeResponse entries in pageData beside the inherited
 * ResponseBaseObject fields, with no count field.
 */
package com.renritix.driver.model.response;

import java.util.List;

/**
 *         系统消息
 */
public class SysnoticeResponseObject extends ResponseBaseObject {
	// 数据列表
	private List<SysnoticeResponse> pageData;

	public void setPageData(List<SysnoticeResponse> pageData) {
		this.pageData = pageData;
	}

	public List<SysnoticeResponse> getPageData() {
		return pageData;
	}

}
