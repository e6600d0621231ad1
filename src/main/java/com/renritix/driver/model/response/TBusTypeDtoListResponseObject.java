/*
 * Response envelope that returns vehicle types as TBusTypeDtoResponseParam entries in data, beside
 * the inherited ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

import java.util.List;

/**
 * 
 *         功能描述：汽车类型列表
 */
public class TBusTypeDtoListResponseObject  extends ResponseBaseObject {
	private List<TBusTypeDtoResponseParam> data;

	public void setData(List<TBusTypeDtoResponseParam> data) {
		this.data = data;
	}

	public List<TBusTypeDtoResponseParam> getData() {
		return data;
	}

}
