package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * 描述：通知请求参数
 */
public class SysnoticeRequestParam implements Serializable {
}
