/*
 * Serializable holder for one int infoType, which stays 0 until setInfoType is called.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class GuideUseListRequestParam implements Serializable {

    private int infoType;

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getInfoType() {
        return infoType;
    }
}
