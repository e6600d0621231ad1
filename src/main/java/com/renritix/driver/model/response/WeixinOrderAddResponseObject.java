/*
 * Response wrapper carrying a single WeixinOrderResponseParam as data, rather than a list.
 */
package com.renritix.driver.model.response;

public class WeixinOrderAddResponseObject extends ResponseBaseObject {

    private WeixinOrderResponseParam data;

    public void setData(WeixinOrderResponseParam data) {
        this.data = data;
    }

    public WeixinOrderResponseParam getData() {
        return data;
    }

}
