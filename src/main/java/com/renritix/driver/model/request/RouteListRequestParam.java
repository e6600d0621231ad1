/*
 * Serializable entry for one route point: a place name, its longitude and latitude as strings, and
 * a boolean state flag; IssueOrderRequestParam keeps a list of these.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class RouteListRequestParam implements Serializable {

    private String place;
    private String placeLon;
    private String placeLat;
    /**
     * A primitive boolean, so an entry whose state is never set reads as false rather than null.
     */
    private boolean state;

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPlaceLon(String placeLon) {
        this.placeLon = placeLon;
    }

    public void setPlaceLat(String placeLat) {
        this.placeLat = placeLat;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getPlace() {
        return place;
    }

    public String getPlaceLon() {
        return placeLon;
    }

    public String getPlaceLat() {
        return placeLat;
    }

    public boolean isState() {
        return state;
    }
}
