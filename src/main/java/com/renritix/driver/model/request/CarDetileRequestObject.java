/*
 * Serializable wrapper extending RequestBaseObject with one CarDetileParamObject payload, stored
 * and returned as the same reference.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class CarDetileRequestObject extends RequestBaseObject implements Serializable
{
    private CarDetileParamObject param;

    public void setParam(CarDetileParamObject param)
    {
        this.param = param;
    }

    public CarDetileParamObject getParam()
    {
        return this.param;
    }

}
