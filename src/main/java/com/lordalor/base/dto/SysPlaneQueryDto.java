package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * Row of SysPlaneQueryDtoResponseObject. Nothing reads a member, so it has no fields.
 */
public class SysPlaneQueryDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
