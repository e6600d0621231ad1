/*
 * Serializable bean for one entry in a VipInfoListResponseObject list: id, type, name, price, days
 * and state. Each value is stored by its setter and returned unchanged by its getter.
 */
package com.renritix.driver.model.response;

import java.io.Serializable;

public class VipInfoListResponseParam implements Serializable {
    private String vipId;
    private String vipType;
    private String vipName;
    /**
     * Price and days are kept as Strings, so any arithmetic on them needs parsing by the caller.
     */
    private String price;
    private String days;
    /**
     * The only primitive field; it reads 0 when never set.
     */
    private int state;

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVipId() {
        return vipId;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVipName() {
        return vipName;
    }

    public String getPrice() {
        return price;
    }

    public String getDays() {
        return days;
    }

    public int getState() {
        return state;
    }
}
