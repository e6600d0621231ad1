/*
 * Login response envelope that carries the user's UserQueDetailDto as data beside the inherited
 * ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.UserQueDetailDto;

/**
 *         登录响应对象
 */
public class LoginResponseObject extends ResponseBaseObject {
	private UserQueDetailDto data;

	public void setData(UserQueDetailDto data) {
		this.data = data;
	}

	public UserQueDetailDto getData() {
		return data;
	}
}
