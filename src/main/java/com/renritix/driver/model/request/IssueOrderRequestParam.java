/*
 * Serializable holder for a large set of values: an order type and its name, times, a start, end
 * and return leg each with address IDs, address text and coordinates, count, station and status
 * strings, and three nested lists of bus, route and image entries. Every scalar is a String, so
 * numbers, times and coordinates pass through in whatever text form the caller sets, and nothing
 * here parses or validates them. The accessors only assign and return fields, so anything never
 * set stays null. The lists are stored as given, so later changes to a passed list show through
 * the getters.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;
import java.util.List;

public class IssueOrderRequestParam implements Serializable {

    /**
     * Set independently of orderTypeName, so nothing keeps the code and its display name in step.
     */
    private String orderType;
    private String orderTypeName;
    private String travelDaysId;
    /**
     * Time kept as text; its format is whatever the caller supplies, and returnTime follows the
     * same rule.
     */
    private String startTime;
    /**
     * Each point pairs an ID field with a free-text field; startAddrId and startAddr are set by
     * separate calls, so one can be filled while the other stays null.
     */
    private String startAddrId;
    private String startAddr;
    private String endAddrId;
    private String endAddr;
    /**
     * Return-leg fields mirror the outbound ones: returnAddrId and returnAddr for where that leg
     * starts, returnEndId and returnEnd for where it ends.
     */
    private String returnTime;
    private String returnAddrId;
    private String returnAddr;
    private String returnEndId;
    private String returnEnd;
    /**
     * Counts such as busDays and peopleNum are strings, so a value of 3 arrives as the text "3"
     * and must be parsed by whoever reads it.
     */
    private String busDays;
    private String peopleNum;
    /**
     * Each point's position is split into separate Lon and Lat strings; both must be set, since
     * setting only startLon leaves startLat null.
     */
    private String startLon;
    private String startLat;
    private String endLon;
    private String endLat;
    /**
     * Return-leg coordinates use the same Lon and Lat string pairs as the outbound points.
     */
    private String returnStartLon;
    private String returnStartLat;
    private String returnEndLon;
    private String returnEndLat;
    private String trains;
    private String stationId;
    private String busAgeStatus;
    private String res;

    /**
     * Entries are OrderBusListRequestParam objects, each with a bus type ID, a seat ID and a
     * busNum string.
     */
    private List<OrderBusListRequestParam> tOrderBusList;
    /**
     * Entries are RouteListRequestParam objects, each a place name, its coordinate strings and a
     * boolean state.
     */
    private List<RouteListRequestParam> tRouteList;
    /**
     * Entries are TourImgListRequestParam objects; the list reads null if setImgList is never
     * called.
     */
    private List<TourImgListRequestParam> imgList;


    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public void setTravelDaysId(String travelDaysId) {
        this.travelDaysId = travelDaysId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartAddrId(String startAddrId) {
        this.startAddrId = startAddrId;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public void setEndAddrId(String endAddrId) {
        this.endAddrId = endAddrId;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setReturnAddrId(String returnAddrId) {
        this.returnAddrId = returnAddrId;
    }

    public void setReturnAddr(String returnAddr) {
        this.returnAddr = returnAddr;
    }

    public void setReturnEndId(String returnEndId) {
        this.returnEndId = returnEndId;
    }

    public void setReturnEnd(String returnEnd) {
        this.returnEnd = returnEnd;
    }

    public void setBusDays(String busDays) {
        this.busDays = busDays;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public void setReturnStartLon(String returnStartLon) {
        this.returnStartLon = returnStartLon;
    }

    public void setReturnStartLat(String returnStartLat) {
        this.returnStartLat = returnStartLat;
    }

    public void setReturnEndLon(String returnEndLon) {
        this.returnEndLon = returnEndLon;
    }

    public void setReturnEndLat(String returnEndLat) {
        this.returnEndLat = returnEndLat;
    }

    public void setTrains(String trains) {
        this.trains = trains;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setBusAgeStatus(String busAgeStatus) {
        this.busAgeStatus = busAgeStatus;
    }

    public void setRes(String res) {
        this.res = res;
    }

    /**
     * The accessors keep the field's leading t, giving settOrderBusList and gettOrderBusList; the
     * list reference is stored as passed, not copied.
     */
    public void settOrderBusList(List<OrderBusListRequestParam> tOrderBusList) {
        this.tOrderBusList = tOrderBusList;
    }

    public void settRouteList(List<RouteListRequestParam> tRouteList) {
        this.tRouteList = tRouteList;
    }

    public void setImgList(List<TourImgListRequestParam> imgList) {
        this.imgList = imgList;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public String getTravelDaysId() {
        return travelDaysId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartAddrId() {
        return startAddrId;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getEndAddrId() {
        return endAddrId;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getReturnAddrId() {
        return returnAddrId;
    }

    public String getReturnAddr() {
        return returnAddr;
    }

    public String getReturnEndId() {
        return returnEndId;
    }

    public String getReturnEnd() {
        return returnEnd;
    }

    public String getBusDays() {
        return busDays;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public String getStartLon() {
        return startLon;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getEndLon() {
        return endLon;
    }

    public String getEndLat() {
        return endLat;
    }

    public String getReturnStartLon() {
        return returnStartLon;
    }

    public String getReturnStartLat() {
        return returnStartLat;
    }

    public String getReturnEndLon() {
        return returnEndLon;
    }

    public String getReturnEndLat() {
        return returnEndLat;
    }

    public String getTrains() {
        return trains;
    }

    public String getStationId() {
        return stationId;
    }

    public String getBusAgeStatus() {
        return busAgeStatus;
    }

    public String getRes() {
        return res;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object's state.
     */
    public List<OrderBusListRequestParam> gettOrderBusList() {
        return tOrderBusList;
    }

    public List<RouteListRequestParam> gettRouteList() {
        return tRouteList;
    }

    public List<TourImgListRequestParam> getImgList() {
        return imgList;
    }
}
