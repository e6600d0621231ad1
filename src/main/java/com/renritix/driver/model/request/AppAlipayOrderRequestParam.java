/*
 * Serializable holder for three strings, id, totalAmount and type, each set and read through plain
 * accessors with no parsing or validation; unset fields stay null.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class AppAlipayOrderRequestParam implements Serializable {
    private String id;
    /**
     * Amount kept as text, so its number format is whatever the caller supplies.
     */
    private String totalAmount;
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getId() {
        return id;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getType() {
        return type;
    }
}
