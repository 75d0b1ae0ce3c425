// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: a plain stand-in that lets the code run;
// no push service is reachable, so no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/** The push SDK's entry: start-up and the device alias, kept here in memory only. */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static String sAlias;

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static void setDebugMode(boolean debug) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
        Log.d(TAG, "setAlias " + sequence + " " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
        Log.d(TAG, "deleteAlias " + sequence);
    }

    public static void getAlias(Context context, int sequence) {
        Log.d(TAG, "getAlias " + sequence + " " + sAlias);
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
