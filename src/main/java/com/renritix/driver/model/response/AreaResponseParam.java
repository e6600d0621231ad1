package com.renritix.driver.model.response;

import java.io.Serializable;

/**
 * One area entry of an area wheel: its display name.
 */
public class AreaResponseParam implements Serializable {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
