/*
 * Response envelope that returns app configuration as a list of SysInforValueResponse key-value
 * entries. It is marked Serializable and keeps the inherited ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.SysInforValueResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 
 *         功能描述：app配置信息响应对象
 */
public class AppConfigureResponseObject extends ResponseBaseObject implements
		Serializable {
	/** 配置属性：key-value List */

	private List<SysInforValueResponse> data;

	public void setData(List<SysInforValueResponse> data) {
		this.data = data;
	}

	public List<SysInforValueResponse> getData() {
		return data;
	}
}
