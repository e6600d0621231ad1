/*
 * Envelope that places an UpdatePwdRequestParam on RequestBaseObject. The param is null until
 * setParam runs.
 */
package com.renritix.driver.model.request;

/**
 * 描述：修改登录密码请求实体
 */
public class UpdatePwdRequestObject extends RequestBaseObject {
    private UpdatePwdRequestParam param;

    public void setParam(UpdatePwdRequestParam param) {
        this.param = param;
    }

    public UpdatePwdRequestParam getParam() {
        return param;
    }
}
