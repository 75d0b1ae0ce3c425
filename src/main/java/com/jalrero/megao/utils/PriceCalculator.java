package com.jalrero.megao.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Price arithmetic on decimal strings, so sums and products carry no floating-point error.
 */
public class PriceCalculator {

    /** Product of two decimal strings, e.g. "59.9" x "3" gives "179.7". */
    public static String multiply(String price, String count) {
        return new BigDecimal(price).multiply(new BigDecimal(count)).toPlainString();
    }

    /** Difference of two decimal strings, e.g. "100" - "20.5" gives "79.5". */
    public static String subtract(String total, String discount) {
        return new BigDecimal(total).subtract(new BigDecimal(discount)).toPlainString();
    }

    /** A price with two decimals, e.g. 3.5 gives "3.50". */
    public static String format(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatPrice(double price) {
        return format(price);
    }
}
