/*
 * Response envelope for vehicle type and seat options, returning a list of SysBusTypeSeatResponse
 * entries as data beside the inherited ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.SysBusTypeSeatResponse;

import java.util.List;

/**
 *         车型座位列表
 */
public class CarTypeListResponseObject extends ResponseBaseObject {
	private List<SysBusTypeSeatResponse> data;

	public void setData(List<SysBusTypeSeatResponse> data) {
		this.data = data;
	}

	public List<SysBusTypeSeatResponse> getData() {
		return data;
	}

}
