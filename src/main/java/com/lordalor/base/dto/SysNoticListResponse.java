/*
 * Holds one notice as title, content and a type code, all plain strings with no logic.
 */
package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * One system message (1047). type is passed on as the web page's showType.
 */
public class SysNoticListResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    /**
     * A String here, while AdSelectList keeps its showType value as a Double, so code passing
     * either one on must convert them differently.
     */
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
