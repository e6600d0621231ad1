/*
 * Serializable description of a car for update: id, busTypeId, seatId, busAge, busNum, driverName,
 * areaId, defaultAddr and a list of busImgListRequestParam images. Every scalar is a string kept
 * exactly as given, and the numeric-looking ones are not parsed.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;
import java.util.List;

public class updateCarParamObject implements Serializable{

    private     String id;
    private     String busTypeId;
    private     String seatId;
    private      String busAge;
    private      String busNum;
    private      String driverName;
    private     String areaId;
    private  String defaultAddr;


    /**
     * Held by reference: setBusImgList stores the caller's list and getBusImgList returns that
     * same list, so changes made through either one are shared. It is null until set. For default
     * serialization to succeed, the list object itself must also be Serializable.
     */
    private List<busImgListRequestParam> busImgList;//照片集合


    public void setId(String id) {
        this.id = id;
    }

    public void setBusTypeId(String busTypeId) {
        this.busTypeId = busTypeId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setBusAge(String busAge) {
        this.busAge = busAge;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setDefaultAddr(String defaultAddr) {
        this.defaultAddr = defaultAddr;
    }

    public void setBusImgList(List<busImgListRequestParam> busImgList) {
        this.busImgList = busImgList;
    }

    public String getId() {
        return id;
    }

    public String getBusTypeId() {
        return busTypeId;
    }

    public String getSeatId() {
        return seatId;
    }

    public String getBusAge() {
        return busAge;
    }

    public String getBusNum() {
        return busNum;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getDefaultAddr() {
        return defaultAddr;
    }

    public List<busImgListRequestParam> getBusImgList() {
        return busImgList;
    }
}
