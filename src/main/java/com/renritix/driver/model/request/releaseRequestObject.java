/*
 * Wraps one releaseRequestParamObject on RequestBaseObject. getParam returns null until setParam
 * is called.
 */
package com.renritix.driver.model.request;

/**
 * 描述：发布录单与修改录单请求实体
 */
public class releaseRequestObject extends RequestBaseObject {
    private releaseRequestParamObject param;

    public void setParam(releaseRequestParamObject param) {
        this.param = param;
    }

    public releaseRequestParamObject getParam() {
        return param;
    }
}
