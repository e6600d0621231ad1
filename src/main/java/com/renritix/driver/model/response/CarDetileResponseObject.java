/*
 * Response envelope that wraps one TBusDetailResponse vehicle detail as data beside the inherited
 * ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.TBusDetailResponse;

/**
 *
 *         车辆详情响应对象
 */
public class CarDetileResponseObject extends ResponseBaseObject {
	private TBusDetailResponse data;

	public void setData(TBusDetailResponse data) {
		this.data = data;
	}

	public TBusDetailResponse getData() {
		return data;
	}

}
