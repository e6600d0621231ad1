/*
 * Top level of the region tree: a province holds its name and the cities under it, and each city
 * holds its counties.
 */
package com.lordalor.base.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Province of the region tree (1039) with its cities.
 */
public class PccProvinceResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Unlike city and county, a province has no id field, only this name.
     */
    private String name;
    private List<PccCityResponse> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PccCityResponse> getCityList() {
        return cityList;
    }

    public void setCityList(List<PccCityResponse> cityList) {
        this.cityList = cityList;
    }
}
