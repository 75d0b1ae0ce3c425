package com.jalrero.megao.utils;

/**
 * Ids that the server sends in its links.
 */
public class IdUtils {

    /** The id of a link as the screens take it: trimmed, "" when missing. */
    public static String parseId(String id) {
        return id == null ? "" : id.trim();
    }

    /** Packs a link's parameters (JSON) for the share page: URL-safe Base64 of its UTF-8 bytes. */
    public static String encrypt(String params) {
        return android.util.Base64.encodeToString(params.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
    }
}
