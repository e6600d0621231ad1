/*
 * Request envelope that pairs RequestBaseObject with one SettingPayPasswordRequestParam.
 */
package com.renritix.driver.model.request;

/**
 * 描述：设置支付密码请求实体
 */
public class SettingPayPasswordRequestObject extends RequestBaseObject {
    /**
     * Package-private, so code in the same package can read or replace it without the accessors.
     */
    SettingPayPasswordRequestParam param;

    public void setParam(SettingPayPasswordRequestParam param) {
        this.param = param;
    }

    public SettingPayPasswordRequestParam getParam() {
        return param;
    }
}
