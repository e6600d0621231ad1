/*
 * Middle level of a three-level region tree: each city carries its own id and name plus the
 * counties under it, and sits inside a province's city list.
 */
package com.lordalor.base.dto;

import java.io.Serializable;
import java.util.List;

/**
 * City of the region tree (1039) with its counties.
 */
public class PccCityResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * Null until set, so code walking the tree can't assume an empty list.
     */
    private List<PccCountyResponse> countyList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PccCountyResponse> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<PccCountyResponse> countyList) {
        this.countyList = countyList;
    }
}
