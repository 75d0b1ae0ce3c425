// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: a plain stand-in that lets the code run;
// no push service is reachable, so no message ever arrives.
package cn.jpush.android.api;

import java.io.Serializable;

/** A notification the push service showed. */
public class NotificationMessage implements Serializable {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
