package com.renritix.driver.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordalor.base.dto.UserQueDetailDto;

import java.util.HashMap;
import java.util.Map;

/**
 * Application-wide state: the application context, the logged-in user, the server dictionary and
 * the preferences. DriverApplication hands it the context when the process starts.
 */
public class App {
    private static Context inst;
    private static UserQueDetailDto user;
    private static final Map<String, String> dataIndex = new HashMap<>();

    /** Called once by the Application; restores the user saved by SaveUserTool. */
    static void init(Context context) {
        inst = context;
        user = SaveUserTool.readObject();
    }

    public static Context getInst() {
        return inst;
    }

    /** True when no user is logged in. */
    public static boolean isLoggedOut() {
        return user == null;
    }

    public static SharedPreferences getAppUserSharedPreferences() {
        return inst.getSharedPreferences("app_user", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getAppUserSharedPreferencesToken() {
        return inst.getSharedPreferences("app_user_token", Context.MODE_PRIVATE);
    }

    /** Dictionary values from the server, by type. */
    public static Map<String, String> getDataIndex() {
        return dataIndex;
    }

    public static UserQueDetailDto getUser() {
        return user;
    }

    public static void setUser(UserQueDetailDto userDto) {
        user = userDto;
    }
}
