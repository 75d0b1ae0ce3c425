package com.jalrero.megao.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * SKU value-id combinations and a stock count packed with one flag bit into an int.
 */
public class SkuCombinationUtils {

    private static final int FLAG = 1 << 30;

    /** Every non-empty sub-list of ids, each keeping the ids' order: [a, b] gives [a], [b], [a, b]. */
    public static List<List<String>> combinations(String[] ids) {
        List<List<String>> result = new ArrayList<>();
        for (int mask = 1; mask < (1 << ids.length); mask++) {
            List<String> combination = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                if ((mask & (1 << i)) != 0) {
                    combination.add(ids[i]);
                }
            }
            result.add(combination);
        }
        return result;
    }

    /** Packs a stock count and the flag into one int. */
    public static int computeStock(int count, boolean flag) {
        return (count & ~FLAG) | (flag ? FLAG : 0);
    }

    public static int getCount(int stockAndFlag) {
        return stockAndFlag & ~FLAG;
    }

    public static boolean hasFlag(int stockAndFlag) {
        return (stockAndFlag & FLAG) != 0;
    }
}
