/*
 * An empty serializable event class; it carries no data beyond its own type.
 */
package com.renritix.driver.model.event;

import java.io.Serializable;

public class OrderCountEvent implements Serializable {
}
