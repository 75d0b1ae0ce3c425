package com.jalrero.megao.config;

/**
 * Where downloaded pictures are kept, relative to the app's external cache directory.
 */
public class ImagePaths {

    /** The splash ad's picture. */
    public static final String splashImagePath = "splash/splash.jpg";
}
