/*
 * Serializable holder for a phoneNum and secCode pair, both plain strings set and read as given;
 * either stays null until set.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class LoginParamObject  implements Serializable
{
    private String phoneNum;
    private String secCode;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSecCode(String secCode) {
        this.secCode = secCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getSecCode() {
        return secCode;
    }
}
