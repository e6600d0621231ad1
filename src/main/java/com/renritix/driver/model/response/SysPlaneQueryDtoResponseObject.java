/*
 * Response holding a list of SysPlaneQueryDto entries. The field is sysTravelDaysList but its
 * accessors are named pageData, so bean mapping sees pageData.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.SysPlaneQueryDto;

import java.util.List;

public class SysPlaneQueryDtoResponseObject extends ResponseBaseObject {
	// 建议行程列表
	private List<SysPlaneQueryDto> sysTravelDaysList;

	public void setPageData(List<SysPlaneQueryDto> pageData) {
		this.sysTravelDaysList = pageData;
	}

	public List<SysPlaneQueryDto> getPageData() {
		return sysTravelDaysList;
	}
}
