/*
 * Serializable holder for two string IDs, busId and orderId, each assigned and returned unchanged;
 * the setters may be called in any order.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class MakeAppointmentParamObject  implements Serializable
{
    private String busId;
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getBusId() {
        return busId;
    }
}
