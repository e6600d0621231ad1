/*
 * Holds one key-value entry as three plain strings; nothing here checks or links them, so a
 * missing value reads as null.
 */
package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * One dictionary entry (1045): key in type (and name), value in value.
 */
public class SysInforValueResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private String name;
    /**
     * Always a String, so a numeric setting must be parsed by whoever reads it.
     */
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
