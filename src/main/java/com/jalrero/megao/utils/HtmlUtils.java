package com.jalrero.megao.utils;

import android.text.Html;

/**
 * Text of an HTML page.
 */
public class HtmlUtils {

    /** The text an HTML fragment shows, without its tags. */
    public static String toPlainText(String html) {
        return html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
