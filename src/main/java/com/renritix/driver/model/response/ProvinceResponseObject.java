/*
 * Response envelope that returns province-level regions as a list of PccProvinceResponse entries
 * in data, beside the inherited ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

import com.lordalor.base.dto.PccProvinceResponse;

import java.util.List;

/**
 * @Description：省级地区
 */
public class ProvinceResponseObject extends ResponseBaseObject {

    private List<PccProvinceResponse> data;

    public void setData(List<PccProvinceResponse> data) {
        this.data = data;
    }

    public List<PccProvinceResponse> getData() {
        return data;
    }
}
