package com.jalrero.megao.bean.share;

/**
 * One channel of a share dialog: its key (platform name, "DOWNLOAD" or "SHARE_DIARY"), label and
 * icon.
 */
public class ShareItem {

    private final String key;
    private final String name;
    private final int iconRes;

    public ShareItem(String key, String name, int iconRes) {
        this.key = key;
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
