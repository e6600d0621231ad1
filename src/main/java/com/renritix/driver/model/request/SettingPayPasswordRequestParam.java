/*
 * Serializable carrier for a pay-password change: phoneNum, secCode and newPwd. All three are
 * plain strings, stored as given with no format or length check.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * 描述：设置支付密码请求参数
 */
public class SettingPayPasswordRequestParam implements Serializable {
    private String phoneNum;
    private String secCode;
    /**
     * Kept as plain text in memory and in this object's default serialized form, because the field
     * is not transient.
     */
    private String newPwd;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSecCode(String secCode) {
        this.secCode = secCode;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getSecCode() {
        return secCode;
    }

    public String getNewPwd() {
        return newPwd;
    }
}
