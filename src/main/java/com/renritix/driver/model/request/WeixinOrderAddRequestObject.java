/*
 * Request envelope for adding an order, carrying one WeixinOrderAddRequestParam on
 * RequestBaseObject.
 */
package com.renritix.driver.model.request;

public class WeixinOrderAddRequestObject extends RequestBaseObject {

	private WeixinOrderAddRequestParam param;

	public void setParam(WeixinOrderAddRequestParam param) {
		this.param = param;
	}

	public WeixinOrderAddRequestParam getParam() {
		return param;
	}
}
