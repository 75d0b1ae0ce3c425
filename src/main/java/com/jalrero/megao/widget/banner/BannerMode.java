package com.jalrero.megao.widget.banner;

/**
 * How the goods banner shows: Small inside the page, Large as the full-screen image viewer.
 */
public enum BannerMode {
    Small, Large
}
