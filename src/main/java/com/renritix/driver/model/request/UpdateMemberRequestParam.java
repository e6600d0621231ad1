/*
 * Serializable set of six strings for editing a stored card record: id, cardCode, cardHolder,
 * bank, bankId and subBranch. Each is stored and returned unchanged, with no checks.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * 描述：修改银行信息请求参数
 */
public class UpdateMemberRequestParam implements Serializable {
    private String bank;
    /**
     * Both bank and bankId are carried, and nothing here ties the name to the id. A caller can
     * therefore send the two out of step.
     */
    private String bankId;
    private String cardCode;
    private String cardHolder;
    private String id;
    private String subBranch;

    public void setId(String id) {
        this.id = id;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setSubBranch(String subBranch) {
        this.subBranch = subBranch;
    }

    public String getId() {
        return id;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBank() {
        return bank;
    }

    public String getSubBranch() {
        return subBranch;
    }
}
