/*
 * Serializable holder for a subset of the fields named in IssueOrderRequestParam: busDays,
 * returnTime, the Lon and Lat coordinate strings of four points, and a list of
 * OrderBusListRequestParam entries. Every scalar is a string passed through unchanged, and the
 * accessors only assign and return fields.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;
import java.util.List;

public class OrdersGetRPDtoParamObject implements Serializable {
    private String busDays;
    /**
     * Coordinates come in Lon and Lat string pairs for four points: start, end, return start and
     * return end. Each pair must be set together, since setting only one leaves the other null.
     */
    private String startLon;
    private String startLat;
    private String endLon;
    private String endLat;
    private String returnTime;
    private String returnStartLon;
    private String returnStartLat;
    private String returnEndLon;
    private String returnEndLat;

    public void setBusDays(String busDays) {
        this.busDays = busDays;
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

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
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

    /**
     * Stores the caller's list, not a copy; the field it writes is declared at the end of the
     * class, which Java allows.
     */
    public void settOrderBusList(List<OrderBusListRequestParam> tOrderBusList) {
        this.tOrderBusList = tOrderBusList;
    }

    public String getBusDays() {
        return busDays;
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

    public String getReturnTime() {
        return returnTime;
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

    /**
     * Returns the same list reference, so changes made through it alter this object.
     */
    public List<OrderBusListRequestParam> gettOrderBusList() {
        return tOrderBusList;
    }

    private List<OrderBusListRequestParam> tOrderBusList;


}
