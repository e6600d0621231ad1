// Stand-in for the Baidu Location SDK (com.baidu.location): only the members this app calls, doing their work.
package com.baidu.location;

/** One location fix: coordinates and the city they fall in. */
public class BDLocation {

    private double latitude;
    private double longitude;
    private String city;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
