package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of a payment order (1022): what is paid for (id, type) and the amount.
 */
public class WeixinOrderAddRequestParam implements Serializable {
    private String id;
    private String type;
    private String totalAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
