// Stand-in for the support-library names that ARouter 1.5.2 (built before AndroidX) calls from its bytecode:
// arouter-api starts activities through ActivityCompat; the support-v4 r7 jar on the compile path lacks these methods.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Forwards to AndroidX. */
public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
