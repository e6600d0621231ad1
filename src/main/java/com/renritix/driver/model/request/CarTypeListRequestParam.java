/*
 * Serializable parameter type with no fields, so it adds no request values.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class CarTypeListRequestParam implements Serializable {
}
