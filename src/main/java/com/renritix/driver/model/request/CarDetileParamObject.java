package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of the bus detail request (1029): the bus id.
 */
public class CarDetileParamObject implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
