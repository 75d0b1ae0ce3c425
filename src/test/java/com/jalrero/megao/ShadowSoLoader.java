package com.jalrero.megao;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host glue: the JVM has no app folder of native libraries for SoLoader to index (Robolectric's
 * nativeLibraryDir is null), so its start-up scan is skipped; Fresco then runs on its Java paths.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
    }
}
