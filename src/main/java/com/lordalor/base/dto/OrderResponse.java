/*
 * Holds one order's details as a plain serializable bean: its identity and type, start and end
 * points (an id, a text address and longitude/latitude strings), start and return times, trip
 * options, passenger and day counts, and nested lists of requested buses, images and route
 * entries. It has no logic of its own: each accessor reads or writes exactly one field, and
 * fastjson's format annotations decide how the two Date fields appear in JSON.
 * TOrderDetdetailResponse embeds one instance as its tOrders field.
 */
package com.lordalor.base.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderResponse implements Serializable {

	/**
	 * Fixed so that serialized instances still deserialize after the class is recompiled; changing
	 * it makes Java serialization reject data written with the old value.
	 */
	private static final long serialVersionUID = 9079377853376607148L;
	private String orderType;
	private Long orderId;
    private String orderTypeName;
    private String startAddrId;//出发
    private String startAddr;
    private String endAddrId;//目的地
    private String endAddr;
    /**
     * fastjson writes this Date with minute precision, so a start time of 09:05:30 comes out as
     * "09:05" and the seconds are lost on a round trip through JSON.
     */
    @JSONField(format="yyyy-MM-dd HH:mm")
     private Date startTime;
    private String travelType;//行程
    private String trains;
    private String stationName;
    private String res;
    private String busAgeStatus; 
    /**
     * Each element gives a bus count, a type and a seat value; the list may be null when no buses
     * were set, since nothing here initializes it.
     */
    private List<TOrderBus57Dto> busList;
    @JSONField(format="yyyy-MM-dd HH:mm")
    private Date returnTime;
    private String returnAddr;
    private String returnEnd;
    /**
     * Boxed Integer, so an unset count stays null instead of 0; callers that unbox it must check
     * for null first.
     */
    private Integer peopleNum;
    private Integer busDays;
    private String routes;
    private List<TravelImgDto> imgList;
    private List<TRoute57Dto> tRouteList;
    /**
     * Coordinates are kept as Strings, so this class does no numeric parsing or range checking;
     * any conversion to numbers happens in the code that reads them.
     */
    private String startLon;
    private String startLat;
    private String endLon;
    private String endLat;
    
    /**
     * A second set of coordinates, separate from startLon/startLat and endLon/endLat; no code here
     * derives one set from the other, so each must be filled in on its own.
     */
    private String returnStartLon;        //返回  起点    经  度
    private String returnStartLat;        //返回  起点    纬  度
    private String returnEndLon;        //返回  终点    经  度
    private String returnEndLat;        //返回 终点    纬  度
	public String getStartLon() {
		return startLon;
	}
	public void setStartLon(String startLon) {
		this.startLon = startLon;
	}
	public String getStartLat() {
		return startLat;
	}
	public void setStartLat(String startLat) {
		this.startLat = startLat;
	}
	public String getEndLon() {
		return endLon;
	}
	public void setEndLon(String endLon) {
		this.endLon = endLon;
	}
	public String getEndLat() {
		return endLat;
	}
	public void setEndLat(String endLat) {
		this.endLat = endLat;
	}

	public String getReturnStartLon() {
		return returnStartLon;
	}
	public void setReturnStartLon(String returnStartLon) {
		this.returnStartLon = returnStartLon;
	}
	public String getReturnStartLat() {
		return returnStartLat;
	}
	public void setReturnStartLat(String returnStartLat) {
		this.returnStartLat = returnStartLat;
	}
	public String getReturnEndLon() {
		return returnEndLon;
	}
	public void setReturnEndLon(String returnEndLon) {
		this.returnEndLon = returnEndLon;
	}
	public String getReturnEndLat() {
		return returnEndLat;
	}
	public void setReturnEndLat(String returnEndLat) {
		this.returnEndLat = returnEndLat;
	}
	/**
	 * The accessor pair is spelled gettRouteList/settRouteList; bean-based JSON tools derive the
	 * property name from accessor names, so renaming these can change the key under which the
	 * route list appears.
	 */
	public List<TRoute57Dto> gettRouteList() {
		return tRouteList;
	}
	public void settRouteList(List<TRoute57Dto> tRouteList) {
		this.tRouteList = tRouteList;
	}
	public String getRoutes() {
		return routes;
	}
	public void setRoutes(String routes) {
		this.routes = routes;
	}
	public Integer getBusDays() {
		return busDays;
	}
	public void setBusDays(Integer busDays) {
		this.busDays = busDays;
	}
	public Integer getPeopleNum() {
		return peopleNum;
	}
	public void setPeopleNum(Integer peopleNum) {
		this.peopleNum = peopleNum;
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
	public List<TOrderBus57Dto> getBusList() {
		return busList;
	}
	public void setBusList(List<TOrderBus57Dto> busList) {
		this.busList = busList;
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
	public String getTrains() {
		return trains;
	}
	public void setTrains(String trains) {
		this.trains = trains;
	}
	public String getStationName() {
		return stationName;
	}
    
	public void setStationName(String stationName) {
		this.stationName = stationName;
	}
	public String getTravelType() {
		return travelType;
	}
	public void setTravelType(String travelType) {
		this.travelType = travelType;
	}
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public String getOrderTypeName() {
		return orderTypeName;
	}
	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public String getStartAddrId() {
		return startAddrId;
	}
	public void setStartAddrId(String startAddrId) {
		this.startAddrId = startAddrId;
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
	public List<TravelImgDto> getImgList() {
		return imgList;
	}
	public void setImgList(List<TravelImgDto> imgList) {
		this.imgList = imgList;
	}
	
	public String getEndAddrId() {
		return endAddrId;
	}
	public void setEndAddrId(String endAddrId) {
		this.endAddrId = endAddrId;
	}
	/**
	 * Prints only the order type, id, type name, start time, start and end addresses and ids, and
	 * the image list, so coordinates, bus list, return details and counts don't appear in logs
	 * built from this string.
	 */
	@Override
	public String toString() {
		return "OrderResponse [orderType=" + orderType + ", orderId="
				+ orderId + ", orderTypeName=" + orderTypeName
				+ ", startTime=" + startTime + ", startAddrId=" + startAddrId
				+ ", startAddr=" + startAddr + ", endAddr=" + endAddr
				+ ", endAddrId=" + endAddrId + ", imgList=" + imgList + "]";
	}

	
}
