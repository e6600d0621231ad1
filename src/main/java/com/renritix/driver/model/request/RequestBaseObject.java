package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Base of every request body. HttpTool fills token with the stored login token before posting.
 */
public class RequestBaseObject implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
