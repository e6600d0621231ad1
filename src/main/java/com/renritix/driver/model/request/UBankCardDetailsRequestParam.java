package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of the bank card detail request (1006): the card id.
 */
public class UBankCardDetailsRequestParam implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
