/*
 * Extends RequestBaseObject with an OrderCancelAmountParamObject payload holding orderDetId and
 * preReturn strings.
 */
package com.renritix.driver.model.request;

public class OrderCancelAmountRequestObject extends RequestBaseObject
{
    private OrderCancelAmountParamObject param;

    public void setParam(OrderCancelAmountParamObject param)
    {
        this.param = param;
    }

    public OrderCancelAmountParamObject getParam()
    {
        return this.param;
    }

}
