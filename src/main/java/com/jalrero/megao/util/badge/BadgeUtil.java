/*
 * Keeps the launcher badge in step with an unread count by posting one silent notification whose
 * number is the count. A count of zero or less goes to clearBadge instead, which cancels that
 * notification. On Android 8 and later the badge channel is created before each post.
 */
package com.jalrero.megao.util.badge;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The unread count on the app's launcher icon. Launchers count it from the app's notifications,
 * so the count travels as the number of one silent notification, which clearing removes.
 */
public class BadgeUtil {

    private static final String CHANNEL_ID = "badge";
    /**
     * One fixed id for every post, so a new count replaces the last notification and clearBadge
     * cancels that same one.
     */
    private static final int NOTIFICATION_ID = 0x0BAD;

    public static void setBadgeCount(Context context, int count) {
        // A notification numbered 0 would still sit in the shade, so a count of 0 or -1 removes
        // it.
        if (count <= 0) {
            clearBadge(context);
            return;
        }
        // Channels exist only from Android 8, and there a notification cannot be posted without
        // its channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "未读消息", NotificationManager.IMPORTANCE_MIN);
            channel.setShowBadge(true);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle("未读消息")
                .setContentText(String.valueOf(count))
                .setNumber(count)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setSilent(true);
        // Posting under the same id updates the one notification in place, for example from a
        // count of 3 to 5.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    public static void clearBadge(Context context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
