/*
 * Request envelope that carries an updateCarParamObject, holding car fields and an image list, on
 * top of RequestBaseObject.
 */
package com.renritix.driver.model.request;

public class UpdateCarRequestObject extends RequestBaseObject {
    private updateCarParamObject param;

    public void setParam(updateCarParamObject param) {
        this.param = param;
    }

    public updateCarParamObject getParam() {
        return param;
    }
}
