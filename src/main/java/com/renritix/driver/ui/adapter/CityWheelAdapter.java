/*
 * Supplies city names to a city-picker wheel from the list given at construction. The count
 * follows that stored list's current size. An index below zero or past the end gives null text
 * rather than an exception.
 */
package com.renritix.driver.ui.adapter;

import android.content.Context;

import com.lljjcoder.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.renritix.driver.ui.mine.CityParam;

import java.util.List;

public class CityWheelAdapter extends AbstractWheelTextAdapter {

    private List<CityParam> items;

    public CityWheelAdapter(Context context, List<CityParam> items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index).getCityName();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
