/*
 * Serializable bean describing one group of requested buses by count, type and seat value;
 * OrderResponse holds a list of these, and toString prints all three fields.
 */
package com.lordalor.base.dto;

import java.io.Serializable;

public class TOrderBus57Dto implements Serializable {

	private static final long serialVersionUID = -6817044477798814063L;

	/**
	 * Boxed, so an unset count is null, not zero.
	 */
	private Integer busNum;
	
	private String busType;
	
	private Integer busSeat;

	public Integer getBusNum() {
		return busNum;
	}

	public void setBusNum(Integer busNum) {
		this.busNum = busNum;
	}

	public String getBusType() {
		return busType;
	}

	public void setBusType(String busType) {
		this.busType = busType;
	}

	public Integer getBusSeat() {
		return busSeat;
	}

	public void setBusSeat(Integer busSeat) {
		this.busSeat = busSeat;
	}

	@Override
	public String toString() {
		return "TOrderBus57Dto [busNum=" + busNum + ", busType=" + busType
				+ ", busSeat=" + busSeat + "]";
	}
	
	
	
}
