/*
 * Wraps one AdRequestParam payload on top of RequestBaseObject, set and read through plain
 * accessors.
 */
package com.renritix.driver.model.request;

public class AdRequestObject extends RequestBaseObject {
    private AdRequestParam param;

    public void setParam(AdRequestParam param){
        this.param = param;
    }

    public AdRequestParam getParam(){
        return this.param;
    }

}
