/*
 * Response wrapper whose data field carries a list of VipInfoListResponseParam entries beside the
 * ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

import java.util.List;

public class VipInfoListResponseObject extends ResponseBaseObject {
    private List<VipInfoListResponseParam> data;

    public void setData(List<VipInfoListResponseParam> data) {
        this.data = data;
    }

    public List<VipInfoListResponseParam> getData() {
        return data;
    }
}
