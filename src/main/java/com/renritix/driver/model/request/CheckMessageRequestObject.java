/*
 * Serializable wrapper extending RequestBaseObject with one CheckMessageRequestParam payload,
 * which holds a phone and secCode pair.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class CheckMessageRequestObject extends RequestBaseObject implements Serializable
{
    private CheckMessageRequestParam param;

    public void setParam(CheckMessageRequestParam param)
    {
        this.param = param;
    }

    public CheckMessageRequestParam getParam()
    {
        return this.param;
    }
}
