/*
 * Carries one assigned-order record for a response: its id, status, agreed price, bus id, deposit
 * and final-payment amounts, statuses and times, an update flag and the bus day count, together
 * with the full order as a nested OrderResponse. Every accessor reads or writes one field, with no
 * checks; fastjson annotations control how the two payment Dates are written.
 */
package com.lordalor.base.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

public class TOrderDetdetailResponse implements Serializable {
	private static final long serialVersionUID = 4389998359713227703L;
	private Long id;                //分配单号
	private String status;
	/**
	 * Money is held as Double, so amounts are binary floating point and null when unset; any
	 * arithmetic on them is left to callers.
	 */
	private Double agreePrice;      //协议价格
	private String busId;
	
	private String preStatus;        //订金支付状态
	private Double preMoney;         //定金金额
	private Double finalMoney;       //尾款混合支付金额
	private String finalStatus;      //尾款支付状态
	private String isUpdate;          //协议价格是否更新
	/**
	 * Second-precision pattern, unlike OrderResponse's minute-precision times, so the JSON for the
	 * two nested objects uses different date shapes.
	 */
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date preTime;
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date finalTime;

	/**
	 * Serializing this object also serializes the nested OrderResponse with its own field
	 * annotations.
	 */
	private OrderResponse tOrders;
	private Integer busDays;         //用车天数
	
		
	public OrderResponse gettOrders() {
		return tOrders;
	}
	public void settOrders(OrderResponse tOrders) {
		this.tOrders = tOrders;
	}
	
	public Double getAgreePrice() {
		return agreePrice;
	}
	public void setAgreePrice(Double agreePrice) {
		this.agreePrice = agreePrice;
	}
	
	public Integer getBusDays() {
		return busDays;
	}
	public void setBusDays(Integer busDays) {
		this.busDays = busDays;
	}
	public Double getFinalMoney() {
		return finalMoney;
	}
	public void setFinalMoney(Double finalMoney) {
		this.finalMoney = finalMoney;
	}
	public String getFinalStatus() {
		return finalStatus;
	}
	public void setFinalStatus(String finalStatus) {
		this.finalStatus = finalStatus;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Double getPreMoney() {
		return preMoney;
	}
	public void setPreMoney(Double preMoney) {
		this.preMoney = preMoney;
	}
	public String getPreStatus() {
		return preStatus;
	}
	public void setPreStatus(String preStatus) {
		this.preStatus = preStatus;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getBusId() {
		return busId;
	}
	public void setBusId(String busId) {
		this.busId = busId;
	}
	public String getIsUpdate() {
		return isUpdate;
	}
	public void setIsUpdate(String isUpdate) {
		this.isUpdate = isUpdate;
	}
	

	public Date getPreTime() {
		return preTime;
	}
	public void setPreTime(Date preTime) {
		this.preTime = preTime;
	}
	
	public Date getFinalTime() {
		return finalTime;
	}
	public void setFinalTime(Date finalTime) {
		this.finalTime = finalTime;
	}
	/**
	 * Includes tOrders by calling its toString, which itself prints only part of the order's
	 * fields.
	 */
	@Override
	public String toString() {
		return "TOrderDetdetailResponse [preTime=" + preTime
				+ ", finalTime=" + finalTime + ", agreePrice=" + agreePrice
				+ ", busDays=" + busDays + ", finalMoney=" + finalMoney
				+ ", finalStatus=" + finalStatus + ", id=" + id
				+ ", preMoney=" + preMoney + ", preStatus=" + preStatus
				+ ", status=" + status + ", tOrders=" + tOrders + ", busId="+ busId+ ", isUpdate="
				+ isUpdate + "]";
	}
	
}
