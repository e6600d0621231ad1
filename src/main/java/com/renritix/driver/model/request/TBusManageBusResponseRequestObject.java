/*
 * Request envelope shaped like the other paged ones here: a TBusManageBusRequestParam and a
 * PaginationBaseObject layered on RequestBaseObject. Both are null until set.
 */
package com.renritix.driver.model.request;

public class TBusManageBusResponseRequestObject extends RequestBaseObject {
    private TBusManageBusRequestParam param;
    private PaginationBaseObject pagination;
    public void setParam(TBusManageBusRequestParam param) {
        this.param = param;
    }
    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public TBusManageBusRequestParam getParam() {
        return param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }
}
