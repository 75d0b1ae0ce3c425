package com.jalrero.megao.util;

import android.text.Html;
import android.text.Spanned;

public class StringUtils {

    /**
     * Turns the \\uXXXX escapes of a JSON body into the characters they stand for, so that the
     * logged body is readable. Quotes, backslashes and control characters stay escaped, so the
     * JSON still parses the same.
     */
    public static String decode(String json) {
        if (json == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(json.length());
        int i = 0;
        while (i < json.length()) {
            char c = json.charAt(i);
            if (c == '\\' && i + 1 < json.length()) {
                if (json.charAt(i + 1) == 'u' && i + 6 <= json.length()) {
                    try {
                        char decoded = (char) Integer.parseInt(json.substring(i + 2, i + 6), 16);
                        if (decoded >= 0x20 && decoded != '"' && decoded != '\\') {
                            out.append(decoded);
                            i += 6;
                            continue;
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
                out.append(c).append(json.charAt(i + 1));
                i += 2;
                continue;
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * The text to show for a Chinese display string. The app's texts are shown as written here;
     * a null text shows as empty.
     */
    public static String localize(String text) {
        return text == null ? "" : text;
    }
}
