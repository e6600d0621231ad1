package com.renritix.driver.view;

/**
 * Masking of personal data for display.
 */
public class HideDataUtil {

    /** 13812341234 becomes 138****1234; shorter text is returned as it is, null as "". */
    public static String hidePhoneNo(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
