/*
 * Response envelope that wraps a single TOrderDetdetailResponse as data and adds nothing else to
 * the inherited ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.TOrderDetdetailResponse;

/**
 *         车主订单详情
 */
public class SJOrderDetailResponseObject extends ResponseBaseObject {
	// 订单详情
	private TOrderDetdetailResponse data;

    public void setData(TOrderDetdetailResponse data) {
        this.data = data;
    }

    public TOrderDetdetailResponse getData() {
        return data;
    }
}
