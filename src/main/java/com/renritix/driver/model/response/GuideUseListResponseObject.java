/*
 * Response envelope for guide entries. Data holds GuideUseListResponseParam items, and count holds
 * a String total that is set separately and never checked against data.
 */
package com.renritix.driver.model.response;

import java.util.List;

public class GuideUseListResponseObject extends ResponseBaseObject {
	private List<GuideUseListResponseParam> data;
	private String count;
	public void setData(List<GuideUseListResponseParam> data) {
		this.data = data;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public List<GuideUseListResponseParam> getData() {
		return data;
	}
	public String getCount() {
		return count;
	}	
}
