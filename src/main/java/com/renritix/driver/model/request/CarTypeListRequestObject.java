/*
 * Adds a CarTypeListRequestParam payload to RequestBaseObject through a plain setter and getter.
 */
package com.renritix.driver.model.request;

public class CarTypeListRequestObject extends RequestBaseObject {
    private CarTypeListRequestParam param;

    public void setParam(CarTypeListRequestParam param) {
        this.param = param;
    }

    public CarTypeListRequestParam getParam() {
        return this.param;
    }
}
