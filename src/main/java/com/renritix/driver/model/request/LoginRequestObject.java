/*
 * Adds a LoginParamObject holding phoneNum and secCode to RequestBaseObject.
 */
package com.renritix.driver.model.request;

public class LoginRequestObject extends RequestBaseObject
{
    private LoginParamObject param;

    public void setParam(LoginParamObject param)
    {
        this.param = param;
    }

    public LoginParamObject getParam()
    {
        return this.param;
    }

}
