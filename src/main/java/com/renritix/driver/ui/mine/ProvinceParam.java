package com.renritix.driver.ui.mine;

/**
 * One province entry of a province wheel: its display name.
 */
public class ProvinceParam {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
