/*
 * Response envelope for a location list query. It places RouteLocationListResponseParam records in
 * recordList, not data, beside the inherited ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

import java.util.List;

/**
 * 描述：查询定位列表返回对象
 */
public class RouteLocationListResponseObject extends ResponseBaseObject{

    private List<RouteLocationListResponseParam> recordList;


    public void setRecordList(List<RouteLocationListResponseParam> recordList) {
        this.recordList = recordList;
    }

    public List<RouteLocationListResponseParam> getRecordList() {
        return recordList;
    }
}
