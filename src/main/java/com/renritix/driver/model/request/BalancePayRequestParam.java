package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of the balance payment (1025): what is paid for (id, type), the amount and the pay
 * password.
 */
public class BalancePayRequestParam implements Serializable {
    private String id;
    private String type;
    private String totalAmount;
    private String payPwd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
