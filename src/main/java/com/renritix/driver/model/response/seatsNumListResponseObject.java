/*
 * Response wrapper whose data holds a list of SysBusTypeSelectSeatResponse entries beside the
 * ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.SysBusTypeSelectSeatResponse;

import java.util.List;

public class seatsNumListResponseObject extends ResponseBaseObject {

    private List<SysBusTypeSelectSeatResponse> data;

    public void setData(List<SysBusTypeSelectSeatResponse> data) {
        this.data = data;
    }

    public List<SysBusTypeSelectSeatResponse> getData() {
        return data;
    }
}
