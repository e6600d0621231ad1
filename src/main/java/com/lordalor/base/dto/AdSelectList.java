package com.lordalor.base.dto;

import java.io.Serializable;

/**
 * One home banner ad (1048). type is numeric and passed on as the web page's showType. fristImgUrl
 * is spelled as the server sends it.
 */
public class AdSelectList implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private String link;
    private String fristImgUrl;
    private Double type;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFristImgUrl() {
        return fristImgUrl;
    }

    public void setFristImgUrl(String fristImgUrl) {
        this.fristImgUrl = fristImgUrl;
    }

    public Double getType() {
        return type;
    }

    public void setType(Double type) {
        this.type = type;
    }
}
