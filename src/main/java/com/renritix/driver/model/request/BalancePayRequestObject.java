/*
 * Serializable wrapper that extends RequestBaseObject with one BalancePayRequestParam payload,
 * null until setParam assigns it.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class BalancePayRequestObject extends RequestBaseObject implements Serializable {
    private BalancePayRequestParam param;

    public void setParam(BalancePayRequestParam param){
        this.param = param;
    }

    public BalancePayRequestParam getParam(){
        return this.param;
    }
}
