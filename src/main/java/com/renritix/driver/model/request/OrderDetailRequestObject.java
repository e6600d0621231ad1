/*
 * Adds an OrderDetailParamObject payload to RequestBaseObject through a plain setter and getter.
 */
package com.renritix.driver.model.request;

public class OrderDetailRequestObject extends RequestBaseObject {

    private OrderDetailParamObject param;

    public void setParam(OrderDetailParamObject param){
        this.param = param;
    }
    public OrderDetailParamObject getParam(){
        return this.param;
    }

}
