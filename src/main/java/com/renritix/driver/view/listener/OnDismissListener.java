/*
 * Callback with one method that receives an untyped Object; implementers must cast it.
 */
package com.renritix.driver.view.listener;

public interface OnDismissListener {
    void onDismiss(Object object);
}
