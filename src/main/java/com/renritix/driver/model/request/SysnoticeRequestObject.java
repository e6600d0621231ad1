/*
 * Notice-list request envelope that layers a field-less SysnoticeRequestParam and a
 * PaginationBaseObject onto RequestBaseObject. Each is set on its own and stays null until set, so
 * the caller decides which to supply.
 */
package com.renritix.driver.model.request;

/**
 * 描述：通知请求实体
 */
public class SysnoticeRequestObject extends RequestBaseObject {
    private SysnoticeRequestParam param;
    private PaginationBaseObject pagination;

    public void setParam(SysnoticeRequestParam param) {
        this.param = param;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public SysnoticeRequestParam getParam() {
        return param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }
}
