/*
 * Serializable event carrying a single int type code, set through either the constructor or
 * setType; the no-argument constructor leaves it 0.
 */
package com.renritix.driver.model.event;

import java.io.Serializable;

public class LoginOutEvent implements Serializable {
    private int type ;

    public LoginOutEvent(int type) {
        this.type = type;
    }

    public LoginOutEvent() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
