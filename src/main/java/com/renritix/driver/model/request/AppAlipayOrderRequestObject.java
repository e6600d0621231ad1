/*
 * Adds an AppAlipayOrderRequestParam payload to RequestBaseObject and declares Serializable
 * itself; setParam stores the reference it is given, with no checks.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class AppAlipayOrderRequestObject extends RequestBaseObject  implements Serializable {

    private AppAlipayOrderRequestParam param;

    public void setParam(AppAlipayOrderRequestParam param){
        this.param = param;
    }

    public AppAlipayOrderRequestParam getParam(){
        return this.param;
    }

}
