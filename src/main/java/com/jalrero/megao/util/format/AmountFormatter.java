package com.jalrero.megao.util.format;

import java.text.DecimalFormat;

/**
 * An amount of money as shown inside a sentence: at most two decimals, no trailing zeros
 * (10.0 gives "10", 10.50 gives "10.5").
 */
public class AmountFormatter {

    public static String format(double amount) {
        return new DecimalFormat("0.##").format(amount);
    }
}
