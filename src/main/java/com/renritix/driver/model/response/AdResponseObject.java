/*
 * Response envelope that adds a list of AdSelectList entries as data to the fields inherited from
 * ResponseBaseObject.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.AdSelectList;

import java.util.List;

public class AdResponseObject extends ResponseBaseObject{
	private List<AdSelectList> data;
	public void setData(List<AdSelectList> data) {
		this.data = data;
	}
	public List<AdSelectList> getData() {
		return data;
	}
}
