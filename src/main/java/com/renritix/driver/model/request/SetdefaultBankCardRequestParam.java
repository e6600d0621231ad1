package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Param of SetdefaultBankCardRequestObject. No caller sets anything, so it has no fields.
 */
public class SetdefaultBankCardRequestParam implements Serializable {
}
