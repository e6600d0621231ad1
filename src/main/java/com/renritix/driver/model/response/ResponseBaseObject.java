package com.renritix.driver.model.response;

import java.io.Serializable;

/**
 * Envelope of every response: code SUCCESS means the call worked, anything else is an error whose
 * message HttpTool hands to onError.
 */
public class ResponseBaseObject implements Serializable {
    public static final String SUCCESS = "0";
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
