/*
 * Response wrapper for a ride search: a list of TordersSearchRideDto records and a total count,
 * next to whatever ResponseBaseObject carries.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.TordersSearchRideDto;

import java.util.List;

public class TordersSearchRideDtoResponseObject extends ResponseBaseObject {

    private List<TordersSearchRideDto> data;

    /**
     * The count is kept as text and is not parsed here.
     */
    private String totalCount;

    public void setData(List<TordersSearchRideDto> data) {
        this.data = data;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public List<TordersSearchRideDto> getData() {
        return data;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
