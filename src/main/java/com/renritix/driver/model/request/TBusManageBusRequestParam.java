package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of the bus list request (1028): type of listing ("0" management, "1" picking).
 */
public class TBusManageBusRequestParam implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
