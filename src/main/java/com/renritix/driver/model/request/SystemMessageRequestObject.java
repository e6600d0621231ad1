/*
 * System-message request envelope that carries a PaginationBaseObject and a
 * SystemMessageRequestParam on top of RequestBaseObject.
 */
package com.renritix.driver.model.request;

/**
 * 描述：系统消息请求实体
 */
public class SystemMessageRequestObject extends RequestBaseObject {
    private PaginationBaseObject pagination;
    /**
     * Carries the noticeType filter, and stays null if the caller never sets it.
     */
    private SystemMessageRequestParam param;

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public void setParam(SystemMessageRequestParam param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public SystemMessageRequestParam getParam() {
        return param;
    }
}
