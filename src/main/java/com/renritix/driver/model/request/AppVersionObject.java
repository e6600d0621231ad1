/*
 * Adds an AppVersionRequestParam payload to RequestBaseObject through a plain setter and getter.
 */
package com.renritix.driver.model.request;

public class AppVersionObject extends RequestBaseObject {

    private AppVersionRequestParam param;

    public void setParam(AppVersionRequestParam param){
        this.param = param;
    }

    public AppVersionRequestParam getParam(){
        return this.param;
    }

}
