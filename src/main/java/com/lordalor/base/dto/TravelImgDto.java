/*
 * Wraps a single image path string, so a set of pictures can be held as a list of Serializable
 * objects.
 */
package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * One picture attached to an order.
 */
public class TravelImgDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
