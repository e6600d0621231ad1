package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of the trip order list (1034): list status and an optional order id to search for.
 */
public class TripOrderListRequestParam implements Serializable {
    private String status;
    private String orderId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
