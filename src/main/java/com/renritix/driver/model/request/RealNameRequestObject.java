/*
 * Attaches a RealNameRequestParam, which holds idcard and realName, to RequestBaseObject.
 */
package com.renritix.driver.model.request;

public class RealNameRequestObject extends RequestBaseObject {
    private RealNameRequestParam param;

    public void setParam(RealNameRequestParam param){
        this.param = param;
    }
    public RealNameRequestParam getParam(){
        return this.param;
    }

}
