package com.renritix.driver.utils.comm;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money formatting.
 */
public class NumberFormatTool {

    /** Two decimals, rounded half up: 12.5 gives "12.50". */
    public static String numberFormat(double number) {
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
