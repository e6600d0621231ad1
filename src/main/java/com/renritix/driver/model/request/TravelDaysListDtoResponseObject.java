/*
 * Wraps a list of TravelDaysListDto on RequestBaseObject through setData and getData, although the
 * field is named sysTravelDaysList. The list is held by reference, not copied.
 */
package com.renritix.driver.model.request;

import com.lordalor.base.dto.TravelDaysListDto;

import java.util.List;

/**
 * 描述：旅游天数列表
 */
public class TravelDaysListDtoResponseObject extends RequestBaseObject {
    private List<TravelDaysListDto> sysTravelDaysList;

    public void setData(List<TravelDaysListDto> data) {
        this.sysTravelDaysList = data;
    }

    public List<TravelDaysListDto> getData() {
        return sysTravelDaysList;
    }
}
