package com.renritix.driver.ui.mine;

/**
 * One city entry of a city wheel: its display name.
 */
public class CityParam {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
