/*
 * Serializable single-field parameter that holds noticeType as a free-form string, with no
 * validation of its value.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * 描述：系统消息请求参数
 */
public class SystemMessageRequestParam implements Serializable {
    private String noticeType;

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeType() {
        return noticeType;
    }
}
