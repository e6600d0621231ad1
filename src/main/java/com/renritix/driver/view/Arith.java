package com.renritix.driver.view;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles (no binary rounding errors such as 0.1 * 3).
 */
public class Arith {

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }
}
