package com.renritix.driver.utils.comm;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class Validator {
    /** A mainland mobile number: 11 digits starting with 1 and a network digit 3-9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValidatedPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
