package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of the order detail request (1057): the order-detail id.
 */
public class OrderDetailParamObject implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
