/*
 * Serializable pair of imgPath and sort, both kept as strings. sort is neither parsed nor checked
 * here.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * 描述：旅游图片列表
 */
public class TourImgListRequestParam implements Serializable{
    private  String imgPath;
    private  String sort;

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getSort() {
        return sort;
    }
}
