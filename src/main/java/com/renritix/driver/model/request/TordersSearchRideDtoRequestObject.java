/*
 * Paged request envelope for the ride search. TordersSearchRideDtoRequestParam supplies the
 * filters and PaginationBaseObject the paging. Both sit on RequestBaseObject and are null until
 * their setters run.
 */
package com.renritix.driver.model.request;

/**
 * 描述：获取司机抢单列表实体
 */
public class TordersSearchRideDtoRequestObject extends RequestBaseObject {
    private TordersSearchRideDtoRequestParam param;
    private PaginationBaseObject pagination;

    public void setParam(TordersSearchRideDtoRequestParam param) {
        this.param = param;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public TordersSearchRideDtoRequestParam getParam() {
        return param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }
}
