/*
 * Serializable event holding one int type code; built with the no-argument constructor, it reads 0
 * until setType is called.
 */
package com.renritix.driver.model.event;

import java.io.Serializable;

public class MyEvent implements Serializable {
    private int type ;

    public MyEvent(int type) {
        this.type = type;
    }

    public MyEvent() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
