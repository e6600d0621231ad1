/*
 * Pairs RequestBaseObject with a single AppDicInfoParam payload, which the setter stores and the
 * getter returns unchanged.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class AppDicInfoRequestObject extends RequestBaseObject implements Serializable
{

    private AppDicInfoParam param;

    public void setParam(AppDicInfoParam param)
    {
        this.param = param;
    }

    public AppDicInfoParam getParam()
    {
        return this.param;
    }

}
