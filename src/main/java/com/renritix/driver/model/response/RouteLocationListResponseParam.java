package com.renritix.driver.model.response;

import java.io.Serializable;

/**
 * Row of RouteLocationListResponseObject. Nothing reads a member, so it has no fields.
 */
public class RouteLocationListResponseParam implements Serializable {
}
