/*
 * Envelope that adds one UpdateMemberRequestParam, carrying card and holder fields, to
 * RequestBaseObject.
 */
package com.renritix.driver.model.request;

/**
 * 描述：修改银行信息请求实体
 */
public class UpdateMemberRequestObject extends RequestBaseObject {
    private UpdateMemberRequestParam param;

    public void setParam(UpdateMemberRequestParam param) {
        this.param = param;
    }

    public UpdateMemberRequestParam getParam() {
        return param;
    }
}
