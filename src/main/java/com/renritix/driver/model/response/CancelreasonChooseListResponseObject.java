/*
 * Serializable response for cancel-reason choices. It carries a total count, a first query time,
 * and the page of CancelreasonChooseListResponseParam records in recordList, with no data field.
 */
package com.renritix.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class CancelreasonChooseListResponseObject extends ResponseBaseObject implements Serializable{
	
	private static final long serialVersionUID = -447673585014471079L;
	
	/**
	 * This is a primitive int, so it reads 0 until set and cannot represent an absent total.
	 */
	private int totalCount;
	
	private String firstQueryTime;
	
	private List<CancelreasonChooseListResponseParam> recordList;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}

	public List<CancelreasonChooseListResponseParam> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<CancelreasonChooseListResponseParam> recordList) {
		this.recordList = recordList;
	}

	
}
