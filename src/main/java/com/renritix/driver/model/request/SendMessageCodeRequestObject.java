/*
 * Adds a SendMessageCodeParam payload to RequestBaseObject; getParam returns null until setParam
 * runs.
 */
package com.renritix.driver.model.request;

public class SendMessageCodeRequestObject extends RequestBaseObject{


    private SendMessageCodeParam param;

    public SendMessageCodeParam getParam() {
        return param;
    }

    public void setParam(SendMessageCodeParam param) {
        this.param = param;
    }
}
