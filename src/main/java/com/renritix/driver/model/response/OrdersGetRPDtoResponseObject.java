/*
 * Wraps one OrdersGetRPDto as data. It extends RequestBaseObject from the request package, so it
 * inherits that base's fields, not ResponseBaseObject's.
 */
package com.renritix.driver.model.response;

import com.renritix.driver.model.request.RequestBaseObject;
import com.lordalor.base.dto.OrdersGetRPDto;

public class OrdersGetRPDtoResponseObject extends RequestBaseObject {

    private OrdersGetRPDto data;

    public void setData(OrdersGetRPDto data) {
        this.data = data;
    }

    public OrdersGetRPDto getData() {
        return data;
    }
}
