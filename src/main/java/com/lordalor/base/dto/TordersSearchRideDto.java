package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * Row of TordersSearchRideDtoResponseObject. Nothing reads a member, so it has no fields.
 */
public class TordersSearchRideDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
