package com.android.frameproj.library.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting helpers.
 */
public class MathUtil {

    private MathUtil() {
    }

    /** Rounds a decimal number to two places, half up: "1.234" gives "1.23", "2" gives "2.00". */
    public static String keepTwoNumbersAfterThePoint(String number) {
        return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
