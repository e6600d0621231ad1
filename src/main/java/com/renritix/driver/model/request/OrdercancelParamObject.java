package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of the driver's order cancel (1036): the order-detail id.
 */
public class OrdercancelParamObject implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
