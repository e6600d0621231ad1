// Stand-in for the CityPickerView library (com.lljjcoder.citypickerview): only the members this app calls, doing their work.
package com.lljjcoder.citypickerview.widget.wheel.adapters;

import android.content.Context;

/** Text items for a wheel: how many there are and the text of each. */
public abstract class AbstractWheelTextAdapter {

    private final Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();
}
