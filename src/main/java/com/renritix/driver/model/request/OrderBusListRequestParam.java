/*
 * Serializable list entry holding a bus type ID, a seat ID and a busNum string;
 * IssueOrderRequestParam and OrdersGetRPDtoParamObject both keep lists of these.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class OrderBusListRequestParam implements Serializable {

    private String busTypeId;
    private String busSeatId;
    /**
     * Kept as text, so a count of 2 is stored as "2" and parsed by its reader.
     */
    private String busNum;

    public void setBusTypeId(String busTypeId) {
        this.busTypeId = busTypeId;
    }

    public void setBusSeatId(String busSeatId) {
        this.busSeatId = busSeatId;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    public String getBusTypeId() {
        return busTypeId;
    }

    public String getBusSeatId() {
        return busSeatId;
    }

    public String getBusNum() {
        return busNum;
    }
}
