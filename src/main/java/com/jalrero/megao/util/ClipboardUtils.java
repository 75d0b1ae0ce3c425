package com.jalrero.megao.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Each copy replaces the current primary clip. mContext must be non-null because the service
 * lookup dereferences it.
 */
public class ClipboardUtils {
    /**
     *  添加到剪贴板
     */
    public static void copyText(Context mContext, String text) {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("label", text);
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
    }
}
