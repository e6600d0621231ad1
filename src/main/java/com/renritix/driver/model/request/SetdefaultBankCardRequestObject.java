/*
 * Request envelope that adds one SetdefaultBankCardRequestParam to RequestBaseObject. getParam
 * returns null until setParam is called.
 */
package com.renritix.driver.model.request;

/**
 * 描述：设置默认银行卡请求实体
 */
public class SetdefaultBankCardRequestObject extends RequestBaseObject {
    private SetdefaultBankCardRequestParam param;

    public void setParam(SetdefaultBankCardRequestParam param) {
        this.param = param;
    }

    public SetdefaultBankCardRequestParam getParam() {
        return param;
    }
}
