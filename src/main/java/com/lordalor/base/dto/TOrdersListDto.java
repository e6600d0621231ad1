/*
 * Holds one row of an order list as a flat serializable bean: order id and type, start and end
 * addresses and time, agreed, deposit and final amounts with their payment statuses, two
 * completion markers and the driver's id and phone. It has no nested objects, so a list of these
 * serializes without pulling in bus, route or image data. Accessors only get or set single fields.
 */
package com.lordalor.base.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

public class TOrdersListDto implements Serializable {
	private static final long serialVersionUID = 7609003452215896113L;
	private Long orderId;
	private String orderType;
    private String orderTypeName;
    
    private String startAddr;
    private String endAddr;
    /**
     * Second-precision pattern, matching TOrdersDto and the payment times in
     * TOrderDetdetailResponse.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date startTime;
    /**
     * Amounts are Doubles and may be null; they are stored as given and never summed or rounded
     * here.
     */
    private Double agreePrice;
    private Double finalMoney;
    private Double preMoney;          //定金
    private String preStatus;
    private String finalStatus;
    /**
     * Stored as a String; this class does not interpret or validate the value.
     */
    private String routeNum;          //路线是否完成
    private String orderDetailNum;    //分配订单是否完成
    /**
     * Held as a String, while orderId is a Long, so the two ids can't be compared directly without
     * a conversion.
     */
    private String driverId;
    private String driverPhone;

	public String getDriverPhone() {
		return driverPhone;
	}
	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}

	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public String getOrderTypeName() {
		return orderTypeName;
	}
	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}
	public String getStartAddr() {
		return startAddr;
	}
	public void setStartAddr(String startAddr) {
		this.startAddr = startAddr;
	}
	public String getEndAddr() {
		return endAddr;
	}
	public void setEndAddr(String endAddr) {
		this.endAddr = endAddr;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public String getOrderDetailNum() {
		return orderDetailNum;
	}
	public void setOrderDetailNum(String orderDetailNum) {
		this.orderDetailNum = orderDetailNum;
	}
	public String getRouteNum() {
		return routeNum;
	}
	public void setRouteNum(String routeNum) {
		this.routeNum = routeNum;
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
	public String getDriverId() {
		return driverId;
	}
	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}
	public Double getAgreePrice() {
		return agreePrice;
	}
	public void setAgreePrice(Double agreePrice) {
		this.agreePrice = agreePrice;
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
	
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	
	/**
	 * Omits orderType and driverPhone; all other fields are printed.
	 */
	@Override
	public String toString() {
		return "DoumeeTOrdersListDto [orderId=" + orderId + ", orderTypeName="
				+ orderTypeName + ", startAddr=" + startAddr + ", endAddr="
				+ endAddr + ", startTime=" + startTime + ", orderDetailNum="
				+ orderDetailNum + ", routeNum=" + routeNum + ", preMoney="
				+ preMoney + ", preStatus=" + preStatus + ", driverId="
				+ driverId + ", agreePrice=" + agreePrice + ", finalMoney="
				+ finalMoney + ", finalStatus=" + finalStatus + "]";
	}
    
    
}
