package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of the seat options request (1032): res is the bus type id. The class name starts
 * lowercase.
 */
public class seatsNumListRequestParamObject implements Serializable {
    private String res;

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
