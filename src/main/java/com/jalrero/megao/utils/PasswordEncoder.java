package com.jalrero.megao.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes passwords and phone numbers before they are sent to the server (Base64 of the UTF-8 text).
 */
public class PasswordEncoder {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
