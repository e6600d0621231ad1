/*
 * Extends RequestBaseObject with one OrdercancelParamObject payload, null until setParam assigns
 * it.
 */
package com.renritix.driver.model.request;

public class OrdercancelRequestObject extends RequestBaseObject
{


    private OrdercancelParamObject param;

    public void setParam(OrdercancelParamObject param)
    {
        this.param = param;
    }

    public OrdercancelParamObject getParam()
    {
        return this.param;
    }

}
