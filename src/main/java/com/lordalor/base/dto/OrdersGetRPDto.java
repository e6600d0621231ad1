package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * Payload of OrdersGetRPDtoResponseObject. Nothing reads a member, so it has no fields.
 */
public class OrdersGetRPDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
