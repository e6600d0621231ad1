/*
 * Checks a Chinese resident identity card number and returns either the number itself or a message
 * naming the first rule it breaks. The checks run in a fixed order: empty, then length, then
 * digits, then birth date, then (for 18 characters only) the check character. Each later step
 * relies on the earlier ones: the date parsing needs digit-only text, and the weighted sum needs
 * digit characters.
 */
package com.renritix.driver.view;

import java.util.Calendar;

/**
 * Check of a Chinese resident identity card number (GB 11643): 18 characters (17 digits and a
 * check character) or the older 15 digits, a real birth date not in the future, and for 18
 * characters the check character.
 */
public class IDCardValidate {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** The number itself when it is valid, else a short message saying what is wrong. */
    public static String validate_effective(String idCard) {
        if (idCard == null || idCard.length() == 0) {
            return "身份证号码不能为空";
        }
        int length = idCard.length();
        if (length != 15 && length != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        // For 18 characters the last one may be a letter, so only the first 17 go through the
        // digit test; a 15-character number must be all digits.
        String body = length == 18 ? idCard.substring(0, 17) : idCard;
        if (!isDigits(body)) {
            return length == 18 ? "身份证号码前17位应为数字" : "15位身份证号码都应为数字";
        }
        int year;
        int month;
        int day;
        if (length == 18) {
            year = Integer.parseInt(idCard.substring(6, 10));
            month = Integer.parseInt(idCard.substring(10, 12));
            day = Integer.parseInt(idCard.substring(12, 14));
        } else {
            // Fifteen-character numbers hold a two-digit year, read here as 19xx, so 85 becomes
            // 1985.
            year = 1900 + Integer.parseInt(idCard.substring(6, 8));
            month = Integer.parseInt(idCard.substring(8, 10));
            day = Integer.parseInt(idCard.substring(10, 12));
        }
        if (!isValidBirthDate(year, month, day)) {
            return "身份证出生日期无效";
        }
        if (length == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            // The weighted sum of the 17 digits modulo 11 picks the expected character: a
            // remainder of 0 gives '1' and a remainder of 2 gives 'X'.
            char expected = CHECK_CODES[sum % 11];
            // Upper-casing accepts a lower-case 'x' as the check character.
            if (Character.toUpperCase(idCard.charAt(17)) != expected) {
                return "身份证校验码无效，不是合法的身份证号码";
            }
        }
        return idCard;
    }

    private static boolean isDigits(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    private static boolean isValidBirthDate(int year, int month, int day) {
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar birth = Calendar.getInstance();
        // clear() drops the current time fields, so the built date is midnight of the birth day.
        birth.clear();
        birth.set(Calendar.YEAR, year);
        birth.set(Calendar.MONTH, month - 1);
        // getActualMaximum gives the real length of that month, so 29 February 2001 is rejected
        // (28 days) but 29 February 2000 is accepted.
        if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        birth.set(Calendar.DAY_OF_MONTH, day);
        // Today's date passes, because a midnight birth date is never after the current time on
        // that day.
        return !birth.after(Calendar.getInstance());
    }
}
