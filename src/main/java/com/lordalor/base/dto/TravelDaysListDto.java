/*
 * Carries one travel-days record as three nullable fields with plain getters and setters; it is
 * Serializable so it can be passed through Java serialization, and has no logic beyond a readable
 * toString.
 */
package com.lordalor.base.dto;

import java.io.Serializable;

public class TravelDaysListDto implements Serializable{
	/**
	 * Fixed stream identifier; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -1010440213239772374L;
	private String travelDaysId;
	private String travelType;
	private Integer travelDays;
	public String getTravelDaysId() {
		return travelDaysId;
	}
	public void setTravelDaysId(String travelDaysId) {
		this.travelDaysId = travelDaysId;
	}
	public String getTravelType() {
		return travelType;
	}
	public void setTravelType(String travelType) {
		this.travelType = travelType;
	}
	public Integer getTravelDays() {
		return travelDays;
	}
	public void setTravelDays(Integer travelDays) {
		this.travelDays = travelDays;
	}
	@Override
	public String toString() {
		return "BaseTravelDaysListDto [travelDaysId=" + travelDaysId + ", travelType=" + travelType + ", travelDays="
				+ travelDays + "]";
	}
	
}
