/*
 * Request envelope that holds one seatsNumListRequestParamObject on RequestBaseObject. The param
 * is null until setParam runs.
 */
package com.renritix.driver.model.request;

public class seatsNumListRequestObject extends RequestBaseObject {
	private	seatsNumListRequestParamObject param;

	public void setParam(seatsNumListRequestParamObject param) {
		this.param = param;
	}

	public seatsNumListRequestParamObject getParam() {
		return param;
	}

}
