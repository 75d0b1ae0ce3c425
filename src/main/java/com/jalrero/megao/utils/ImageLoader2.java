package com.jalrero.megao.utils;

/** The app's picture loader (ImageLoader) under the second name some screens import. */
public class ImageLoader2 extends ImageLoader {
}
