/*
 * Callback reporting a selected position as a plain int index.
 */
package com.renritix.driver.view.listener;

public interface OnItemSelectedListener {
	void onItemSelected(int pos);
}
