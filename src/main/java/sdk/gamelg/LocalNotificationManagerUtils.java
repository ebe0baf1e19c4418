/*
 * Schedules delayed local notifications on one lazily started background looper thread. Each
 * notice is posted only if the app is no longer in the foreground when its delay runs out. Every
 * pending runnable is tagged with the interned decimal string of its notification ID. That tag
 * lets updateLocalNotification and cancelLocalNotification remove the runnable before it fires.
 * Update removes first and then registers, so that path leaves at most one pending runnable per
 * ID.
 */
package sdk.gamelg;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.yunbu.calvavio.baidu.R;

import java.util.List;

public class LocalNotificationManagerUtils {
    private static Handler mHandler = null;
    private static boolean initialized = false;

    public static void cancelLocalNotification(int notificationID) {
        // Handler matches tokens by identity. Interning makes this string the same object that
        // registerLocalNotification posted with, whereas an equal but separate string would remove
        // nothing.
        getHandler().removeCallbacksAndMessages(Integer.toString(notificationID).intern());
    }

    /**
     * The first call starts the Notifier thread and builds the handler on its looper; later calls
     * reuse it, so every notice runs on that one thread.
     */
    private static Handler getHandler() {
        if (!initialized) {
            initialized = true;
            HandlerThread handlerThread = new HandlerThread("Notifier");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Higher importance values mean less important, and here anything less important than
     * visible counts as background. A null process list counts as foreground, so no notice is
     * posted.
     */
    public static boolean isAppOnBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> apps = activityManager.getRunningAppProcesses();

        if (apps == null) {
            return false;
        }

        // Only the first process with this package name is considered
        for (ActivityManager.RunningAppProcessInfo appProcess : apps) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        return false;
    }

    public static void registerLocalNotification(final Context context, final int notificationID, long delay_seconds, String strMessage, String strTitle, String strTicker) {
        final Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
        builder.setTicker(strTicker);
        builder.setContentTitle(strTitle);
        builder.setContentText(strMessage);

        long whenTimestamp = System.currentTimeMillis();
        // The shown timestamp is wall-clock now plus the delay. The actual firing below counts
        // uptime, which does not advance in deep sleep, so the notice can appear later than this
        // time.
        builder.setWhen(whenTimestamp + (delay_seconds * 1000));
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);

        // Tapping the notice opens the class of the given context, with FLAG_UPDATE_CURRENT; a
        // string resource ID serves as the request code.
        PendingIntent restartPendingIntent = PendingIntent.getActivity(context, com.zeus.sdk.R.string.app_name, new Intent(context, context.getClass()),
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(restartPendingIntent);
        final Notification notification = builder.getNotification();

        // Shown only while the app is in the background
        Runnable notifier = new Runnable() {
            public void run() {
                if (isAppOnBackground(context)) {
                    getNotificationManager(context).notify(notificationID, notification);
                }
            }
        };

        // For delay_seconds 60, the runnable runs 60000 ms of uptime from now. Its notify call
        // replaces any notice already shown under the same ID.
        getHandler().postAtTime(notifier, Integer.toString(notificationID).intern(), SystemClock.uptimeMillis() + (delay_seconds * 1000));
    }

    public static void updateLocalNotification(Context context, int notificationID, long delay_seconds, String strMessage, String strTitle,
            String strTicker) {
        getHandler().removeCallbacksAndMessages(Integer.toString(notificationID).intern());
        registerLocalNotification(context, notificationID, delay_seconds, strMessage, strTitle, strTicker);
    }
}
