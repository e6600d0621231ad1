/*
 * Plain serializable holder for version-update details; every flag is kept as a String, and the
 * setters do no validation.
 */
package com.renritix.driver.model.response;

import java.io.Serializable;

/**
 * 
 *         功能描述：版本更新相应参数
 */

public class AppVersionResponseParam implements Serializable{
	
	//是否需要更新(1:更新 ；0:不更新）
	private String isNeedUpdate;
	//更新地址
	private String updateUrl;
	//版本信息
	private String info;
	//版本类型(0:可更新；1:强制更新）
	private String type;
	public void setIsNeedUpdate(String isNeedUpdate) {
		this.isNeedUpdate = isNeedUpdate;
	}
	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Under JavaBeans naming this getter exposes the property as isNeedUpdate, and because its
	 * values are Strings, callers compare them with equals, not numerically.
	 */
	public String getIsNeedUpdate() {
		return isNeedUpdate;
	}
	public String getUpdateUrl() {
		return updateUrl;
	}
	public String getInfo() {
		return info;
	}
	public String getType() {
		return type;
	}

}
