package com.jalrero.megao.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sku stock by partial selection: every non-empty combination of a sku's value ids (kept in the
 * ids' order) is a key, and its stock packs a count with a flag (the top bit below the sign)
 * saying that some sku under it is matched by the warehouse.
 */
public class SkuCombinationUtils {

    private static final int FLAG = 1 << 30;

    /** Every non-empty subset of the ids, each in the ids' order. */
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

    /** Packs a count and the flag into one int. */
    public static int computeStock(int count, boolean flag) {
        return getCount(count) | (flag ? FLAG : 0);
    }

    public static int getCount(int stockAndFlag) {
        return stockAndFlag & ~FLAG;
    }

    public static boolean hasFlag(int stockAndFlag) {
        return (stockAndFlag & FLAG) != 0;
    }
}
