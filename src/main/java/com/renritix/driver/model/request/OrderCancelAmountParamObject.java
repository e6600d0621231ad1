/*
 * Serializable holder for two strings, orderDetId and preReturn, each assigned and returned as
 * given; nothing here parses them, and both stay null until set.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class OrderCancelAmountParamObject implements Serializable
{
    private String orderDetId;
    private String preReturn;

    public void setOrderDetId(String orderDetId) {
        this.orderDetId = orderDetId;
    }

    public void setPreReturn(String preReturn) {
        this.preReturn = preReturn;
    }

    public String getOrderDetId() {
        return orderDetId;
    }

    public String getPreReturn() {
        return preReturn;
    }
}
