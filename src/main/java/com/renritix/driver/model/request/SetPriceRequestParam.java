/*
 * Serializable holder for three string inputs to setting a price: agreePrice, isUpdate and a
 * record id. Each is stored and returned exactly as given, with no conversion or check.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class SetPriceRequestParam implements Serializable{
    private  String agreePrice;
    private  String isUpdate;
    private  String id;

    public void setAgreePrice(String agreePrice) {
        this.agreePrice = agreePrice;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgreePrice() {
        return agreePrice;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getId() {
        return id;
    }
}
