/*
 * Request envelope that adds a single UBankCardDetailsRequestParam to RequestBaseObject. getParam
 * returns null until setParam is called.
 */
package com.renritix.driver.model.request;

/**
 * 描述：获取银行卡详情请求实体
 */
public class UBankCardDetailsRequestObject extends RequestBaseObject {
    private UBankCardDetailsRequestParam param;

    public void setParam(UBankCardDetailsRequestParam param) {
        this.param = param;
    }

    public UBankCardDetailsRequestParam getParam() {
        return param;
    }
}
