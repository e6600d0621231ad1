package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * Row of OrderDetailResponseObject. Nothing reads a member, so it has no fields.
 */
public class TorderDetListDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
