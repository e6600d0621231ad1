/*
 * Response wrapper for one page of trip orders: pageData holds that page's TOrderDetListResponse
 * rows, and count is a String that is stored and returned as given.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.TOrderDetListResponse;

import java.util.List;

public class TripOrderListResponseObject extends ResponseBaseObject{
    private List<TOrderDetListResponse> pageData;
    private String count;

    public void setPageData(List<TOrderDetListResponse> pageData) {
        this.pageData = pageData;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<TOrderDetListResponse> getPageData() {
        return pageData;
    }

    public String getCount() {
        return count;
    }
}
