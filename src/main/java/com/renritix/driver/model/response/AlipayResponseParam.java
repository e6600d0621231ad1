package com.renritix.driver.model.response;

import java.io.Serializable;

/**
 * Alipay order data: paramStr is the signed order string handed to the Alipay SDK.
 */
public class AlipayResponseParam implements Serializable {
    private String paramStr;

    public String getParamStr() {
        return paramStr;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }
}
