/*
 * Holds one bus type as an id and a display label; both are strings, so an id is compared as text,
 * not as a number.
 */
package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * One bus type (1031): id and display name.
 */
public class SysBusTypeSeatResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String busType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }
}
