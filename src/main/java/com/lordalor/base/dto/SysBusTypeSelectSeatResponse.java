package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * One seat option of a bus type (1032): id and number of seats.
 */
public class SysBusTypeSelectSeatResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String seatId;
    private Integer seatNum;

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public Integer getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(Integer seatNum) {
        this.seatNum = seatNum;
    }
}
