/*
 * Holds the full description of one bus: its number, type, seat option, age, driver, home area and
 * images. The type and the seat each come as an id paired with a display value (busTypeId with
 * busType, seatId with seatNum), so a form can preselect by id and show the label. The image list
 * nests TBusImgResponse entries, and each of those is tagged with its kind. There is no logic, and
 * any field the server leaves out stays null.
 */
package com.lordalor.base.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Bus detail (1029) with its images. defaultAddr is the "province/city/county" text of areaId.
 */
public class TBusDetailResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String busNum;
    private String busType;
    private String busTypeId;
    /**
     * Boxed Integer, so a missing age arrives as null rather than 0, and unboxing it without a
     * check throws NullPointerException.
     */
    private Integer busAge;
    private String seatId;
    private Integer seatNum;
    private String driverName;
    private String defaultAddr;
    /**
     * The id that defaultAddr shows as text; change both together or they will disagree.
     */
    private String areaId;
    /**
     * Null, not empty, when no images were set, so a loop over it needs a null check.
     */
    private List<TBusImgResponse> busImgList;

    public String getBusNum() {
        return busNum;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getBusTypeId() {
        return busTypeId;
    }

    public void setBusTypeId(String busTypeId) {
        this.busTypeId = busTypeId;
    }

    public Integer getBusAge() {
        return busAge;
    }

    public void setBusAge(Integer busAge) {
        this.busAge = busAge;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public Integer getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(Integer seatNum) {
        this.seatNum = seatNum;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDefaultAddr() {
        return defaultAddr;
    }

    public void setDefaultAddr(String defaultAddr) {
        this.defaultAddr = defaultAddr;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public List<TBusImgResponse> getBusImgList() {
        return busImgList;
    }

    public void setBusImgList(List<TBusImgResponse> busImgList) {
        this.busImgList = busImgList;
    }
}
