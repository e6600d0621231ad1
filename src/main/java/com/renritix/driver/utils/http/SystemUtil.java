/*
 * Returns a device identifier string by reading the telephony device ID through the application
 * context. It falls back to the current time in milliseconds when that ID is empty or the lookup
 * throws.
 */
package com.renritix.driver.utils.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.renritix.driver.base.App;

public class SystemUtil {
    /**
     * 获取手机的IMEI码，取不到时用当前时间戳代替
     **/
    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        String mDeviceId = "";
        try {
            // 取得设备ID
            TelephonyManager tm = (TelephonyManager) App.getInst().getSystemService(Context.TELEPHONY_SERVICE);
            mDeviceId = tm.getDeviceId();
            Log.d("appDeviceNumber", mDeviceId);
            // 检查是否得到手机设备编号
            if (TextUtils.isEmpty(mDeviceId)) {
                // The fallback is a decimal count of milliseconds, so it changes from call to call
                // and cannot serve as a stable ID.
                mDeviceId = "" + System.currentTimeMillis();
            }
            Log.d("appDeviceNumber", mDeviceId);
        } catch (Exception e) {
            mDeviceId = "" + System.currentTimeMillis();
        }
        return mDeviceId;
    }
}
