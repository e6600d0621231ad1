/*
 * Serializable parameter class with no fields; it carries no request values.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class MyMessageRequestParam implements Serializable {
}
