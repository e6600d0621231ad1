package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of taking an order (1058): the order-detail id and the chosen bus id.
 */
public class ReceiptRequestParam implements Serializable {
    private String id;
    private String busId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }
}
