/*
 * Holds the summary of one bus for a list: id, plate number, seat count, review state, empty flag,
 * creation time and a picture. Being Serializable, a row can go into an Intent and be rebuilt on
 * the next screen, and that works only because every field type, Date included, is Serializable
 * too.
 */
package com.lordalor.base.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

/**
 * One bus of the user's bus list (1028). auditStatus "0" reviewing, "1" approved; isNull "1" =
 * empty bus. Passed between screens as a Serializable extra.
 */
public class TBusManageBusResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String busNum;
    /**
     * Boxed, so it is null when the server leaves it out.
     */
    private Integer seatNum;
    private String auditStatus;
    private String isNull;
    /**
     * fastjson uses this pattern to read and write createDate; HH is the 24-hour clock.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusNum() {
        return busNum;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    public Integer getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(Integer seatNum) {
        this.seatNum = seatNum;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getIsNull() {
        return isNull;
    }

    public void setIsNull(String isNull) {
        this.isNull = isNull;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
