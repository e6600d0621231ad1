package com.renritix.driver.model.request;

import java.io.Serializable;
import java.util.List;

/**
 * Param of the dictionary request (1045): the dictionary keys whose values are wanted.
 */
public class AppDicInfoParam implements Serializable {
    private List<String> types;

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
