/*
 * Paged request envelope that layers a TripOrderListRequestParam and a PaginationBaseObject onto
 * RequestBaseObject. Each stays null until its setter runs, and the getters return the same
 * instances that were set.
 */
package com.renritix.driver.model.request;

/**
 * 描述：获取司机行程订单列表实体
 */
public class TripOrderListRequestObject extends RequestBaseObject {
    private TripOrderListRequestParam param;
    private PaginationBaseObject pagination;

    public void setParam(TripOrderListRequestParam param) {
        this.param = param;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public TripOrderListRequestParam getParam() {
        return param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }
}
