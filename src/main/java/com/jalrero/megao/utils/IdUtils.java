package com.jalrero.megao.utils;

/**
 * Ids that the server sends in its links.
 */
public class IdUtils {

    /** The id of a link as the screens take it: trimmed, "" when missing. */
    public static String parseId(String id) {
        return id == null ? "" : id.trim();
    }
}
