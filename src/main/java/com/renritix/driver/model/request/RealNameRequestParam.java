/*
 * Serializable holder for an idcard string and a realName string, each assigned and returned as
 * given with no format or length checks.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class RealNameRequestParam  implements Serializable {

    private String idcard;
    private String realName;

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getRealName() {
        return realName;
    }
}
