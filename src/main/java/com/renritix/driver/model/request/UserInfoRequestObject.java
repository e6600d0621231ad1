/*
 * Request envelope that pairs RequestBaseObject with one UserInfoParamObject.
 */
package com.renritix.driver.model.request;

public class UserInfoRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 3182615718592699007L;

	private UserInfoParamObject param;

	public UserInfoParamObject getParam() {
		return param;
	}

	public void setParam(UserInfoParamObject param) {
		this.param = param;
	}

	@Override
	public String toString() {
		// The label reads MemberInfoParamObject rather than this class's name. A null param prints
		// as null.
		return "MemberInfoParamObject [Param=" + param + "]";
	}

}
