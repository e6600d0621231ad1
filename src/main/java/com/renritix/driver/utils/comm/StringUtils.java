/*
 * Static helpers that turn possibly null strings, boxed numbers, dates and lists into
 * display-ready values, falling back to zero or empty text instead of throwing. Each method stands
 * alone and keeps no state, so they can be called in any order from any screen.
 */
package com.renritix.driver.utils.comm;

import android.widget.EditText;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Null-safe string, number and date helpers used by the screens.
 */
public class StringUtils {

    public static String avoidNull(String s) {
        return s == null ? "" : s;
    }

    public static boolean isEmpty(String s) {
        // Whitespace-only text counts as empty, so "  " gives true here even though avoidNull
        // returns it unchanged.
        return s == null || s.trim().length() == 0;
    }

    public static String getEditString(EditText editText) {
        // Removes the spaces around the view's text; editText itself must not be null.
        return editText.getText().toString().trim();
    }

    /** 0 when the text is empty or not a whole number. */
    public static int StringConversionInt(String s) {
        try {
            // The catch covers a null s (trim throws) as well as a parse failure, e.g. " 12 "
            // gives 12 but "12.5" gives 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 0 when the text is empty or not a number. */
    public static double StringConversionDouble(String s) {
        try {
            // Same fallback as the int version; "1e3" parses to 1000.0.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double ConversionDouble(Double d) {
        return d == null ? 0 : d;
    }

    /** A whole number without its ".0"; "" for null. */
    public static String avoidDouble(Double d) {
        if (d == null) {
            return "";
        }
        // Going through toString keeps the shortest decimal form: 2.50 gives "2.5", and 100.0
        // strips to 1E+2, which toPlainString prints as "100".
        return new BigDecimal(d.toString()).stripTrailingZeros().toPlainString();
    }

    public static long avoidLong(Long l) {
        return l == null ? 0 : l;
    }

    public static String formatDateDD(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String formatDateDDTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    private static String format(Date date, String pattern) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; a
        // null date gives "".
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The items joined with commas. */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                // The comma goes only between items, so ["a","b"] gives "a,b"; a null list gives
                // "" and a null item appends "null".
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
