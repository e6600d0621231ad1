package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of the feedback request (1046): the feedback text.
 */
public class FeedbackAddRequestParam implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
