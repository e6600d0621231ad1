/*
 * Serializable one-field parameter that holds userPhoto as a plain string, with no check on its
 * form.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class UpdateUserRequestParam implements Serializable{
    //用户头像
    private String userPhoto;

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserPhoto() {
        return userPhoto;
    }
}
