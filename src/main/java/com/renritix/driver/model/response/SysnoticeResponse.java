/*
 * Holds one notice as two plain strings, title and content; both stay null until set, and the
 * class adds no checks or defaults.
 */
package com.renritix.driver.model.response;

import java.io.Serializable;

/**
 * One home notice (1066): title and content.
 */
public class SysnoticeResponse implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
