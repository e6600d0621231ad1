/*
 * Request envelope that attaches an UpdatePhoneRequestParam, a phone number plus a code, to
 * RequestBaseObject.
 */
package com.renritix.driver.model.request;

public class UpdatePhoneRequestObject extends RequestBaseObject {
    private UpdatePhoneRequestParam param;

    public void setParam(UpdatePhoneRequestParam param) {
        this.param = param;
    }

    public UpdatePhoneRequestParam getParam() {
        return param;
    }
}
