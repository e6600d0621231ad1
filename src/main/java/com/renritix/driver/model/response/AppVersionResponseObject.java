/*
 * Response envelope for the version-update check, wrapping one AppVersionResponseParam as data
 * beside the inherited ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

import java.io.Serializable;

/**
 * 
 *         功能描述：
 *         版本更新
 */
public class AppVersionResponseObject  extends ResponseBaseObject implements Serializable{
	private AppVersionResponseParam data;
	public void setData(AppVersionResponseParam data) {
		this.data = data;
	}
	public AppVersionResponseParam getData() {
		return data;
	}
}
