/*
 * Adds an OrdersGetRPDtoParamObject payload to RequestBaseObject through plain accessors.
 */
package com.renritix.driver.model.request;

public class OrdersGetRPDtoRequestObject extends RequestBaseObject {

    private OrdersGetRPDtoParamObject param;

    public void setParam(OrdersGetRPDtoParamObject param){
        this.param = param;
    }
    public OrdersGetRPDtoParamObject getParam(){
        return this.param;
    }

}
