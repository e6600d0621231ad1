/*
 * Serializable parameter type with no fields or methods of its own.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class VipInfoListParamObject implements Serializable {
}
