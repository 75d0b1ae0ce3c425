package com.jalrero.megao.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Makes text safe to put into a link (UTF-8 URL encoding).
 */
public class StringEncoder {

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
