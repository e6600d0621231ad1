/*
 * Serializable holder for a withdrawal request: amount, bank card ID and payment password, all
 * kept as plain strings and passed through the accessors unchanged.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class AppMemberWithdrawRequestParam implements Serializable {
    /**
     * 提现金额
     */
    private String money;
    /**
     * 银行卡ID
     */
    private String bankCardId;
    /**
     * 支付密码
     */
    private String payPwd;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    /**
     * The amount is text, so a value such as 100.50 arrives exactly as the caller formatted it and
     * must be parsed by whoever reads it.
     */
    public String getMoney() {
        return money;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public String getPayPwd() {
        return payPwd;
    }
}
