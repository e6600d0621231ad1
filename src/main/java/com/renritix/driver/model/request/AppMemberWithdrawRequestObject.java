/*
 * Attaches an AppMemberWithdrawRequestParam payload to RequestBaseObject; the param stays null
 * until setParam is called.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class AppMemberWithdrawRequestObject extends RequestBaseObject implements Serializable {

    private AppMemberWithdrawRequestParam param;

    public void setParam(AppMemberWithdrawRequestParam param){
        this.param = param;
    }
    public AppMemberWithdrawRequestParam getParam(){
        return this.param;
    }

}
