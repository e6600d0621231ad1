/*
 * Supplies area names to a city-picker wheel from the list given at construction. The list
 * reference is kept rather than copied, so the count follows its current size. Indexes outside the
 * list give null text instead of throwing.
 */
package com.renritix.driver.ui.adapter;

import android.content.Context;

import com.lljjcoder.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.renritix.driver.model.response.AreaResponseParam;

import java.util.List;

public class AreaWheelAdapter extends AbstractWheelTextAdapter {

    private List<AreaResponseParam> items;

    public AreaWheelAdapter(Context context, List<AreaResponseParam> items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index).getAreaName();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
