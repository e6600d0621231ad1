/*
 * Adapter base letting subclasses refuse swiping for chosen rows; default allows every position.
 */
package com.renritix.driver.view.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

	public boolean getSwipEnableByPosition(int position) {
		return true;
	}

}
