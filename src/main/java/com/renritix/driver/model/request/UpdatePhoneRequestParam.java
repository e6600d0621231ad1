/*
 * Serializable carrier of the two strings a phone change sends: the phone number and its code.
 * Both are stored as given, with no format check on either.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class UpdatePhoneRequestParam implements Serializable {
    /**手机号码*/
    private String phoneNum;
    /**验证码*/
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
