/*
 * Holds one balance change: what it was for, when, which direction and how much, with no logic of
 * its own.
 */
package com.lordalor.base.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

/**
 * One balance record (1054). recordType "0" is a credit, anything else a debit.
 */
public class UserUuserMoneyResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String chargeName;
    /**
     * fastjson reads and writes createDate with this 24-hour pattern.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    /**
     * Compared as a string; with "0".equals(recordType), a null type falls on the debit side.
     */
    private String recordType;
    /**
     * Boxed Double, so it is null when absent and open to binary rounding; format before display.
     */
    private Double num;

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public Double getNum() {
        return num;
    }

    public void setNum(Double num) {
        this.num = num;
    }
}
