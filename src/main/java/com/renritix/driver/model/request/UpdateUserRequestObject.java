/*
 * Request envelope that carries one UpdateUserRequestParam, holding the user photo value, on
 * RequestBaseObject.
 */
package com.renritix.driver.model.request;

public class UpdateUserRequestObject extends RequestBaseObject {
    private UpdateUserRequestParam param;

    public void setParam(UpdateUserRequestParam param) {
        this.param = param;
    }

    public UpdateUserRequestParam getParam() {
        return param;
    }
}
