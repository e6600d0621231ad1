package com.renritix.driver.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A list of strings saved in its own preferences file.
 */
public class ListDataSaveString {
    private final SharedPreferences preferences;

    public ListDataSaveString(Context context) {
        preferences = context.getSharedPreferences("list_data", Context.MODE_PRIVATE);
    }

    public void clear() {
        preferences.edit().clear().commit();
    }
}
