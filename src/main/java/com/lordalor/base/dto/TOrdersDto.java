/*
 * Holds an order's details in a second layout: type, id and type name, trip options, a list of bus
 * requests, station name, a total count and a people count, start and return times and addresses,
 * day count, route text and images. Unlike OrderResponse it has no coordinates or address ids, and
 * its bus list uses TOrderBusDto, whose elements also carry an orderId. Each accessor only reads
 * or writes one field, so no value here is derived from another.
 */
package com.lordalor.base.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TOrdersDto implements Serializable {
	private static final long serialVersionUID = 7220664475695302332L;
	
	private String orderType;
	private Long orderId;
    private String orderTypeName;
    private String travelType;//行程
    private String trains;
    /**
     * Elements are TOrderBusDto, not TOrderBus57Dto as in OrderResponse, so copying between the
     * two classes needs an element-by-element conversion.
     */
    private List<TOrderBusDto> tOrderBusList;
    private String stationName;
    private String res;
    private String busAgeStatus;
    /**
     * Kept separate from peopleNum; nothing here computes one from the other or from the bus list,
     * so whoever fills this object must set each value.
     */
    private Integer totalNum;
    /**
     * Second precision: 09:05:30 is written as "09:05:30", while OrderResponse would write
     * "09:05".
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date startTime;
    private String startAddr;
    private String endAddr;
    private Integer busDays;
    private String routes;
    /**
     * Same second-precision pattern as startTime.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date returnTime;
    private String returnAddr;
    private String returnEnd;
    private Integer peopleNum;
    private List<TravelImgDto> imgList;
    
	public String getOrderTypeName() {
		return orderTypeName;
	}
	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}
	public Integer getBusDays() {
		return busDays;
	}
	public void setBusDays(Integer busDays) {
		this.busDays = busDays;
	}
	
	public String getTrains() {
		return trains;
	}
	public void setTrains(String trains) {
		this.trains = trains;
	}
	public String getTravelType() {
		return travelType;
	}
	public void setTravelType(String travelType) {
		this.travelType = travelType;
	}
	
	public Integer getPeopleNum() {
		return peopleNum;
	}
	public void setPeopleNum(Integer peopleNum) {
		this.peopleNum = peopleNum;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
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
	public Date getReturnTime() {
		return returnTime;
	}
	public void setReturnTime(Date returnTime) {
		this.returnTime = returnTime;
	}
	public String getReturnAddr() {
		return returnAddr;
	}
	public void setReturnAddr(String returnAddr) {
		this.returnAddr = returnAddr;
	}
	
	public String getReturnEnd() {
		return returnEnd;
	}
	public void setReturnEnd(String returnEnd) {
		this.returnEnd = returnEnd;
	}
	
	
	public List<TOrderBusDto> gettOrderBusList() {
		return tOrderBusList;
	}
	public void settOrderBusList(List<TOrderBusDto> tOrderBusList) {
		this.tOrderBusList = tOrderBusList;
	}
	public String getStationName() {
		return stationName;
	}
	public void setStationName(String stationName) {
		this.stationName = stationName;
	}
	public String getBusAgeStatus() {
		return busAgeStatus;
	}
	public void setBusAgeStatus(String busAgeStatus) {
		this.busAgeStatus = busAgeStatus;
	}
    public String getRes() {
		return res;
	}
	public void setRes(String res) {
		this.res = res;
	}
    
    public Integer getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}
	public String getRoutes() {
		return routes;
	}
	public void setRoutes(String routes) {
		this.routes = routes;
	}
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	/**
	 * The getter and setter for imgList are not adjacent; the setter follows setOrderId.
	 */
	public List<TravelImgDto> getImgList() {
		return imgList;
	}
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setImgList(List<TravelImgDto> imgList) {
		this.imgList = imgList;
	}
	
	
	/**
	 * Leaves out orderType, orderId, trains, busDays and imgList, so those values don't show in
	 * log lines built from this string.
	 */
	@Override
	public String toString() {
		return "TOrdersDto [orderTypeName=" + orderTypeName
				+ ", travelType=" + travelType + ", peopleNum=" + peopleNum
				+ ", totalNum=" + totalNum + ", startTime=" + startTime
				+ ", startAddr=" + startAddr + ", endAddr=" + endAddr
				+ ", routes=" + routes + ", returnTime=" + returnTime
				+ ", returnAddr=" + returnAddr + ", returnEnd=" + returnEnd
				+ ", tOrderBusList=" + tOrderBusList + ", stationName="
				+ stationName + ", busAgeStatus=" + busAgeStatus + ", res="
				+ res + "]";
	}
	
	
    
   
    
}
