// Stand-in for the Umeng SDK (com.umeng), which no registry serves: a plain stand-in that lets the code run,
// with no network and no third-party apps.
package com.umeng.socialize.utils;

import android.content.Context;

/** The application context the SDK keeps. */
public class ContextUtil {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (sContext == null) {
            try {
                // the running application, as the SDK finds it when nobody has set it
                sContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return sContext;
    }
}
