package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of the pay password change (1063): the old and the new password.
 */
public class UpdatePwdRequestParam implements Serializable {
    private String newPwd;
    private String oldPwd;

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }
}
