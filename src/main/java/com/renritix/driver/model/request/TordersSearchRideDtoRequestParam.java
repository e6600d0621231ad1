/*
 * Serializable bag of ride-search filters: start and end area ids, startTime, peopleNum, the
 * startLon/startLat and endLon/endLat pairs, and start and end address text. Every value,
 * coordinates and counts included, is a string stored exactly as given. Any parsing or range check
 * happens wherever the values are read.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * 描述：获取司机抢单列表请求参数
 */
public class TordersSearchRideDtoRequestParam implements Serializable {

    /**
     * Start and end are given twice, as ids here and as coordinate pairs with address text below.
     * Nothing in this class keeps the two forms consistent.
     */
    private String startAddrId;
    private String endAddrId;
    /**
     * Held as text, and no time format is enforced here.
     */
    private String  startTime;

    private String startLon;
    private String startLat;
    private String endLon;
    private String endLat;
    private String startAddr;
    private String endAddr;

    /**
     * Held as text, so an empty or non-numeric count is not rejected here.
     */
    private String  peopleNum;


    public void setStartAddrId(String startAddrId) {
        this.startAddrId = startAddrId;
    }

    public void setEndAddrId(String endAddrId) {
        this.endAddrId = endAddrId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public String getStartAddrId() {
        return startAddrId;
    }

    public String getEndAddrId() {
        return endAddrId;
    }

    public String getStartTime() {
        return startTime;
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

    public String getStartAddr() {
        return startAddr;
    }

    public String getEndAddr() {
        return endAddr;
    }
}
