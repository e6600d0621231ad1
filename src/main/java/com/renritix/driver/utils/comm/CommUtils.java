package com.renritix.driver.utils.comm;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Installed-app check and phone masking.
 */
public class CommUtils {

    /** True when the package is installed. */
    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        if (context == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 13812341234 becomes 138****1234; shorter text is returned as it is. */
    public static String showPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
