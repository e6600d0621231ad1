/*
 * Holds one route stop as three plain strings with no logic.
 */
package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * One stop of an order route: address and coordinates as text.
 */
public class TRoute57Dto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String place;
    /**
     * Latitude and longitude stay text, so a map call must parse them, e.g.
     * Double.parseDouble(placeLat), and an empty or malformed string throws NumberFormatException.
     */
    private String placeLat;
    private String placeLon;

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPlaceLat() {
        return placeLat;
    }

    public void setPlaceLat(String placeLat) {
        this.placeLat = placeLat;
    }

    public String getPlaceLon() {
        return placeLon;
    }

    public void setPlaceLon(String placeLon) {
        this.placeLon = placeLon;
    }
}
