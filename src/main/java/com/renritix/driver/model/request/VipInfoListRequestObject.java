/*
 * Envelope that holds the field-less VipInfoListParamObject on RequestBaseObject. The param is
 * null until setParam runs.
 */
package com.renritix.driver.model.request;

public class VipInfoListRequestObject extends RequestBaseObject {
	private VipInfoListParamObject param;

	public void setParam(VipInfoListParamObject param) {
		this.param = param;
	}

	public VipInfoListParamObject getParam() {
		return param;
	}


}
