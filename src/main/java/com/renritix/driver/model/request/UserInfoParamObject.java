package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of the profile request (1002): the user id.
 */
public class UserInfoParamObject implements Serializable {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
