package com.renritix.driver.model.response;

import java.io.Serializable;

/**
 * One bank of the bank name list (1042): id and name.
 */
public class BankNameResponseParam implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
