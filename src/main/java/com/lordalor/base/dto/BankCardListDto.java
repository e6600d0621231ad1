/*
 * Plain data holder for one bank card entry, filled through its setters and read through its
 * getters; it has no logic and checks nothing, so each field stays null until set.
 */
package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * One bank card of the user (1005). isDefault "1" marks the default card.
 */
public class BankCardListDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String bank;
    private String cardCode;
    /**
     * Kept as text, so a check for the default card compares strings, not numbers or booleans.
     */
    private String isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
