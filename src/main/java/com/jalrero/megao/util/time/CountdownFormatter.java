package com.jalrero.megao.util.time;

import java.util.Locale;

/** A remaining time as "prefix HH:mm:ss suffix"; the hours run past 24. */
public class CountdownFormatter {

    public static String format(String prefix, long millis, String suffix) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.US, "%s%02d:%02d:%02d%s", prefix, seconds / 3600, seconds / 60 % 60, seconds % 60, suffix);
    }
}
