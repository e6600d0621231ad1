package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of the SMS code request: target phone, actionType (what the code is for) and type.
 */
public class SendMessageCodeParam implements Serializable {
    private String phone;
    private String actionType;
    private String type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
