/*
 * Serializable cart response holding ShopCartModel entries in recordList, each of which in turn
 * holds its ShopCartGoodModel items.
 */
package com.renritix.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class ShopCartList extends ResponseBaseObject implements Serializable {
        private List<ShopCartModel> recordList;

    public List<ShopCartModel> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ShopCartModel> recordList) {
        this.recordList = recordList;
    }
}
