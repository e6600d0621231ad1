package com.renritix.driver.model.response;

import java.io.Serializable;

/**
 * Row of CancelreasonChooseListResponseObject. Nothing reads a member, so it has no fields.
 */
public class CancelreasonChooseListResponseParam implements Serializable {
}
