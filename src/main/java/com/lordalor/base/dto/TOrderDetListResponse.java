/*
 * Holds one trip order row: its schedule, route ends, vehicle needs, agreed price and a two-stage
 * payment, a deposit (preStatus, preMoney) and a final payment (finalStatus, finalMoney). It
 * carries two Long ids, so the row names both the detail and its parent order. Like the other rows
 * it is Serializable and has no logic, and every boxed field may be null.
 */
package com.lordalor.base.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the trip order lists (1034). id is the order-detail id; "0" in preStatus/finalStatus
 * means paid.
 */
public class TOrderDetListResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Long rather than String, unlike most ids in these types, so comparing it with a text id
     * needs a conversion.
     */
    private Long id;
    /**
     * Id of the parent order, which is separate from id, the detail id.
     */
    private Long orderId;
    private String orderTypeName;
    /**
     * fastjson reads and writes startTime with this 24-hour pattern.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;
    /**
     * Number of days the bus is booked; boxed, so unboxing a null throws.
     */
    private Integer busDays;
    private String busType;
    private Integer seatNum;
    private String startAddr;
    private String endAddr;
    /**
     * Money is held as Double, so sums such as deposit plus final payment can show binary
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004; format before display.
     */
    private Double agreePrice;
    /**
     * Status flags are strings; a check like "0".equals(preStatus) also copes with a null status.
     */
    private String preStatus;
    private Double preMoney;
    private String finalStatus;
    private Double finalMoney;
    private String isUpdate;
    /**
     * Overall order status as text, kept apart from the two payment flags.
     */
    private String status;
    private String customerPhone;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Integer getBusDays() {
        return busDays;
    }

    public void setBusDays(Integer busDays) {
        this.busDays = busDays;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public Integer getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(Integer seatNum) {
        this.seatNum = seatNum;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public Double getAgreePrice() {
        return agreePrice;
    }

    public void setAgreePrice(Double agreePrice) {
        this.agreePrice = agreePrice;
    }

    public String getPreStatus() {
        return preStatus;
    }

    public void setPreStatus(String preStatus) {
        this.preStatus = preStatus;
    }

    public Double getPreMoney() {
        return preMoney;
    }

    public void setPreMoney(Double preMoney) {
        this.preMoney = preMoney;
    }

    public String getFinalStatus() {
        return finalStatus;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public Double getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(Double finalMoney) {
        this.finalMoney = finalMoney;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
