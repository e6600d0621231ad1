/*
 * Order detail response holding one TOrdersDto, plus TorderDetListDto lines in pageData.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.TOrdersDto;
import com.lordalor.base.dto.TorderDetListDto;

import java.util.List;

/**
 *         订单详情
 */
public class OrderDetailResponseObject extends ResponseBaseObject {
	// 订单详情
	private TOrdersDto data;
	// 订单列表
	private List<TorderDetListDto> pageData;

	/**
	 * The field is named data, but its accessors are setParam and getParam, so JavaBeans-based
	 * mapping sees a property called param.
	 */
	public void setParam(TOrdersDto param) {
		this.data = param;
	}

	public void setPageData(List<TorderDetListDto> pageData) {
		this.pageData = pageData;
	}

	public TOrdersDto getParam() {
		return data;
	}

	public List<TorderDetListDto> getPageData() {
		return pageData;
	}

}
