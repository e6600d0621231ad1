package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * Same count, type and seats as TOrderBus57Dto, plus the orderId that ties the row to its order.
 */
public class TOrderBusDto implements Serializable {
	/**
	 * Keep this value fixed, or instances serialized earlier can no longer be deserialized.
	 */
	private static final long serialVersionUID = -3483545352893614402L;
	
	private Long orderId;
	private Integer busNum;
	private String busType;
	private Integer busSeat;
	/**
	 * @return the orderId
	 */
	public Long getOrderId() {
		return orderId;
	}
	/**
	 * @param orderId the orderId to set
	 */
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	/**
	 * @return the busType
	 */
	public String getBusType() {
		return busType;
	}
	/**
	 * @param busType the busType to set
	 */
	public void setBusType(String busType) {
		this.busType = busType;
	}
	/**
	 * @return the busSeat
	 */
	public Integer getBusSeat() {
		return busSeat;
	}
	/**
	 * @param busSeat the busSeat to set
	 */
	public void setBusSeat(Integer busSeat) {
		this.busSeat = busSeat;
	}
	/**
	 * @return the busNum
	 */
	public Integer getBusNum() {
		return busNum;
	}
	/**
	 * @param busNum the busNum to set
	 */
	public void setBusNum(Integer busNum) {
		this.busNum = busNum;
	}
	@Override
	public String toString() {
		return "TOrderBusDto [orderId=" + orderId + ", busNum=" + busNum
				+ ", busType=" + busType + ", busSeat=" + busSeat + "]";
	}
	
}
