/*
 * Posts a reminder notification when its wakeful work runs, but only if the app was last opened at
 * least a day earlier. doWakefulWork asks Utils.isAboveTwoDay, which reads the time stored by
 * Utils.runApp, and only then builds the notification. The title is the app name and the body is
 * the local push message. Tapping the notification opens MainActivity and also dismisses it.
 */
package calvora.livewallpaper.supercar.push_services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import calvora.livewallpaper.supercar.R;
import calvora.livewallpaper.supercar.activity.MainActivity;
import calvora.livewallpaper.supercar.utils.Utils;

public class AppService extends WakefulIntentService {

    public AppService() {
        super("AppService");
    }

    /**
     * If the app has never recorded a run, isAboveTwoDay returns false and no notification is
     * posted.
     */
    protected void doWakefulWork(Intent intent) {
        if(Utils.isAboveTwoDay(this)){
            pushNotification();
        }
    }

    /**
     * Send notification to the smartphone
     */
    private void pushNotification() {
        String message = getResources().getString(R.string.local_push_message);
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int icon = getNotificationIcon();
        NotificationCompat.Builder builder;
        // Below API 21 the accent colour is left unset; from API 21 on it comes from the
        // tab_background colour, and the two builders differ in nothing else.
        if (Build.VERSION.SDK_INT < 21) {
            builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(icon)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentText(message);

        } else {
            builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(icon)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setColor(getResources().getColor(R.color.tab_background))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentText(message);
        }
        Intent intentToApp = new Intent(this, MainActivity.class);
        // Request code 0 and flags 0 make repeated posts share one pending intent for
        // MainActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intentToApp, 0);
        builder.setContentIntent(contentIntent);
        // The fixed id 1 makes each new post replace any earlier one still showing, so they never
        // stack.
        notificationManager.notify(1, builder.build());
    }

    private int getNotificationIcon() {
        // API 21 and later get the lollipop push icon; older versions get the regular push icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        if (useWhiteIcon) {
            return R.drawable.push_icon_lollipop;
        }
        return R.drawable.icon_push;
    }
}
