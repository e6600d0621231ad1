package com.lordalor.base.dto;

import java.io.Serializable;

public class TOrderDetailsCancel72Dto implements Serializable {
	/**
	 * 退款
	 */
	private static final long serialVersionUID = 6311467663053992779L;
	private Long orderDetId;			//分配订单单号
	/**
	 * The refund amount is a binary Double, so round it before showing or comparing it.
	 */
	private Double preReturn;			//预退款金额
	
	/**
	 * @return the orderDetId
	 */
	public Long getOrderDetId() {
		return orderDetId;
	}
	/**
	 * @param orderDetId the orderDetId to set
	 */
	public void setOrderDetId(Long orderDetId) {
		this.orderDetId = orderDetId;
	}
	/**
	 * @return the preReturn
	 */
	public Double getPreReturn() {
		return preReturn;
	}
	/**
	 * @param preReturn the preReturn to set
	 */
	public void setPreReturn(Double preReturn) {
		this.preReturn = preReturn;
	}
	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	@Override
	public String toString() {
		return "TOrderDetailsCancel72Dto [orderDetId=" + orderDetId
				+ ", preReturn=" + preReturn + "]";
	}
	
}
