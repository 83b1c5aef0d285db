/* Stand-in for JPush's push server and the device's push service, not served: a push addressed to
 * this device's alias or to one of its tags (as JPushInterface registered them) is shown as a
 * notification; tapping it sends ACTION_NOTIFICATION_OPENED to the app, as the service does. A push
 * for another alias or tag is not shown. */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class JPushServer {
    private static final String CHANNEL = "jpush";
    private static int lastId;

    /** Sends a push to an alias or a tag (either may be null); the notification shown, or null. */
    public static synchronized Notification push(Context context, String alias, String tag, String text) {
        boolean forThisDevice = (alias != null && alias.equals(JPushInterface.alias))
                || (tag != null && JPushInterface.tags.contains(tag));
        if (!forThisDevice) {
            return null;
        }
        String pkg = context.getPackageName();
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(pkg).setPackage(pkg);
        int id = ++lastId;
        PendingIntent tap = PendingIntent.getBroadcast(context, id, opened, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "push", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text).setContentIntent(tap).setAutoCancel(true).build();
        manager.notify(id, notification);
        return notification;
    }
}
