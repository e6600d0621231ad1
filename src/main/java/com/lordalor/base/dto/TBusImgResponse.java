/*
 * Holds one bus image record as three plain strings with no logic; a bus detail keeps a list of
 * these.
 */
package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * One image of a bus. imgType "0"/"1" driving licence, "2"/"3" driver's licence, "4"/"5" vehicle
 * photos.
 */
public class TBusImgResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String imgType;
    /**
     * The path text as given; nothing here checks or resolves it.
     */
    private String imgPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
