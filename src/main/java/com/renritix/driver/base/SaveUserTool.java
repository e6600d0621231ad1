package com.renritix.driver.base;

import com.alibaba.fastjson.JSON;
import com.lordalor.base.dto.UserQueDetailDto;

/**
 * Keeps the logged-in user in the preferences, so it survives a restart.
 */
public class SaveUserTool {
    private static final String KEY = "user";

    /** Saves the user; null removes the saved one. */
    public static void saveObject(UserQueDetailDto user) {
        if (user == null) {
            deleteUserInfo();
        } else {
            App.getAppUserSharedPreferences().edit().putString(KEY, JSON.toJSONString(user)).commit();
        }
    }

    public static void deleteUserInfo() {
        App.getAppUserSharedPreferences().edit().remove(KEY).commit();
    }

    static UserQueDetailDto readObject() {
        String json = App.getAppUserSharedPreferences().getString(KEY, null);
        return json == null ? null : JSON.parseObject(json, UserQueDetailDto.class);
    }
}
