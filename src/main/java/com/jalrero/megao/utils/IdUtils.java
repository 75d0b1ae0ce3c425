package com.jalrero.megao.utils;

/**
 * Ids that the server sends in its links.
 */
public class IdUtils {

    /** The id of a link as the screens take it: trimmed, "" when missing. */
    public static String parseId(String id) {
        return id == null ? "" : id.trim();
    }

    /** The text of a share code: Base64 of UTF-8, as PasswordEncoder writes it. */
    public static String decode(String code) {
        return new String(android.util.Base64.decode(code, android.util.Base64.NO_WRAP), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** A share code of the text: Base64 of UTF-8 (decode reads it back). */
    public static String encode(String text) {
        return android.util.Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    /** The customer service page's address as the server sent it, trimmed ("" when missing). */
    public static String buildServiceUrl(String url) {
        return url == null ? "" : url.trim();
    }

    /** Packs a link's parameters (JSON) for the share page: URL-safe Base64 of its UTF-8 bytes. */
    public static String encrypt(String params) {
        return android.util.Base64.encodeToString(params.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
    }

    /** An id of the server packed as encrypt packs it, read back. */
    public static String decrypt(String packed) {
        return new String(android.util.Base64.decode(packed, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP), java.nio.charset.StandardCharsets.UTF_8);
    }
}
