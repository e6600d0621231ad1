/*
 * Serializable set of nine strings describing a posting: busId, postType, nullDate, a startDate to
 * endDate range, and start and end areas given as both names and ids. No field is parsed or
 * checked here. Date formats and the content of the plural area fields are left to the code that
 * fills and reads them.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * 描述：发布录单与修改录单请求参数
 */
public class releaseRequestParamObject implements Serializable{
    private  String busId;
    private  String postType;
    /**
     * nullDate is a separate string from startDate and endDate, and nothing here relates it to
     * that range.
     */
    private  String nullDate;
    private  String startDate;
    private  String endDate;
    /**
     * startAreas/startAreaIds and endAreas/endAreaIds come in pairs. Nothing here keeps a pair's
     * names and ids aligned.
     */
    private  String startAreas;
    private  String startAreaIds;
    private  String endAreaIds;
    private  String endAreas;

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setNullDate(String nullDate) {
        this.nullDate = nullDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartAreas(String startAreas) {
        this.startAreas = startAreas;
    }

    public void setStartAreaIds(String startAreaIds) {
        this.startAreaIds = startAreaIds;
    }

    public void setEndAreaIds(String endAreaIds) {
        this.endAreaIds = endAreaIds;
    }

    public void setEndAreas(String endAreas) {
        this.endAreas = endAreas;
    }

    public String getBusId() {
        return busId;
    }

    public String getPostType() {
        return postType;
    }

    public String getNullDate() {
        return nullDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartAreas() {
        return startAreas;
    }

    public String getStartAreaIds() {
        return startAreaIds;
    }

    public String getEndAreaIds() {
        return endAreaIds;
    }

    public String getEndAreas() {
        return endAreas;
    }
}
