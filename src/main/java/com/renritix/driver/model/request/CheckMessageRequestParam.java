/*
 * Serializable holder for a phone string and a secCode string, both assigned and returned as given
 * with no format checks; either stays null until set.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class CheckMessageRequestParam implements Serializable {
    private String phone;
    private String secCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSecCode(String secCode) {
        this.secCode = secCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getSecCode() {
        return secCode;
    }
}
